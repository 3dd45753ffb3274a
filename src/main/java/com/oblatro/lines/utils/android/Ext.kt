package com.oblatro.lines.utils.android

import android.content.Context
import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.widget.ImageView

/**
 * Uses system display metrics, ignoring any context-specific density; views use the Context
 * overload.
 */
fun Float.dpToPx() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)

fun Float.dpToPx(context: Context) = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    context.resources.displayMetrics
)

fun Int.dpToPx() = this.toFloat().dpToPx().toInt()

fun ImageView.setMonochrome(isMonochrome: Boolean) {
    val cm = ColorMatrix().apply {
        setSaturation(if (isMonochrome) 0f else 1f)
    }
    colorFilter = ColorMatrixColorFilter(cm)
}

/**
 * Truncates, so 0.48f gives 122; input outside 0..1 is not clamped.
 */
fun Float.toIntAlpha() = (this * 255).toInt()
