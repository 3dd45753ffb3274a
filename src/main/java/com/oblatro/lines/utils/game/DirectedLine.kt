/*
 * One line traversed between two vertices; vStart and vEnd default to -1.
 */
package com.oblatro.lines.utils.game

data class DirectedLine(
    val lineId: Long,
    val direction: LineDirection,
    val vStart: Int = -1,
    val vEnd: Int = -1
) {}
