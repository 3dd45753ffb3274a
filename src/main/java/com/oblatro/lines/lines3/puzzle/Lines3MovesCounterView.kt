/*
 * Draws a pill-shaped moves counter: a capsule background in the level's main color, or the error
 * color while the moves alert is on, with a white fill on top. setup must run after layout,
 * because it places the fill as a small cap at the right end using the view's size. startAnimation
 * then sweeps the fill left across the bar. When that ends, the hide animation shrinks and fades
 * the fill, and its end calls setup again to restore the cap.
 */
package com.oblatro.lines.lines3.puzzle

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.oblatro.lines.AnimationManager
import com.oblatro.lines.android.dpToPx
import com.oblatro.lines.lines3.level.LevelColorScheme

class Lines3MovesCounterView(
    context: Context,
    attributeSet: AttributeSet?
): View(context, attributeSet) {

    companion object {
        //animation durations
        const val ANIM_FILL_DURATION = 250L
        const val ANIM_SHOW_DURATION = 500L
        const val ANIM_HIDE_DURATION = 500L
    }

    //counter params
    internal var colorScheme: LevelColorScheme = LevelColorScheme.getDefault()
    /**
     * Replaced by setup with 5% of the height, so height 40 gives padding 2.
     */
    internal var padding = 2f.dpToPx()

    private var fillLeftCorner = 0f
    internal var fillRightCorner = width - padding
    private var movesAlert = false

    internal var fillAlpha = 1f

    interface IListener {
        fun onShowAnimationStart()
    }

    internal var listener: IListener? = null

    //animation
    private val showAnimationManager: AnimationManager by lazy {
        AnimationManager(0f, 1f)
            .setup {
                it.duration = ANIM_SHOW_DURATION
                it.interpolator = AccelerateDecelerateInterpolator()
            }
            .onAnimationStart { listener?.onShowAnimationStart() }
            .onAnimationEnd {
                hideAnimationManager.animate { value: Float ->
                    fillAlpha = value
                    // The right edge runs from width - padding at value 1 down to height at value
                    // 0, while fillAlpha fades with it; e.g. width 200, height 40 and padding 2 at
                    // value 0.5 give 119.
                    fillRightCorner = (width - height - padding) * value + height
                    postInvalidateOnAnimation()
                }
            }
    }

    internal val hideAnimationManager: AnimationManager by lazy {
        AnimationManager(1f, 0f)
            .setup {
                // The hide animation is started only from the show animation's end, so this delay
                // holds the full fill for ANIM_FILL_DURATION before it shrinks.
                it.startDelay = ANIM_FILL_DURATION
                it.duration = ANIM_HIDE_DURATION
                it.interpolator = AccelerateDecelerateInterpolator()
            }
            .onAnimationEnd { setup(colorScheme) }
    }

    //paints
    private val mcBackgroundPaint get() = Paint().apply {
        color = if (movesAlert) LevelColorScheme.getErrorColor() else colorScheme.mainColor
        strokeWidth = width.toFloat() / 2
    }
    private fun getMcPaintWithAlpha(alpha: Float): Paint
    = Paint().apply {
        color = Color.parseColor("#ffffff")
        strokeWidth = width.toFloat() / 2
        // Scales the 0..1 fill alpha to 0..255; e.g. 0.5 gives 127.
        this.alpha = (0xFF * alpha).toInt()
    }

    fun setMovesAlert(movesAlert: Boolean) {
        this.movesAlert = movesAlert
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), height.toFloat(), height.toFloat(), mcBackgroundPaint)
        canvas.drawRoundRect(fillLeftCorner, padding, fillRightCorner, height - padding,
            height - padding, height - padding, getMcPaintWithAlpha(fillAlpha)
        )
    }

    fun setup(colorScheme: LevelColorScheme) {
        this.colorScheme = colorScheme
        padding = height.toFloat() * 0.05f
        fillLeftCorner = width - height + padding
        fillRightCorner = width - padding
        fillAlpha = 1f
        invalidate()
    }

    fun setListener(listener: IListener) {
        this.listener = listener
    }

    fun startAnimation() {
        showAnimationManager.animate {
                value: Float ->
            val start = width - height + padding
            // At value 0 the left edge stays at the cap's start, and at value 1 it reaches
            // padding; e.g. width 200, height 40 and padding 2 give start 162 and 82 at value 0.5.
            fillLeftCorner = start - (start - padding) * value

            postInvalidateOnAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        //animations
        showAnimationManager.cancel()
        hideAnimationManager.cancel()
        super.onDetachedFromWindow()
    }
}
