/*
 * Describes one level in the selector; complete means completionRatio is exactly 1f, and id 0
 * marks the tutorial.
 */
package com.oblatro.lines.game.base

data class LevelSelectorItem(
    val id: Long,
    val name: String,
    val colorScheme: LevelColorScheme,
    val firstPuzzleId: Long,
    val locked: Boolean,
    val completionRatio: Float,
    val puzzleSolvedCount: Int
) {

    val complete: Boolean
        get() = completionRatio == 1f

    fun isTutorial(): Boolean = id == 0L

}
