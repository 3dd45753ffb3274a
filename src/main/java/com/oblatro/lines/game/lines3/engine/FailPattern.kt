/*
 * Plain value holder: three lists of layout connections, a width, and shimmer and alpha values.
 * wrongAlpha, totalAlpha and shimmer are the only fields that can be reassigned after
 * construction.
 */
package com.oblatro.lines.game.lines3.engine

import com.oblatro.lines.game.lines3.catalog.PuzzleLayout

data class FailPattern(
    val lineList: List<PuzzleLayout.Connection> = ArrayList(),
    val wrongLineList: List<PuzzleLayout.Connection>,
    val extraLineList: List<PuzzleLayout.Connection>,
    val width: Float = 0f,
    var wrongAlpha: Float = 0f,
    var totalAlpha: Float = 1f,
    var shimmer: List<Shimmer> = emptyList(),
)
