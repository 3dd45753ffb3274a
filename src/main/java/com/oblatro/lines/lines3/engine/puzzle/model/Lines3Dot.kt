/*
 * Represents one grid dot with its position, grid coordinates, center point and mutable state, and
 * compares dots only by grid coordinates.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import kotlin.math.abs

data class Lines3Dot(
    val position: Int,
    val gridX: Int,
    val gridY: Int,
    val center: Pair<Float, Float>,
    var distanceToFinger: Float = -1f,
    var state: Lines3DotState = Lines3DotState.STATIC,
    var drawData: Lines3DotDrawData? = null,
    var isEnabled: Boolean = true
) {

    /**
     * True within one cell on both axes, so diagonals and the same dot count; (2,3) and (3,4) are
     * close.
     */
    fun checkDotsAreClose(dot2: Lines3Dot): Boolean {
        val closeX = abs(dot2.gridX - gridX) <= CLOSEST_DISTANCE
        val closeY = abs(dot2.gridY - gridY) <= CLOSEST_DISTANCE
        return closeX && closeY
    }

    fun isDiagonal(dot2: Lines3Dot?): Boolean {
        // A null dot becomes (-1,-1), so it is diagonal only to a dot at (0,0).
        val x = dot2?.gridX ?: -1
        val y = dot2?.gridY ?: -1
        val diagonalX = abs(x - gridX) == 1
        val diagonalY = abs(y - gridY) == 1
        return diagonalX && diagonalY
    }

    fun checkSameDot(dot2: Lines3Dot) = dot2.gridY == gridY && dot2.gridX == gridX

    companion object {
        const val CLOSEST_DISTANCE = 1
    }
}
