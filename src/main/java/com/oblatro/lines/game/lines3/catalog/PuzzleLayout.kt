/*
 * Parsed puzzle grid: its size, its move count, and links between cells given as position indices;
 * toReverse swaps a link's two ends.
 */
package com.oblatro.lines.game.lines3.catalog

data class PuzzleLayout(
    val columnCount: Int,
    val rowCount: Int,
    val moveCount: Int,
    val connectionList: List<Connection>
) {

    data class Connection(
        val fromPosition: Int,
        val toPosition: Int
    ) {

        fun toReverse(): Connection = Connection(
            fromPosition = toPosition,
            toPosition = fromPosition
        )
    }
}
