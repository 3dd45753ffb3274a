/*
 * Holds one slab's screen rectangle, corner radius and active flag, plus a rune, overlay alpha and
 * four drawables that stay mutable after construction.
 */
package com.oblatro.lines.sequence.engine.puzzle

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class Slab(
    val rect: RectF,
    val radius: Float,
    val isActive: Boolean,
    var rune: Rune? = null,
    var overlayAlpha: Float = 0f,
    var tapDrawable: Drawable? = null,
    var runeDrawable: Drawable? = null,
    var successBgDrawable: Drawable? = null,
    var successRuneDrawable: Drawable? = null
)
