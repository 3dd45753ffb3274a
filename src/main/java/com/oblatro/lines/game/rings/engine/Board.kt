/*
 * Mutable holder of one puzzle's id, position, size, column count and rings.
 */
package com.oblatro.lines.game.rings.engine

data class Board(
    var puzzleId: Long = -1,
    var puzzlePosition: Int = -1,

    var width: Float = 1f,
    var height: Float = 1f,
    var columnCount: Int = -1,

    var ringList: List<Ring> = emptyList()
)
