/*
 * Selects a level's puzzleIdList and returns it as is, as AllPuzzleIdListSelector does.
 */
package com.oblatro.lines.lines2

import com.oblatro.lines.lines2.level.LevelDto

/**
 * #Selector
 * #Mapper
 */
object PuzzleIdListSelector : (LevelDto) -> List<Long> {

    override fun invoke(it: LevelDto): List<Long> = it.puzzleIdList
}
