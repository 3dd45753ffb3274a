/*
 * Draws the current puzzle board scaled to fit the view and publishes touches in board
 * coordinates. Assigning a board with a different puzzle id keeps the previous one and slides both
 * sideways with two animators. adjustLinesMatrices recomputes the fit matrix and its inverse when
 * the board or layout changes; onDraw applies the matrix and onTouchEvent maps events back through
 * the inverse.
 */
package com.oblatro.lines.memory_eclipse.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.memory_eclipse.engine.puzzle.Board
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class MemoryEclipsePuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    /**
     * Slide offset of the current board; each write redraws, so the animator only sets it.
     */
    private var boardTranslationX: Float = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Previous board, drawn only during a level change slide with a frozen copy of the fit matrix.
     */
    private var oldBoard: Board? = null
    private var oldBoardTranslationX: Float = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    private val boardMatrix: Matrix = Matrix()
    private val boardInverseMatrix: Matrix = Matrix()
    private val oldBoardMatrix: Matrix = Matrix()

    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            // Clearing the old board when the new board's slide ends stops onDraw from painting
            // it.
            override fun onAnimationEnd(animation: Animator) {
                oldBoard = null
                oldBoardMatrix.reset()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
    }
    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            oldBoardTranslationX = it.animatedValue as Float
        }
    }

    var board = Board()
        set(value) {
            // Slides only between two boards whose ids are not -1 and differ; reassigning the same
            // puzzle just redraws.
            if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
                oldBoard = field
                oldBoardMatrix.reset()
                oldBoardMatrix.set(boardMatrix)
                var newAnimatorStart = width.toFloat()
                var oldBoardAnimatorEnd = width.toFloat()
                // Moving to a lower position reverses direction: in a 1080 px view the new board
                // enters from -1080 and the old leaves towards +1080, otherwise the new enters
                // from +1080 and the old leaves towards -1080.
                if (field.puzzlePosition > value.puzzlePosition) {
                    oldBoardAnimatorEnd *= -1
                    newAnimatorStart *= -1
                }

                // if animation was called before
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(newAnimatorStart, 0.0f)
                boardSlideAnimator.start()

                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0.0f, -oldBoardAnimatorEnd)
                oldBoardSlideAnimator.start()
            }

            field = value
            adjustLinesMatrices()
            invalidate()
        }

    private val onPuzzleMotionEventSubject = PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent> = onPuzzleMotionEventSubject

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(c: Canvas) {
        super.onDraw(c)

        oldBoard?.let {
            c.withTranslation(oldBoardTranslationX, 0.0f) {
                c.withMatrix(oldBoardMatrix) {
                    drawBoard(c, it)
                }

            }
        }

        c.withTranslation(boardTranslationX, 0.0f) {
            c.withMatrix(boardMatrix) {
                drawBoard(c, board)
            }
        }
    }

    private fun drawBoard(c: Canvas, board: Board) {
        val paint = board.paint
        board.slabs.forEach { slab ->
            val radius = slab.radius
            val alpha = slab.alpha

            // local object creation is suspicious
            // path is used for border rounding
            val path = Path()
            // A rounded path clips the slab's drawable, fill and fail overlay; pressed slabs use
            // the figure paint instead of the alpha-based slab paint.
            path.addRoundRect(slab.rect, radius, radius, Path.Direction.CW)

            c.withClip(path) {
                slab.drawable?.draw(this)
                c.drawRect(
                    slab.rect,
                    if (slab.isPressed) paint.getFigure()
                    else paint.getSlab(alpha)
                )
                slab.failDrawable?.draw(this)
            }
        }
    }

    /**
     * Fits the board into the view minus padding on both sides, keeping aspect ratio and centring
     * along the spare axis.
     */
    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()
        var startX = 0.0f
        var startY = 0.0f

        val availableWidth = width.toFloat() - HORIZONTAL_PADDING * 2.0f
        val availableHeight = height.toFloat()
        val scale: Float

        val availableRatio = availableWidth / availableHeight
        val gridRatio = board.width / board.height

        val scaleRatio = availableRatio / gridRatio

        // Below 1 the board is relatively wider than the space, so width sets the scale: for 1000
        // by 2000 available and a square board the ratio is 0.5, scale is 1000 over board width
        // and the board is centred vertically.
        if (scaleRatio < 1.0f) {
            scale = availableWidth / board.width
            startY += (availableHeight - board.height * scale) / 2.0f
            startX += HORIZONTAL_PADDING
        } else {
            scale = availableHeight / board.height
            startX += HORIZONTAL_PADDING + (availableWidth - board.width * scale) / 2.0f
        }
        // Translate then pre-scale maps board units to view pixels; the inverse serves touch
        // mapping.
        boardMatrix.setTranslate(startX, startY)
        boardMatrix.preScale(scale, scale)
        boardMatrix.invert(boardInverseMatrix)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is changed in place into board coordinates, and returning true claims every
        // touch sequence.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    /**
     * Reassigning layoutParams requests a new layout, which re-fits the board through onLayout
     * when the size changes.
     */
    fun updateHeight(height: Int) {
        layoutParams = layoutParams.apply { this.height = height }
    }

    companion object {

        private const val NEW_LEVEL_DURATION = 400L

        private val HORIZONTAL_PADDING = dpToPx(16.0f)
    }
}
