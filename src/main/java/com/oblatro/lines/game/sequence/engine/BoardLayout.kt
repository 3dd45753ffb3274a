/*
 * Describes a grid and its runes, and maps flat positions to column-row points.
 */
package com.oblatro.lines.game.sequence.engine

import android.graphics.Point

data class BoardLayout(
    val columnCount: Int = 0,
    val rowCount: Int = 0,
    val runeList: List<Rune> = emptyList()
) {
    val cellCount: Int get() = columnCount * rowCount

    fun getLocation(position: Int): Point {
        // Positions run row by row: with three columns, position 5 maps to Point(2, 1).
        return Point(position % columnCount, position / columnCount)
    }
}
