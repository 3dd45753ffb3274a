/*
 * Figure paths plus the width and height of their padded bounds.
 */
package com.oblatro.lines.utils.game

import android.graphics.Path

data class FigureLayout(
    val width: Float = 1f,
    val height: Float = 1f,
    val lines: List<Path> = emptyList()
)
