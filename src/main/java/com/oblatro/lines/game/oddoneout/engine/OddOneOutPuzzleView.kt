/*
 * Draws a board of pair slabs scaled into the view through a fit matrix, and passes touches,
 * mapped back into board coordinates by the inverse of that matrix, to subscribers of a
 * motion-event stream. When setBoard moves from one puzzle to another, the old board and a copy of
 * its matrix are kept in prevBoard, and two 400 ms animators slide both boards sideways. The old
 * board is dropped when the incoming slide ends. onDraw paints the outgoing board first, so the
 * incoming one lies on top. The fit matrix and its inverse are rebuilt whenever the board changes
 * (setBoard) or the view bounds change (onLayout).
 */
package com.oblatro.lines.game.oddoneout.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation

import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class OddOneOutPuzzleView : View {
    private val slabPaint = Paint().apply {
        color = Color.parseColor("#EDE8DC")
    }
    private val slabStrokePaint = Paint().apply {
        color = Color.parseColor("#989898")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f)
    }
    private val feedbackPaint = Paint()
    private val feedbackStrokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f)
    }

    /**
     * setBoard treats a puzzleId of -1 as having no puzzle, so no slide runs to or from such a
     * board.
     */
    private var board = Board()

    private val boardFitMatrix = Matrix()
    /**
     * Kept in step with boardFitMatrix by adjustFitMatrix, and read by onTouchEvent to turn view
     * pixels into board units.
     */
    private val boardFitInverseMatrix = Matrix()

    private var boardTranslationX = 0f

    /**
     * Moves the incoming board from one view width off-screen to 0; its end listener removes the
     * outgoing board, so after the slide only the current board is drawn.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
            invalidate()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) { }
            override fun onAnimationEnd(animator: Animator) {
                prevBoard = null
                prevBoardFitMatrix.reset()
            }
            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationRepeat(animator: Animator) { }
        })
    }

    private val prevBoardFitMatrix = Matrix()
    private var prevBoardTranslationX = 0f
    private var prevBoard: Board? = null

    /**
     * Moves the outgoing board from 0 to one view width off-screen on the opposite side; its end
     * needs no cleanup because it runs for the same duration as boardSlideAnimator.
     */
    private val prevBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            prevBoardTranslationX = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * toSerialized serializes onNext calls, which matters if they ever come from more than one
     * thread.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> =
        PublishSubject.create<MotionEvent>().toSerialized()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun getBoard(): Board = board

    fun setBoard(newBoard: Board) {
        // Slide the old board out and the new one in when switching between puzzles
        if (board.puzzleId != -1L && newBoard.puzzleId != -1L && board.puzzleId != newBoard.puzzleId) {
            prevBoard = board
            prevBoardFitMatrix.reset()
            // A copy is needed because adjustFitMatrix below overwrites boardFitMatrix for the new
            // board's size.
            prevBoardFitMatrix.set(boardFitMatrix)

            // With width 1080 and a forward move, the new board slides from +1080 to 0 and the old
            // one from 0 to -1080; moving back to a lower position flips both signs. Equal
            // positions count as forward.
            var prevBoardOffsetX = width.toFloat()
            var boardOffsetX = width.toFloat()
            if (board.puzzlePosition > newBoard.puzzlePosition) {
                prevBoardOffsetX *= -1f
                boardOffsetX *= -1f
            }

            boardSlideAnimator.apply {
                // Cancelling first lets a slide that is still running restart from the new start
                // values.
                cancel()
                setFloatValues(boardOffsetX, 0f)
                start()
            }
            prevBoardSlideAnimator.apply {
                cancel()
                setFloatValues(0f, -prevBoardOffsetX)
                start()
            }
        }

        board = newBoard

        adjustFitMatrix()
        invalidate()
    }

    fun setSlabColor(slabColor: Int) {
        slabPaint.color = slabColor
        invalidate()
    }

    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() = onPuzzleMotionEventSubject

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Map touch coordinates into board space
        event.transform(boardFitInverseMatrix)
        // The event is changed in place, so subscribers receive board coordinates; returning true
        // claims the whole gesture, so its later move and up events also arrive here.
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            // Skipped when the bounds are unchanged, because the fit depends only on view and
            // board sizes.
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        prevBoard?.let {
            drawBoard(it, canvas, prevBoardFitMatrix, prevBoardTranslationX)
        }
        drawBoard(board, canvas, boardFitMatrix, boardTranslationX)
    }

    private fun drawBoard(board: Board, canvas: Canvas, fitMatrix: Matrix, translationX: Float) {
        // The translation is applied outside the fit matrix, so the slide offset is in view pixels
        // and matches the width-based start values.
        canvas.withTranslation(translationX) {
            withMatrix(fitMatrix) {
                board.pairSlabList.forEach {
                    drawSlab(canvas, it)
                }
            }
        }
    }

    private fun drawSlab(canvas: Canvas, slab: Board.PairSlab) {
        // slabPaint is shared by all slabs, so its alpha is set again for each slab before
        // drawing.
        slabPaint.alpha = slab.slabAlpha.toIntAlpha()
        canvas.drawRoundRect(slab.bounds, SLAB_RADIUS, SLAB_RADIUS, slabPaint)

        slab.leftItemDrawable.draw(canvas)
        slab.rightItemDrawable.draw(canvas)

        if (slab.isPressed) {
            canvas.drawRoundRect(slab.bounds, SLAB_RADIUS, SLAB_RADIUS, slabStrokePaint)
        }

        slab.feedback?.let {
            val color = if (it.isSuccess) SUCCESS_COLOR else FAILURE_COLOR

            // The color is set before the alpha because setting a color also replaces the paint's
            // alpha.
            feedbackPaint.color = color
            feedbackPaint.alpha = it.alpha.toIntAlpha()
            canvas.drawRoundRect(slab.bounds, SLAB_RADIUS, SLAB_RADIUS, feedbackPaint)

            feedbackStrokePaint.color = color
            feedbackStrokePaint.alpha = it.strokeAlpha.toIntAlpha()
            canvas.drawRoundRect(slab.bounds, SLAB_RADIUS, SLAB_RADIUS, feedbackStrokePaint)
        }
    }


    /**
     * Paddings are in pixels and SLAB_RADIUS is in board units, because slabs are drawn through
     * this matrix.
     */
    private fun adjustFitMatrix() {
        MatrixUtils.adjustFitMatrix(
            fitMatrix = boardFitMatrix,
            contentWidth = board.width,
            contentHeight = board.height,
            targetWidth = width.toFloat(),
            targetHeight = height.toFloat(),
            horizontalPadding = HORIZONTAL_PADDING,
            verticalPadding = VERTICAL_PADDING
        )

        // Matrix.invert leaves its target unchanged when the matrix can't be inverted, so the
        // reset makes identity the fallback, for example before layout gives the view a size.
        boardFitInverseMatrix.reset()
        boardFitMatrix.invert(boardFitInverseMatrix)
    }

    companion object {
        private val HORIZONTAL_PADDING = dpToPx(16f)
        private val VERTICAL_PADDING = dpToPx(2f)

        /**
         * Not converted from dp; the fit matrix scales it together with the slab bounds.
         */
        private const val SLAB_RADIUS = 16f
        private const val NEW_LEVEL_DURATION = 400L

        private val SUCCESS_COLOR = Color.parseColor("#28CD33")
        private val FAILURE_COLOR = Color.parseColor("#E91145")
    }
}
