/*
 * Holds the drawing and line state of one numbered grid cell with fixed bounds; colors, fill and
 * origin flags, symbol drawables, line directions and the color animator are all mutable so
 * rendering code can update the cell in place.
 */
package com.oblatro.lines.game.lines2.engine

import android.animation.Animator
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.Drawable

internal class LookupCell(
    val number: Int,
    val boundsRect: RectF
) {

    var backgroundColor = NEUTRAL_BACKGROUND_COLOR
    var lineColor = Color.WHITE

    var originScale = 1f

    var filled = false
    var origin = false

    var symbolId: Int? = null

    /**
     * where the line enters the cell
     */
    var entranceLineDirection: Direction? = null

    /**
     * where the line exit the cell
     */
    var exitLineDirection: Direction? = null

    var symbolOffDrawable: Drawable? = null
    var symbolOnDrawable: Drawable? = null

    var backgroundColorAnimator: Animator? = null

    companion object {
        /**
         * A faint white: the leading 0D is an alpha of 13 out of 255.
         */
        val NEUTRAL_BACKGROUND_COLOR = Color.parseColor("#0DFFFFFF")
    }
}
