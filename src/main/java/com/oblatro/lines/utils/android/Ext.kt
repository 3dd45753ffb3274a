package com.oblatro.lines.utils.android

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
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

@JvmName("dpToPxOf")
fun dpToPx(dp: Float) = dp.dpToPx()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float, context: Context) = dp.dpToPx(context)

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

@JvmName("toIntAlphaOf")
fun toIntAlpha(alpha: Float) = alpha.toIntAlpha()

/**
 * This colour with its alpha set to the given 0..1 fraction.
 */
fun Int.withAlpha(alpha: Float) = Color.argb(alpha.toIntAlpha(), Color.red(this), Color.green(this), Color.blue(this))

/**
 * What to add to a vertical centre to get the baseline that centres this paint's text on it.
 */
fun Paint.textCenterOffset() = -(descent() + ascent()) / 2

@JvmName("textCenterOffsetOf")
fun textCenterOffset(paint: Paint) = paint.textCenterOffset()
