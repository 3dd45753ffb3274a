/*
 * Draws a Board scaled and centered to fit the view between HORIZONTAL_PADDING on each side, and
 * forwards touches to subscribers in board coordinates. Assigning board rebuilds the board matrix.
 * When the old and new boards both carry a puzzleId other than -1 and the ids differ, the setter
 * keeps the old board and slides both boards horizontally for 400 ms. onDraw paints the outgoing
 * board first and the current one on top, each shifted by its own animated offset before its
 * matrix applies. The inverse of boardMatrix is rebuilt together with it and turns touch positions
 * back into board space.
 */
package com.oblatro.lines.game.paintpuzzle.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import com.oblatro.lines.utils.android.dpToPx
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PaintPuzzlePuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    /**
     * Pixel offset of the current board along x during a slide; each value the animator assigns
     * triggers a redraw.
     */
    private var boardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Board being slid out: set only by the board setter and cleared when the incoming slide ends,
     * so onDraw paints it only during a transition.
     */
    private var oldBoard: Board? = null
    private var oldBoardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Maps board units to view pixels; recomputed whenever the board or the layout size changes.
     */
    private val boardMatrix = Matrix()
    private val boardInverseMatrix = Matrix()
    /**
     * Copy of boardMatrix taken when the board changes, so the outgoing board keeps the scale and
     * placement it had while it slides away.
     */
    private val oldBoardMatrix = Matrix()

    /**
     * Drives the incoming board; its end listener drops the outgoing board and clears its matrix,
     * and the outgoing animator has the same duration.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener { boardTranslationX = it.animatedValue as Float }
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                oldBoard = null
                oldBoardMatrix.reset()
            }
        })
    }

    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener { oldBoardTranslationX = it.animatedValue as Float }
    }

    var board = Board()
        set(value) {
            // Slides only between two real puzzles: an id of -1 on either side, or the same id,
            // just swaps the board without animation.
            if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
                // When we change boards we make a slide transition
                oldBoard = field
                oldBoardMatrix.reset()
                oldBoardMatrix.set(boardMatrix)
                var newBoardOffset = width.toFloat()
                var oldBoardOffset = width.toFloat()
                // Moving to a lower puzzlePosition reverses the direction. Example with width
                // 1080: going forward, the new board moves 1080 to 0 while the old one moves 0 to
                // -1080; going back, -1080 to 0 and 0 to 1080.
                if (field.puzzlePosition > value.puzzlePosition) {
                    newBoardOffset = -newBoardOffset
                    oldBoardOffset = -oldBoardOffset
                }
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(oldBoardOffset, 0f)
                boardSlideAnimator.start()

                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -newBoardOffset)
                oldBoardSlideAnimator.start()
            }
            field = value

            // Runs after field is assigned because the matrix is computed from the new board's
            // width and height.
            adjustLinesMatrices()
            invalidate()
        }

    /**
     * Serialized so onNext calls arriving from different threads are delivered one at a time.
     */
    private val onPuzzleMotionEventSubject =
        PublishSubject.create<MotionEvent>().toSerialized()

    private val cellFailureColor = Color.parseColor("#FFA8A8")

    private val cellPaint = Paint()

    private val borderColor = Color.parseColor("#4D000000")
    private val borderFailureColor = Color.parseColor("#FF0000")

    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
    }

    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() = onPuzzleMotionEventSubject

    /**
     * The event is mapped in place through the inverse matrix before it is emitted, so subscribers
     * get board coordinates; returning true keeps the rest of the gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    /**
     * The matrix depends on the view size, so it is rebuilt whenever the layout bounds change.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        oldBoard?.let {
            drawBoard(it, canvas, oldBoardMatrix, oldBoardTranslationX)
        }
        drawBoard(board, canvas, boardMatrix, boardTranslationX)
    }

    /**
     * The slide offset is applied outside the board matrix, so it is in view pixels and moves the
     * board by whole view widths whatever the board's scale.
     */
    private fun drawBoard(board: Board, canvas: Canvas, matrix: Matrix, canvasTranslation: Float) {
        canvas.withTranslation(canvasTranslation, 0f) {
            canvas.withMatrix(matrix) {
                drawPuzzle(board, canvas)
            }
        }
    }

    /**
     * Unfilled cells and their dashed borders are painted first, filled cells over them, and the
     * ball drawable last so it stays on top; a failed board swaps the unfilled fill and border
     * colors for the failure ones.
     */
    private fun drawPuzzle(board: Board, canvas: Canvas) {
        // Set border values
        borderPaint.strokeWidth = board.borderWidth
        borderPaint.color = if (board.isFailed) borderFailureColor else borderColor
        borderPaint.pathEffect =
            DashPathEffect(board.borderDashEffect.toFloatArray(), 0f)

        // Draw figure
        board.cells.forEach { cell ->
            if (!cell.isFilled) {
                cellPaint.color =
                    if (board.isFailed) cellFailureColor else board.colorScheme.figureColor
                canvas.drawRect(cell.rectF, cellPaint)
                cell.borders.forEach { line ->
                    canvas.drawLine(line.startX, line.startY, line.endX, line.endY, borderPaint)
                }
            }
        }

        // Draw cells
        board.cells.forEach { cell ->
            if (cell.isFilled) {
                cellPaint.color = board.colorScheme.mainColor
                canvas.drawRect(cell.rectF, cellPaint)
            }
        }

        // Draw ball
        board.ball.drawable?.draw(canvas)
    }

    // Adjust board matrix and its inverse used for touch events
    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()

        // Example: available area 1000 by 2000 gives widthRatio 0.5; a 10 by 10 board has ratio 1,
        // so 0.5 < 1 and scale = 1000 / 10 = 100, the board is drawn 1000 by 1000, and translateY
        // = (2000 - 1000) / 2 = 500 while translateX stays at the padding.
        val availableWidth = width - HORIZONTAL_PADDING * 2
        val availableHeight = height
        val widthRatio = availableWidth / availableHeight
        val boardWidthRatio = board.width / board.height

        // How much to scale board to so it fits available area
        val scale = if (widthRatio / boardWidthRatio < 1f) {
            // Board width won't fit available width. We will scale board so that it's width equals
            // available width
            availableWidth / board.width
        } else {
            // Board height won't fit available height. We will scale board so that it's height
            // equals available height
            availableHeight / board.height
        }

        var translateX = HORIZONTAL_PADDING
        var translateY = 0f

        if (widthRatio / boardWidthRatio < 1f) {
            // Board width won't fit available width, we scale board down and align it to the center
            // of the view
            translateY += (availableHeight - board.height * scale) / 2f
        } else {
            // Board height won't fit available height, we scale by height and align board to the
            // center of the view
            translateX += (availableWidth - board.width * scale) / 2f
        }

        // setTranslate followed by preScale maps a point as translate(scale(p)), so board points
        // are scaled first and then offset; the two matrices were reset above, so a matrix that
        // cannot be inverted leaves the inverse at identity.
        boardMatrix.setTranslate(translateX, translateY)
        boardMatrix.preScale(scale, scale)
        boardMatrix.invert(boardInverseMatrix)
    }

    companion object {

        private const val NEW_LEVEL_DURATION = 400L

        private val HORIZONTAL_PADDING = dpToPx(16f)
    }
}
