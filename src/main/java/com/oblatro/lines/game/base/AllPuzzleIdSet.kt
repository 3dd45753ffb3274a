/*
 * Maps a level description to its puzzle id list, returned unchanged.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

private object AllPuzzleIdSet : Function1<LevelDescription, List<Long>> {
    override fun invoke(p1: LevelDescription): List<Long> {
        return p1.puzzleIdList
    }
}
