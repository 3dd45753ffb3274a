/*
 * Value type bundling connection pairs, a move count and a grid-size pair.
 */
package com.oblatro.lines.lines3.puzzleselector

data class Lines3Puzzle(
    val connections: List<Pair<Int, Int>>,
    val movesCount: Int,
    val gridSize: Pair<Int, Int>
)
