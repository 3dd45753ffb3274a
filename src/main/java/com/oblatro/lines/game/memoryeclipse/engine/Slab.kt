/*
 * Mutable state of one board cell: alpha reports 0 whenever the slab is open or pressed, and reset
 * restores a closed, unpressed, fully opaque slab with no fail drawable.
 */
package com.oblatro.lines.game.memoryeclipse.engine

import android.graphics.RectF
import android.graphics.drawable.Drawable

internal data class Slab(
    val bounds: RectF,
    val radius: Float,
    val isActive: Boolean,
    var slabAlpha: Float,
    var isPressed: Boolean,
    var isOpen: Boolean = false,
    val drawable: Drawable? = null,
    var failDrawable: Drawable? = null
) {
    val alpha: Float get() = if (isOpen || isPressed) 0f else slabAlpha

    fun reset() {
        isOpen = false
        failDrawable = null
        slabAlpha = 1f
        isPressed = false
    }
}
