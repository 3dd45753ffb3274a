package com.oblatro.lines.game.equivalent.engine

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

/**
 * Class represents simple model for fraction.
 */
data class Fraction(val groupId: Int, @DrawableRes val iconResId: Int, val value: String, val iconDrawable: Drawable)
