/*
 * Holds the figure paths and the size of their drawing area.
 */
package com.oblatro.lines.game.base.utils

import android.graphics.Path

data class FigureLayout(
    val width: Float = 1f,
    val height: Float = 1f,
    val lines: List<Path> = listOf(),
)
