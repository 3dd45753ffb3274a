package com.oblatro.lines.classic.engine

import android.graphics.Path

/**
 * Data for puzzle solution.
 */
data class PuzzleSolution(
    val lines: List<Path> = emptyList(),
)
