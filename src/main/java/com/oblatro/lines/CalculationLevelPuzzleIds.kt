/*
 * Maps a calculation LevelDto to its puzzle id list as is.
 */
package com.oblatro.lines

import com.oblatro.lines.calculation.level.LevelDto

internal object CalculationLevelPuzzleIds : (LevelDto) -> List<Long> {
    override fun invoke(it: LevelDto) = it.puzzleIdList
}
