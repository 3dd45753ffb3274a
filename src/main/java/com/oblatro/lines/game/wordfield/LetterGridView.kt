/*
 * Draws a letter grid from a LetterGrid model and turns touch drags into straight-line word
 * selections along a row, column or diagonal. Setting the model and each layout pass rebuild
 * per-letter and per-line helpers that hold pixel positions. onDraw paints the stored selection
 * lines, then the live selection stroke, then the letters. A drag that starts on a letter emits a
 * start event and records which cells it can reach. Later moves snap the end to the nearest
 * reachable cell and publish the cell path as letter indices. Lifting the finger emits the spelled
 * word with its start and end cells, then clears the selection state.
 */
package com.oblatro.lines.game.wordfield

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.oblatro.lines.game.wordfield.engine.LetterGrid
import com.oblatro.lines.game.wordfield.engine.WordSelectionEndEvent
import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.textCenterOffset
import com.oblatro.lines.utils.android.withAlpha

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.min

class LetterGridView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    /**
     * Setting the model recomputes helper geometry at the current size and schedules a redraw;
     * while the model is null, drawing and touch handling return without doing anything.
     */
    var letterGrid: LetterGrid? = null
        set(value) {
            field = value
            refreshHelpers()
            invalidate()
        }

    /**
     * Centers of the first and last letter boxes, kept by refreshHelpers; a drag whose nearest
     * cell is still the start cell is clamped to this rectangle.
     */
    private var gridMinX = 0f
    private var gridMinY = 0f
    private var gridMaxX = 0f
    private var gridMaxY = 0f
    /**
     * One helper per model letter in the same order, so a single letter index addresses both
     * lists.
     */
    private val letterHelperList: MutableList<LetterHelper> = mutableListOf()
    private val selectionStartPoint: PointF = PointF()
    /**
     * Cells store the column in x and the row in y; SelectionLine receives them as row then
     * column.
     */
    private val selectionStartPosition: Point = Point()
    private val selectionEndPoint: PointF = PointF()
    private val selectionEndPosition: Point = Point()
    /**
     * Cells that share a row, column or diagonal with the cell where the drag began, the start
     * cell included; filled on the first touch and cleared when the selection ends.
     */
    private val allowedSelectionLetterHelperList: MutableList<LetterHelper> = mutableListOf()
    /**
     * Pixel endpoints of the model's stored selection lines, matched to selectionLineList by
     * index.
     */
    private val selectionLineHelperList: MutableList<SelectionLineHelper> = mutableListOf()

    /**
     * Side of each letter box; the gaps between boxes are derived from the view size, not fixed.
     */
    private val letterBoxSize = 32f.dpToPx(context)

    private val letterPaint = Paint().apply {
        typeface = ResourcesCompat.getFont(context, R.font.signika_bold)
        color = Color.parseColor("#121225")
        textSize = 24f.dpToPx(context)
        textAlign = Paint.Align.CENTER
    }
    private val selectionLineAlpha = 1f
    private val selectionLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        // The stroke is a box width minus 1dp on each side, and its round caps also cover the end
        // boxes beyond their centers.
        strokeWidth = letterBoxSize - 2f.dpToPx(context)
    }
    private val selectedLetterIndexList = mutableListOf<Int>()
    /**
     * Replays the latest index list to each new subscriber, starting from an empty list;
     * serialized so emits from several threads arrive in order.
     */
    private val selectedLetterIndexListSubject = BehaviorSubject.createDefault<List<Int>>(listOf()).toSerialized()
    /**
     * Start and end events reach only subscribers that are present when they fire.
     */
    private val onWordSelectionStartSubject = PublishSubject.create<Unit>().toSerialized()
    private val onWordSelectionEndSubject = PublishSubject.create<WordSelectionEndEvent>().toSerialized()

    val selectedLetterIndexListObservable: Observable<List<Int>> get() = selectedLetterIndexListSubject
    val onWordSelectionStartObservable: Observable<Unit> get() = onWordSelectionStartSubject
    val onWordSelectionEndObservable: Observable<WordSelectionEndEvent> get() = onWordSelectionEndSubject

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        refreshHelpers()
    }

    /**
     * Resizes the helper lists to match the model by trimming or appending at the end, then spaces
     * the boxes evenly inside the padded area.
     */
    private fun refreshHelpers() {
        val letterGrid = letterGrid ?: return

        if (letterGrid.letterList.isEmpty()) {
            letterHelperList.clear()
        }
        while (letterHelperList.size > letterGrid.letterList.size) {
            letterHelperList.removeAt(letterHelperList.lastIndex)
        }
        while (letterHelperList.size < letterGrid.letterList.size) {
            letterHelperList.add(LetterHelper())
        }
        if (letterGrid.selectionLineList.isEmpty()) {
            selectionLineHelperList.clear()
        }
        while (selectionLineHelperList.size > letterGrid.selectionLineList.size) {
            selectionLineHelperList.removeAt(selectionLineHelperList.lastIndex)
        }
        while (selectionLineHelperList.size < letterGrid.selectionLineList.size) {
            selectionLineHelperList.add(SelectionLineHelper())
        }

        if (letterGrid.letterList.isNotEmpty()) {
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            val usedContentWidth = viewWidth - paddingStart - paddingEnd
            val usedContentHeight = viewHeight - paddingTop - paddingBottom
            val horizontalInterval = usedContentWidth - (letterBoxSize * letterGrid.columnCount)
            val verticalInterval = usedContentHeight - (letterBoxSize * letterGrid.rowCount)
            // The gap is the leftover space per gap on the tighter axis, so the grid fits both
            // ways; e.g. 400px of content and 5 columns of 64px give (400 - 320) / 4 = 20px.
            val letterBoxInterval =
                    min(horizontalInterval / (letterGrid.columnCount - 1), verticalInterval / (letterGrid.rowCount - 1))
            val usedGridWidth = (letterBoxSize * letterGrid.columnCount) + (letterBoxInterval * (letterGrid.columnCount - 1))
            val usedGridHeight = (letterBoxSize * letterGrid.rowCount) + (letterBoxInterval * (letterGrid.rowCount - 1))
            // Space that the tighter axis leaves over on the other axis is split equally on both
            // sides, which centers the grid.
            val gridMarginLeft = (usedContentWidth - usedGridWidth) / 2f
            val gridMarginTop = (usedContentHeight - usedGridHeight) / 2f
            letterHelperList.forEachIndexed { index, helper ->
                helper.row = index / letterGrid.columnCount
                helper.column = index % letterGrid.columnCount
                helper.bounds.left = paddingStart + gridMarginLeft + ((letterBoxSize + letterBoxInterval) * helper.column)
                helper.bounds.top = paddingTop + gridMarginTop + ((letterBoxSize + letterBoxInterval) * helper.row)
                helper.bounds.right = helper.bounds.left + letterBoxSize
                helper.bounds.bottom = helper.bounds.top + letterBoxSize
                when (index) {
                    0 -> {
                        gridMinX = helper.bounds.centerX()
                        gridMinY = helper.bounds.centerY()
                    }
                    letterHelperList.lastIndex -> {
                        gridMaxX = helper.bounds.centerX()
                        gridMaxY = helper.bounds.centerY()
                    }
                }
            }
            // Each line's ends are the centers of the boxes at its start and end cells; first
            // throws if no box has that row and column, so stored lines must lie inside the grid.
            letterGrid.selectionLineList.forEachIndexed { index, selectionLine ->
                val selectionLineHelper = selectionLineHelperList[index]
                selectionLineHelper.start.set(
                        letterHelperList.first { it.row == selectionLine.startRow && it.column == selectionLine.startColumn }.bounds.centerX(),
                        letterHelperList.first { it.row == selectionLine.startRow && it.column == selectionLine.startColumn }.bounds.centerY())
                selectionLineHelper.end.set(
                        letterHelperList.first { it.row == selectionLine.endRow && it.column == selectionLine.endColumn }.bounds.centerX(),
                        letterHelperList.first { it.row == selectionLine.endRow && it.column == selectionLine.endColumn }.bounds.centerY())
            }
        }
    }

    /**
     * Paint order sets the layering: stored lines, then the live stroke, then letters, so the text
     * stays readable on top of the highlights.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val letterGrid = letterGrid ?: return

        // getOrNull skips lines that have no helper, which happens if the model's list has grown
        // since refreshHelpers last ran.
        letterGrid.selectionLineList.forEachIndexed { index, selectionLine ->
            selectionLineHelperList.getOrNull(index)?.also { selectionLineHelper ->
                selectionLinePaint.color = selectionLine.color.withAlpha(selectionLineAlpha)
                canvas.drawLine(
                        selectionLineHelper.start.x, selectionLineHelper.start.y, selectionLineHelper.end.x,
                        selectionLineHelper.end.y, selectionLinePaint)
            }
        }
        // The live stroke runs from the start box center to the current end point, in the color
        // the next stored line will get.
        if (letterGrid.selectionActive) {
            selectionLinePaint.color = letterGrid.nextSelectionLineColor.withAlpha(selectionLineAlpha)
            canvas.drawLine(selectionStartPoint.x, selectionStartPoint.y, selectionEndPoint.x, selectionEndPoint.y,
                    selectionLinePaint)
        }

        letterGrid.letterList.forEachIndexed { index, letterBox ->
            val letterBoxHelper = letterHelperList[index]
            val scale = letterBox.scale
            val pivotX = letterBoxHelper.bounds.centerX()
            val pivotY = letterBoxHelper.bounds.centerY()
            // The scale around the box center is undone by restoreToCount even if drawing throws,
            // so one letter's scale never carries over to the next.
            val saveCount = canvas.save()
            canvas.scale(scale, scale, pivotX, pivotY)
            try {
                letterPaint.color = letterBox.color
                canvas.drawText(letterBox.value, letterBoxHelper.bounds.centerX(),
                        letterBoxHelper.bounds.centerY() + letterPaint.textCenterOffset(), letterPaint)
            } finally {
                canvas.restoreToCount(saveCount)
            }
        }
    }

    /**
     * Ends a selection without a word: subscribers get an end event with an empty string and the
     * last start and end cells, and the selection state is then cleared.
     */
    fun resetSelection() {
        val letterGrid = letterGrid ?: return
        onWordSelectionEndSubject.onNext(WordSelectionEndEvent(
                "", LetterGrid.SelectionLine(
                selectionStartPosition.y, selectionStartPosition.x,
                selectionEndPosition.y, selectionEndPosition.x, letterGrid.nextSelectionLineColor)))
        allowedSelectionLetterHelperList.clear()
        selectedLetterIndexList.clear()
        selectedLetterIndexListSubject.onNext(emptyList())
    }

    /**
     * Down and move share one handler that either starts or extends a selection; returning true
     * for every action keeps the gesture's later events coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                onTouchDown(event)
                return true
            }
            MotionEvent.ACTION_UP -> {
                onTouchUp()
                return true
            }
        }

        return true
    }

    private fun onTouchDown(event: MotionEvent) {
        val letterGrid = letterGrid ?: return
        val x = event.x
        val y = event.y

        // Whether this touch starts or extends a selection depends on the model's selectionActive
        // flag, which this view only reads.
        if (!letterGrid.selectionActive) {
            val currentLetterHelper =
                    letterHelperList.firstOrNull { currentLetterHelper -> currentLetterHelper.bounds.contains(x, y) }
            if (currentLetterHelper != null) {
                onWordSelectionStartSubject.onNext(Unit)
                selectionStartPoint.set(currentLetterHelper.bounds.centerX(), currentLetterHelper.bounds.centerY())
                selectionStartPosition.set(currentLetterHelper.column, currentLetterHelper.row)
                selectionEndPoint.set(x, y)
                selectionEndPosition.set(currentLetterHelper.column, currentLetterHelper.row)
                // A cell is reachable if it is in the same row, the same column, or at equal row
                // and column distance; e.g. from (1,1), the cells (3,3) and (0,2) qualify but
                // (2,4) does not.
                letterHelperList.asSequence()
                        .filter { letterHelper ->
                            letterHelper.row == currentLetterHelper.row
                                    || letterHelper.column == currentLetterHelper.column
                                    || (abs(letterHelper.row - currentLetterHelper.row)
                                    == abs(letterHelper.column - currentLetterHelper.column)) }
                        .forEach { letterHelper -> allowedSelectionLetterHelperList.add(letterHelper) }
            }
        } else {
            // The end snaps to whichever reachable box center is closest to the finger in
            // straight-line distance.
            val nearestSelectionLetterHelper =
                    allowedSelectionLetterHelperList.minBy { letterHelper ->
                        hypot(letterHelper.bounds.centerX().minus(x), letterHelper.bounds.centerY().minus(y)) }
            // While the start cell is still nearest, the stroke follows the finger itself, held
            // within the outermost letter centers, so a short drag shows a line before any other
            // cell is reached.
            if (nearestSelectionLetterHelper.row == selectionStartPosition.y
                    && nearestSelectionLetterHelper.column == selectionStartPosition.x) {
                selectionEndPoint.set(x.coerceIn(gridMinX, gridMaxX), y.coerceIn(gridMinY, gridMaxY))
            } else {
                selectionEndPoint.set(nearestSelectionLetterHelper.bounds.centerX(),
                        nearestSelectionLetterHelper.bounds.centerY())
            }
            // Only reachable cells can be picked here, so start and end always share a row, column
            // or diagonal, which the index walk relies on.
            selectionEndPosition.set(nearestSelectionLetterHelper.column, nearestSelectionLetterHelper.row)
        }

        invalidate()
        // Indices are recomputed on every down and move, so subscribers see the path grow and
        // shrink as the finger moves.
        refreshSelectedLetterIndexList(letterGrid)
    }

    /**
     * Recomputes the path for the final end cell, spells the word from those letters in order from
     * start to end, emits it with the start and end cells, and clears the selection.
     */
    private fun onTouchUp() {
        val letterGrid = letterGrid ?: return

        refreshSelectedLetterIndexList(letterGrid)

        val builder = StringBuilder()
        selectedLetterIndexList.forEach { letterIndex -> builder.append(letterGrid.letterList[letterIndex].value) }

        onWordSelectionEndSubject.onNext(WordSelectionEndEvent(builder.toString(), LetterGrid.SelectionLine(
                selectionStartPosition.y, selectionStartPosition.x,
                selectionEndPosition.y, selectionEndPosition.x, letterGrid.nextSelectionLineColor)))

        allowedSelectionLetterHelperList.clear()
        selectedLetterIndexList.clear()
        selectedLetterIndexListSubject.onNext(emptyList())
    }

    /**
     * Walks from the start cell to the end cell one cell at a time, moving each axis by the sign
     * of its difference; e.g. start (row 0, column 0) and end (row 2, column 2) with 5 columns
     * give indices 0, 6, 12. With no active selection, an empty list is published.
     */
    private fun refreshSelectedLetterIndexList(letterGrid: LetterGrid) {
        selectedLetterIndexList.clear()

        if (letterGrid.selectionActive) {
            var currentRow = selectionStartPosition.y
            var currentColumn = selectionStartPosition.x
            val rowIncrement = (selectionEndPosition.y - selectionStartPosition.y).let { delta -> if (delta > 0) 1 else if (delta == 0) 0 else -1 }
            val columnIncrement = (selectionEndPosition.x - selectionStartPosition.x).let { delta -> if (delta > 0) 1 else if (delta == 0) 0 else -1 }
            // Because the end lies in line with the start, the repeated steps land on it exactly;
            // a single-cell selection adds one index and stops.
            while (true) {
                val letterIndex = currentRow * letterGrid.columnCount + currentColumn
                selectedLetterIndexList.add(letterIndex)
                if (currentRow != selectionEndPosition.y || currentColumn != selectionEndPosition.x) {
                    currentRow += rowIncrement
                    currentColumn += columnIncrement
                } else {
                    break
                }
            }
        }

        selectedLetterIndexListSubject.onNext(selectedLetterIndexList)
    }

    /**
     * Grid cell and pixel box of one letter, recomputed by refreshHelpers.
     */
    private class LetterHelper {
        var row: Int = 0
        var column: Int = 0
        val bounds: RectF = RectF()
    }

    /**
     * Pixel endpoints of one stored selection line.
     */
    private class SelectionLineHelper {
        val start: PointF = PointF()
        val end: PointF = PointF()
    }

}
