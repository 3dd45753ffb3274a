/*
 * Draws a puzzle grid of rune cells and reports which rune the user taps. setBoard copies each
 * Board into a DrawableBoard, which lays out cells in unscaled board units and keeps a matrix that
 * fits that layout into the view; onDraw applies the matrix, and onTouchEvent applies its inverse
 * so touches can be tested against the same cell bounds. When the puzzle id changes, the previous
 * DrawableBoard is kept as oldBoard and both boards slide horizontally until the old one is
 * dropped. Taps reach subscribers through onRuneClickObservable.
 */
package com.oblatro.lines.game.sequence.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import com.oblatro.lines.game.sequence.R
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SequencePuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {
    companion object {
        private val HORIZONTAL_PADDING: Float = dpToPx(16f)

        private val CELL_WIDTH: Float = dpToPx(70f)
        private val CELL_PADDING: Float = dpToPx(8f)
        private val CELL_CORNER_RADIUS: Float = dpToPx(12f)

        private const val RUNE_PADDING_RATIO = 0.15f

        private const val NEW_LEVEL_DURATION = 400L
    }

    /**
     * -1 means no puzzle has been shown yet; while either id is -1, setBoard updates the board in
     * place with no slide animation.
     */
    private var puzzleId = -1L
    private var puzzlePosition = -1

    private var board: DrawableBoard = DrawableBoard()

    private var oldBoard: DrawableBoard? = null

    private var boardTranslationX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var oldBoardTranslationX: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Drives the incoming board from off-screen to 0; when it ends, the outgoing board is released
     * so onDraw stops drawing it.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                oldBoard = null
            }

            override fun onAnimationCancel(animation: Animator) {
                // ignore
            }

            override fun onAnimationRepeat(animation: Animator) {
                // ignore
            }

            override fun onAnimationStart(animation: Animator) {
                // ignore
            }
        })
    }

    /**
     * Moves the outgoing board in step with the incoming one, using the same duration.
     */
    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            oldBoardTranslationX = it.animatedValue as Float
        }
    }

    private val overlayPaint = Paint().apply {
        color = Color.parseColor("#ffffff")
    }

    private val figureStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f, context)
        color = Color.parseColor("#C5E8BE")
    }


    /**
     * One path shared by every cell; each cell resets and rebuilds it at the start of its own
     * draw.
     */
    private val clipPath = Path()

    private val runeBackgroundPaint = Paint()

    /**
     * Serialized so that onNext calls are safe to make from more than one thread.
     */
    private val onRuneClickSubject: Subject<Rune> = PublishSubject.create<Rune>().toSerialized()

    val onRuneClickObservable: Observable<Rune>
        get() = onRuneClickSubject

    private val tapDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_slab_tap)!!

    private val runeDrawableProvider = RuneDrawableProvider(context)

    private val successBg = ContextCompat.getDrawable(context, R.drawable.ic_slab_success)!!

    @ColorInt
    private val successRuneColor = Color.parseColor("#ffffff")


    @UiThread
    fun setBoard(board: Board) {
        // A new DrawableBoard is created rather than reusing this.board, so the outgoing board
        // keeps its own cells and matrix while it slides out.
        if (puzzleId != -1L && board.puzzleId != -1L && puzzleId != board.puzzleId) {
            oldBoard = this.board
            this.board = DrawableBoard()

            // slide in from the left when going back to an earlier puzzle
            var targetTranslation = width.toFloat()
            var currentTranslation = targetTranslation
            // Example with a width of 1080: moving forward, the new board slides from 1080 to 0
            // and the old one from 0 to -1080. Moving to a lower position flips both signs, so the
            // new board enters from the left.
            if (puzzlePosition > board.puzzlePosition) {
                targetTranslation *= -1
                currentTranslation *= -1
            }

            boardSlideAnimator.apply {
                cancel()
                setFloatValues(currentTranslation, 0f)
                start()
            }

            oldBoardSlideAnimator.apply {
                cancel()
                setFloatValues(0f, -targetTranslation)
                start()
            }
        }
        puzzleId = board.puzzleId
        puzzlePosition = board.puzzlePosition

        this.board.setBoard(board)
        // The fit matrix depends on the row and column counts that were just set, so it must be
        // rebuilt after setBoard; before the first layout the width and height are 0, and onLayout
        // refits later.
        this.board.adjustFitMatrix(width.toFloat(), height.toFloat())
        invalidate()
    }


    fun setFigureStrokeColor(@ColorInt color: Int) {
        figureStrokePaint.color = color
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both boards are refitted, because either one may be on screen while it slides.
        if (changed) {
            val width = width.toFloat()
            val height = height.toFloat()
            oldBoard?.adjustFitMatrix(width, height)
            board.adjustFitMatrix(width, height)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The old board is drawn first, so the new board is painted over it wherever the two
        // overlap.
        oldBoard?.let { board ->
            canvas.withTranslation(x = oldBoardTranslationX) {
                board.draw(this)
            }
        }

        canvas.withTranslation(x = boardTranslationX) {
            board.draw(this)
        }
    }

    private var cellClickCandidate: DrawableCell? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled view still consumes the event, so no touches pass through to views behind it.
        if (!isEnabled) return true

        // Converts view coordinates into the board's unscaled units, the same space that cell
        // bounds use; this changes the event object in place.
        event.transform(board.inverseFitMatrix)

        val touchedCell = board.findCell(
            x = event.x,
            y = event.y
        )

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a cell holding a rune can become a candidate, which is why the later rune!!
                // cannot fail for a candidate.
                if (touchedCell?.rune != null) {
                    touchedCell.tapped = true
                    invalidate()
                    cellClickCandidate = touchedCell
                }
            }

            MotionEvent.ACTION_MOVE -> checkTouchedCell(touchedCell)

            MotionEvent.ACTION_UP -> {
                checkTouchedCell(touchedCell)
                cellClickCandidate?.let { cell ->
                    cellClickCandidate = null
                    cell.tapped = false
                    invalidate()
                    // The candidate is cleared before the event is emitted, so a subscriber that
                    // triggers a new touch starts from a clean state.
                    onRuneClickSubject.onNext(cell.rune!!)
                }
            }
        }

        return true
    }

    /**
     * Cancels the pending tap when the finger is no longer over the candidate cell, whether it has
     * moved to another cell or off the grid. Staying on the same cell keeps the candidate.
     */
    private fun checkTouchedCell(touchedCell: DrawableCell? = null) {
        cellClickCandidate
            ?.takeUnless { touchedCell != null && it.location == touchedCell.location }
            ?.also {
                it.tapped = false
                invalidate()
                cellClickCandidate = null
            }
    }


    private inner class DrawableBoard {
        private var columnCount: Int = 0

        private var rowCount: Int = 0

        private val cellList = mutableListOf<DrawableCell>()

        private val fitMatrix = Matrix()

        val inverseFitMatrix = Matrix()

        fun setBoard(board: Board) {
            this.columnCount = board.columnCount
            this.rowCount = board.rowCount

            // Surplus cells are removed from the end, and existing cells are reused by index, so a
            // rune setter only loads a new drawable when the rune id changes.
            while (cellList.size > board.boardCells.size) {
                cellList.removeLast()
            }
            board.boardCells.forEachIndexed { index, boardCell ->
                (cellList.getOrNull(index)
                    ?: DrawableCell().also { cellList.add(index, it) })
                        .also { cell ->
                            cell.location.set(index % columnCount, index / columnCount)

                            // The stride is the cell width plus the padding. Column 2, row 1 gives
                            // left 156dp, top 78dp, right 226dp and bottom 148dp.
                            cell.bounds.set(
                                cell.location.x * (CELL_WIDTH + CELL_PADDING),
                                cell.location.y * (CELL_WIDTH + CELL_PADDING),
                                cell.location.x * (CELL_WIDTH + CELL_PADDING) + CELL_WIDTH,
                                cell.location.y * (CELL_WIDTH + CELL_PADDING) + CELL_WIDTH
                            )
                            cell.bounds.roundOut(cell.boundsInt)

                            cell.runeBounds.set(cell.bounds)
                            (CELL_WIDTH * RUNE_PADDING_RATIO).let { inset ->
                                cell.runeBounds.inset(inset, inset)
                            }
                            cell.runeBounds.roundOut(cell.runeBoundsInt)

                            cell.rune = boardCell.rune
                            cell.overlayAlpha = boardCell.overlayAlpha
                            cell.successBgAlpha = boardCell.successBgAlpha
                        }
            }
        }


        fun adjustFitMatrix(width: Float, height: Float) {
            // Padding sits only between cells, so 3 columns measure 3×70 + 2×8 = 226dp.
            val boardWidth = columnCount * CELL_WIDTH + (columnCount - 1) * CELL_PADDING
            val boardHeight = rowCount * CELL_WIDTH + (rowCount - 1) * CELL_PADDING
            MatrixUtils.adjustFitMatrix(
                fitMatrix = fitMatrix,
                contentWidth = boardWidth,
                contentHeight = boardHeight,
                targetWidth = width,
                targetHeight = height,
                horizontalPadding = HORIZONTAL_PADDING
            )
            // The inverse is what onTouchEvent uses to map touches back into cell space.
            inverseFitMatrix.reset()
            fitMatrix.invert(inverseFitMatrix)
        }


        fun draw(canvas: Canvas) {
            canvas.withMatrix(fitMatrix) {
                cellList.forEach {
                    it.draw(this)
                }
            }
        }


        /**
         * Cells do not overlap, so at most one cell contains a point. Touches that land in the
         * padding between cells return null.
         */
        fun findCell(x: Float, y: Float): DrawableCell? {
            return cellList.firstOrNull { cell ->
                cell.bounds.contains(x, y)
            }
        }
    }


    private inner class DrawableCell(
        val cornerRadius: Float = CELL_CORNER_RADIUS
    ) {
        val bounds = RectF()
        val boundsInt = Rect()

        val runeBounds = RectF()
        val runeBoundsInt = Rect()

        val location = Point()

        var rune: Rune? = null
            set(value) {
                if (value == null) {
                    runeDrawable = null
                } else if (value.id != field?.id) {
                    // mutate() gives this cell its own drawable state, so the tint and alpha set
                    // in draw do not spread to other cells using the same rune image.
                    runeDrawable = runeDrawableProvider.getRuneDrawableById(value.id).mutate()
                }
                field = value
            }

        private var runeDrawable: Drawable? = null

        var overlayAlpha: Float = 0f

        var successBgAlpha: Float = 0f

        var tapped: Boolean = false


        /**
         * Everything is clipped to the rounded cell shape, so the square fills and drawables get
         * rounded corners.
         */
        fun draw(canvas: Canvas) {
            clipPath.reset()
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)

            canvas.withClip(clipPath) {
                rune?.also {
                    // not empty cell
                    runeBackgroundPaint.color = it.backgroundColor
                    drawRect(bounds, runeBackgroundPaint)

                    successBg.bounds = boundsInt
                    successBg.alpha = successBgAlpha.toIntAlpha()
                    successBg.draw(this)

                    // The rune is drawn in its own colour at full opacity first. When
                    // successBgAlpha is above 0, it is drawn again in white at that opacity on
                    // top, blending the two as the success state fades in.
                    runeDrawable!!.also { runeDrawable ->
                        runeDrawable.bounds = runeBoundsInt
                        runeDrawable.setTint(it.runeColor)
                        runeDrawable.alpha = 255

                        runeDrawable.draw(this)

                        if (successBgAlpha > 0f) {
                            runeDrawable.setTint(successRuneColor)
                            runeDrawable.alpha = successBgAlpha.toIntAlpha()

                            runeDrawable.draw(this)
                        }
                    }

                    if (tapped) {
                        tapDrawable.bounds = boundsInt
                        tapDrawable.draw(this)
                    }

                    // The white overlay goes on last, so it dims or hides everything beneath it,
                    // including the tap highlight.
                    overlayPaint.alpha = overlayAlpha.toIntAlpha()
                    drawRect(bounds, overlayPaint)

                } ?: drawRoundRect(bounds, cornerRadius, cornerRadius, figureStrokePaint)
            }
        }
    }
}
