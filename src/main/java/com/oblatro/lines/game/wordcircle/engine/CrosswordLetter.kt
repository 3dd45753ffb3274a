/*
 * A grid letter at a Point whose x is the column and whose y is the row, with mutable alpha.
 */
package com.oblatro.lines.game.wordcircle.engine

import android.graphics.Point

data class CrosswordLetter(
    val value: Char,
    val position: Point,
    var alpha: Float = 0f
) {

    val row: Int
        get() = position.y

    val column: Int
        get() = position.x

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, while alpha is
     * included.
     */
    var unlocked: Boolean = false
}
