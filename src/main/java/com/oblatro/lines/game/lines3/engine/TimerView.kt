/*
 * Shows a countdown as a pill-shaped bar whose filled part shrinks from full width to nothing,
 * with the whole seconds left in a text view from the inflated binding. startCountdown drives one
 * ValueAnimator; each update sets the shared progress field, reports it to the caller and requests
 * a redraw, and onDraw reads that field to size the bar. pause and resume act on the latest
 * animator, and the bar returns to full width when an animation ends.
 */
package com.oblatro.lines.game.lines3.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.core.graphics.withClip
import com.oblatro.lines.game.lines3.databinding.ViewTimerBinding
import kotlin.math.roundToInt

class TimerView : FrameLayout {

    private val binding = ViewTimerBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet) {
        // FrameLayout skips onDraw by default, so without this call the bar would never be
        // painted.
        setWillNotDraw(false)
    }

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#20793B")
    }

    private val progressPaint = Paint().apply {
        color = Color.parseColor("#39A153")
    }

    private val clipPath = Path()

    /**
     * Fraction of the countdown that has elapsed, from 0 to 1; 0 draws a full bar.
     */
    private var progress: Float = 0f

    private var timerValueAnimator: ValueAnimator? = null

    fun setProgressBackgroundColor(color: Int) {
        backgroundPaint.color = color
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun startCountdown(duration: Long, delay: Long, listener: (progress: Float) -> Unit) {
        // Integer division truncates, so a duration of 2500 ms shows "2" before the delay runs
        // out.
        binding.timeTextView.text = (duration / 1000).toInt().toString()
        // Only one countdown at a time should write to progress; on Android, cancelling also fires
        // onAnimationEnd on the old listener, which resets progress to 0.
        timerValueAnimator?.cancel()
        val animator = ValueAnimator.ofFloat(0f, duration.toFloat())
        animator.duration = duration
        animator.startDelay = delay
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            progress = value / duration
            postInvalidateOnAnimation()
            listener(progress)
            val progressMillis = duration * progress
            // For example, with a duration of 10000 and progress 0.25, progressMillis is 2500, and
            // 2500 / 1000 is 2, so the text shows 10 - 2 = 8.
            val time = (duration / 1000).toInt() - (progressMillis.roundToInt() / 1000)
            binding.timeTextView.text = time.toString()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // When the countdown finishes, the bar is redrawn at full width.
                progress = 0f
                postInvalidateOnAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        animator.start()
        timerValueAnimator = animator
    }

    fun pause() {
        // Has no effect before the first startCountdown call.
        timerValueAnimator?.pause()
    }

    fun resume() {
        timerValueAnimator?.resume()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = height / 2f

        clipPath.reset()
        // A corner radius of half the height gives fully rounded ends.
        clipPath.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)

        canvas.withClip(clipPath) {
            canvas.drawRect(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat(), backgroundPaint)

            // The bar fills from the left; with progress 0.25 and a width of 200, it covers 0 to
            // 150.
            canvas.drawRect(0f, 0f, canvas.width * (1 - progress), canvas.height.toFloat(), progressPaint)
        }
    }

}
