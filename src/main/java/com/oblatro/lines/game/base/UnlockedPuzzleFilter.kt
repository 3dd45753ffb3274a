package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

// Matches levels that have none of their puzzles unlocked
private class UnlockedPuzzleFilter(
    private val unlockedPuzzleIdList: List<Long>
) : Function1<LevelDescription, Boolean> {
    /**
     * A level with an empty puzzle list always matches, since none holds vacuously.
     */
    override fun invoke(p1: LevelDescription): Boolean {
        return p1.puzzleIdList.none { it in unlockedPuzzleIdList }
    }

}
