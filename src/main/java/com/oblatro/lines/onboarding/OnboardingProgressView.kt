/*
 * Draws a horizontal row of round game buttons joined by lines, shifted so that the current game
 * sits at the horizontal center, and turns a tap on that button into an event once its game is
 * complete. Assigning onboardingProgress starts or ends the pulse animator and requests a redraw.
 * onLayout rebuilds the gradients, drawable bounds and hit rectangle from the view size. onDraw
 * then reads the progress, the pulse scale and the touch flag. The pulse animator restarts itself
 * from its end listener while progress stays at 1.0, and attaching or detaching the view starts or
 * cancels it.
 */
package com.oblatro.lines.onboarding

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withScale
import androidx.core.graphics.withTranslation

import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import kotlin.math.roundToInt

open class OnboardingProgressView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Represents current progress in onboarding flow
    var onboardingProgress = OnboardingProgress()
        set(value) {
            field = value

            // A game counts as complete only when its progress equals exactly 1.0f, so 0.999f
            // still ends the pulse.
            if (value.currentGameProgress == 1.0f) {
                // Start pulse animation if current summary was fully completed
                // and no animator was started yet
                if (!currentGiftButtonPulseAnimator.isStarted) {
                    // The end listener leaves startDelay at 1000, so it is reset here to make the
                    // first pulse start at once.
                    currentGiftButtonPulseAnimator.startDelay = 0
                    currentGiftButtonPulseAnimator.start()
                }
            } else {
                // Stop animator otherwise
                currentGiftButtonPulseAnimator.end()
            }

            // A redraw is needed even without animation, because the arc, shaders and label all
            // depend on the new progress.
            invalidate()
        }

    private val connectionPaint = Paint().apply {
        color = Color.parseColor("#91918E")
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val giftButtonPaint = Paint().apply {
        color = Color.parseColor("#E9DFCA")
        style = Paint.Style.FILL
    }

    private val giftButtonSize = 60f.dpToPx(context)
    private val giftButtonMargin = 8f.dpToPx(context)
    private val lineHeight = 6f.dpToPx(context)
    private val giftSize = 44f.dpToPx(context)

    private val activeGradientStartColor = Color.parseColor("#FFD32B")
    private val activeGradientEndColor = Color.parseColor("#FFB018")

    /**
     * These gradients span only a unit square until onLayout replaces them with ones sized to the
     * view, so they are placeholders before the first layout.
     */
    private var giftButtonActiveGradient =
            LinearGradient(
                    0f, 0f, 1f, 1f,
                    activeGradientStartColor, activeGradientEndColor,
                    Shader.TileMode.CLAMP
            )
    private var connectionActiveGradient =
            LinearGradient(
                    0f, 0f, 1f, 1f,
                    activeGradientStartColor, activeGradientEndColor,
                    Shader.TileMode.CLAMP
            )

    private val progressGradientStartColor = Color.parseColor("#A758F4")
    private val progressGradientEndColor = Color.parseColor("#7000FF")
    private var progressGradient =
            LinearGradient(
                    0f, 0f, 1f, 1f,
                    progressGradientStartColor, progressGradientEndColor,
                    Shader.TileMode.CLAMP
            )

    private val progressPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 4f.dpToPx(context)
    }

    /**
     * The drawable must exist or construction throws. mutate() lets the reduced alpha apply to
     * this view's copy without changing the shared drawable state.
     */
    private val giftDrawable = ContextCompat.getDrawable(context, R.drawable.img_gift)!!
            .mutate()
            .also {
                it.alpha = 0.4f.toIntAlpha()
            }

    private val giftShadowDrawable = ContextCompat.getDrawable(context, R.drawable.img_gift_shadow)!!
            .mutate()

    private val textBoundRect = Rect()
    private val textPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#323232")
        textSize = 16f.dpToPx()
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context,
                com.oblatro.lines.utils.R.font.nunito_sans_bold)
    }

    private val touchedOverlayPaint = Paint().apply {
        color = Color.GRAY
        alpha = 0.3f.toIntAlpha()
    }

    /**
     * Set in onLayout to the unscaled circle of the centered current button. Touch hit-testing
     * uses it, so the pulse's 10% growth does not enlarge the touch area.
     */
    private val currentGiftButtonBounds = RectF()

    /**
     * Set on ACTION_DOWN and read both by onDraw, for the gray overlay, and by ACTION_UP, to
     * decide whether to emit.
     */
    private var playNextGameTouched = false

    /**
     * PublishSubject only delivers taps that happen after a subscriber has subscribed, and earlier
     * taps are not replayed.
     */
    private val onPlayNextGameSubject = PublishSubject.create<Unit>()

    val onPlayNextGameObservable: Observable<Unit> get() = onPlayNextGameSubject

    // Current game proxy button gradually pulsates (scale up and back to normal size)
    // when game summary was fully completed. This animation cycle is repeated
    // with fixed delay.
    private var currentGiftButtonScale = 1.0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Scale goes 1 → 1.1 → 1 over 300 ms. With repeatCount 1 it plays twice, giving two bounces in
     * 600 ms, and then the end listener schedules the next pair after a 1000 ms delay.
     */
    private val currentGiftButtonPulseAnimator = ValueAnimator.ofFloat(1f, 1.1f, 1f).apply {
        duration = 300
        repeatCount = 1
        addUpdateListener { animation: ValueAnimator ->
            currentGiftButtonScale = animation.animatedValue as Float
        }
        addListener(object : Animator.AnimatorListener {

            // cancel() also triggers onAnimationEnd, so this flag keeps a cancelled animator from
            // restarting itself. end() from the progress setter does not set it, but the progress
            // check in onAnimationEnd stops the loop in that case.
            private var pulseCanceled = false

            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationCancel(animation: Animator?) { pulseCanceled = true }
            // Cleared on every start so that a restart after detach and re-attach can loop again.
            override fun onAnimationStart(animation: Animator?) { pulseCanceled = false }

            override fun onAnimationEnd(animation: Animator?) {
                // Keep pulsating only while the current summary stays completed
                if (!pulseCanceled && onboardingProgress.currentGameProgress == 1.0f) {
                    animation?.apply {
                        // Delay between pulsations
                        startDelay = 1000
                        start()
                    }
                }
            }
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the pulse after re-attachment, because onDetachedFromWindow cancelled it.
        if (onboardingProgress.currentGameProgress == 1.0f && !currentGiftButtonPulseAnimator.isStarted) {
            currentGiftButtonPulseAnimator.startDelay = 0
            currentGiftButtonPulseAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling sets pulseCanceled before onAnimationEnd runs, which stops the
        // self-restarting loop while the view is off-screen.
        currentGiftButtonPulseAnimator.cancel()
        super.onDetachedFromWindow()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only a press inside the current button, and only when its game is complete, arms
                // the tap. Any other press disarms it and removes the overlay on redraw.
                playNextGameTouched = (onboardingProgress.currentGameProgress == 1.0f) &&
                        currentGiftButtonBounds.contains(event.x, event.y)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                // Emits at most once per armed press, then disarms.
                if (playNextGameTouched) {
                    onPlayNextGameSubject.onNext(Unit)
                    playNextGameTouched = false
                }
            }
        }

        // Returning true for every event keeps this view receiving the rest of the gesture,
        // including the ACTION_UP that triggers emission.
        return true
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Everything below depends only on width and height, so it is rebuilt only when the layout
        // actually changed.
        if (changed) {
            val centerY = height / 2f

            currentGiftButtonBounds.set(
                    width / 2f - giftButtonSize / 2f,
                    centerY - giftButtonSize / 2f,
                    width / 2f + giftButtonSize / 2f,
                    centerY + giftButtonSize / 2f
            )

            // A vertical gradient from the top to the bottom of a button circle. x is irrelevant
            // because the gradient runs straight down.
            giftButtonActiveGradient =
                    LinearGradient(
                            0f, centerY - giftButtonSize / 2f,
                            0f, centerY + giftButtonSize / 2f,
                            activeGradientStartColor, activeGradientEndColor,
                            Shader.TileMode.CLAMP
                    )

            // Bounds are centered on x = 0 because onDraw translates the canvas to each button's
            // center. For example, 44 dp gives left -22 dp, right 22 dp, and top and bottom 22 dp
            // either side of centerY.
            val giftDrawableSide = giftSize / 2f
            giftDrawable.setBounds(
                    (-giftDrawableSide).roundToInt(),
                    (centerY - giftDrawableSide).roundToInt(),
                    giftDrawableSide.roundToInt(),
                    (centerY + giftDrawableSide).roundToInt()
            )

            giftShadowDrawable.bounds = giftDrawable.bounds

            // This gradient runs vertically across the line's thickness only, so every active
            // connecting line gets the same top-to-bottom color change.
            connectionActiveGradient = LinearGradient(
                    width / 4f, centerY - lineHeight / 2,
                    width / 4f, centerY + lineHeight / 2,
                    activeGradientStartColor, activeGradientEndColor,
                    Shader.TileMode.CLAMP
            )

            // Uses the same geometry as the button gradient, so the progress arc shades from top
            // to bottom of the circle.
            progressGradient =
                    LinearGradient(
                            0f, centerY - giftButtonSize / 2f,
                            0f, centerY + giftButtonSize / 2f,
                            progressGradientStartColor, progressGradientEndColor,
                            Shader.TileMode.CLAMP
                    )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // For clarity, center x is always zero because canvas was translated
        val centerX = 0f
        val centerY = height / 2f
        connectionPaint.strokeWidth = lineHeight

        // Draw summary sequence on the canvas
        val currentGamePosition = onboardingProgress.currentGamePosition
        val summaryCount = onboardingProgress.totalGameCount
        val currentGameProgress = onboardingProgress.currentGameProgress
        (0 until summaryCount).forEach { pos ->
            val posX = width / 2f * (pos - currentGamePosition + 1)

            // Button pos is drawn at width/2 × (pos − current + 1). With width 1000 and current 1,
            // buttons 0, 1 and 2 land at x = 0, 500 and 1000, putting the current one in the
            // middle and its neighbours at the edges.
            canvas.withTranslation(posX, 0f) {
                // Draw summary button
                giftButtonPaint.shader =
                        if (pos < currentGamePosition
                                || pos == currentGamePosition && currentGameProgress == 1.0f
                        ) {
                            // Earlier games, and the current one once complete, are filled with
                            // the yellow gradient. The others use the paint's flat beige color
                            // because the shader is null.
                            giftButtonActiveGradient
                        } else {
                            null
                        }

                // Only the current button pulses, scaled around its own center. The label and
                // connecting line are drawn outside this block and stay unscaled.
                withScale(
                        x = if (pos == currentGamePosition) currentGiftButtonScale else 1f,
                        y = if (pos == currentGamePosition) currentGiftButtonScale else 1f,
                        pivotX = centerX,
                        pivotY = centerY
                ) {
                    drawCircle(centerX, centerY, giftButtonSize / 2f, giftButtonPaint)

                    // A completed current game shows the shadowed gift. Every other button shows
                    // the gift faded to the alpha set at construction.
                    if (pos == currentGamePosition && currentGameProgress == 1.0f) {
                        giftShadowDrawable.draw(this)
                    } else {
                        giftDrawable.draw(this)
                    }

                    // The arc starts at the top (−90°) and sweeps clockwise by progress × 360°, so
                    // 0.25 draws a quarter circle. The oval is inset by half the stroke width so
                    // the 4 dp stroke stays inside the button's edge.
                    if (pos == currentGamePosition && currentGameProgress < 1.0f) {
                        progressPaint.shader = progressGradient
                        val halfStrokeWidth = progressPaint.strokeWidth / 2f
                        drawArc(centerX - giftButtonSize / 2f + halfStrokeWidth,
                                centerY - giftButtonSize / 2f + halfStrokeWidth,
                                centerX + giftButtonSize / 2f - halfStrokeWidth,
                                centerY + giftButtonSize / 2f - halfStrokeWidth,
                                -90f,
                                currentGameProgress * 360f,
                                false,
                                progressPaint)
                    }

                    // Gray press feedback drawn over the current button while an armed press is
                    // held.
                    if (pos == currentGamePosition && playNextGameTouched) {
                        drawCircle(centerX, centerY, giftButtonSize / 2f, touchedOverlayPaint)
                    }
                }

                // The last game's label reads "Claim Reward". With totalGameCount 3, positions 0
                // and 1 show "Play Next Game" and position 2 shows "Claim Reward".
                if (pos == currentGamePosition && onboardingProgress.currentGameLabelVisible) {
                    // Draw summary label
                    val buttonText =
                            if (currentGamePosition < summaryCount - 1) {
                                "Play Next Game"
                            } else {
                                "Claim Reward"
                            }
                    // The measured text height pushes the baseline low enough that the whole text
                    // sits below the button.
                    textPaint.getTextBounds(buttonText, 0, buttonText.length, textBoundRect)

                    // Baseline = vertical center + button radius + half the margin + text height,
                    // placing the label just under the button circle.
                    drawText(buttonText, centerX,
                            canvas.height / 2f + giftButtonSize / 2f + giftButtonMargin / 2f +
                                    textBoundRect.height(), textPaint)
                }

                // Draw horizontal line that connects game summary proxies
                if (pos < summaryCount - 1) {
                    // Lines are drawn to the right of every button except the last. Lines leading
                    // away from already-passed games are highlighted.
                    connectionPaint.shader =
                            if (pos < currentGamePosition) connectionActiveGradient else null

                    // The line runs from this button's edge plus the margin to just before the
                    // next button, which sits width/2 to the right. With width 1000, size 60 and
                    // margin 8, that is x = 38 to 462 in translated units.
                    drawLine(
                            centerX + giftButtonSize / 2f + giftButtonMargin,
                            centerY,
                            canvas.width / 2f - (giftButtonSize / 2f + giftButtonMargin),
                            centerY,
                            connectionPaint
                    )
                }
            }
        }
    }
}
