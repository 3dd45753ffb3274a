/*
 * Maps a LevelDto to its list of puzzle ids as a function object.
 */
package com.oblatro.lines.lines3

import com.oblatro.lines.lines3.level.LevelDto

object Lines3CoordinatorInit11AllPuzzleIdSet1 : Function1<LevelDto, List<Long>> {
    override fun invoke(level: LevelDto) = level.puzzleIdList
}
