/*
 * Holds a puzzle's id, position, grid dimensions and flat list of cells.
 */
package com.oblatro.lines.game.sequence.engine

data class Board(
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val columnCount: Int = 0,
    val rowCount: Int = 0,
    val boardCells: List<BoardCell> = emptyList()
)
