/*
 * Draws a gauge made of three icon and label pairs (left, middle, right) and a needle, all placed
 * on a fixed design-size area that is then scaled into the view. A looping ValueAnimator writes
 * the needle angle (-60, 0 or 60 degrees) and the alpha of each pair, and onDraw reads those
 * values. The pair the needle is moving toward fades up to full opacity while the pair it leaves
 * drops to MIN_ALPHA. The end listener advances state and restarts the animator, so start() runs
 * the cycle LEFT, MIDDLE_R, RIGHT, MIDDLE_L with no end, and stop() halts it by cancelling.
 */
package com.oblatro.lines.challenge

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withMatrix
import androidx.core.graphics.withRotation
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import kotlin.math.roundToInt

class ChallengeSpeedometerView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet) {

    companion object {
        /**
         * Size of the design area in pixels; every drawable's bounds below are given in this same
         * coordinate space.
         */
        private val TOTAL_WIDTH = dpToPx(336f).roundToInt()
        private val TOTAL_HEIGHT = dpToPx(100f).roundToInt()

        /**
         * ALPHA_OFFSET is 0.4, the fade depth; MIN_ALPHA is 0.6, the alpha at which inactive pairs
         * rest.
         */
        private const val ALPHA_OFFSET = 1f - 0.6f
        private const val MIN_ALPHA = 1f - ALPHA_OFFSET
    }

