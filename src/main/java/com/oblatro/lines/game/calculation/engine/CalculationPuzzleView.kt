/*
 * Draws a calculation puzzle board (title, timer bar, separator lines, equation text and answer
 * buttons) scaled to fit the view through boardMatrix, and publishes touches mapped back into
 * board coordinates. Assigning a board with a different puzzle id slides the old board out and the
 * new one in, with oldBoard and oldBoardMatrix holding the outgoing board until the incoming slide
 * ends. Drawing and touch mapping both rely on adjustLinesMatrices having run after every board or
 * size change. The colour setters each repaint the view.
 */
package com.oblatro.lines.game.calculation.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withClip
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withTranslation

import com.oblatro.lines.utils.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class CalculationPuzzleView(
    context: Context,
    attributeSet: AttributeSet?
) : View(context, attributeSet) {

    companion object {
        /**
         * Radii are in board units, because every shape is drawn through boardMatrix and scales
         * with the board.
         */
        private const val HINT_RADIUS = 15f
        private const val TIMER_RADIUS = 3f
        private const val SLAB_RADIUS = 16f

        /**
         * Milliseconds for both slide animators, so the outgoing and incoming boards move in step.
         */
        private const val NEW_LEVEL_DURATION = 400L
    }

    /**
     * Serialized so onNext calls from several threads reach subscribers one at a time.
     */
    private val onPuzzleMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()

    val onPuzzleMotionEventObservable: Observable<MotionEvent>
        get() = onPuzzleMotionEventSubject

    var board: Board = Board()
        set(value) {
            // Slides only between two real, different puzzles: a puzzleId of -1 on either side, or
            // the same puzzleId, just swaps the content.
            if (field.puzzleId != -1L && value.puzzleId != -1L && field.puzzleId != value.puzzleId) {
                oldBoard = field

                // Copied before adjustLinesMatrices rebuilds boardMatrix, so the outgoing board
                // keeps its own scale while it slides.
                oldBoardMatrix.reset()
                oldBoardMatrix.set(boardMatrix)

                // With width 1080 and a higher new position, the new board moves from 1080 to 0
                // and the old one from 0 to -1080; a lower position flips both signs.
                var oldBoardTranslateValue = width.toFloat()
                var boardTranslateValue = width.toFloat()
                if (field.puzzlePosition > value.puzzlePosition) {
                    oldBoardTranslateValue *= -1
                    boardTranslateValue *= -1
                }

                // Cancelling first makes the slide restart from its start value even if a
                // transition is still running.
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(boardTranslateValue, 0f)
                boardSlideAnimator.start()

                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -oldBoardTranslateValue)
                oldBoardSlideAnimator.start()
            }

            field = value

            adjustLinesMatrices()

            invalidate()
        }

    private var oldBoard: Board? = null

    /**
     * Clearing oldBoard when the incoming slide ends stops onDraw from drawing it; the outgoing
     * animator has the same duration and needs no listener.
     */
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener { boardTranslationX = it.animatedValue as Float }
        addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) { }
            override fun onAnimationEnd(animator: Animator) {
                oldBoard = null
                oldBoardMatrix.reset()
            }

            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationStart(animator: Animator) { }
        })
    }

    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener { oldBoardTranslationX = it.animatedValue as Float }
    }

    private var boardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var oldBoardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val boardMatrix = Matrix()
    private val boardInverseMatrix = Matrix()
    private val oldBoardMatrix = Matrix()
    /**
     * Scratch rectangle shared by every text draw; it is valid only right after the getTextBounds
     * call that precedes each use.
     */
    private val textBounds = Rect()

    private val titleTextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        color = Color.BLACK
        textSize = 14f
    }

    private val timerBackgroundPaint = Paint().apply {
        color = Color.parseColor("#EDE8DC")
    }

    private val timerProgressPaint = Paint().apply {
        color = Color.parseColor("#39A153")
    }

    private val separatorLinePaint = Paint().apply {
        color = Color.parseColor("#EDE8DC")
    }

    private val answerButtonBorder1Paint = Paint().apply {
        color = Color.parseColor("#EDE8DC")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(1f, context)
    }

    private val answerButtonBorder2Paint = Paint().apply {
        color = Color.parseColor("#C5E8BE")
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2f)
    }

    private val answerButtonBackgroundPaint = Paint().apply {
        color = Color.parseColor("#EDE8DC")
    }

    private val answerButtonTextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        color = Color.BLACK
        textSize = 24f
    }

    private val answerButtonClipPath = Path()

    private val equationTextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
        color = Color.BLACK
        textSize = 36f
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The fit depends on the view's width and height, so the matrices are rebuilt only when
        // the bounds changed.
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        oldBoard?.let { oldBoard ->
            canvas.withTranslation(x = oldBoardTranslationX) {
                canvas.withMatrix(oldBoardMatrix) {
                    drawBoard(this@withTranslation, oldBoard)
                }
            }
        }

        canvas.withTranslation(x = boardTranslationX) {
            canvas.withMatrix(boardMatrix) {
                drawBoard(this@withTranslation, board)
            }
        }
    }

    private fun drawBoard(canvas: Canvas, board: Board) {
        drawTitle(canvas, board)
        drawTimer(canvas, board)
        drawBoardLines(canvas, board)
        drawBoardEquation(canvas, board)
        board.answerButtonList.forEach { answerSlab ->
            drawAnswerButton(canvas, answerSlab)
        }
    }

    private fun drawTitle(canvas: Canvas, board: Board) {
        board.title?.let { title ->
            titleTextPaint.getTextBounds(title, 0, title.length, textBounds)
            // Subtracting exactCenterY centres the glyphs on y = 12: bounds with top -10 and
            // bottom 0 give a centre of -5, so the baseline lands at 17.
            canvas.drawText(title, board.width.toFloat() / 2f, 12f - textBounds.exactCenterY(), titleTextPaint)
        }
    }

    fun setTimerBackgroundColor(color: Int) {
        timerBackgroundPaint.setColor(color)
        // Forces full opacity, so any alpha in the passed colour is ignored for the timer.
        timerBackgroundPaint.setAlpha(255)
        invalidate()
    }

    fun setTimerProgressColor(color: Int) {
        timerProgressPaint.setColor(color)
        timerProgressPaint.setAlpha(255)
        invalidate()
    }

    private fun drawTimer(canvas: Canvas, board: Board) {
        board.timerBackgroundBounds?.let { canvas.drawRoundRect(it, TIMER_RADIUS, TIMER_RADIUS, timerBackgroundPaint) }
        board.timerProgressBounds?.let { canvas.drawRoundRect(it, TIMER_RADIUS, TIMER_RADIUS, timerProgressPaint) }
    }

    fun setSeparatorLineColor(color: Int) {
        separatorLinePaint.setColor(color)
        invalidate()
    }

    private fun drawBoardLines(canvas: Canvas, board: Board) {
        board.line1?.let { canvas.drawRect(it, separatorLinePaint) }
        board.line2?.let { canvas.drawRect(it, separatorLinePaint) }
    }

    fun setAnswerButtonBorder1Color(color: Int) {
        answerButtonBorder1Paint.setColor(color)
        invalidate()
    }

    fun setAnswerButtonBorder2Color(color: Int) {
        answerButtonBorder2Paint.setColor(color)
        invalidate()
    }

    fun setAnswerButtonBackgroundColor(color: Int) {
        answerButtonBackgroundPaint.setColor(color)
        invalidate()
    }

    private fun drawAnswerButton(canvas: Canvas, answerButton: AnswerButton) {
        answerButtonClipPath.reset()
        answerButtonClipPath.addRoundRect(answerButton.bounds, SLAB_RADIUS, SLAB_RADIUS, Path.Direction.CW)

        // The clip keeps the square background inside the rounded corners and cuts off the outer
        // half of each stroke centred on the bounds edge.
        canvas.withClip(answerButtonClipPath) {
            drawRoundRect(answerButton.bounds, SLAB_RADIUS, SLAB_RADIUS, answerButtonBorder1Paint)

            if (answerButton.isActive) {
                answerButtonBackgroundPaint.alpha = answerButton.alpha.toIntAlpha()
                drawRect(answerButton.bounds, answerButtonBackgroundPaint)

                answerButton.resultDrawable?.draw(this)

                answerButtonTextPaint.alpha = answerButton.alpha.toIntAlpha()
                answerButtonTextPaint.getTextBounds(answerButton.expression, 0, answerButton.expression.length, textBounds)
                // Centred on the button's middle the same way as the title, by subtracting
                // exactCenterY from the centre y.
                drawText(answerButton.expression, answerButton.bounds.centerX(), answerButton.bounds.centerY() - textBounds.exactCenterY(), answerButtonTextPaint)

                // The pressed outline shows only while no result drawable is attached, so a
                // revealed result replaces the highlight.
                if (answerButton.isPressed && answerButton.resultDrawable == null) {
                    drawRoundRect(answerButton.bounds, SLAB_RADIUS, SLAB_RADIUS, answerButtonBorder2Paint)
                }
            }
        }
    }

    private fun drawBoardEquation(canvas: Canvas, board:Board) {
        board.equation?.let {
            equationTextPaint.alpha = board.equationAlpha.toIntAlpha()
            equationTextPaint.getTextBounds(it, 0, it.length, textBounds)
            // A missing separator line counts as y = 0.
            val topLine = board.line1?.bottom ?: 0f
            val bottomLine = board.line2?.bottom ?: 0f
            // With line1.bottom 100 and line2.bottom 300, the glyph centre lands at 200.
            canvas.drawText(it, board.width.toFloat() / 2f, topLine + (bottomLine - topLine) / 2f - textBounds.exactCenterY(), equationTextPaint)
        }
    }

    // Scales the board to fit the view and centers it along the axis with spare room.
    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()

        val aspectRatio = width.toFloat() / height.toFloat()
        val levelRatio = board.width.toFloat() / board.height.toFloat()

        // A ratio below 1 means the view is relatively narrower than the board, so width sets the
        // scale and the spare room is vertical. For a 1000×2000 view and a 300×400 board the ratio
        // is about 0.67, the scale about 3.33 and dy about 333.
        val scale = if (aspectRatio / levelRatio < 1f) {
            width.toFloat() / board.width.toFloat()
        } else {
            height.toFloat() / board.height.toFloat()
        }

        val dx = if (aspectRatio / levelRatio < 1f) {
            0f
        } else {
            0f + (width.toFloat() - board.width * scale) / 2f
        }
        val dy = if (aspectRatio / levelRatio < 1f) {
            0f + (height.toFloat() - board.height * scale) / 2f
        } else {
            0f
        }

        // Translate followed by preScale maps a board point p to p × scale + (dx, dy).
        boardMatrix.setTranslate(dx, dy)
        boardMatrix.preScale(scale, scale)

        // If the matrix cannot be inverted, as with a zero scale, Matrix.invert leaves the inverse
        // as the identity set by reset.
        boardMatrix.invert(boardInverseMatrix)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is transformed in place, so subscribers receive board coordinates; returning
        // true keeps the rest of each gesture coming to this view.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }
}
