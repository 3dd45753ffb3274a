/*
 * Draws a puzzle Board scaled to fit the view and sends touch events, mapped into board
 * coordinates, to subscribers through an Rx stream. Assigning a board with a different defined
 * puzzle id starts two animators that slide the previous board out and the new one in, and the
 * puzzle positions set the direction. onDraw paints the outgoing board under its frozen matrix,
 * then the current board under boardMatrix. adjustLinesMatrices recomputes boardMatrix and its
 * inverse when the board changes and when layout changes, and onTouchEvent relies on that inverse
 * being current.
 */
package com.oblatro.lines.calculation.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.oblatro.lines.calculation.engine.puzzle.Board

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class CalculationPuzzleView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    companion object {
        /**
         * Milliseconds for both slide animators, so the outgoing and incoming boards move in step
         * and finish together.
         */
        private const val NEW_LEVEL_DURATION = 400L
        private const val TIMER_RADIUS = 3f
        private const val HINT_RADIUS = 15f
        private const val SLAB_RADIUS = 16f
    }

    /**
     * Maps board units to view pixels; boardInverseMatrix maps touch points back into board units.
     */
    private val boardMatrix = Matrix()
    private val boardInverseMatrix = Matrix()
    /**
     * Snapshot of boardMatrix taken at the switch, so the outgoing board keeps its old fit after
     * adjustLinesMatrices recomputes for the new board.
     */
    private val oldBoardMatrix = Matrix()
    private var boardTranslationX = 0f
        set(value) {
            field = value
            // Invalidating here makes each animator frame trigger a redraw.
            invalidate()
        }
    private var oldBoard: Board? = null
    private var oldBoardTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val textBounds = Rect()
    private val boardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            boardTranslationX = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {}

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationStart(animator: Animator) {}

            // Only the incoming board's animator clears oldBoard; it shares its duration with the
            // outgoing animator, so the old board stops being drawn when both slides end.
            override fun onAnimationEnd(animator: Animator) {
                oldBoard = null
                oldBoardMatrix.reset()
            }
        })
    }
    private val oldBoardSlideAnimator = ValueAnimator().apply {
        duration = NEW_LEVEL_DURATION
        addUpdateListener {
            oldBoardTranslationX = it.animatedValue as Float
        }
    }
    var board: Board = Board()
        set(value) {
            // Slide the old board out and the new one in when switching between two defined puzzles
            if (field.puzzleId != -1L && value.puzzleId != -1L
                && field.puzzleId != value.puzzleId
            ) {
                oldBoard = field
                oldBoardMatrix.reset()
                oldBoardMatrix.set(boardMatrix)
                var width = width.toFloat()
                var oldWidth = width
                // Example with a width of 1080 and the old position above the new one: the new
                // board moves from -1080 to 0 and the old board from 0 to 1080, so it leaves to
                // the right. Otherwise the new board enters from +1080 and the old board leaves to
                // -1080.
                if (field.puzzlePosition > value.puzzlePosition) {
                    width *= -1f
                    oldWidth *= -1f
                }
                // Cancelling first restarts any running slide with the new range.
                boardSlideAnimator.cancel()
                boardSlideAnimator.setFloatValues(oldWidth, 0f)
                boardSlideAnimator.start()
                oldBoardSlideAnimator.cancel()
                oldBoardSlideAnimator.setFloatValues(0f, -width)
                oldBoardSlideAnimator.start()
            }
            field = value
            // The fit depends on the new board's width and height, so the matrices must be rebuilt
            // before the next draw.
            adjustLinesMatrices()
            invalidate()
        }
    /**
     * Serialized so that onNext calls from different threads are delivered one at a time; only
     * current subscribers receive events.
     */
    private val onPuzzleMotionEventSubject = PublishSubject.create<MotionEvent>().toSerialized()

    fun getOnPuzzleMotionEventObservable(): Observable<MotionEvent> = onPuzzleMotionEventSubject

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The old board is drawn first, so the current board paints over it where they overlap.
        oldBoard?.let {
            val oldDx = oldBoardTranslationX

            val translateLinesSave = canvas.save()
            // The translation is applied before the matrix concat, so the slide offset is in view
            // pixels rather than scaled board units.
            canvas.translate(oldDx, 0f)
            // try/finally restores the canvas save count even if drawing throws.
            try {
                val linesSave = canvas.save()
                canvas.concat(oldBoardMatrix)
                try {
                    drawBoard(canvas, it)
                } finally {
                    canvas.restoreToCount(linesSave)
                }
            } finally {
                canvas.restoreToCount(translateLinesSave)
            }
        }
        val dx = boardTranslationX

        val translateLinesSave = canvas.save()
        canvas.translate(dx, 0f)
        try {
            val linesSave = canvas.save()
            canvas.concat(boardMatrix)
            try {
                drawBoard(canvas, board)
            } finally {
                canvas.restoreToCount(linesSave)
            }
        } finally {
            canvas.restoreToCount(translateLinesSave)
        }
    }

    private fun drawBoard(canvas: Canvas, board: Board) {
        // Call order sets the layering: each later step draws on top of the earlier ones.
        drawTitle(canvas, board)
        drawTimer(canvas, board)
        drawHint(canvas, board)
        drawBoardLines(canvas, board)
        drawBoardAnswers(canvas, board)
        drawBoardEquation(canvas, board)
    }

    private fun drawTitle(canvas: Canvas, board: Board) {
        board.title?.let { title ->
            val paint = board.paint.getTextPaint(context, 14f)
            paint.getTextBounds(title, 0, title.length, textBounds)
            // Subtracting exactCenterY centres the text vertically on y = 12 in board units.
            canvas.drawText(title, 180f, 12f - textBounds.exactCenterY(), paint)
        }
    }

    private fun drawTimer(canvas: Canvas, board: Board) {
        val boardPaint = board.paint

        board.timerBg?.let { timerBg ->
            canvas.drawRoundRect(timerBg, TIMER_RADIUS, TIMER_RADIUS, boardPaint.getSlab())
        }
        board.timer?.let { timer ->
            canvas.drawRoundRect(timer, TIMER_RADIUS, TIMER_RADIUS, boardPaint.getMain())
        }
    }

    private fun drawHint(canvas: Canvas, board: Board) {
        // The hint is drawn only when both the text and its background rectangle are present.
        val hint = board.hint ?: return
        val hintBg = board.hintBg ?: return

        canvas.drawRoundRect(hintBg, HINT_RADIUS, HINT_RADIUS, board.paint.getMain())
        val hintPaint = board.paint.getTextPaint(context, 16f, color = Color.WHITE)
        hintPaint.getTextBounds(hint, 0, hint.length, textBounds)
        canvas.drawText(hint, hintBg.centerX(), hintBg.centerY() - textBounds.exactCenterY() + 2f,
            hintPaint)
    }

    private fun drawBoardLines(canvas: Canvas, board: Board) {
        val linePaint = board.paint.getSlab()
        board.line1?.let { line1 ->
            canvas.drawRect(line1, linePaint)
        }
        board.line2?.let { line2 ->
            canvas.drawRect(line2, linePaint)
        }
    }

    private fun drawBoardAnswers(canvas: Canvas, board: Board) {
        val boardPaint = board.paint
        for (slab in board.answerSlabs) {
            // Clipping to the rounded shape keeps the square fill and the result drawable inside
            // the rounded corners.
            val clipPath = Path()
            clipPath.addRoundRect(slab.rect, SLAB_RADIUS, SLAB_RADIUS, Path.Direction.CW)
            val clipSave = canvas.save()
            canvas.clipPath(clipPath)
            try {
                // The outline is drawn for every slab; the fill, drawable and text are drawn only
                // for active slabs.
                canvas.drawRoundRect(slab.rect, SLAB_RADIUS, SLAB_RADIUS, boardPaint.getSlabStroke())
                if (slab.isActive) {
                    canvas.drawRect(slab.rect, boardPaint.getSlab(slab.slabAlpha))
                    slab.resultDrawable?.draw(canvas)
                    val text = slab.value
                    val textPaint = boardPaint.getTextPaint(context, 24f, slab.slabAlpha)
                    textPaint.getTextBounds(text, 0, text.length, textBounds)
                    val textX = slab.rect.centerX()
                    val textY = slab.rect.centerY() - textBounds.exactCenterY()
                    canvas.drawText(text, textX, textY, textPaint)

                    // The pressed outline appears only while no result drawable is shown.
                    if (slab.isPressed && slab.resultDrawable == null) {
                        canvas.drawRoundRect(slab.rect, SLAB_RADIUS, SLAB_RADIUS,
                            boardPaint.getFigureStroke(strokeWidth = 2f))
                    }
                }
            } finally {
                canvas.restoreToCount(clipSave)
            }
        }
    }

    private fun drawBoardEquation(canvas: Canvas, board: Board) {
        val equation = board.equation ?: return
        val boardPaint = board.paint
        val equationPaint = boardPaint.getTextPaint(context, 36f, board.alpha)
        equationPaint.getTextBounds(equation, 0, equation.length, textBounds)
        // Centres the text between line1.bottom and line2.bottom, counting a missing line as 0.
        // Example: with bottoms of 100 and 200, (200 - 100) / 2 + 100 = 150, then exactCenterY is
        // subtracted.
        val y = ((board.line2?.bottom ?: 0f) - (board.line1?.bottom ?: 0f)) / 2f +
                (board.line1?.bottom ?: 0f) - textBounds.exactCenterY()
        canvas.drawText(equation, 180f, y, equationPaint)
    }

    // Fits the board into the view keeping its aspect ratio and centers it
    private fun adjustLinesMatrices() {
        boardMatrix.reset()
        boardInverseMatrix.reset()

        val parentWidth = width.toFloat()
        val parentHeight = height.toFloat()
        // Compares the view aspect with the board aspect. Example: a view of 1080x1920 and a board
        // of 360x480 give 0.5625 / 0.75 = 0.75, which is below 1, so the scale is 1080 / 360 = 3
        // and dy = (1920 - 1440) / 2 = 240, centring the board vertically.
        val linesRatio = parentWidth / parentHeight / (board.width / board.height)

        val scale = if (linesRatio < 1f) {
            parentWidth / board.width
        } else {
            parentHeight / board.height
        }
        val dx = if (linesRatio < 1f) {
            0f
        } else {
            0f + (parentWidth - board.width * scale) / 2f
        }
        val dy = if (linesRatio < 1f) {
            0f + (parentHeight - board.height * scale) / 2f
        } else {
            0f
        }

        boardMatrix.setTranslate(dx, dy)
        // preScale runs before the translation, so a point maps to (x * scale + dx, y * scale +
        // dy).
        boardMatrix.preScale(scale, scale)
        boardMatrix.invert(boardInverseMatrix)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The event is transformed in place, so subscribers receive board coordinates; returning
        // true keeps the whole gesture coming to this view.
        event.transform(boardInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
        return true
    }

    fun updateHeight(newHeight: Int) {
        val params = layoutParams
        params.height = newHeight
        // Reassigning layoutParams requests a new layout, and onLayout then refits the board when
        // the bounds change.
        layoutParams = params
    }
}
