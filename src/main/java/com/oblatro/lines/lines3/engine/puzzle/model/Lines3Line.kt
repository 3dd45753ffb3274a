/*
 * Describes a segment from (x1, y1) to (x2, y2) tied to a start dot. It measures the segment's
 * length and builds a closed band around it for clipping.
 */
package com.oblatro.lines.lines3.engine.puzzle.model

import android.graphics.Paint
import android.graphics.Path
import kotlin.Pair
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

data class Lines3Line(
    val start: Lines3Dot,
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float,
    val shimmer: List<Pair<Path, Paint>> = listOf()
) {

    /**
     * Euclidean distance between the endpoints; for (0,0) to (3,4) this gives 5.
     */
    fun getLength(): Float {
        return sqrt(abs(x2 - x1).pow(2) + abs(y2 - y1).pow(2))
    }

    fun getClipPath(lineSize: Float): Path {
        val path = Path()

        var adjustedSize = 1f
        if (x1 != x2 && y1 != y2) // diagonal lines keep the same thickness as straight ones
            adjustedSize /= sqrt(2f)

        adjustedSize *= lineSize

        // Offsets i and j point across the segment; horizontal (0,0)->(10,0) with lineSize 4 gives
        // i=0, j=-4, so the band runs from y=-4 to y=4.
        val j = when {
            x1 == x2 -> 0f
            y1 > y2 -> adjustedSize
            else -> -adjustedSize
        }

        val i = when {
            y1 == y2 -> 0f
            x1 > x2 -> -adjustedSize
            else -> adjustedSize
        }


        path.moveTo(x1 - i, y1 - j)
        path.lineTo(x2 - i, y2 - j)
        path.lineTo(x2 + i, y2 + j)
        path.lineTo(x1 + i, y1 + j)
        path.lineTo(x1 - i, y1 - j)
        path.close()

        return path
    }
}
