/*
 * Draws a horizontal strip of numbered puzzle circles joined by short lines, scrolled so that the
 * current puzzle sits one slot from the left, and draws an offer tag under each puzzle marked
 * WITH_OFFER. Assigning levelProgress finds how many positions the current puzzle moved and starts
 * a 600 ms animator that runs transitionDelta from that difference down to zero. Each animator
 * frame stores the value and invalidates the view. onDraw then uses transitionDelta both to offset
 * the scroll and to fade tags. shadowColor is shared by the border, the connection lines, the
 * circle fill and the current puzzle's number.
 */
package com.oblatro.lines.game.base

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withClip
import androidx.core.graphics.withTranslation
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha
import kotlin.math.abs

class LevelProgressView : View {

    var levelProgress: LevelProgress = LevelProgress()
        set(value) {
            val previousPuzzlePosition = field.currentPuzzlePosition
            field = value
            var delta = 0

            // A previous position of -1 starts no slide. Example: moving from 2 to 3 gives delta
            // -1, so the animator runs from -1 to 0 and the strip starts drawn at its old place.
            if (previousPuzzlePosition != -1) {
                delta = previousPuzzlePosition - value.currentPuzzlePosition
            }

            if (abs(delta) > 0) {
                progressSlideAnimator.cancel()
                progressSlideAnimator.setFloatValues(delta.toFloat(), 0f)
                progressSlideAnimator.start()
            }
            invalidate()
        }

    /**
     * backgroundPaint is not updated here because onDraw sets its colour on every circle.
     */
    var shadowColor: Int = Color.parseColor("#20793B")
        set(value) {
            field = value
            borderPaint.color = value
            connectionPaint.color = value

            invalidate()
        }

