/*
 * Holds the drawing and selection state of one board cell. The fraction fields and flags change
 * during play, while bounds and location stay fixed.
 */
package com.oblatro.lines.game.equivalent.engine

import android.graphics.Point
import android.graphics.RectF
import android.graphics.drawable.Drawable

data class Cell(
    val bounds: RectF,
    val location: Point,
    var fractionValue: String?,
    var fractionDrawable: Drawable? = null,
    var slabAlpha: Float = 1f,
    var pressed: Boolean = false,
    var selectedByUser: Boolean = false,
    var selectedByTip: Boolean = false,
    var resultDrawable: Drawable? = null,
) {
    val selected: Boolean
        get() = selectedByUser || selectedByTip

    /**
     * Clears the content and the flags but keeps bounds, location and slabAlpha, so the cell can
     * be refilled in place.
     */
    fun reset() {
        fractionValue = null
        fractionDrawable = null
        selectedByUser = false
        selectedByTip = false
        pressed = false
        resultDrawable = null
    }
}
