/*
 * Draws a puzzle's layout paths and solution paths, scaled and centered to fit the view, and
 * publishes touches converted to puzzle coordinates. Replacing puzzleLayout with a different real
 * id starts a 600 ms slide. The outgoing layout, solution and matrix are kept in the old* fields
 * and slide out while the new puzzle slides in, from the side set by position order. Both slide
 * animators write translation fields whose setters invalidate. Clearing a non-empty solution fades
 * the paint alpha over 300 ms and swaps in the empty solution only at the end. A color set during
 * the fade waits in pendingSolutionLineColor.
 */
package com.oblatro.lines.classic.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.withSave
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class ClassicPuzzleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val SUCCESS_COLOR = 0xFF28CD33.toInt()
        const val FAILURE_COLOR = 0xFFE91145.toInt()
    }

    var puzzleLayout = PuzzleLayout()
        set(value) {
            // Slides only when both ids differ from the -1 default and from each other. A first
            // assignment, or the same id again, just recomputes the matrix and redraws.
            if (field.id != -1L && value.id != -1L && field.id != value.id) {
                oldPuzzleLayout = field
                oldPuzzleSolution = currentPuzzleSolution
                oldLinesMatrix.reset()
                oldLinesMatrix.set(linesMatrix)

                // A higher position slides in from the right. With width 800, the new puzzle
                // starts at +400 and the old one moves to -400; a lower position mirrors both.
                val direction = if (field.position < value.position) {
                    width.toFloat()
                } else {
                    -1f * width
                } / 2f

                // Goes through the puzzleSolution setter, so its fade rules apply. The old
                // solution is drawn with the same solutionLinePaint, so it fades along with the
                // new one.
                puzzleSolution = PuzzleSolution()

                // Restarts from the new offsets even if a previous slide is still running.
                puzzleSlideAnimator.cancel()
                puzzleSlideAnimator.setFloatValues(direction, 0f)
                puzzleSlideAnimator.start()

                oldPuzzleSlideAnimator.cancel()
                oldPuzzleSlideAnimator.setFloatValues(0f, -direction)
                oldPuzzleSlideAnimator.start()
            }
            field = value
            // Recomputed from the new layout's width and height; the outgoing puzzle keeps the
            // copy taken into oldLinesMatrix.
            adjustLinesMatrices()

            invalidate()
        }

    var puzzleSolution: PuzzleSolution
        get() = currentPuzzleSolution
        set(value) {
            // Fades only on a change from some lines to none; a second clear during a running fade
            // is ignored, and clearing an already empty solution does nothing.
            if (!currentPuzzleSolution.lines.isEmpty() && value.lines.isEmpty()) {
                if (solutionAlphaAnimator.isRunning) return
                solutionAlphaAnimator.cancel()
                solutionAlphaAnimator.setIntValues(solutionLinePaint.alpha, 0)
                // Listeners are replaced on each fade, so the end handler commits only this call's
                // value.
                solutionAlphaAnimator.removeAllListeners()
                solutionAlphaAnimator.addListener(object : Animator.AnimatorListener {

                    override fun onAnimationStart(animation: Animator) {
                        /* blank */
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                        /* blank */
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The previous lines stay visible while fading until here. Alpha stays at
                        // 0 until a non-empty solution resets it to 255.
                        currentPuzzleSolution = value
                        solutionLineColor = pendingSolutionLineColor
                        invalidate()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        /* blank */
                    }
                })
                solutionAlphaAnimator.start()
            } else if (!value.lines.isEmpty()) {
                solutionAlphaAnimator.cancel()
                solutionLinePaint.alpha = 255
                currentPuzzleSolution = value
                invalidate()
            }
        }
    var layoutLineColor: Int
        get() = layoutLinePaint.color
        set(value) {
            layoutLinePaint.color = value
            invalidate()
        }
    var solutionLineColor: Int
        get() = solutionLinePaint.color
        set(value) {
            // During a fade, changing the paint color would recolor the fading lines, so the color
            // is held until the fade ends.
            if (solutionAlphaAnimator.isRunning) {
                pendingSolutionLineColor = value
            } else {
                pendingSolutionLineColor = value
                solutionLinePaint.color = value
                invalidate()
            }
        }

    /**
     * Emits each touch with coordinates already mapped into puzzle units by linesInverseMatrix.
     */
    val onPuzzleMotionEventObservable: Observable<MotionEvent> get() = onPuzzleMotionEventSubject

    private var currentPuzzleSolution = PuzzleSolution()

    private val layoutLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
        isAntiAlias = true
        color = 0xFFE4F5FF.toInt()
    }

    private val solutionLinePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 10f
        isAntiAlias = true
        color = 0xFF8DD6FF.toInt()
    }

    private val puzzleSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener {
            puzzleLayoutTranslationX = it.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                /* blank */
            }

            override fun onAnimationRepeat(animation: Animator) {
                /* blank */
            }

            override fun onAnimationEnd(animation: Animator) {
                oldPuzzleLayout = null
                oldPuzzleSolution = null
                oldLinesMatrix.reset()
            }

            override fun onAnimationCancel(animation: Animator) {
                /* blank */
            }
        })
    }
    /**
     * Has no end listener; cleanup of the old puzzle hangs on puzzleSlideAnimator alone.
     */
    private val oldPuzzleSlideAnimator = ValueAnimator().apply {
        duration = 600
        addUpdateListener {
            oldPuzzleLayoutTranslationX = it.animatedValue as Float
        }
    }
    private val solutionAlphaAnimator = ValueAnimator().apply {
        duration = 300
        addUpdateListener {
            val value = it.animatedValue as Int
            solutionLinePaint.alpha = value
            invalidate()
        }
    }

    /**
     * Maps puzzle units to view pixels; linesInverseMatrix maps view pixels back for touch
     * handling.
     */
    private val linesMatrix = Matrix()
    private val linesInverseMatrix = Matrix()
    private var oldPuzzleLayout: PuzzleLayout? = null
    private val oldLinesMatrix = Matrix()
    private var oldPuzzleSolution: PuzzleSolution? = null

    /**
     * Tracks the latest requested color so the end of a fade can apply it.
     */
    private var pendingSolutionLineColor = solutionLinePaint.color

    private var oldPuzzleLayoutTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private var puzzleLayoutTranslationX = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val onPuzzleMotionEventSubject: Subject<MotionEvent> = PublishSubject.create<MotionEvent>().toSerialized()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only bounds changes affect the fit, so unchanged layouts skip the recompute.
        if (changed) {
            adjustLinesMatrices()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The outgoing puzzle is drawn first, so the incoming one paints over it where they
        // overlap.
        val oldMatrix = oldLinesMatrix
        canvas.withSave {
            val oldTranslationX = oldPuzzleLayoutTranslationX
            translate(oldTranslationX, 0f)

            canvas.withSave {
                concat(oldMatrix)

                oldPuzzleLayout?.also { puzzleLayout ->
                    puzzleLayout.lines?.forEach {
                        canvas.drawPath(it.path, layoutLinePaint)
                    }
                }

                oldPuzzleSolution?.also { puzzleSolution ->
                    puzzleSolution.lines?.forEach {
                        canvas.drawPath(it, solutionLinePaint)
                    }
                }
            }
        }

        val linesMatrix = this@ClassicPuzzleView.linesMatrix
        canvas.withSave {
            val puzzleLayoutTranslationX = this@ClassicPuzzleView.puzzleLayoutTranslationX
            translate(puzzleLayoutTranslationX, 0f)

            canvas.withSave {
                concat(linesMatrix)

                puzzleLayout.lines.forEach {
                    canvas.drawPath(it.path, layoutLinePaint)
                }

                puzzleSolution.lines.forEach {
                    canvas.drawPath(it, solutionLinePaint)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent) = true.also {
        // The event is transformed in place before publishing, so subscribers see puzzle
        // coordinates rather than pixels. Returning true keeps the view receiving the rest of the
        // gesture.
        event.transform(linesInverseMatrix)
        onPuzzleMotionEventSubject.onNext(event)
    }

    private fun adjustLinesMatrices() {
        linesMatrix.reset()
        linesInverseMatrix.reset()

        val measuredWidth = width.toFloat()
        val measuredHeight = height.toFloat()

        // Divides the view aspect by the puzzle aspect. Below 1, the view is relatively narrower,
        // so width sets the scale and the puzzle is centered vertically. Example: a 1000x2000 view
        // with a 5x5 puzzle gives aspect 0.5, scale 200, drawn size 1000x1000 and translateY
        // (2000-1000)/2 = 500.
        val aspectRatio = measuredWidth / measuredHeight /
                (puzzleLayout.width / puzzleLayout.height)

        val linesScale = when {
            aspectRatio < 1f -> measuredWidth / puzzleLayout.width
            else -> measuredHeight / puzzleLayout.height
        }

        val linesTranslateX: Float
        val linesTranslateY: Float
        when {
            aspectRatio < 1f -> {
                linesTranslateX = 0f
                linesTranslateY = (measuredHeight - puzzleLayout.height * linesScale) / 2f
            }
            else -> {
                linesTranslateX = (measuredWidth - puzzleLayout.width * linesScale) / 2f
                linesTranslateY = 0f
            }
        }

        // Translate and then preScale means points are scaled first and offset after, so puzzle
        // (x, y) maps to (tx + s*x, ty + s*y).
        linesMatrix.setTranslate(linesTranslateX, linesTranslateY)
        linesMatrix.preScale(linesScale, linesScale)

        // Kept in sync with linesMatrix on every recompute, so touch conversion always matches
        // what is drawn.
        linesMatrix.invert(linesInverseMatrix)
    }
}
