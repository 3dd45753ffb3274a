/*
 * Maps an equivalent LevelDto to its puzzle id list as is.
 */
package com.oblatro.lines

import com.oblatro.lines.equivalent.level.LevelDto

internal object EquivalentLevelPuzzleIds : (LevelDto) -> List<Long> {
    override fun invoke(it: LevelDto) = it.puzzleIdList
}
