/*
 * Draws a board as clipped rounded slabs scaled to fit the view, slides between boards when a
 * different puzzle is assigned, and republishes touches in board coordinates. Each assignment
 * recomputes the board matrix and its inverse; during a switch the previous board and a copy of
 * its matrix are drawn with their own animated horizontal offset.
 */
package com.oblatro.lines.equivalent.engine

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
import com.oblatro.lines.equivalent.engine.puzzle.Board

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EquivalentPuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    var board: Board = Board()
        set(value) {
            // A slide runs only when both boards carry a real id (not -1) and the ids differ. With
            // width 1080 and a higher new position, the new board moves from 1080 to 0 while the
            // old one moves from 0 to -1080; a lower position mirrors both.
            if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
                oldBoard = field
                oldBoardMatrix.reset()
                // The copy has to happen before adjustLinesMatrices below rewrites boardMatrix for
                // the new board.
                oldBoardMatrix.set(boardMatrix)
                var endOfBoard = width.toFloat()
                var scrollByBoardWidth = width.toFloat()

                if (field.puzzlePosition > value.puzzlePosition) {
                    endOfBoard *= -1
                    scrollByBoardWidth *= -1
                }

                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(scrollByBoardWidth, 0f)
                boardSlideAnimator.start()
                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -endOfBoard)
                oldBoardSlideAnimator.start()
            }

            field = value

            adjustLinesMatrices()
            invalidate()
        }

    private val boardMatrix = Matrix()
    private val oldBoardMatrix = Matrix()
    private val boardInverseMatrix = Matrix()
    private var oldBoard: Board? = null

    private var boardTranslationX: Float = 0f
    private var oldBoardTranslationX: Float = 0f

    /**
     * The end of this animation finishes the transition, so the old board stops being drawn.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
            invalidate()
        }

        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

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
            invalidate()
        }
    }

    private val onPuzzleMotionEventSubject = PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent> = onPuzzleMotionEventSubject

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The old board is drawn first so the incoming board paints over it; the slide offset sits
        // outside the board matrix, so it stays in screen pixels and is not scaled.
        oldBoard?.let {
            canvas.withTranslation(oldBoardTranslationX, 0f) {
                canvas.withMatrix(oldBoardMatrix) {
                    drawBoard(canvas, it)
                }
            }
        }

        canvas.withTranslation(boardTranslationX, 0f) {
            withMatrix(boardMatrix) {
                drawBoard(canvas, board)
            }
        }
    }

    private fun drawBoard(canvas: Canvas, board: Board) {
        val puzzlePaint = board.paint

        for (slab in board.slabs) {
            // Clipping keeps the square fill and the drawables inside the rounded corners;
            // SLAB_RADIUS is in board units because the canvas already carries boardMatrix.
            val boundariesPath = Path()
            boundariesPath.addRoundRect(slab.rect, SLAB_RADIUS, SLAB_RADIUS, Path.Direction.CW)
            canvas.withClip(boundariesPath) {
                canvas.drawRoundRect(slab.rect, SLAB_RADIUS, SLAB_RADIUS, puzzlePaint.getSlabStroke())

                val drawable = slab.drawable
                if (drawable != null) {
                    canvas.drawRect(slab.rect, puzzlePaint.getSlab(slab.slabAlpha))

                    // The result drawable sits under the figure, and the highlight outline appears
                    // only while no result is shown.
                    slab.resultDrawable?.draw(canvas)
                    drawable.draw(canvas)

                    if ((slab.isActive || slab.isPressed) && slab.resultDrawable == null) {
                        canvas.drawRoundRect(
                            slab.rect, SLAB_RADIUS, SLAB_RADIUS,
                            puzzlePaint.getFigureStroke(strokeWidth = 2f)
                        )
                    }
                }
            }
        }
    }

    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()

        val widthWithoutPadding = width - (HORIZONTAL_PADDING * 2)
        val heightWithoutPadding = height
        // Below 1 the padded view is relatively narrower than the board, so width sets the scale
        // and the board is centred vertically; otherwise height sets it. Example: padded width
        // 984, height 1080 and a 300 by 300 board give whRatio 0.91, scale 3.28 and translateY 48.
        val whRatio = (widthWithoutPadding.toFloat() / heightWithoutPadding) / (board.width / board.height)

        val scale = if (whRatio < 1.0f) {
            widthWithoutPadding / board.width
        } else {
            heightWithoutPadding / board.height
        }

        var translateY = 0f
        val translateX = if (whRatio < 1.0f) {
            translateY = (heightWithoutPadding - board.height * scale) / 2.0f
            HORIZONTAL_PADDING
        } else {
            HORIZONTAL_PADDING + (widthWithoutPadding - board.width * scale) / 2.0f
        }

        // The points are scaled first and translated after; the inverse is kept for mapping
        // touches.
        boardMatrix.setTranslate(translateX, translateY)
        boardMatrix.preScale(scale, scale)

        boardMatrix.invert(boardInverseMatrix)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is changed in place, so subscribers get board coordinates; returning true
        // claims the whole gesture.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    /**
     * Reassigning layoutParams requests a new layout, and the size change then reaches onLayout.
     */
    fun updateHeight(newHeight: Int) {
        layoutParams = layoutParams.apply {
            height = newHeight
        }
    }

    companion object {
        /**
         * This value is converted to pixels once and applied as screen-space padding outside the
         * board scale.
         */
        private val HORIZONTAL_PADDING = 16f.dpToPx().toFloat()
        private const val SLAB_RADIUS = 16f
        private const val NEW_LEVEL_DURATION = 400L
    }
}
