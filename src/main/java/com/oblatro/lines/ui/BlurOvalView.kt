/*
 * Draws one filled, blurred circle centred in the view, sized by ovalRadius and tinted with
 * ovalColor, on a software layer so the blur mask filter takes effect.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.oblatro.lines.utils.android.dpToPx

class BlurOvalView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val ovalPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        // The 27dp blur spreads past the circle's edge, so the view needs margin around the circle
        // or the glow is cut off at its bounds.
        maskFilter = BlurMaskFilter(27f.dpToPx(context), BlurMaskFilter.Blur.NORMAL)
    }

    var ovalColor: Int = Color.parseColor("#2595FF")
        set(value) {
            field = value; invalidate()
        }

    /**
     * This setter does not invalidate, so a new radius shows only at the next redraw triggered
     * elsewhere.
     */
    var ovalRadius: Float = 22f.dpToPx(context)

    init {
        // Software rendering lets BlurMaskFilter be applied when drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The colour is copied into the paint at draw time, which is why the ovalColor setter only
        // has to invalidate.
        ovalPaint.color = ovalColor
        val centerX = width / 2f
        val centerY = height / 2f
        // For a 100×100 px view with a 22 px radius, the bounds are 28..72 on both axes.
        canvas.drawOval(
            centerX - ovalRadius, centerY - ovalRadius,
            centerX + ovalRadius, centerY + ovalRadius,
            ovalPaint
        )
    }
}
