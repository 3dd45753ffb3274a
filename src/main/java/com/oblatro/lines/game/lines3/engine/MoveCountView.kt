/*
 * Custom view that draws a rounded background, a centered label, and a white rounded inset holding
 * the move count with a fading " moves" suffix. updateMovesCount stores the count and alert flag,
 * then redraws. animateMoves runs two animators in sequence: the inset widens leftward while the
 * suffix fades in, then it collapses toward the left edge and fades out. When the second animator
 * ends, the inset resets to its resting circle. pause and resume forward to that animator set.
 */
package com.oblatro.lines.game.lines3.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.utils.R
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

class MoveCountView(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    companion object {
        private const val ANIM_SHOW_DURATION = 500L
        private const val ANIM_FILL_DURATION= 250L
        private const val ANIM_HIDE_DURATION = 500L
    }

    /**
     * Opacity from 0 to 1 for the " moves" suffix; the setter redraws so every animation step
     * repaints.
     */
    private var moveCountPostfixAlpha = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val alertTextColor: Int

    private val movesLeftPaint: TextPaint

    var regularBackgroundColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            invalidate()
        }

    private var alertBackgroundColor: Int

    var regularTextColor: Int = Color.parseColor("#39A153")
        set(value) {
            field = value
            invalidate()
        }

    private var moveCount: Int = 0

    private var movesAlertEnabled = false

    private val backgroundPaint = Paint()

    private val textBounds = Rect()

    private val moveCountBackgroundPaint = Paint().apply {
        color = Color.parseColor("#ffffff")
    }
    private val moveCountPaint: TextPaint

    private val moveCountBackgroundBounds = RectF()
    /**
     * Fractions of moveCountRectMaxWidth trimmed from the inset's left and right edges; the
     * resting values 1 and 0 give a circle at the right end.
     */
    private var leftPaddingFillRatio = 1f
    private var rightPaddingFillRatio = 0f

    private val moveCountBackgroundAnimator: AnimatorSet

    init {
        alertTextColor = Color.parseColor("#E91145")
        alertBackgroundColor = Color.parseColor("#E91145")

        movesLeftPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_bold)
            color = Color.WHITE
            textSize = 18f.dpToPx()
        }

        moveCountPaint = TextPaint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, R.font.nunito_sans_black)
            color = Color.WHITE
            textSize = 16f.dpToPx()
        }

        // Stage one, 500 ms: the left trim goes from 1 to 0 so the inset grows leftward, and the
        // suffix fades in at the same rate.
        val backgroundFillAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = ANIM_SHOW_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                val alpha = it.animatedValue as Float
                leftPaddingFillRatio = alpha
                moveCountPostfixAlpha = 1 - alpha

                postInvalidateOnAnimation()
            }
        }

        // Stage two starts 250 ms after stage one ends and lasts 500 ms. The right trim grows from
        // 0 to 1 while the inset paint and the suffix fade out together.
        val backgroundHolderFillAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            startDelay = ANIM_FILL_DURATION
            duration = ANIM_HIDE_DURATION
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val alpha = it.animatedValue as Float
                rightPaddingFillRatio = alpha
                val postfixAlpha = 1 - alpha
                moveCountBackgroundPaint.alpha = postfixAlpha.toIntAlpha()
                moveCountPostfixAlpha = postfixAlpha

                postInvalidateOnAnimation()
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Restores the resting geometry and full inset opacity, ready for the next
                // animateMoves call.
                override fun onAnimationEnd(animation: Animator) {
                    leftPaddingFillRatio = 1f
                    rightPaddingFillRatio = 0f
                    moveCountBackgroundPaint.alpha = 255
                    moveCountPostfixAlpha = 0f
                    invalidate()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        moveCountBackgroundAnimator = AnimatorSet().apply {

            playSequentially(backgroundFillAnimator, backgroundHolderFillAnimator)
        }
    }

    /**
     * Starting the set again while it is running restarts it from stage one.
     */
    fun animateMoves() {
        moveCountBackgroundAnimator.start()
    }

    fun updateMovesCount(info: MoveCountInfo) {
        moveCount = info.count
        movesAlertEnabled = info.showMovesAlert
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackground(canvas)
        drawMovesLeftLabel(canvas)
        drawMoveCount(canvas)
    }

    private fun drawBackground(canvas: Canvas) {
        // Alert state overrides any assigned regularBackgroundColor.
        backgroundPaint.color = if (movesAlertEnabled) alertBackgroundColor else regularBackgroundColor

        // Corner radii equal to the full height fully round both ends.
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            height.toFloat(),
            height.toFloat(),
            backgroundPaint
        )
    }

    private fun drawMovesLeftLabel(canvas: Canvas) {
        val label = context.getString(com.oblatro.lines.game.lines3.R.string.lines_3_moves_count)
        // Baseline at half height plus half the glyph bounds height roughly centers the label
        // vertically.
        movesLeftPaint.getTextBounds(label, 0, label.length, textBounds)
        canvas.drawText(
            label,
            width / 2f,
            height / 2f + textBounds.height() / 2f,
            movesLeftPaint
        )
    }

    private fun drawMoveCount(canvas: Canvas) {
        val holderWidth = width
        val holderHeight = height
        // With height 100 and width 300: padding 5, element size 45, and max width 200, which
        // equals width minus height.
        val totalInnerPadding = holderHeight * 0.05f
        val moveCountElementSize = (holderHeight - 2f * totalInnerPadding) / 2f
        val moveCountRectMaxWidth = holderWidth - 2f * moveCountElementSize - 2f * totalInnerPadding

        val startX = totalInnerPadding
        val startY = totalInnerPadding
        // Same example: at rest the inset spans x 205 to 295, a 90-wide circle. After stage one it
        // spans 5 to 295. At the end of stage two it spans 5 to 95.
        val endX = holderWidth - totalInnerPadding - rightPaddingFillRatio * moveCountRectMaxWidth
        val endY = holderHeight - totalInnerPadding

        moveCountBackgroundBounds.set(startX + leftPaddingFillRatio * moveCountRectMaxWidth, startY, endX, endY)

        canvas.drawRoundRect(
            moveCountBackgroundBounds,
            moveCountElementSize,
            moveCountElementSize,
            moveCountBackgroundPaint
        )

        moveCountPaint.color = moveCountTextColor
        val countText = "$moveCount"

        moveCountPaint.getTextBounds(countText, 0, countText.length, textBounds)
        val countTextHeight = textBounds.height()
        val countTextWidth = textBounds.width()
        val movesText = " moves"
        moveCountPaint.getTextBounds(movesText, 0, movesText.length, textBounds)
        val movesTextHeight = textBounds.height()
        val movesTextWidth = textBounds.width()

        // Shifts the count left by up to half the suffix width as the inset opens, making room for
        // the suffix; at rest the count is centered.
        val moveCountRectCenterX = moveCountBackgroundBounds.centerX() - (1f - leftPaddingFillRatio) * (movesTextWidth * 0.5f)

        // Drawn at full opacity because the suffix draw below leaves the shared paint faded.
        moveCountPaint.alpha = 255
        canvas.drawText(
            countText,
            moveCountRectCenterX,
            height / 2f + countTextHeight / 2f,
            moveCountPaint
        )

        // The suffix starts 4 dp plus half of each text's width to the right of the count's
        // center.
        moveCountPaint.alpha = moveCountPostfixAlpha.toIntAlpha()
        canvas.drawText(
            " moves",
            moveCountRectCenterX + 4f.dpToPx(context) + countTextWidth * 0.5f + movesTextWidth * 0.5f,
            height / 2f + movesTextHeight / 2f,
            moveCountPaint
        )
    }

    /**
     * Alert state overrides regularTextColor, matching the background choice.
     */
    private val moveCountTextColor: Int
        get() = if (movesAlertEnabled) alertTextColor else regularTextColor

    /**
     * Only has an effect on an animator set that was paused by pause().
     */
    fun resume() {
        moveCountBackgroundAnimator.resume()
    }

    fun pause() {
        moveCountBackgroundAnimator.pause()
    }
}
