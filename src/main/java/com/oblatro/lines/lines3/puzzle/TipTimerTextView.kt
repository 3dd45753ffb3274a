/*
 * Draws a circular countdown behind the view's text: a translucent white disc, a white pie slice
 * sized by progress, and a smaller green disc. startAnimation feeds the animator's values into
 * progress and the shown digit, and cancel, pause and resume act on that same animator.
 */
package com.oblatro.lines.lines3.puzzle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.google.android.material.textview.MaterialTextView
import com.oblatro.lines.AnimationManager

class TipTimerTextView(
    context: Context,
    attributeSet: AttributeSet?
) : MaterialTextView(context, attributeSet) {

    /**
     * Fraction of the circle the slice sweeps; 1 draws it whole.
     */
    private var progress = 1f

    private val animatorManager: AnimationManager by lazy {
        AnimationManager(1f, 0f).setup {
            it.interpolator = LinearInterpolator()
        }
    }

    private fun getDiagramPaint(alpha: Float = 1f): Paint {
        val result = Paint()
        result.color = Color.parseColor("#FFFFFF")
        result.alpha = (255 * alpha).toInt()
        return result
    }

    private fun getFgPaint(alpha: Float = 1f): Paint {
        val result = Paint()
        result.color = Color.parseColor("#39A153")
        result.alpha = (255 * alpha).toInt()
        return result
    }

    /**
     * Each layer paints over the previous one, so super.onDraw comes last to keep the text above
     * the green disc.
     */
    override fun onDraw(canvas: Canvas) {
        drawBg(canvas)
        drawDiagram(canvas)
        drawFg(canvas)
        super.onDraw(canvas)
    }

    private fun drawBg(canvas: Canvas) {
        canvas.drawCircle(width / 2f, width / 2f, width / 2f, getDiagramPaint(0.5f))
    }

    private fun drawDiagram(canvas: Canvas) {
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // Starting at 270 degrees puts the edge at twelve o'clock; progress 0.25 gives a 90-degree
        // sweep, closed to the centre as a wedge.
        canvas.drawArc(rectF, 270f, 360 * progress, true, getDiagramPaint())
    }

    private fun drawFg(canvas: Canvas) {
        canvas.drawCircle(width / 2f, width / 2f, width / 2f * 0.8f, getFgPaint())
    }

    fun startAnimation(duration: Long, endListener: () -> Unit) {
        text = (duration / 1000).toString().first().toString()
        animatorManager
            .setup {
                it.duration = duration
            }
            .onAnimationEnd {
                endListener()
            }
            .animate { value ->
                text = (duration * value / 1000).toString().first().toString()
                progress = value
                postInvalidateOnAnimation()
            }
    }

    fun cancel() {
        animatorManager.cancel()
    }

    fun pause() {
        animatorManager.pause()
    }

    fun resume() {
        animatorManager.resume()
    }
}
