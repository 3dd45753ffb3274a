package com.oblatro.lines.game.base

/**
 * Only id is required; iteration and position default to zero. The level fields and the coin count
 * are filled by the game container's coordinator.
 */
data class CurrentPuzzleInfo(
    val id: Long,
    val iteration: Int = 0,
    val position: Int = 0,
    val levelColorScheme: LevelColorScheme? = null,
    val isTutorial: Boolean = false,
    val levelId: Long = 0L,
    val puzzleNumber: Int = 0,
    val coinCount: Int = 0
)
