/*
 * Maps a drawing calculation LevelDto to its puzzle id list as is.
 */
package com.oblatro.lines

import com.oblatro.lines.drawingcalculation.catalog.LevelDto

internal object DrawingCalculationLevelPuzzleIds : (LevelDto) -> List<Long> {
    override fun invoke(it: LevelDto) = it.puzzleIdList
}
