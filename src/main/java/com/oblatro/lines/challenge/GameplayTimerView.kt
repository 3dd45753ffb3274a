/*
 * Draws a rounded horizontal timer bar whose gradient fill grows with progress, with a circular
 * badge holding an icon drawn over the bar's left end. Layout builds the bar paths, the progress
 * setter rebuilds only the foreground, and onDraw copies the current color fields into their
 * paints on every frame. The pulsing and frozen flags start color transitions through one shared
 * pulseAnimator. Each transition cancels the previous one and starts from the colors currently
 * shown, so the latest flag change decides what plays. Callers can pause and resume that animator,
 * and the view pauses it itself while detached from a window.
 */
package com.oblatro.lines.challenge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation
import com.oblatro.lines.R
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx
import kotlin.math.roundToInt

class GameplayTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Colors the transitions move between: the normal color for each element, the error pair used
     * while pulsing, and the gray pair used while frozen.
     */
    companion object {
        private val PROGRESS_BACKGROUND_COLOR = Color.parseColor("#D5CEFF")
        private val PROGRESS_FOREGROUND_GRADIENT_START_COLOR = Color.parseColor("#A758F4")
        private val PROGRESS_FOREGROUND_GRADIENT_END_COLOR = Color.parseColor("#7000FF")
        private val ERROR_1_COLOR = Color.parseColor("#FFD2E0")
        private val ERROR_2_COLOR = Color.parseColor("#FFE8E8")
        private val CLOCK_BACKGROUND_FILL_COLOR = Color.parseColor("#FFFFFF")
        private val CLOCK_BACKGROUND_BORDER_COLOR = Color.parseColor("#D5CEFF")
        private val GRAY_1_COLOR = Color.parseColor("#B3B3B3")
        private val GRAY_2_COLOR = Color.parseColor("#E0E0E0")
    }

    /**
     * Every assignment rebuilds the foreground geometry and gradient, even when the value is
     * unchanged. Values are not clamped: 0 gives a 48dp fill and 1 fills to the width minus 2dp.
     */
    var progress: Float = 0.25f
        set(value) {
            field = value
            refreshProgressForeground()
            invalidate()
        }

    var pulsing: Boolean = false
        set(value) {
            // Repeated assignments of the same value are ignored, so setting true twice does not
            // restart the pulse from its first phase.
            if (field == value) {
                return
            }
            field = value
            if (value) {
                startPulseAnimation()
            } else {
                stopPulseAnimation()
            }
            invalidate()
        }

    var frozen: Boolean = false
        set(value) {
            if (field == value) {
                return
            }
            // Turning this on while a pulse runs cancels the pulse through the shared
            // pulseAnimator, but the pulsing field keeps its value.
            field = value
            if (value) {
                animateFreeze()
            } else {
                animateThaw()
            }
            invalidate()
        }

    /**
     * The bar is 24dp tall, and the foreground is inset 2dp at the top and bottom, leaving a 20dp
     * fill.
     */
    private val progressHeight = dpToPx(24f, context)

    private val progressForegroundPadding = dpToPx(2f, context)

    private val cornerRadius = dpToPx(12f, context)

    /**
     * This color is animated. Its setter only invalidates, and onDraw pushes the value into
     * progressBackgroundPaint.
     */
    private var progressBackgroundColor = PROGRESS_BACKGROUND_COLOR
        set(value) {
            field = value
            invalidate()
        }

    private val progressBounds = RectF()

    private val progressBackgroundPath = Path()

    private val progressBackgroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val progressForegroundBounds = RectF()

    private val progressForegroundPath = Path()

    private val progressForegroundPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * The circle is centered at x equal to this radius, so its left edge touches the view's left
     * edge and it spans 48dp.
     */
    private val clockBackgroundRadius = dpToPx(24f, context)

    private val clockPadding = dpToPx(8f, context)

    private var clockBackgroundFillColor = CLOCK_BACKGROUND_FILL_COLOR
        set(value) {
            field = value
            invalidate()
        }

    private val clockBackgroundFillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private var clockBackgroundBorderColor = CLOCK_BACKGROUND_BORDER_COLOR
        set(value) {
            field = value
            invalidate()
        }

    private val clockBackgroundBorderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2f, context)
    }

    /**
     * A saturation of 1 leaves the icon's colors unchanged, and 0 turns it fully gray.
     */
    private val clockColorMatrix = ColorMatrix().apply { setSaturation(1f) }

    /**
     * mutate() gives this view its own drawable state, so the color filter does not affect other
     * users of the same resource. The !! throws during construction if the drawable cannot be
     * loaded.
     */
    private val clockDrawable = ContextCompat.getDrawable(context, R.drawable.ic_sand_clock)!!
        .mutate()
        .apply {
            colorFilter = ColorMatrixColorFilter(clockColorMatrix)
            setBounds(
                0, 0,
                dpToPx(32f, context).roundToInt(),
                dpToPx(32f, context).roundToInt()
            )
        }

    private var clockSaturation: Float = 1.0f
        set(value) {
            field = value
            // A fresh ColorMatrixColorFilter is built from the updated matrix so the drawable
            // picks up the new saturation.
            clockColorMatrix.setSaturation(value)
            clockDrawable.colorFilter = ColorMatrixColorFilter(clockColorMatrix)
            invalidate()
        }

    /**
     * Holds whichever transition started last (pulse, stop, freeze or thaw). Every starter cancels
     * it first, so at most one runs at a time.
     */
    private var pulseAnimator: Animator? = null

    /**
     * Set only when detaching interrupts a running, unpaused animator. A pause() by the caller
     * therefore survives a detach and reattach.
     */
    private var pausedOnDetach = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The paths depend on width. Before the first layout, width is 0, so progress updates
        // compute against it and are corrected here.
        if (changed) {
            progressBounds.set(0f, 0f, width.toFloat(), progressHeight)
            progressBackgroundPath.apply {
                reset()
                DrawPathUtils.drawRoundRect(this, progressBounds, cornerRadius)
            }
            refreshProgressForeground()
        }
    }

    /**
     * For example, with width 300dp and progress 0.5, right = 48 + (300 − 48 − 2) × 0.5 = 173dp.
     * The left edge stays at 0 with no padding.
     */
    private fun refreshProgressForeground() {
        // Foreground starts 48dp wide and grows with progress over the remaining width
        progressForegroundBounds.set(
            0f,
            progressForegroundPadding,
            dpToPx(48f) + (width - dpToPx(48f) - progressForegroundPadding) * progress,
            progressHeight - progressForegroundPadding
        )
        // The path and the gradient are both rebuilt because the gradient endpoints follow the
        // fill's left and right edges. The full start-to-end ramp therefore stretches across the
        // current fill length.
        progressForegroundPath.apply {
            reset()
            DrawPathUtils.drawRoundRect(this, progressForegroundBounds, cornerRadius)
        }
        progressForegroundPaint.shader = LinearGradient(
            progressForegroundBounds.left, progressForegroundBounds.centerY(),
            progressForegroundBounds.right, progressForegroundBounds.centerY(),
            PROGRESS_FOREGROUND_GRADIENT_START_COLOR, PROGRESS_FOREGROUND_GRADIENT_END_COLOR,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Draw order matters: bar background, then the fill, then the circle over the bar's left end,
     * then the icon on top.
     */
    override fun onDraw(canvas: Canvas) {
        val centerY = height / 2f

        progressBackgroundPaint.color = progressBackgroundColor
        // The bar is centered vertically whatever the view's height.
        canvas.withTranslation(0f, centerY - progressBounds.height() / 2f) {
            drawPath(progressBackgroundPath, progressBackgroundPaint)
            drawPath(progressForegroundPath, progressForegroundPaint)
        }

        clockBackgroundFillPaint.color = clockBackgroundFillColor
        clockBackgroundBorderPaint.color = clockBackgroundBorderColor

        canvas.withTranslation(clockBackgroundRadius, centerY) {
            drawCircle(0f, 0f, clockBackgroundRadius, clockBackgroundFillPaint)
            drawCircle(0f, 0f, clockBackgroundRadius, clockBackgroundBorderPaint)
        }

        // With the 8dp padding and the 32dp icon, the icon's center lands at 8 + 16 = 24dp, which
        // matches the circle's center.
        canvas.withTranslation(clockPadding, centerY - clockDrawable.bounds.height() / 2f) {
            clockDrawable.draw(canvas)
        }
    }

    fun resume() {
        // These act only on the current transition. With nothing stored, they do nothing.
        pulseAnimator?.resume()
    }

    fun pause() {
        pulseAnimator?.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is cleared before resuming so a later attach does not resume again.
        if (pausedOnDetach) {
            pausedOnDetach = false
            pulseAnimator?.resume()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // An animator the caller had already paused, or one that has finished, is not marked, so
        // it will not be resumed on attach.
        pausedOnDetach = pulseAnimator?.let { it.isStarted && !it.isPaused } == true
        if (pausedOnDetach) {
            pulseAnimator?.pause()
        }
    }

    /**
     * The phases run in order: a 300ms move from the current colors to the error colors, then an
     * endless pulse.
     */
    private fun startPulseAnimation() {
        pulseAnimator?.cancel()

        val animatorSet = AnimatorSet()

        // The error colors start from the current color fields, so a pulse begun mid-thaw or
        // mid-stop does not jump.
        val set1 = AnimatorSet().apply {
            val progressFillAnimator = ValueAnimator.ofArgb(
                progressBackgroundColor,
                ERROR_1_COLOR
            ).apply {
                addUpdateListener {
                    progressBackgroundColor = it.animatedValue as Int
                }
            }
            val clockBackgroundFillAnimator = ValueAnimator.ofArgb(
                clockBackgroundFillColor,
                ERROR_2_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundFillColor = it.animatedValue as Int
                }
            }
            val clockBackgroundBorderAnimator = ValueAnimator.ofArgb(
                clockBackgroundBorderColor,
                ERROR_1_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundBorderColor = it.animatedValue as Int
                }
            }
            playTogether(
                progressFillAnimator,
                clockBackgroundFillAnimator,
                clockBackgroundBorderAnimator
            )
            // Set on the AnimatorSet, this duration overrides the durations of all three child
            // animators.
            duration = 300
        }

        // No set-level duration is given here, so each child keeps its own 600ms.
        val set2 = AnimatorSet().apply {
            val progressBgAnimator = ValueAnimator.ofArgb(
                ERROR_1_COLOR,
                PROGRESS_BACKGROUND_COLOR
            ).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                // REVERSE with INFINITE repeats swings between the error and normal colors, 600ms
                // each way. The sequence never ends on its own, and only a cancel stops it.
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    progressBackgroundColor = it.animatedValue as Int
                }
            }
            val clockFillAnimator = ValueAnimator.ofArgb(
                ERROR_2_COLOR,
                CLOCK_BACKGROUND_FILL_COLOR
            ).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    clockBackgroundFillColor = it.animatedValue as Int
                }
            }
            val clockBorderAnimator = ValueAnimator.ofArgb(
                ERROR_1_COLOR,
                CLOCK_BACKGROUND_BORDER_COLOR
            ).apply {
                duration = 600
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                addUpdateListener {
                    clockBackgroundBorderColor = it.animatedValue as Int
                }
            }
            playTogether(progressBgAnimator, clockFillAnimator, clockBorderAnimator)
        }

        animatorSet.playSequentially(set1, set2)
        animatorSet.start()
        pulseAnimator = animatorSet
    }

    private fun stopPulseAnimation() {
        pulseAnimator?.cancel()

        // Animates from whatever colors are shown back to the normal colors over 300ms. This also
        // resolves a pulse cancelled at any point in its cycle.
        pulseAnimator = AnimatorSet().apply {
            val progressBgAnimator = ValueAnimator.ofArgb(
                progressBackgroundColor,
                PROGRESS_BACKGROUND_COLOR
            ).apply {
                addUpdateListener {
                    progressBackgroundColor = it.animatedValue as Int
                }
            }
            val clockFillAnimator = ValueAnimator.ofArgb(
                clockBackgroundFillColor,
                CLOCK_BACKGROUND_FILL_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundFillColor = it.animatedValue as Int
                }
            }
            val clockBorderAnimator = ValueAnimator.ofArgb(
                clockBackgroundBorderColor,
                CLOCK_BACKGROUND_BORDER_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundBorderColor = it.animatedValue as Int
                }
            }
            playTogether(progressBgAnimator, clockFillAnimator, clockBorderAnimator)
            duration = 300
        }.also { it.start() }
    }

    private fun animateFreeze() {
        pulseAnimator?.cancel()

        // Drains the icon's saturation to 0 and moves all three colors to the gray pair over
        // 300ms, starting from the current values.
        pulseAnimator = AnimatorSet().apply {
            val saturationAnimator = ValueAnimator.ofFloat(clockSaturation, 0f).apply {
                addUpdateListener {
                    clockSaturation = it.animatedValue as Float
                }
            }
            val progressBgAnimator = ValueAnimator.ofArgb(
                progressBackgroundColor,
                GRAY_1_COLOR
            ).apply {
                addUpdateListener {
                    progressBackgroundColor = it.animatedValue as Int
                }
            }
            val clockFillAnimator = ValueAnimator.ofArgb(
                clockBackgroundFillColor,
                GRAY_2_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundFillColor = it.animatedValue as Int
                }
            }
            val clockBorderAnimator = ValueAnimator.ofArgb(
                clockBackgroundBorderColor,
                GRAY_1_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundBorderColor = it.animatedValue as Int
                }
            }
            playTogether(saturationAnimator, progressBgAnimator, clockFillAnimator, clockBorderAnimator)
            duration = 300
        }.also { it.start() }
    }

    private fun animateThaw() {
        pulseAnimator?.cancel()

        // Mirrors animateFreeze: saturation returns to 1 and the colors return to the normal set,
        // starting from the current values, so a thaw mid-freeze has no jump.
        pulseAnimator = AnimatorSet().apply {
            val saturationAnimator = ValueAnimator.ofFloat(clockSaturation, 1f).apply {
                addUpdateListener {
                    clockSaturation = it.animatedValue as Float
                }
            }
            val progressBgAnimator = ValueAnimator.ofArgb(
                progressBackgroundColor,
                PROGRESS_BACKGROUND_COLOR
            ).apply {
                addUpdateListener {
                    progressBackgroundColor = it.animatedValue as Int
                }
            }
            val clockFillAnimator = ValueAnimator.ofArgb(
                clockBackgroundFillColor,
                CLOCK_BACKGROUND_FILL_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundFillColor = it.animatedValue as Int
                }
            }
            val clockBorderAnimator = ValueAnimator.ofArgb(
                clockBackgroundBorderColor,
                CLOCK_BACKGROUND_BORDER_COLOR
            ).apply {
                addUpdateListener {
                    clockBackgroundBorderColor = it.animatedValue as Int
                }
            }
            playTogether(saturationAnimator, progressBgAnimator, clockFillAnimator, clockBorderAnimator)
            duration = 300
        }.also { it.start() }
    }
}
