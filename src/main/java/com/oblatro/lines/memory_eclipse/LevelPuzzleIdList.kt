/*
 * Extracts a level's list of puzzle ids as a function object.
 */
package com.oblatro.lines.memory_eclipse

import com.oblatro.lines.memory_eclipse.level.LevelDto

internal object LevelPuzzleIdList : Function1<LevelDto, List<Long>> {
    override fun invoke(level: LevelDto) = level.puzzleIdList
}
