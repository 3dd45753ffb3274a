/*
 * Draws a puzzle board scaled to fit the view and, when a board with a different puzzle is
 * assigned, slides the outgoing board out while the new one slides in. Assigning board or a change
 * in layout bounds rebuilds boardMatrix (board units to view pixels) and its inverse through
 * adjustLinesMatrices. onDraw paints the outgoing board under a frozen copy of the matrix, then
 * the current board, then the pointer circle. Touches are mapped through the inverse matrix and
 * emitted to subscribers in board coordinates.
 */
package com.oblatro.lines.game.lines2.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class Lines2PuzzleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        private const val DRAW_CELL_NUMBERS = false
    }

    /**
     * Maps board coordinates to view pixels and is used both to draw cells and to place the
     * pointer circle; boardInverseMatrix below always holds its inverse for touch mapping.
     */
    private val boardMatrix = Matrix()
    private val boardInverseMatrix = Matrix()
    /**
     * Non-null only while a board switch is shown; oldBoardMatrix keeps a copy of the matrix
     * fitted to that outgoing board, because boardMatrix is refitted to the new board right after
     * the switch.
     */
    private var oldBoard: Board? = null
    private val oldBoardMatrix = Matrix()
    private val horizontalPadding: Float
    /**
     * Moves the incoming board's x offset to 0 over 600 ms, in step with oldBoardSlideAnimator;
     * only this animator's end listener releases the outgoing board.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener { boardTranslationX = it.animatedValue as Float }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Once the incoming board has arrived, the outgoing board is dropped so onDraw stops
            // painting it.
            override fun onAnimationEnd(animation: Animator) {
                oldBoard = null
                oldBoardMatrix.reset()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
    /**
     * Each animation frame sets this, and the setter's invalidate() triggers the redraw.
     */
    private var boardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener { oldBoardTranslationX = it.animatedValue as Float }
    }
    private var oldBoardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Slides only when both puzzleIds are not -1 and they differ; otherwise the board is swapped
     * in place. Example with width 1080: going from puzzlePosition 3 to 2 negates both offsets, so
     * the new board runs from -1080 to 0 and the old one from 0 to +1080; going forward the signs
     * flip.
     */
    var board: Board = Board()
        set(value) {
            if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
                oldBoard = field
                oldBoardMatrix.reset()
                // The copy has to happen before adjustLinesMatrices rebuilds boardMatrix for the
                // new board.
                oldBoardMatrix.set(boardMatrix)
                var oldBoardEndTranslate = width.toFloat()
                var newBoardStartTranslate = width.toFloat()
                if (field.puzzlePosition > value.puzzlePosition) {
                    oldBoardEndTranslate *= -1f
                    newBoardStartTranslate *= -1f
                }
                // Cancelling before setting new values restarts the slide from the new range
                // instead of continuing the previous run.
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(newBoardStartTranslate, 0f)
                boardSlideAnimator.start()
                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -oldBoardEndTranslate)
                oldBoardSlideAnimator.start()
            }
            // The field is assigned before adjustLinesMatrices because that method reads
            // board.width and board.height.
            field = value
            adjustLinesMatrices()
            invalidate()
        }
    private val cellBackgroundPaint: Paint
    private val cellBorderPaint: Paint
    private val cellConnectorPaint: Paint
    private val cellOriginPaint: Paint
    private val cellSymbolPaint: Paint
    private val cellNumberBackgroundPaint: Paint
    private val cellNumberPaint: Paint
    private val indexPaint: Paint
    private val indexRadius: Float
    private val indexPointArray = FloatArray(2)
    private val textBoundRect = Rect()
    /**
     * Serialized so onNext calls from different threads cannot overlap; subscribers receive events
     * already converted to board coordinates.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() = onPuzzleMotionEventSubject

    init {
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                8f, context.resources.displayMetrics)
        cellBackgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            strokeWidth = 1f
            color = Color.parseColor("#1AFFFFFF")
        }
        cellBorderPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 1f
            color = Color.parseColor("#8020793B")
        }
        cellConnectorPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 15f
            strokeCap = Paint.Cap.ROUND
            color = Color.parseColor("#39ADBC")
        }
        cellOriginPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#39ADBC")
        }
        cellSymbolPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.WHITE
            textSize = 28f
            textAlign = Paint.Align.LEFT
        }
        cellNumberBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
        cellNumberPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.RED
            textSize = 28f
            textAlign = Paint.Align.LEFT
        }
        indexPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = Color.parseColor("#39ADBC")
        }
        // Radius of the translucent pointer circle, 42 dp converted to pixels; it is drawn in view
        // pixels, so it does not scale with the board.
        indexRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                42f, context.resources.displayMetrics)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // transform changes this event in place. Example: with a translation of (8, 0) and a scale
        // of 2, a touch at (28, 40) becomes (10, 20). Returning true claims every gesture so later
        // move and up events also arrive.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Board changes are handled by the setter, so the matrices only need refitting here when
        // the view's bounds change.
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outgoing board is drawn first so the incoming one paints over it. The outer
        // translation is in view pixels, so the slide distance is the view width whatever the
        // board scale.
        if (oldBoard != null) {
            canvas.withTranslation(oldBoardTranslationX, 0f) {
                canvas.withMatrix(oldBoardMatrix) {
                    drawBoard(canvas, oldBoard!!)
                }
            }
        }
        canvas.withTranslation(boardTranslationX, 0f) {
            canvas.withMatrix(boardMatrix) {
                drawBoard(canvas, board)
            }
        }
        // The pointer is in board units, so it is mapped through boardMatrix to pixels and drawn
        // outside the slide translation. Alpha is set after color because setting color replaces
        // alpha; 102 of 255 is about 40% opacity.
        if (board.pointerVisible) {
            indexPaint.color = board.pointerColor
            indexPaint.alpha = 102
            indexPointArray[0] = board.pointer.x
            indexPointArray[1] = board.pointer.y
            boardMatrix.mapPoints(indexPointArray)
            canvas.drawCircle(indexPointArray[0], indexPointArray[1], indexRadius, indexPaint)
        }
    }

    /**
     * The paints are shared and restyled for each cell. Each cell colour keeps its RGB, but its
     * own alpha is replaced by enabledAlpha scaled to 0–255, e.g. 0.5 gives 127. Stroke widths and
     * radii are in board units because the canvas already carries the board matrix.
     */
    private fun drawBoard(canvas: Canvas, board: Board) {
        for (cell in board.cellList) {
            val cellBackground = cell.backgroundColor
            cellBackgroundPaint.color = Color.argb((255 * cell.enabledAlpha).toInt(),
                    Color.red(cellBackground),
                    Color.green(cellBackground),
                    Color.blue(cellBackground))
            cellBorderPaint.strokeWidth = cell.borderWidth
            val cellBorder = cell.borderColor
            cellBorderPaint.color = Color.argb((255 * cell.enabledAlpha).toInt(),
                    Color.red(cellBorder),
                    Color.green(cellBorder),
                    Color.blue(cellBorder))
            canvas.drawRoundRect(cell.boundsRect,
                    cell.cornerRadius,
                    cell.cornerRadius,
                    cellBackgroundPaint)
            canvas.drawRoundRect(cell.boundsRect,
                    cell.cornerRadius,
                    cell.cornerRadius,
                    cellBorderPaint)
            // Connectors are drawn after the cell body and before the origin circle, so the circle
            // covers where the lines meet at the centre.
            drawConnectorLine(canvas, cell, cell.entranceLineDirection)
            drawConnectorLine(canvas, cell, cell.exitLineDirection)
            if (cell.origin) {
                val originFill = cell.symbolFillColor
                cellOriginPaint.color = Color.argb((255 * cell.enabledAlpha).toInt(),
                        Color.red(originFill),
                        Color.green(originFill),
                        Color.blue(originFill))
                val symbolColor = cell.symbolFigureColor
                cellSymbolPaint.color = Color.argb((255 * cell.enabledAlpha).toInt(),
                        Color.red(symbolColor),
                        Color.green(symbolColor),
                        Color.blue(symbolColor))
                canvas.drawCircle(cell.boundsRect.centerX(), cell.boundsRect.centerY(),
                        cell.originRadius, cellOriginPaint)
                val cellSymbol = cell.symbolFigure
                // Without a path figure the symbol's text is centred using its measured bounds. A
                // path is instead shifted so its width-by-height box sits on the cell centre.
                if (cellSymbol == null) {
                    val cellText = cell.symbol.toString()
                    cellSymbolPaint.getTextBounds(cellText, 0, cellText.length, textBoundRect)
                    canvas.drawText(cellText,
                            cell.boundsRect.centerX() - textBoundRect.exactCenterX(),
                            cell.boundsRect.centerY() - textBoundRect.exactCenterY(),
                            cellSymbolPaint)
                } else {
                    canvas.withTranslation(cell.boundsRect.centerX() - cellSymbol.width / 2,
                            cell.boundsRect.centerY() - cellSymbol.height / 2) {
                        canvas.drawPath(cellSymbol.path, cellSymbolPaint)
                    }
                }
            }
        }
    }

    /**
     * A null direction means no line on that side. Otherwise the line runs from the cell centre to
     * the middle of the chosen edge, e.g. bounds (0, 0, 100, 100) with RIGHT gives (50, 50) to
     * (100, 50).
     */
    private fun drawConnectorLine(canvas: Canvas, cell: Board.Cell, direction: Direction?) {
        if (direction == null) {
            return
        }
        val cellConnector = cell.symbolFillColor
        cellConnectorPaint.color = Color.argb((255 * cell.enabledAlpha).toInt(),
                Color.red(cellConnector),
                Color.green(cellConnector),
                Color.blue(cellConnector))
        val line = FloatArray(4)
        line[0] = cell.boundsRect.centerX()
        line[1] = cell.boundsRect.centerY()
        when (direction) {
            Direction.LEFT -> {
                line[2] = cell.boundsRect.left
                line[3] = cell.boundsRect.centerY()
            }
            Direction.TOP -> {
                line[2] = cell.boundsRect.centerX()
                line[3] = cell.boundsRect.top
            }
            Direction.RIGHT -> {
                line[2] = cell.boundsRect.right
                line[3] = cell.boundsRect.centerY()
            }
            Direction.BOTTOM -> {
                line[2] = cell.boundsRect.centerX()
                line[3] = cell.boundsRect.bottom
            }
        }
        canvas.drawLine(line[0], line[1], line[2], line[3], cellConnectorPaint)
    }

    // Scales the board to fit the view and centers it along the axis with spare room.
    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()
        val availableWidth = width - 2f * horizontalPadding
        val availableHeight = height.toFloat()
        // Comparing the two aspect ratios picks the limiting axis. Example: a 1096x1000 view
        // leaves 1080x1000, ratio 1.08. A 6x5 board has ratio 1.2, and 1.08/1.2 = 0.9 < 1, so
        // width limits: scale 180, board height 900, y offset (1000-900)/2 = 50, x offset 8.
        val widthRatio = availableWidth / availableHeight
        val boardRatio = board.width / board.height
        val boardToAvailableScaling = if ((widthRatio / boardRatio) < 1f) {
            availableWidth / board.width
        } else {
            availableHeight / board.height
        }
        var boardToAvailableTranslationX = horizontalPadding
        var boardToAvailableTranslationY = 0f
        if ((widthRatio / boardRatio) < 1f) {
            boardToAvailableTranslationY += (availableHeight - (board.height * boardToAvailableScaling)) / 2f
        } else {
            boardToAvailableTranslationX += (availableWidth - (board.width * boardToAvailableScaling)) / 2f
        }
        // With translate then preScale, a board point maps as point*scale + translation, so the
        // offsets are in pixels and are not scaled.
        boardMatrix.setTranslate(boardToAvailableTranslationX, boardToAvailableTranslationY)
        boardMatrix.preScale(boardToAvailableScaling, boardToAvailableScaling)
        boardMatrix.invert(boardInverseMatrix)
    }
}
