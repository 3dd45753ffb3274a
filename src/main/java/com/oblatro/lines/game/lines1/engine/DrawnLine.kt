/*
 * Maps a drawn line's direction onto its start, end and completion point positions, and onto
 * distance windows near its start and end.
 */
package com.oblatro.lines.game.lines1.engine

import com.oblatro.lines.utils.game.LineDirection

internal data class DrawnLine(
    val id: Long,
    val direction: LineDirection,
    val anchorPointPosition: Int,
    val pointCount: Int,
    val totalLength: Float
) {
    /**
     * True once the anchor sits on the last point in drawing order, so with 5 points FORWARD needs
     * 4 and BACKWARD needs 0.
     */
    val complete
        get() = when (direction) {
            LineDirection.FORWARD -> anchorPointPosition == pointCount - 1
            LineDirection.BACKWARD -> anchorPointPosition == 0
        }

    val startPointPosition
        get() = when (direction) {
            LineDirection.FORWARD -> 0
            LineDirection.BACKWARD -> pointCount - 1
        }

    val endPointPosition
        get() = when (direction) {
            LineDirection.FORWARD -> pointCount - 1
            LineDirection.BACKWARD -> 0
        }

    // Distance is measured along the line from its first point, whatever the drawing direction.
    fun isCloseToStart(distance: Float) = when (direction) {
        LineDirection.FORWARD -> distance < 75f
        // The start window is 75 long, so with totalLength 300 a BACKWARD line counts as near its
        // start above 225.
        LineDirection.BACKWARD -> distance > totalLength - 75f
    }

    fun isCloseToEnd(distance: Float) = when (direction) {
        LineDirection.FORWARD -> distance > totalLength - 25f
        LineDirection.BACKWARD -> distance < 25f
    }
}
