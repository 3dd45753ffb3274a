/*
 * Draws a speech-bubble tooltip: a pill-shaped box sized around the message, with a small downward
 * triangle at its bottom centre, filled with a vertical two-colour gradient, outlined, and with
 * the text centred. Text bounds are measured at construction and whenever message changes.
 * refreshBackground rebuilds the bubble path and shader from those bounds and the view width; it
 * runs from onLayout on bounds changes and from the message setter. onDraw only replays the
 * prepared path and text.
 */
package com.oblatro.lines.ui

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
import com.oblatro.lines.utils.DrawPathUtils
import com.oblatro.lines.utils.android.dpToPx
import kotlin.math.sqrt

class ShuffleTooltipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paddingHorizontal = dpToPx(12f, context)
    private val paddingTop = dpToPx(4f, context)
    private val paddingBottom = dpToPx(8f, context)

    private val textPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.parseColor("#FFFFFF")
        textSize = dpToPx(18f, context)
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, R.font.signika_bold)
    }

    /**
     * Measured with the default string so refreshBackground has bounds before message is ever
     * assigned.
     */
    private val textBoundRect: Rect = Rect().apply {
        textPaint.getTextBounds(context.getString(R.string.want_another_game), 0, context.getString(R.string.want_another_game).length, this)
    }

    private val borderPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpToPx(2f, context)
        color = Color.parseColor("#F2BCFF")
    }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#D634FF")
    }

    private val trianglePaint = Paint().apply {
        style = Paint.Style.STROKE
        color = Color.GREEN
        strokeWidth = dpToPx(2f, context)
    }

    private val backgroundRect = RectF()
    private val rectPath = Path()
    private val trianglePath = Path()

    private val triangleSideLength = dpToPx(8f, context)
    /**
     * Height of an equilateral triangle, side times √3/2; an 8dp side gives about 6.93dp.
     */
    private val triangleHeight = triangleSideLength * sqrt(3f) / 2
    private val cornerRadius = dpToPx(16f, context)

    private val backgroundGradientStartColor = Color.parseColor("#D634FF")
    private val backgroundGradientEndColor = Color.parseColor("#AE46C9")

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            refreshBackground()
        }
    }

    /**
     * The setter remeasures and rebuilds the bubble; the initial value relies on the bounds
     * measured in textBoundRect.
     */
    var message = context.getString(R.string.want_another_game)
        set(value) {
            field = value
            textPaint.getTextBounds(value, 0, value.length, textBoundRect)
            refreshBackground()
            invalidate()
        }

    private fun refreshBackground() {
        // Box width is text width plus twice the padding. For example, 100px of text with 24px
        // padding spans xCenter - 74 to xCenter + 74.
        val xCenter = width / 2f
        backgroundRect.set(
            xCenter - textBoundRect.width() / 2f - paddingHorizontal,
            0f,
            xCenter + textBoundRect.width() / 2f + paddingHorizontal,
            textBoundRect.height() + paddingTop + paddingBottom
        )
        // Half the height as radius rounds the ends fully.
        DrawPathUtils.drawRoundRect(rectPath, backgroundRect, backgroundRect.height() / 2)
        trianglePath.reset()
        // The apex sits triangleHeight below the box, and the base lies on its bottom edge, so the
        // triangle points down.
        trianglePath.moveTo(xCenter, backgroundRect.height() + triangleHeight)
        trianglePath.rLineTo(triangleSideLength / 2, -triangleHeight)
        trianglePath.rLineTo(-triangleSideLength, 0f)
        trianglePath.close()
        // Union gives one outline, so the stroke does not cross the triangle base.
        rectPath.op(trianglePath, Path.Op.UNION)
        // The gradient spans only the box height; CLAMP carries the end colour into the triangle.
        backgroundPaint.shader = LinearGradient(
            xCenter,
            0f,
            xCenter,
            backgroundRect.height(),
            backgroundGradientStartColor,
            backgroundGradientEndColor,
            Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        with(canvas) {
            drawPath(rectPath, backgroundPaint)
            // Stroke after fill so the fill does not cover the border.
            drawPath(rectPath, borderPaint)
            val xCenter = this@ShuffleTooltipView.width / 2f
            val saveCount = save()
            // With Align.CENTER, drawing at x = 0 after this translate centres the text.
            translate(xCenter, 0f)
            try {
                // For text without descenders, the baseline offset puts glyph tops at paddingTop.
                drawText(
                    message, 0f, paddingTop + textBoundRect.height(), textPaint
                )
            } finally {
                restoreToCount(saveCount)
            }
        }
    }

}
