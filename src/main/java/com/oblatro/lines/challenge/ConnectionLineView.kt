/*
 * Draws one horizontal stroke whose thickness is reset from the view's height on every draw, so a
 * resize changes both length and thickness.
 */
package com.oblatro.lines.challenge

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The line that joins the game icons of the day-end screen: a rounded bar through the middle of
 * the view, as thick as the view is high.
 */
class ConnectionLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * One paint reused for every draw; only its stroke width changes.
     */
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#39A153")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a view 100 px wide and 10 px high gets a 10 px stroke from x=5 to x=95, and the
        // caps stretch it to 0 and 100.
        val thickness = height.toFloat()
        linePaint.strokeWidth = thickness
        val centerY = height / 2f
        // The round caps reach half the thickness past each end, so the ends are inset by it.
        canvas.drawLine(thickness / 2, centerY, width - thickness / 2, centerY, linePaint)
    }
}
