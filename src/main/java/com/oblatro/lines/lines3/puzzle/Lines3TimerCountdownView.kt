/*
 * Draws a countdown bar: a full-width line in the shadow color with a main-color line over it that
 * shortens from the right as time passes. startCountdown runs an AnimationManager over
 * 0..timerDuration; each tick divides the value by timerDuration, stores that elapsed fraction in
 * progress, redraws and passes the fraction to the caller. cancel, pause and resume act on the
 * latest animation and do nothing before the first start.
 */
package com.oblatro.lines.lines3.puzzle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.oblatro.lines.AnimationManager
import com.oblatro.lines.lines3.level.LevelColorScheme

class Lines3TimerCountdownView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    private var colorScheme: LevelColorScheme = LevelColorScheme.getDefault()
    private var progress = 0f

    private var animationManager: AnimationManager? = null

    private val backgroundPaint get() = Paint().apply {
        color = colorScheme.shadowColor
        strokeWidth = width.toFloat() / 2
    }
    private val cdPaint get() = Paint().apply {
        color = colorScheme.mainColor
        strokeWidth = width.toFloat() / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val h = height.toFloat() / 2

        canvas.drawLine(0f, h, width.toFloat(), h, backgroundPaint)
        canvas.drawLine(0f, h, width * (1 - progress), h, cdPaint)
    }

    override fun onDetachedFromWindow() {
        animationManager?.cancel()
        super.onDetachedFromWindow()
    }

    //interface

    fun setup(colorScheme: LevelColorScheme) {
        this.colorScheme = colorScheme
        invalidate()
    }

    fun startCountdown(
        timerDuration: Long,
        delay: Long,
        listener: (timeRemained: Float) -> Unit
    ) {
        // Resetting first shows a full bar during the start delay, and cancelling the earlier
        // animation keeps two ticks from writing progress.
        progress = 0f
        invalidate()

        animationManager?.cancel()
        animationManager = AnimationManager(0f, timerDuration.toFloat()).apply {
            setup {
                it.duration = timerDuration
                it.startDelay = delay
                it.interpolator = LinearInterpolator()
            }
        }

        animationManager?.animate {
            postInvalidateOnAnimation()
            // timerDuration 10000 and value 2500 give 0.25, so the bar spans 75% of the width.
            val v = it / timerDuration
            progress = v
            listener(v)
        }
    }

    fun cancel() {
        animationManager?.cancel()
    }

    fun pause() {
        animationManager?.pause()
    }

    fun resume() {
        animationManager?.resume()
    }

}
