package com.oblatro.lines.game.equivalent.engine

import android.graphics.Point

/**
 * Bean to describe current board's dimensions and filled cells.
 *
 * @property width number of cells in a row
 * @property height number of cells in a column
 * @property fractionList list of fractions
 * @property filledCellPositionList positions of filled cells
 * @property pairCount the number of pairs
 * @property cellCount the number of cells in the board
 *
 */
data class BoardDescription(
    val width: Int = 0,
    val height: Int = 0,
    val fractionList: List<Fraction> = listOf(),
    val filledCellPositionList: List<Int> = listOf(),
    val pairCount: Int = 0
) {
    val cellCount: Int = width * height

    fun getCellLocation(position: Int): Point {
        // Row-major: with width 3, position 7 gives (1, 2). With the default width 0 this throws
        // ArithmeticException.
        return Point(position % width, position / width)
    }
}
