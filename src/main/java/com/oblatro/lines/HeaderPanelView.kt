/*
 * Custom view that paints a header panel: a solid mainColor rectangle, with a shadowColor strip
 * shadowDy tall below it. The strip is drawn as a path with rounded bottom corners. Setting either
 * color updates its Paint and calls invalidate, so onDraw repaints.
 */
package com.oblatro.lines

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.oblatro.lines.utils.DrawPathUtils

class HeaderPanelView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * 4dp converted to pixels with the screen density; it serves as both the shadow strip's height
     * and its corner radius.
     */
    private val shadowDy = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics
    )

    var mainColor = Color.parseColor("#39A153")
        set(value) {
            field = value
            mainPaint.color = value
            invalidate()
        }
    private val mainPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = mainColor
    }

    var shadowColor = Color.parseColor("#20793B")
        set(value) {
            field = value
            shadowPaint.color = value
            invalidate()
        }
    private val shadowPath = Path()
    private val shadowPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = shadowColor
    }

    @JvmName("applyMainColor")
    fun setMainColor(mainColor: Int) {
        this.mainColor = mainColor
    }

    @JvmName("applyShadowColor")
    fun setShadowColor(shadowColor: Int) {
        this.shadowColor = shadowColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // On a 100px-tall view at density 2, shadowDy is 8, so this rectangle spans y 0 to 92 and
        // the shadow fills 92 to 100.
        canvas.drawRect(0f, 0f, width.toFloat(), height - shadowDy, mainPaint)
        DrawPathUtils.drawBottomRoundRect(shadowPath, 0f, height - shadowDy, width.toFloat(), shadowDy, shadowDy)
        canvas.drawPath(shadowPath, shadowPaint)
    }
}
