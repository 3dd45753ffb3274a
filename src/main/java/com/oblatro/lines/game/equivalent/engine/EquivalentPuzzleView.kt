/*
 * Draws a Board's cells as rounded slabs, scaled and centred to fit the view, and slides the
 * previous board out while the new one slides in when a different puzzle is assigned. Assigning
 * board recomputes boardMatrix, which maps board units to view pixels, and its inverse; onLayout
 * recomputes them when the size changes. onDraw paints the outgoing board with its saved matrix
 * and offset, then the current board. Touches are mapped back through the inverse matrix into
 * board coordinates and published through onPuzzleMotionEventObservable.
 */
package com.oblatro.lines.game.equivalent.engine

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
import com.oblatro.lines.utils.android.dpToPx
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * View for displaying [Board].
 * Also it's responsible for smooth switching animation for puzzles.
 */
class EquivalentPuzzleView(context: Context, attributeSet: AttributeSet?) :
        View(context, attributeSet) {

    companion object {
        private val HORIZONTAL_PADDING = dpToPx(16f)
        private const val SLAB_RADIUS = 16f
        private const val NEW_LEVEL_DURATION = 400L
    }

    private val boardMatrix = Matrix()
    private val boardInverseMatrix = Matrix()

    private val oldBoardMatrix = Matrix()

    /**
     * A puzzleId of -1 marks an initial or empty board, so no slide runs to or from it, and
     * assigning a board with the same id only redraws. For a real switch, the previous board and a
     * copy of its matrix are kept so it can still be drawn while it slides out.
     */
    var board: Board = Board()
        set(value) {
            // Check if puzzle is different and it's neither initial nor empty.
            // Then run smoothly slide animation
            if (field.puzzleId != -1L &&
                    value.puzzleId != -1L &&
                    field.puzzleId != value.puzzleId) {

                oldBoard = field
                oldBoardMatrix.reset()
                oldBoardMatrix.set(boardMatrix)
                var fromXOldBoard = width.toFloat()
                var fromX = width.toFloat()
                // Check if direction should change
                if (field.puzzlePosition > value.puzzlePosition) {
                    // Moving to a lower puzzlePosition flips the direction: the new board enters
                    // from -width and the old one exits to +width. Otherwise the new board enters
                    // from +width and the old one exits to -width.
                    fromXOldBoard *= -1
                    fromX *= -1
                }
                boardSlideAnimator.apply {
                    cancel()
                    setFloatValues(fromX, 0f)
                    start()
                }
                oldBoardSlideAnimator.apply {
                    cancel()
                    setFloatValues(0f, -fromXOldBoard)
                    start()
                }
            }
            // The field is replaced only after the animators are set up, so the matrix recomputed
            // next fits the new board while oldBoardMatrix keeps the previous fit.
            field = value
            adjustLinesMatrices()
            invalidate()
        }

    /**
     * Board sliding out during a transition; null when no transition is being drawn.
     */
    private var oldBoard: Board? = null

    /**
     * Horizontal offset in view pixels, applied outside boardMatrix; each set calls invalidate so
     * every animator update repaints.
     */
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
     * Drives boardTranslationX for 400 ms; when it ends it drops oldBoard, so onDraw stops
     * painting the outgoing puzzle.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener { boardTranslationX = it.animatedValue as Float }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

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
     * Runs alongside boardSlideAnimator with the same duration but has no end listener, so
     * clearing oldBoard depends on the other animator.
     */
    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener { oldBoardTranslationX = it.animatedValue as Float }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustLinesMatrices()
        }
    }

    /**
     * The old board is drawn first so the current board paints over it wherever they overlap
     * during the slide.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draw old puzzle if it exists
        oldBoard?.let {
            canvas.withTranslation(x = oldBoardTranslationX) {
                canvas.withMatrix(oldBoardMatrix) {
                    drawBoard(canvas, it)
                }
            }
        }
        // Draw current puzzle
        canvas.withTranslation(x = boardTranslationX) {
            canvas.withMatrix(boardMatrix) {
                drawBoard(canvas, board)
            }
        }
    }

    /**
     * Each cell is clipped to its rounded rectangle so fills and drawables keep inside the
     * corners. Cells without fractionDrawable get only the slab outline. Cells with it get a slab
     * fill at slabAlpha, then the result drawable, then the fraction drawable, and a 2dp border
     * when selected or pressed and no result is shown.
     */
    private fun drawBoard(canvas: Canvas, board: Board) {
        board.run {
            cells.forEach { cell ->
                val path = Path().apply { addRoundRect(cell.bounds, SLAB_RADIUS, SLAB_RADIUS, Path.Direction.CW) }
                canvas.withClip(path) {
                    canvas.drawRoundRect(
                            cell.bounds,
                            SLAB_RADIUS,
                            SLAB_RADIUS,
                            paint.getSlabStroke()
                    )
                    cell.fractionDrawable?.let {
                        canvas.drawRect(
                                cell.bounds,
                                paint.getSlab(cell.slabAlpha)
                        )
                        cell.resultDrawable?.draw(canvas)
                        it.draw(canvas)
                        if ((cell.selected || cell.pressed) && cell.resultDrawable == null) {
                            canvas.drawRoundRect(
                                    cell.bounds,
                                    SLAB_RADIUS,
                                    SLAB_RADIUS,
                                    paint.getFigureStroke(strokeWidth = 2f)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()
        // Compares the padded view aspect with the board aspect; below 1 the board is limited by
        // width, otherwise by height. Example: width 1000, padding 48 per side, height 600, board
        // 4 by 2 gives 904/600/2 ≈ 0.75, so scale = 904/4 = 226 and the 452-pixel-high board is
        // centred with translateY = 74.
        val horizontalScaleFactor = (width - HORIZONTAL_PADDING * 2) / height / (board.width / board.height)
        var translateY = 0f
        var translateX = HORIZONTAL_PADDING
        val calculatedScale: Float =
                if (horizontalScaleFactor < 1) {
                    (width - HORIZONTAL_PADDING * 2) / board.width
                } else {
                    height / board.height.toFloat()
                }
        if (horizontalScaleFactor < 1) {
            translateY += (height - board.height * calculatedScale) / 2
        } else {
            translateX += (width - HORIZONTAL_PADDING * 2 - board.width * calculatedScale) / 2
        }
        // Translate followed by preScale means a board point is scaled first and then offset: view
        // = board × scale + translate.
        boardMatrix.setTranslate(translateX, translateY)
        boardMatrix.preScale(calculatedScale, calculatedScale)
        // The inverse is kept for onTouchEvent, which maps touches back into board units.
        boardMatrix.invert(boardInverseMatrix)
    }

    /**
     * Hook for delivering [android.view.MotionEvent]. Events are transformed into board
     * coordinates and then passed to [onPuzzleMotionEventSubject].
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is transformed in place, so anything else holding this same event sees board
        // coordinates too.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        // Returning true claims the gesture, so the later move and up events are also delivered
        // here.
        return true
    }

    /**
     * Serialized so emissions stay ordered even if onNext is called from more than one thread.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> =
            PublishSubject.create<MotionEvent>().toSerialized()
    val onPuzzleMotionEventObservable: Observable<MotionEvent>
        get() = onPuzzleMotionEventSubject

    /**
     * Reapplies the view's existing layout params with the new height, which requests a new
     * layout; the params must already be set on the view.
     */
    fun updateHeight(newHeight: Int) {
        val layoutParams = this.layoutParams
        layoutParams.height = newHeight.toInt()
        setLayoutParams(layoutParams)
    }
}
