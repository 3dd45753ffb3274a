/*
 * Mutable state of one puzzle board: its size, cells, dashed border style, ball and ball offset,
 * failure flag and colour scheme.
 */
package com.oblatro.lines.game.paintpuzzle.engine

import android.graphics.Color
import com.oblatro.lines.game.base.LevelColorScheme

/**
 * Width and height default to 1 rather than 0, and the colour scheme defaults to five fixed
 * colours.
 */
data class Board(
    var puzzleId: Long = -1L,
    var puzzlePosition: Int = -1,
    var width: Float = 1f,
    var height: Float = 1f,
    var cells: List<Cell> = emptyList(),
    var borderWidth: Float = 0f,
    var borderDashEffect: List<Float> = mutableListOf(5f, 5f),
    var ball: Ball = Ball(),
    var ballOffset: Float = 0f,
    var isFailed: Boolean = false,
    var colorScheme: LevelColorScheme = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )
)
