/*
 * Holds one board cell's screen rectangle, grid position and changeable display state. reset
 * clears the value, drawables and flags but keeps rect, xy and slabAlpha.
 */
package com.oblatro.lines.equivalent.engine.puzzle

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class Slab(
    val rect: RectF,
    val xy: Pair<Int, Int>,
    var value: String?,
    var slabAlpha: Float = 1f,
    var isPressed: Boolean = false,
    var isActive: Boolean = false,
    var drawable: Drawable? = null,
    var resultDrawable: Drawable? = null
) {

    fun reset() {
        value = null
        drawable = null
        isActive = false
        isPressed = false
        resultDrawable = null
    }
}
