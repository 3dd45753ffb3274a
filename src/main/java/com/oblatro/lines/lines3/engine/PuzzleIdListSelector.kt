/*
 * Maps a LevelDto to its puzzleIdList, returning that list itself rather than a copy.
 */
package com.oblatro.lines.lines3.engine

import com.oblatro.lines.lines3.level.LevelDto

object PuzzleIdListSelector : (LevelDto) -> List<Long> {

    override fun invoke(level: LevelDto): List<Long> {
        return level.puzzleIdList
    }
}
