/*
 * Maps a level to its puzzleIdList, handing back that list as is.
 */
package com.oblatro.lines.lines2

import com.oblatro.lines.lines2.level.LevelDto

/**
 * #Selector
 * #Mapper
 */
object AllPuzzleIdListSelector : (LevelDto) -> List<Long> {

    override fun invoke(it: LevelDto): List<Long> = it.puzzleIdList
}
