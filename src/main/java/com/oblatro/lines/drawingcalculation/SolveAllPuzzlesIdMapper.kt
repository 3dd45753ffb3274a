/*
 * Maps a level to its puzzleIdList, giving the same result as PuzzleIdListExtractor.
 */
package com.oblatro.lines.drawingcalculation

import com.oblatro.lines.drawingcalculation.catalog.LevelDto

internal object SolveAllPuzzlesIdMapper : (LevelDto) -> List<Long> {

    override fun invoke(it: LevelDto): List<Long> = it.puzzleIdList
}
