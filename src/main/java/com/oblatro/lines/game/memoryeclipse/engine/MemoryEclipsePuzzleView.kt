/*
 * Draws a Board scaled into the view through fitMatrix, and publishes touches to
 * onPuzzleMotionEventObservable after mapping them back into board coordinates. Setting board
 * recomputes the fit matrix. When the puzzle id changes, the old board keeps a copy of its matrix,
 * and both boards slide horizontally for 400 ms. onDraw paints the outgoing board first and the
 * current one on top, with each slab clipped to its rounded bounds.
 */
package com.oblatro.lines.game.memoryeclipse.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import com.oblatro.lines.utils.MatrixUtils
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

internal class MemoryEclipsePuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {
    companion object {
        private const val NEW_LEVEL_DURATION = 400L

        /**
         * Padding handed to MatrixUtils when fitting the board into the view.
         */
        private val HORIZONTAL_PADDING = dpToPx(16f)
    }

    /**
     * The board that is sliding out; it is set only during a puzzle switch and cleared when the
     * incoming slide ends.
     */
    private var prevBoard: Board? = null
    private val fitMatrix = Matrix()
    private val fitInverseMatrix = Matrix()
    private val prevBoardFitMatrix = Matrix()

    private var boardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var prevBoardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val boardSlideAnimator = ValueAnimator().also {
        it.duration = NEW_LEVEL_DURATION
        it.addUpdateListener {
            boardTranslationX = it.animatedValue as Float
        }
        it.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) = Unit

            // Only this animator's end drops the old board; both animators use NEW_LEVEL_DURATION,
            // so the outgoing slide also finishes by then.
            override fun onAnimationEnd(animator: Animator) {
                prevBoard = null
                prevBoardFitMatrix.reset()
            }

            override fun onAnimationCancel(animator: Animator) = Unit

            override fun onAnimationStart(animator: Animator) = Unit

        })
    }

    private val oldBoardSlideAnimator = ValueAnimator().also {
        it.duration = NEW_LEVEL_DURATION
        it.addUpdateListener {
            prevBoardTranslationX = it.animatedValue as Float
        }
    }

    var board: Board = Board()
        set(value) {
            // Switching to another puzzle slides the old board out and the new one in
            if (field.puzzleId != -1L &&
                value.puzzleId != -1L &&
                field.puzzleId != value.puzzleId
            ) {
                prevBoard = field
                // Copy the current matrix before adjustFitMatrix overwrites it for the new board,
                // so the old board keeps its own scale while it slides out.
                prevBoardFitMatrix.reset()
                prevBoardFitMatrix.set(fitMatrix)

                // Example with width 1080: moving to a higher position slides the new board from
                // 1080 to 0 and the old one from 0 to -1080; moving to a lower position flips both
                // signs.
                var from = 1f * width
                var to = 1f * width
                val prevPuzzlePosition = field.puzzlePosition
                if (prevPuzzlePosition > value.puzzlePosition) {
                    from *= -1f
                    to *= -1f
                }

                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(to, 0f)
                boardSlideAnimator.start()

                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -from)
                oldBoardSlideAnimator.start()
            }
            // Assign before adjustFitMatrix, which reads the new board.width and board.height.
            field = value
            adjustFitMatrix()
            invalidate()
        }
    private val cellPaint = Paint()
    private val clipPath = Path()

    /**
     * Serialized so onNext may be called from several threads.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> =
        PublishSubject.create<MotionEvent>().toSerialized()

    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() {
        return onPuzzleMotionEventSubject
    }

    /**
     * Rewrites the event in place into board coordinates before publishing it; returning true
     * keeps the rest of the gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        event.transform(fitInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustFitMatrix()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The outgoing board is drawn first so the incoming one paints over it where they overlap.
        prevBoard?.also { prevBoard ->
            val translationX = prevBoardTranslationX
            canvas.withTranslation(x = translationX) {
                withMatrix(prevBoardFitMatrix) {
                    drawBoard(canvas, prevBoard)
                }
            }
        }
        val translationX = boardTranslationX
        canvas.withTranslation(x = translationX) {
            withMatrix(fitMatrix) {
                drawBoard(canvas, board)
            }
        }
    }

    private fun drawBoard(canvas: Canvas, board: Board) {
        board.cellList.forEach { slab ->
            val clipPath = clipPath.also { path ->
                path.reset()
                path.addRoundRect(slab.bounds, slab.radius, slab.radius, Path.Direction.CW)
            }
            canvas.withClip(clipPath = clipPath) {
                if (slab.drawable != null) {
                    slab.drawable.draw(canvas)
                }

                // Pressed slabs get an opaque figure-colored overlay; otherwise the slab color
                // uses slab.alpha, which is 0 for open slabs, so the drawable shows through.
                if (slab.isPressed) {
                    cellPaint.color = board.colorScheme.figureColor
                    cellPaint.alpha = 255
                } else {
                    val originColor = board.colorScheme.slabColor
                    cellPaint.color = originColor
                    cellPaint.alpha = slab.alpha.toIntAlpha()
                }

                canvas.drawRect(slab.bounds, cellPaint)

                // The fail drawable is drawn last, above the overlay.
                val failDrawable = slab.failDrawable
                failDrawable?.draw(canvas)
            }
        }
    }

    private fun adjustFitMatrix() {
        with(MatrixUtils) {
            adjustFitMatrix(
                fitMatrix,
                board.width,
                board.height,
                width.toFloat(),
                height.toFloat(),
                HORIZONTAL_PADDING
            )
        }
        // Reset first because invert leaves the target untouched when fitMatrix cannot be
        // inverted, so touches then pass through unmapped.
        fitInverseMatrix.reset()
        fitMatrix.invert(fitInverseMatrix)
    }
}
