/*
 * Maps a classic lines LevelDto to its puzzle id list as is.
 */
package com.oblatro.lines

import com.oblatro.lines.classic.level.LevelDto

internal object ClassicLinesLevelPuzzleIds : (LevelDto) -> List<Long> {
    override fun invoke(it: LevelDto) = it.puzzleIdList
}
