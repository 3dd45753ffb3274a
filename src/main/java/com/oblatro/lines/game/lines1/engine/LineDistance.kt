/*
 * Pairs a line id and anchor position with a float distance.
 */
package com.oblatro.lines.game.lines1.engine

internal data class LineDistance(
    val lineId: Long,
    val anchorPointPosition: Int,
    val distance: Float
)
