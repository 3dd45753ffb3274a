/*
 * Predicate over level ids used to pick unlocked levels. The current level always passes and ids
 * the catalog cannot resolve fail. Any other level passes only when its completion ratio is above
 * zero; that ratio is worked out from its puzzles, the unlocked and solved puzzle ids, and the
 * next level's puzzles.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.GameCatalog
import com.oblatro.lines.game.base.catalog.LevelDescription

internal class UnlockedLevelFilter(
    private val currentLevelId: Long?,
    private val gameCatalog: GameCatalog,
    private val unlockedPuzzleIds: List<Long>,
    private val solvedPuzzleIds: List<Long>
) : (Long) -> Boolean {
    override fun invoke(levelId: Long): Boolean {
        if (currentLevelId == levelId) return true

        val level = gameCatalog.getLevel(levelId) ?: return false

        // If no entry in levels matches, index is -1, so index + 1 selects the first level.
        val index = gameCatalog.levels.indexOfFirst { it.id == levelId }

        // For the last level getOrNull returns null, and the ratio gets no next-level puzzle list.
        val nextLevel = gameCatalog.levels.getOrNull(index + 1)

        // The id lists are turned into sets again on every invocation.
        val completionRatio = LevelDescription.getCompletionRatio(
            level.puzzleIdList,
            unlockedPuzzleIds.toSet(),
            solvedPuzzleIds.toSet(),
            nextLevel?.puzzleIdList
        )
        return completionRatio > 0
    }
}
