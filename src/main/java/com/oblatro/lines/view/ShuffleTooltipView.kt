/*
 * Draws a speech-bubble tooltip: a pill-shaped gradient background, centered horizontally and
 * sized to the message plus padding, with a downward triangle pointer, an outline and the centered
 * message. refreshBackground rebuilds the cached path and gradient from textBoundRect and the view
 * width whenever the message or the bounds change. onDraw only paints the cached path and the
 * text.
 */
package com.oblatro.lines.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.withTranslation
import com.oblatro.lines.R
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx
import kotlin.math.sqrt

class ShuffleTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var message: String = context.getString(R.string.want_another_game)
        set(value) {
            field = value
            // The bubble width depends on the text, so the text is measured again and the geometry
            // rebuilt.
            this.textPaint.getTextBounds(field, 0, field.length, this.textBoundRect)
            refreshBackground()
            invalidate()
        }
    private val paddingHorizontal = 12f.dpToPx(context)
    private val paddingTop = 4f.dpToPx(context)
    private val paddingBottom = 8f.dpToPx(context)
    private val textBoundRect = Rect()
    private val textPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.style = Paint.Style.FILL
        this.color = Color.parseColor("#FFFFFF")
        this.textSize = 18f.dpToPx(context)
        this.textAlign = Paint.Align.CENTER
        this.typeface = ResourcesCompat.getFont(context, com.oblatro.lines.utils.R.font.nunito_sans_bold)
    }
    /**
     * The initial message value does not run its setter, so it is measured here; this block must
     * come after textPaint, since initializers run in declaration order.
     */
    init {
        this.textPaint.getTextBounds(this.message, 0, this.message.length, this.textBoundRect)
    }
    private val borderPaint: Paint = Paint().apply {
        this.style = Paint.Style.STROKE
        this.strokeWidth = 2f.dpToPx(context)
        this.color = Color.parseColor("#F2BCFF")
    }
    private val backgroundPaint: Paint = Paint().apply {
        this.style = Paint.Style.FILL
        this.color = Color.parseColor("#D634FF")
    }

    private val trianglePaint: Paint = Paint().apply {
        this.style = Paint.Style.STROKE
        this.color = Color.GREEN
        this.strokeWidth = 2f.dpToPx(context)
    }


    private val backgroundRect = RectF()
    private val rectPath = Path()
    private val trianglePath = Path()
    private val triangleSideLength = 8f.dpToPx(context)
    /**
     * Height of an equilateral triangle, side × √3 / 2; for example, an 8 px side gives about 6.93
     * px.
     */
    private val triangleHeight = triangleSideLength * sqrt(3.0).toFloat() / 2f
    private val cornerRadius = 16f.dpToPx(context)
    private val backgroundGradientStartColor = Color.parseColor("#D634FF")
    private val backgroundGradientEndColor = Color.parseColor("#AE46C9")

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            this.refreshBackground()
        }
    }

    private fun refreshBackground() {
        // Before the first layout width is 0, so the shapes are centered on x = 0 until onLayout
        // rebuilds them.
        val centerX = this.width / 2f
        // For example, at one px per dp with text 100×20 px, the rect spans centerX ± 62 and is 32
        // high.
        this.backgroundRect.set(
            centerX - this.textBoundRect.width() / 2f - this.paddingHorizontal,
            0f,
            centerX + this.textBoundRect.width() / 2f + this.paddingHorizontal,
            this.paddingTop + this.textBoundRect.height() + this.paddingBottom
        )
        // A radius of half the height turns the ends into semicircles.
        DrawPathUtils.drawRoundRect(this.rectPath, this.backgroundRect, this.backgroundRect.height() / 2f)
        this.trianglePath.reset()
        // Starts at the apex, triangleHeight below the rect's bottom edge, then goes up-right and
        // left along the base, which lies on that edge.
        this.trianglePath.moveTo(centerX, this.backgroundRect.height() + this.triangleHeight)
        this.trianglePath.rLineTo(triangleSideLength / 2, -this.triangleHeight)
        this.trianglePath.rLineTo(-this.triangleSideLength, 0f)
        this.trianglePath.close()
        // Union merges the pointer into the pill, so the stroke traces one outline with no line
        // across the join.
        this.rectPath.op(this.trianglePath, Path.Op.UNION)
        // A vertical gradient over the rect's height; the pointer below it gets the clamped end
        // color.
        this.backgroundPaint.shader = LinearGradient(
            centerX, 0f, centerX, this.backgroundRect.height(),
            this.backgroundGradientStartColor, this.backgroundGradientEndColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The fill is drawn first and the stroke second, both using the same merged path.
        canvas.drawPath(this.rectPath, this.backgroundPaint)
        canvas.drawPath(this.rectPath, this.borderPaint)
        // Translating to the horizontal center works with Align.CENTER; the baseline sits at
        // paddingTop plus the measured text height.
        canvas.withTranslation(this.width / 2f, 0f) {
            this.drawText(
                this@ShuffleTooltipView.message, 0f,
                this@ShuffleTooltipView.paddingTop + this@ShuffleTooltipView.textBoundRect.height(),
                this@ShuffleTooltipView.textPaint
            )
        }
    }
}
