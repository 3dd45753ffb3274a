/*
 * Picks the start mode: demo wins outright; with no solved puzzles and a first level that has
 * puzzles, it opens that level's first puzzle; otherwise it shows the level list.
 */
package com.oblatro.lines.memory_eclipse

import com.oblatro.lines.memory_eclipse.level.LevelDto

internal object MemoryEclipseQuickStartInfoFactory : Function3<List<Long>, List<LevelDto>, Boolean, MemoryEclipseQuickStartInfo> {
    override fun invoke(solvedPuzzleIdList: List<Long>, levelList: List<LevelDto>, demoMode: Boolean): MemoryEclipseQuickStartInfo =
            when {
                demoMode -> MemoryEclipseQuickStartInfo(MemoryEclipseQuickStartInfo.Mode.DEMO)
                // Example: no solved ids and levels [id 3 with puzzles [7, 8]] give FIRST_PUZZLE
                // with levelId 3 and puzzleId 7.
                solvedPuzzleIdList.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty() ->
                    levelList.first().let { MemoryEclipseQuickStartInfo(
                            mode = MemoryEclipseQuickStartInfo.Mode.FIRST_PUZZLE,
                            levelId = it.id,
                            puzzleId = it.puzzleIdList.first()) }
                else -> MemoryEclipseQuickStartInfo(MemoryEclipseQuickStartInfo.Mode.LEVEL_LIST)
            }
}
