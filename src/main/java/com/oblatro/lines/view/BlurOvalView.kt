/*
 * Draws a blurred, translucent circle of ovalColor in the centre of the view. It has a 100dp
 * radius, an 80dp blur and 48% alpha, and setting ovalColor redraws it.
 */
package com.oblatro.lines.view

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.oblatro.lines.utils.android.dpToPx
import com.oblatro.lines.utils.android.toIntAlpha

class BlurOvalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    var ovalColor: Int = Color.parseColor("#2F85B8")
        set(value) {
            field = value
            invalidate()
        }

    private val ovalPaint = Paint()
        .apply {
            isAntiAlias = true
            style = Paint.Style.FILL
            maskFilter = BlurMaskFilter(80f.dpToPx(context), BlurMaskFilter.Blur.NORMAL)
        }

    private val ovalRadius = 100f.dpToPx(context)

    init {
        // BlurMaskFilter is not supported with hardware acceleration, so the view draws in a
        // software layer to make the blur visible.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ovalPaint.color = ovalColor
        // Alpha is applied after the colour, because assigning color also replaces the paint's
        // alpha with the colour's own.
        ovalPaint.alpha = 0.48f.toIntAlpha()
        canvas.drawOval(
            width / 2f - ovalRadius,
            height / 2f - ovalRadius,
            width / 2f + ovalRadius,
            height / 2f + ovalRadius,
            ovalPaint
        )
    }
}
