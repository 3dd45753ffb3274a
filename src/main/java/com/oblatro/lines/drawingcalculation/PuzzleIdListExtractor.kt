/*
 * Maps a level to its puzzleIdList, unfiltered and in stored order.
 */
package com.oblatro.lines.drawingcalculation

import com.oblatro.lines.drawingcalculation.catalog.LevelDto

internal object PuzzleIdListExtractor : (LevelDto) -> List<Long> {

    override fun invoke(it: LevelDto): List<Long> = it.puzzleIdList
}
