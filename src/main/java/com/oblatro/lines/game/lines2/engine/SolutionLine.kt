/*
 * Records the cells a line covers for one symbol; it counts as solved once it has at least two
 * cells and joins start and end in either direction.
 */
package com.oblatro.lines.game.lines2.engine

internal class SolutionLine(
    val symbolId: Int,
    val start: Int,
    val end: Int
) {

    val prevCellNumberList = mutableListOf<Int>()
    val cellNumberList = mutableListOf<Int>()

    val solved
        get() = cellNumberList.size >= 2 && (
                (cellNumberList.first() == start && cellNumberList.last() == end) ||
                        (cellNumberList.first() == end && cellNumberList.last() == start)
                )

}
