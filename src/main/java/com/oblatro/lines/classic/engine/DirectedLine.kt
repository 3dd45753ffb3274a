/*
 * Pairs a line id with the direction a solution step traverses it.
 */
package com.oblatro.lines.classic.engine

data class DirectedLine(
    val lineId: Long,
    val direction: LineDirection,
)
