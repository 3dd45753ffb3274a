/*
 * Maps a level description to its puzzle id list without changing it.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

private object SolveAllPuzzleIdList : Function1<LevelDescription, List<Long>> {
    override fun invoke(p1: LevelDescription): List<Long> {
        return p1.puzzleIdList
    }

}
