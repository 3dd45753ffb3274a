/*
 * Draws text with an outline by rendering it twice per draw pass, first stroked in outlineColor
 * and then filled. Changing outlineColor invalidates the view so it redraws.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.oblatro.lines.utils.android.dpToPx

class OutlineTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var outlineColor = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    // Draws the text twice: first as a stroke in the outline color, then filled in the text color.
    override fun onDraw(canvas: Canvas) {
        // The real text colour is saved here because the stroke pass overwrites it, and it is put
        // back before the fill pass.
        val currentTextColor = textColors.defaultColor
        setTextColor(outlineColor)
        paint.strokeWidth = dpToPx(2f, context)
        paint.style = Paint.Style.STROKE
        super.onDraw(canvas)

        setTextColor(currentTextColor)
        // Stroke width and style are reset so the fill pass, and any later drawing, uses a plain
        // fill.
        paint.strokeWidth = 0f
        paint.style = Paint.Style.FILL
        super.onDraw(canvas)
    }
}
