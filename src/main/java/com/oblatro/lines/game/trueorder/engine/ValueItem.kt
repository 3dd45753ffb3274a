/*
 * Holds an id, a value and an icon, plus mutable drag, lock and position-offset fields that start
 * cleared.
 */
package com.oblatro.lines.game.trueorder.engine

import androidx.annotation.DrawableRes

class ValueItem(
    val id: Int,
    val value: Float,
    @DrawableRes val iconResId: Int
) {
    var dragged = false
    var dragStartPosition = 0
    var locked = false
    var positionOffset = 0f
}
