/*
 * Measuring and drawing both run the same apply, so text is measured in the same typeface and
 * faked style it is drawn with.
 */
package com.oblatro.lines.utils.android

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Draws the spanned text in the given typeface. TypefaceSpan takes a Typeface only from API 28.
 */
class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(textPaint: TextPaint) {
        apply(textPaint)
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        apply(textPaint)
    }

    // Keeps a bold or italic style the paint asked for that the typeface itself lacks.
    private fun apply(paint: Paint) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        // These are the style bits the paint had that the new typeface lacks. Example: paint
        // BOLD_ITALIC (3) and typeface BOLD (1) give 3 and not 1 = 2, so only italic is faked.
        val missingStyle = oldStyle and typeface.style.inv()
        if (missingStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (missingStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }
}
