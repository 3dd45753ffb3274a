/*
 * Holds one level's display, lock and progress data for the level selector, plus two flags derived
 * from its fields.
 */
package com.oblatro.lines.gamecontainer

import com.oblatro.lines.game.base.LevelColorScheme

data class LevelSelectorItem(
    val id: Long,
    val name: String,
    val colorScheme: LevelColorScheme,
    val firstPuzzleId: Long,
    val firstNotSolvedPuzzleId: Long?,
    val locked: Boolean,
    val premium: Boolean,
    val premiumUnlockable: Boolean,
    val completionRatio: Float,
    val puzzleCount: Int
) {

    /**
     * True only when id is 0.
     */
    val isTutorial: Boolean
        get() = 0L == id

    /**
     * Exact float equality, so a ratio of 0.999f is not complete.
     */
    val complete: Boolean
        get() = 1.0f == completionRatio

}
