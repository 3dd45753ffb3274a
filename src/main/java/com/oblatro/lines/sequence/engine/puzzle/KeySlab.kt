/*
 * One drawable key: a rounded rectangle, an optional rune, plus mutable alpha and drawables.
 */
package com.oblatro.lines.sequence.engine.puzzle

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class KeySlab(
    val rect: RectF, val radius: Float, var rune: Rune?,
    var alpha: Float = 0f, var starDrawable: Drawable? = null, var runeDrawable: Drawable? = null
)
