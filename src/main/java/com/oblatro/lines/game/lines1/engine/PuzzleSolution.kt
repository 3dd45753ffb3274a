/*
 * Holds draw state for a solution: paths, nodes whose scale, alpha and halo values default to 0f,
 * a proximity flag and an optional start-to-end guideline.
 */
package com.oblatro.lines.game.lines1.engine

import android.graphics.Path
import android.graphics.PointF

data class PuzzleSolution(
    val lines: List<Path> = emptyList(),
    val nodes: List<Node> = emptyList(),
    val nearDrawnLine: Boolean = true,
    val guideline: Guideline? = null
) {
    data class Node(
        val point: PointF,
        val scale: Float = 0f,
        val alpha: Float = 0f,
        val haloScale: Float = 0f,
        val haloAlpha: Float = 0f
    )

    class Guideline(
        val start: PointF,
        val end: PointF
    )
}
