/*
 * Converts density-independent pixels to pixels using the system display metrics, and turns
 * greyscale on or off for an ImageView through a saturation colour filter.
 */
package com.oblatro.lines.android

import android.content.res.Resources
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.TypedValue
import android.widget.ImageView

fun Float.dpToPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this,
    Resources.getSystem().displayMetrics
)

/**
 * Truncates toward zero, so 1.5 px becomes 1.
 */
fun Int.dpToPx(): Int = toFloat().dpToPx().toInt()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Float = dp.dpToPx()

fun ImageView.setMonochrome(isMonochrome: Boolean) {
    val matrix = ColorMatrix().apply {
        setSaturation(if (isMonochrome) 0f else 1f)
    }
    colorFilter = ColorMatrixColorFilter(matrix)
}