    private var transitionDelta = 0f
    private val progressSlideAnimator = ValueAnimator().apply {
        duration = 600
        // The cast holds because the animator is only ever given float values.
        addUpdateListener { setTransitionDelta(it.animatedValue as Float) }
    }
    private val borderPaint: Paint
    private val backgroundPaint: Paint
    private val numberPaint: Paint
    private val connectionPaint: Paint
    private val textBoundRect: Rect
    private val offerDrawable: Drawable
    private val tagWidth: Float
    private val tagHeight: Float
    private val tagTopMargin: Float

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        borderPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            color = shadowColor
        }

        backgroundPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            color = shadowColor
        }

        numberPaint = Paint().apply {
            textAlign = Paint.Align.LEFT
            typeface = ResourcesCompat.getFont(context, com.oblatro.lines.utils.R.font.nunito_sans_black)
        }

        connectionPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = shadowColor
        }

        textBoundRect = Rect()

        offerDrawable = ResourcesCompat.getDrawable(resources, R.drawable.img_puzzle_offer_tag, null)!!

        tagWidth = dpToPx(54f, context)
        tagHeight = dpToPx(34f, context)
        tagTopMargin = dpToPx(2f, context)
    }

    private fun setTransitionDelta(transitionDelta: Float) {
        this.transitionDelta = transitionDelta

        invalidate()
    }

    /**
     * The JVM name keeps this method from clashing with the property's generated setter of the
     * same signature.
     */
    @JvmName("applyShadowColor")
    fun setShadowColor(shadowColor: Int) {
        this.shadowColor = shadowColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val puzzleProgressPadding = 0.91f
        // The pitch between circle centres is spaceBetweenCenters + 2 * itemRadius, so
        // spaceBetweenCenters is the gap between circle edges. Example: height 100 gives radius
        // 50, gap 127 and pitch 227.
        val itemRadius = height / 2f
        val centerCircleRadius = itemRadius * puzzleProgressPadding
        val borderSize = dpToPx(3f)
        val spaceBetweenCenters = height * 1.27f
        val centerX = width / 2f
        val centerY = height / 2f
        numberPaint.textSize = height * 0.5f
        borderPaint.strokeWidth = borderSize
        connectionPaint.strokeWidth = dpToPx(4f)
        val drawingWidth = width
        // The clip extends below the view's height so the tag fits, and its left edge is the left
        // edge of a circle centred at centerX.
        val drawingHeight = height + tagTopMargin + tagHeight

        canvas.withClip(centerX - itemRadius, 0f, drawingWidth.toFloat(), drawingHeight) {
            // With delta 0 and position p, puzzle p-1 lands at centerX + 36dp and puzzle p one
            // pitch further right. Example: p=3 and pitch 227 shift everything by -454 + 36dp.
            val totalScrollOffset = (-1f) * (levelProgress.currentPuzzlePosition - 1 + transitionDelta) * (spaceBetweenCenters + 2 * itemRadius) + dpToPx(36f, context)

            withTranslation(totalScrollOffset, 0f) {
                levelProgress.puzzleProgressStatusList.forEachIndexed { index, puzzleLevelProgressStatus ->
                    val puzzleNumber = index + 1
                    val offsetX = centerX + index * (spaceBetweenCenters + 2 * itemRadius)
                    val offsetY = centerY
                    val isCurrent = index == levelProgress.currentPuzzlePosition

                    withTranslation(offsetX, offsetY) {
                        withTranslation(-itemRadius, 0f) {
                            // Each circle draws the line to its left across the gap, reaching the
                            // previous circle's edge. Index 0 gets one too.
                            drawLine(0f, 0f, -spaceBetweenCenters, 0f, connectionPaint)
                        }

                        drawCircle(0f, 0f, itemRadius - borderSize / 2, borderPaint)
                        // The current puzzle shows only its ring, with the number in shadowColor.
                        // The others are filled, with white numbers.
                        backgroundPaint.color = if (isCurrent) Color.TRANSPARENT else shadowColor
                        drawCircle(0f, 0f, centerCircleRadius, backgroundPaint)

                        val number = puzzleNumber.toString()
                        numberPaint.getTextBounds(number, 0, number.length, textBoundRect)
                        numberPaint.color = if (isCurrent) shadowColor else Color.WHITE
                        // Offsetting by the negated centre of the text bounds centres the glyphs
                        // on the circle's centre.
                        drawText(number, -textBoundRect.exactCenterX(), -textBoundRect.exactCenterY(), numberPaint)

                        if (puzzleLevelProgressStatus == PuzzleProgressStatus.WITH_OFFER) {
                            // The tag fades in/out while the progress slides between neighbouring puzzles
                            val isPartial = when {
                                // Moving forward from 2 to 3, delta goes from -1 to 0 and index
                                // 2's tag fades from 1 to 0. Moving back from 3 to 2, delta goes
                                // from 1 to 0 and index 2's tag fades in from 0 to 1.
                                index == levelProgress.currentPuzzlePosition - 1 && transitionDelta <= 0f -> true
                                index == levelProgress.currentPuzzlePosition && transitionDelta >= 0f -> true
                                else -> false
                            }

                            if (isPartial) {
                                val alpha = if (index == levelProgress.currentPuzzlePosition) {
                                    1f - abs(transitionDelta)
                                } else {
                                    abs(transitionDelta)
                                }

                                // When the jump spans more than one position, alpha is not set
                                // here, so the shared drawable keeps the alpha that was last
                                // assigned to it.
                                if (abs(transitionDelta) <= 1f) {
                                    offerDrawable.alpha = alpha.toIntAlpha()
                                }
                            } else {
                                // Tags before the current puzzle are hidden. Tags at or after it
                                // are shown fully.
                                val alpha = if (index < levelProgress.currentPuzzlePosition) {
                                    0
                                } else {
                                    255
                                }
                                offerDrawable.alpha = alpha
                            }


                            // The bounds are relative to the circle's centre: centred
                            // horizontally, and starting tagTopMargin below the circle.
                            offerDrawable.setBounds(
                                (tagWidth / -2f).toInt(),
                                (itemRadius + tagTopMargin).toInt(),
                                (tagWidth / 2f).toInt(),
                                (itemRadius + tagTopMargin + tagHeight).toInt()
                            )

                            offerDrawable.draw(this)
                        }
                    }
                }
            }
        }
    }
}
