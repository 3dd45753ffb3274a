/*
 * Holds one slab's bounds, text value, alpha, active and pressed flags, and an optional result
 * drawable.
 */
package com.oblatro.lines.calculation.engine.puzzle

import android.graphics.RectF
import android.graphics.drawable.Drawable

data class Slab(val rect: RectF,
           var value: String,
           var slabAlpha: Float = 1f,
           var isActive: Boolean = true,
           var isPressed: Boolean = false,
           var resultDrawable: Drawable? = null)
