/*
 * Draws four rounded, semi-transparent white strokes: one horizontal line across the vertical
 * middle, and three vertical lines at the left edge, the horizontal center and the right edge. The
 * path is rebuilt in onLayout from the current size, and onDraw only strokes it, so drawing does
 * no geometry work.
 */
package com.oblatro.lines.braintest.adhd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.oblatro.lines.utils.android.dpToPx

class SimpleAxisView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineWidth = 4f.dpToPx(context)
    private val lineColor = Color.parseColor("#8FFFFFFF")

    private val axisPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
        strokeCap = Paint.Cap.ROUND
        color = lineColor
    }

    private val axisPath = Path()

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        axisPath.reset()
        // Endpoints are inset by half the stroke width so the round caps stay inside the view; for
        // example, 4dp at density 2 is 8px, giving a 4px inset.
        axisPath.moveTo(lineWidth / 2, viewHeight / 2)
        axisPath.lineTo(viewWidth - lineWidth / 2, viewHeight / 2)

        axisPath.moveTo(lineWidth / 2, lineWidth / 2)
        axisPath.lineTo(lineWidth / 2, viewHeight - lineWidth / 2)

        axisPath.moveTo(viewWidth / 2, lineWidth / 2)
        axisPath.lineTo(viewWidth / 2, viewHeight - lineWidth / 2)

        axisPath.moveTo(viewWidth - lineWidth / 2, lineWidth / 2)
        axisPath.lineTo(viewWidth - lineWidth / 2, viewHeight - lineWidth / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(axisPath, axisPaint)
    }
}
