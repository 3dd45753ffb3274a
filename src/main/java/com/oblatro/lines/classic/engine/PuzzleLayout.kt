package com.oblatro.lines.classic.engine

import android.graphics.Path

/**
 * Puzzle preformatted data loaded to memory (a paths collection).
 */
data class PuzzleLayout(
    val id: Long = -1,
    val width: Float = 1f,
    val height: Float = 1f,
    val lines: List<Line> = emptyList(),
    val position: Int = 0,
) {
    /**
     * id is the line's order among the paths that parsed, starting at 0.
     */
    data class Line(
        val id: Long,
        val path: Path,
    )
}
