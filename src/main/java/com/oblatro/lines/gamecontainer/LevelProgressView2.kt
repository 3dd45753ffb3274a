/*
 * Draws a horizontal strip of numbered puzzle circles joined by short bars, shifted so that the
 * current puzzle always sits in a fixed slot near the left edge, where it gets an accent-coloured
 * bar and ring. Assigning levelProgress measures how many slots the current puzzle moved and
 * animates transitionDelta from that offset back to 0, and each frame redraws. On every pass
 * onDraw rebuilds the shared geometry: the connector rect, the badge path and the coin bounds. It
 * then calls drawProgressSection once per puzzle inside its own translated canvas save. Puzzles
 * marked WITH_OFFER get a coin badge under the circle that fades out as the puzzle slides off to
 * the left.
 */
package com.oblatro.lines.gamecontainer

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.oblatro.lines.game.base.LevelProgress
import com.oblatro.lines.game.base.PuzzleProgressStatus
import com.oblatro.lines.ui.R
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

import kotlin.math.absoluteValue

class LevelProgressView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Offset measured in item slots, not pixels; the setter invalidates so every animator frame
     * repaints.
     */
    private var transitionDelta = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val progressSlideAnimator = ValueAnimator().apply {
        duration = 600
    }.apply {
        addUpdateListener {
            transitionDelta = it.animatedValue as Float
        }
    }

    var levelProgress = LevelProgress()
        set(value) {
            // An old position of -1 means there was nothing drawn before, so no slide runs. Moving
            // from position 3 to 4 gives -1, so sections start one slot to the right of their
            // final place and slide left to it.
            val part1 =
                if (field.currentPuzzlePosition != -1) field.currentPuzzlePosition - value.currentPuzzlePosition else 0

            field = value

            if (part1.absoluteValue > 0) {
                progressSlideAnimator.apply {
                    // Cancelling first restarts the slide from the new offset instead of letting
                    // an older animation keep writing transitionDelta.
                    cancel()
                    setFloatValues(part1.toFloat(), 0f)
                }.start()
            }

            invalidate()
        }


    var accentColor: Int = Color.parseColor("#45E438")
        set(value) {
            field = value
            invalidate()
        }

    private val connectionColor: Int = Color.parseColor("#45467A")

    private val numberPaint: Paint = Paint().apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = dpToPx(14f)
        typeface = ResourcesCompat.getFont(context, R.font.signika_bold)
    }
    private val connectionPaint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val connectionShadowPaint = Paint().apply {
        style = Paint.Style.FILL
        maskFilter = BlurMaskFilter(dpToPx(3f, context), BlurMaskFilter.Blur.NORMAL)
    }
    private val highlightCirclePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(3f)
    }
    private val highlightCircleShadowPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(3f)
        maskFilter = BlurMaskFilter(dpToPx(3f, context), BlurMaskFilter.Blur.NORMAL)
    }

    /**
     * One item slot is CONNECTION_WIDTH + ITEM_SIZE = 48dp; every section is placed at a multiple
     * of it.
     */
    private val CONNECTION_WIDTH = dpToPx(16f)
    private val CONNECTION_HEIGHT = dpToPx(4f)
    private val ITEM_SIZE = dpToPx(32f)

    private val clipBounds = RectF()
    private val connectionBounds = RectF()
    private val textBounds = Rect()

    private val offerTriangleHeight = dpToPx(9f)
    private val offerTriangleSideLength = dpToPx(10f)
    private val offerTrianglePath = Path()
    private val offerRect = RectF()
    private val offerRectPath = Path()

    private val coinDrawable = ContextCompat.getDrawable(context, R.drawable.ic_coin)!!.mutate()
    private val coinDrawableBounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val height = height.toFloat()
        val width = width.toFloat()

        val connectionY = height / 2f
        val firstConnectorX = 0f

        // Describes a bar CONNECTION_WIDTH wide, centred on the view's vertical middle, that leads
        // into the first circle from x = 0.
        connectionBounds.set(
            firstConnectorX,
            connectionY + CONNECTION_HEIGHT / 2f,
            CONNECTION_WIDTH,
            connectionY - CONNECTION_HEIGHT / 2f
        )

        // The first circle's centre sits right after one connector, at 16 + 16 = 32dp.
        val firstItemCenterX = CONNECTION_WIDTH + ITEM_SIZE / 2f
        val firstItemCenterY = connectionY
        val firstItemDistanceBetween = CONNECTION_WIDTH + ITEM_SIZE

        // The badge begins 2dp below the circle's bottom. It is a 9dp pointer above a 54dp-by-27dp
        // rounded rect centred under the circle.
        val firstItemOfferViewTop = firstItemCenterY + ITEM_SIZE / 2 + dpToPx(2f)
        offerRect.apply {
            set(
                firstItemCenterX - dpToPx(27f),
                firstItemOfferViewTop + offerTriangleHeight,
                firstItemCenterX + dpToPx(27f),
                firstItemOfferViewTop + offerTriangleHeight + dpToPx(27f)
            )
        }
        DrawPathUtils.drawRoundRect(offerRectPath, offerRect, dpToPx(12f))

        // The triangle points up at the circle's centre x with its base on the rect's top edge. It
        // is unioned into offerRectPath so a single drawPath fills both shapes.
        offerTrianglePath.apply {
            reset()
            moveTo(firstItemCenterX, firstItemOfferViewTop)
            rLineTo(offerTriangleSideLength / 2f, offerTriangleHeight)
            rLineTo(-offerTriangleSideLength, 0f)
            close()

            offerRectPath.op(offerTrianglePath, Path.Op.UNION)
        }

        // The coin is a 19dp square inset 4dp into the badge; roundOut writes the integer bounds
        // straight into the drawable.
        coinDrawableBounds.apply {
            set(
                offerRect.left + dpToPx(4f),
                offerRect.top + dpToPx(4f),
                offerRect.left + dpToPx(23f),
                offerRect.top + dpToPx(23f)
            )
            roundOut(coinDrawable.bounds)
        }

        // The clip reaches 48dp (one slot) left of x = 0 so fading sections stay visible. It
        // reaches 55dp below centre, which covers the badge bottom at 16 + 2 + 9 + 27 = 54dp.
        clipBounds.set(
            firstConnectorX - dpToPx(48f),
            height / 2 - dpToPx(24f),
            width,
            height / 2 + dpToPx(55f)
        )

        val saveCount = canvas.save()
        canvas.clipRect(clipBounds)
        try {
            // Converts the 0-based position into the 1-based puzzle number, so the current puzzle
            // has distance 0 and lands on the accent slot.
            val fullProgress = levelProgress.currentPuzzlePosition + 1
            val sectionCount = levelProgress.puzzleProgressStatusList.size

            connectionPaint.color = connectionColor
            for (puzzleNumber in 1..sectionCount) {
                val status = levelProgress.puzzleProgressStatusList[puzzleNumber - 1]

                val itemPosition = puzzleNumber
                val distance = itemPosition - fullProgress
                // Example: position 2 gives fullProgress 3, so puzzle 5 has distance 2 and sits
                // 96dp to the right when transitionDelta is 0.
                val connectorCanvasX = firstItemDistanceBetween * (distance - transitionDelta)

                // Alpha runs from 1 at the accent slot down to 0 one slot to the left; at -12dp it
                // is (48 - 12) / 48 = 0.75. Only the offer badge uses it.
                val alpha = if (connectorCanvasX >= 0) {
                    1f
                } else if (connectorCanvasX <= -firstItemDistanceBetween) {
                    0f
                } else {
                    (firstItemDistanceBetween + connectorCanvasX) / firstItemDistanceBetween
                }

                val sectionSaveCount = canvas.save()
                canvas.translate(connectorCanvasX, 0f)
                try {
                    drawProgressSection(
                        canvas = canvas,
                        puzzleNumber = puzzleNumber,
                        connectionBounds = connectionBounds,
                        itemCenterX = firstItemCenterX,
                        itemCenterY = firstItemCenterY,
                        itemRadius = ITEM_SIZE / 2f,
                        isOfferItem = status == PuzzleProgressStatus.WITH_OFFER,
                        alpha = alpha
                    )
                } finally {
                    canvas.restoreToCount(sectionSaveCount)
                }
            }

            // Drawn after the loop and without translation, so the accent bar and ring always
            // cover the fixed slot. The paints are recoloured here because connectionPaint is
            // shared with the grey sections drawn above.
            connectionPaint.color = accentColor
            connectionShadowPaint.color = accentColor
            highlightCirclePaint.color = accentColor
            highlightCircleShadowPaint.color = accentColor

            canvas.apply {
                drawRect(connectionBounds, connectionPaint)
                drawRect(connectionBounds, connectionShadowPaint)

                drawCircle(
                    firstItemCenterX,
                    firstItemCenterY,
                    ITEM_SIZE / 2f,
                    highlightCirclePaint
                )

                drawCircle(
                    firstItemCenterX,
                    firstItemCenterY,
                    ITEM_SIZE / 2f,
                    highlightCircleShadowPaint
                )
            }
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * Expects the canvas to be translated already and reads offerRect, offerRectPath and the coin
     * bounds that onDraw just built, so it is only meaningful when called from onDraw.
     */
    private fun drawProgressSection(
        canvas: Canvas,
        puzzleNumber: Int,
        connectionBounds: RectF,
        itemCenterX: Float,
        itemCenterY: Float,
        itemRadius: Float,
        isOfferItem: Boolean,
        alpha: Float
    ) {
        canvas.run {
            drawRect(connectionBounds, connectionPaint)

            drawCircle(itemCenterX, itemCenterY, itemRadius, connectionPaint)
            val text = puzzleNumber.toString()
            // The measured text height places the baseline so that the digits sit centred on the
            // circle.
            numberPaint.getTextBounds(text, 0, text.length, textBounds)
            drawText(
                text,
                itemCenterX,
                itemCenterY + textBounds.height() / 2f,
                numberPaint
            ) //Taking bottom of text because y meant to be the bottom point

            if (isOfferItem) {
                // connectionPaint and numberPaint are shared by every section and by the accent
                // pass, so their alphas are saved here and restored below.
                val oldPaintColorAlpha = connectionPaint.alpha
                val oldNumberPaintAlpha = numberPaint.alpha

                connectionPaint.alpha = toIntAlpha(alpha)
                drawPath(offerRectPath, connectionPaint)

                coinDrawable.apply {
                    this.alpha = toIntAlpha(alpha)
                    draw(canvas)
                }

                numberPaint.alpha = toIntAlpha(alpha)
                //Drawing x2
                numberPaint.getTextBounds("x2", 0, "x2".length, textBounds)
                // Places "x2" 33dp in from the badge's left edge, to the right of the coin, which
                // ends at 23dp. It is centred vertically on the badge, plus a 1dp nudge.
                drawText(
                    "x2",
                    offerRect.left + dpToPx(33f) + textBounds.width() / 2f,
                    offerRect.centerY() + textBounds.height() / 2f + dpToPx(1f),
                    numberPaint
                )

                connectionPaint.alpha = oldPaintColorAlpha
                numberPaint.alpha = oldNumberPaintAlpha
            }
        }
    }
}