    /**
     * Bounds are design-space positions; scaleMatrix maps them to view pixels at draw time.
     */
    private val leftDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_speedometer_left)
        ?.apply {
            bounds.left = dpToPx(112.23f).roundToInt()
            bounds.top = dpToPx(41.92f).roundToInt()
            bounds.right = dpToPx(151.35f).roundToInt()
            bounds.bottom = dpToPx(86.21f).roundToInt()
        }

    private val textLeftDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_speedometer_left)
        ?.apply {
            bounds.left = dpToPx(34f).roundToInt()
            bounds.top = dpToPx(65f).roundToInt()
            bounds.right = dpToPx(100f).roundToInt()
            bounds.bottom = dpToPx(87f).roundToInt()
        }
    private val middleDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_speedometer_middle)
        ?.apply {
            bounds.left = dpToPx(135.77f).roundToInt()
            bounds.top = dpToPx(30f).roundToInt()
            bounds.right = dpToPx(201.06f).roundToInt()
            bounds.bottom = dpToPx(58.16f).roundToInt()
        }
    private val textMiddleDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_speedometer_medium)
        ?.apply {
            bounds.left = dpToPx(142f).roundToInt()
            bounds.top = 0
            bounds.right = dpToPx(194f).roundToInt()
            bounds.bottom = dpToPx(22f).roundToInt()
        }
    private val rightDrawable = ContextCompat.getDrawable(context, R.drawable.ic_speedometer_right)
        ?.apply {
            bounds.left = dpToPx(185.51f).roundToInt()
            bounds.top = dpToPx(41.92f).roundToInt()
            bounds.right = dpToPx(224.61f).roundToInt()
            bounds.bottom = dpToPx(86.21f).roundToInt()
        }
    private val textRightDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.bg_speedometer_right)
        ?.apply {
            bounds.left = dpToPx(237f).roundToInt()
            bounds.top = dpToPx(65f).roundToInt()
            bounds.right = dpToPx(293f).roundToInt()
            bounds.bottom = dpToPx(87f).roundToInt()
        }

    /**
     * The needle is rotated about the centre of these bounds, so moving the bounds also moves the
     * pivot.
     */
    private val needleDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_needle)
        ?.apply {
            bounds.left = dpToPx(144.11f).roundToInt()
            bounds.top = dpToPx(61.88f).roundToInt()
            bounds.right = dpToPx(192.23f).roundToInt()
            bounds.bottom = dpToPx(110f).roundToInt()
        }

    /**
     * Angle in degrees: -60 points at left, 0 at middle and 60 at right. It starts at -60 to match
     * the initial LEFT state.
     */
    private var rotation: Float = -60f

    // Fits the design-sized drawing area into the view, keeping its aspect ratio and centering it
    private val scaleMatrix by lazy {
        // Lazy, so it is built on the first onDraw from the size the view has then, and is not
        // rebuilt afterwards.
        val width = width.toFloat()
        val height = height.toFloat()
        val totalAspectRatio = TOTAL_WIDTH.toFloat() / TOTAL_HEIGHT

        val viewAspectRatio = width / height / totalAspectRatio

        // For example, a 672x100 px view with a 336x100 px design gives 2 / 3.36 * 3.36 = 2, which
        // is at least 1. The scale is then 100 / 100 = 1 and translateX is (672 - 336) / 2 = 168.
        val scaleFactor = if (viewAspectRatio < 1f) width / TOTAL_WIDTH else height / TOTAL_HEIGHT

        val scaledWidth = TOTAL_WIDTH * scaleFactor
        val scaledHeight = TOTAL_HEIGHT * scaleFactor

        val translateX: Float
        val translateY: Float
        if (viewAspectRatio < 1f) {
            translateX = 0f
            translateY = (height - scaledHeight) / 2f + 0f
        } else {
            translateY = 0f
            translateX = (width - scaledWidth) / 2f + 0f
        }

        Matrix().apply {
            setTranslate(translateX, translateY)
            // Because the scale is pre-applied, points are scaled first and then translated.
            preScale(scaleFactor, scaleFactor)
        }
    }

    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        // The delay applies on every restart from onAnimationEnd too, so each leg is a one-second
        // hold followed by a 250 ms move.
        startDelay = 1000
        duration = 250
        addUpdateListener { animation ->
            val t = animation.animatedValue as Float

            rotation = when (state) {
                // In LEFT at t = 0.5 the angle is 60 * -0.5 = -30, halfway from left to middle.
                State.LEFT -> 60 * (-1 * (1 - t))
                State.MIDDLE_R -> 60 * (1 * t)
                State.RIGHT -> 60 * (1 * (1 - t))
                State.MIDDLE_L -> 60 * (-1 * t)
            }

            val leftDrawableAlpha = when (state) {
                // In LEFT at t = 0.5 the left alpha is 1 - 0.5 * 0.4 = 0.8, while middle is 1 -
                // 0.5 * 0.4 = 0.8 after the inversion below.
                State.LEFT -> 1f - t * ALPHA_OFFSET
                State.MIDDLE_R -> MIN_ALPHA
                State.RIGHT -> MIN_ALPHA
                State.MIDDLE_L -> 1f - (1f - t) * ALPHA_OFFSET
            }

            val middleDrawableAlpha = when (state) {
                State.LEFT -> (1f - t) * ALPHA_OFFSET
                State.MIDDLE_R -> t * ALPHA_OFFSET
                State.RIGHT -> (1f - t) * ALPHA_OFFSET
                State.MIDDLE_L -> t * ALPHA_OFFSET
            }.let { 1f - it }

            val rightDrawableAlpha = when (state) {
                State.LEFT -> MIN_ALPHA
                State.MIDDLE_R -> 1f - (1f - t) * ALPHA_OFFSET
                State.RIGHT -> 1f - t * ALPHA_OFFSET
                State.MIDDLE_L -> MIN_ALPHA
            }

            // Each icon shares its alpha with its label background, so a pair fades as one unit.
            leftDrawable?.alpha = toIntAlpha(leftDrawableAlpha)
            textLeftDrawable?.alpha = toIntAlpha(leftDrawableAlpha)
            middleDrawable?.alpha = toIntAlpha(middleDrawableAlpha)
            textMiddleDrawable?.alpha = toIntAlpha(middleDrawableAlpha)
            rightDrawable?.alpha = toIntAlpha(rightDrawableAlpha)
            textRightDrawable?.alpha = toIntAlpha(rightDrawableAlpha)

            postInvalidateOnAnimation()
        }
        addListener(object : Animator.AnimatorListener {
            // cancel() delivers onAnimationCancel before onAnimationEnd. The flag lets that end
            // skip advancing and restarting, and it resets so that a later start() loops again.
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
            }

            // Advances to the next needle position and runs the animation again
            override fun onAnimationEnd(animation: Animator) {
                if (cancelled) {
                    cancelled = false
                    return
                }
                state = when (state) {
                    State.LEFT -> State.MIDDLE_R
                    State.MIDDLE_R -> State.RIGHT
                    State.RIGHT -> State.MIDDLE_L
                    State.MIDDLE_L -> State.LEFT
                }
                start()
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val scaleMatrix = scaleMatrix

        // The needle is drawn last so it sits above the icons, and its rotation happens inside the
        // design-space matrix.
        canvas.withMatrix(scaleMatrix) {
            leftDrawable?.draw(canvas)
            textLeftDrawable?.draw(canvas)
            middleDrawable?.draw(canvas)
            textMiddleDrawable?.draw(canvas)
            rightDrawable?.draw(canvas)
            textRightDrawable?.draw(canvas)

            needleDrawable?.let { needle ->
                val centerX = (needle.bounds.left + needle.bounds.right) / 2f
                val centerY = (needle.bounds.top + needle.bounds.bottom) / 2f
                withRotation(rotation, centerX, centerY) {
                    needle.draw(canvas)
                }
            }
        }
    }

    /**
     * This selects which leg the update listener plays, and only onAnimationEnd changes it.
     */
    private var state: State = State.LEFT

    fun start() {
        animator.start()
    }

    fun stop() {
        // state is not advanced on cancel, so the next start() replays the interrupted leg from
        // its beginning.
        animator.cancel()
    }

    /**
     * Each value names where a leg starts; the middle ones also carry the direction the needle
     * leaves in.
     */
    enum class State {
        LEFT, MIDDLE_R, MIDDLE_L, RIGHT
    }
}
