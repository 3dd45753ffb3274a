/*
 * Function object mapping a level to its puzzle id list, for use as a mapper.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

internal object PuzzleIdListMapper : (LevelDescription) -> List<Long> {
    override fun invoke(it: LevelDescription) = it.puzzleIdList
}
