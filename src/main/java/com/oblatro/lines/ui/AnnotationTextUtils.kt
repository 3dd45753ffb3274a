/*
 * Turns a string resource containing annotation markup into styled text. It reads each Annotation
 * span's key and value, then adds a typeface, foreground-color or bullet span over the same
 * character range. Keys it does not recognise stay as bare annotations with no visual effect.
 */
package com.oblatro.lines.ui

import android.content.Context
import android.graphics.Color
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.oblatro.lines.utils.android.TypefaceSpanCompat
import com.oblatro.lines.utils.android.dpToPx
import kotlin.math.roundToInt

object AnnotationTextUtils {

    fun getStyledText(context: Context, @StringRes resId: Int): CharSequence {
        // getText keeps the resource's markup as spans; a string with no markup does not come back
        // as a SpannedString.
        val original = context.getText(resId)
        // Only a SpannedString can hold annotations, so any other result is returned untouched.
        if (original !is SpannedString) return original

        val annotations = original.getSpans(0, original.length, Annotation::class.java)
        // The mutable copy keeps every original span, including the Annotation spans. It has the
        // same offsets as the original, so start and end positions are read from the original.
        val builder = SpannableString(original)
        annotations.forEach { annotation ->
            when (annotation.key) {
                "fontFamily" -> {
                    // The value is looked up as a font resource name in this app's package. A name
                    // that does not resolve gives id 0 and makes getFont throw, so the whole call
                    // fails instead of skipping the span.
                    val id = context.resources.getIdentifier(annotation.value, "font", context.packageName)
                    ResourcesCompat.getFont(context, id)!!.let { typeface ->
                        builder.setSpan(
                            TypefaceSpanCompat(typeface),
                            original.getSpanStart(annotation),
                            original.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                "color" -> {
                    // parseColor takes forms such as #RRGGBB or #AARRGGBB; any other value throws
                    // IllegalArgumentException out of getStyledText.
                    Color.parseColor(annotation.value).let { color ->
                        builder.setSpan(ForegroundColorSpan(color),
                            original.getSpanStart(annotation),
                            original.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }

                }
                "colorId" -> {
                    // Same lookup by name as fontFamily, but in the color resource type; the color
                    // is resolved through the context's theme.
                    val id = context.resources.getIdentifier(annotation.value, "color", context.packageName)
                    context.getColor(id).let { color ->
                        builder.setSpan(ForegroundColorSpan(color),
                            original.getSpanStart(annotation),
                            original.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                "bullet" -> {
                    // The value is a gap in dp: "8" becomes 8f, is converted with dpToPx, then
                    // rounded to whole pixels for BulletSpan. A non-numeric value throws
                    // NumberFormatException.
                    annotation.value.toFloat().dpToPx(context).roundToInt().let { gap ->
                        builder.setSpan(BulletSpan(gap),
                            original.getSpanStart(annotation),
                            original.getSpanEnd(annotation),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }
        return builder
    }
}
