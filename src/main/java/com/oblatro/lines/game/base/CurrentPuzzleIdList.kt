/*
 * Extracts the puzzle id list from a level description, with no filtering or reordering.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

private object CurrentPuzzleIdList : Function1<LevelDescription, List<Long>> {
    override fun invoke(p1: LevelDescription): List<Long> {
        return p1.puzzleIdList
    }

}
