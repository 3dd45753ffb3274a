/*
 * Pairs a float value used for ordering with the drawable resource shown for it.
 */
package com.oblatro.lines.game.trueorder.engine

import androidx.annotation.DrawableRes

class OrderItem (
    val value: Float,
    @DrawableRes val iconResId: Int
)
