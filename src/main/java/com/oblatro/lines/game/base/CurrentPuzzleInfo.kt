package com.oblatro.lines.game.base

/**
 * Only id is required; iteration and position default to zero.
 */
data class CurrentPuzzleInfo(
    val id: Long,
    val iteration: Int = 0,
    val position: Int = 0
)
