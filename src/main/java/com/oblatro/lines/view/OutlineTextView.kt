/*
 * Draws outlined text by running TextView's own drawing twice per frame. The first pass uses
 * outlineColor with a stroked paint, and the second uses the text's saved default colour with a
 * filled paint on top.
 */
package com.oblatro.lines.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.TextView
import com.oblatro.lines.utils.android.dpToPx

class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    var outlineColor: Int = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // Only the default colour of the text colour list is saved here, and it is put back after
        // the outline pass.
        val color = textColors.defaultColor
        setTextColor(outlineColor)

        // First pass draws the outline stroke, second pass draws the fill on top
        with(paint) {
            strokeWidth = dpToPx(2f, context)
            style = Paint.Style.STROKE
        }
        super.onDraw(canvas)

        setTextColor(color)

        with(paint) {
            strokeWidth = 0f
            style = Paint.Style.FILL
        }
        super.onDraw(canvas)
    }
}
