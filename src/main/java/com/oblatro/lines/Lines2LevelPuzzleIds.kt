/*
 * Maps a lines2 LevelDto to its puzzle id list as is.
 */
package com.oblatro.lines

import com.oblatro.lines.lines2.level.LevelDto

internal object Lines2LevelPuzzleIds : (LevelDto) -> List<Long> {
    override fun invoke(it: LevelDto) = it.puzzleIdList
}
