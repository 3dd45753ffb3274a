/*
 * Records a line id, coordinates, a distance and a position; PuzzleGraph compares only x and y.
 */
package com.oblatro.lines.classic.engine

data class LookupPoint(
    val lineId: Long,
    val x: Float,
    val y: Float,
    val distance: Float,
    val position: Int,
)
