/*
 * Picks the screen the view starts on from solved puzzles, tutorial state, the level list and demo
 * mode; the cases are checked in order and the first match wins.
 */
package com.oblatro.lines.lines2

import com.oblatro.lines.lines2.level.LevelDto

/**
 * Returns necessary info for the View to quick start.
 *
 * #Combiner
 */
object QuickStartInfoCombiner : (List<Long>, Boolean, List<LevelDto>, Boolean, Boolean) -> Lines2QuickStartInfo {

    override fun invoke(solvedPuzzleIdList: List<Long>,
                        tutorialSolved: Boolean,
                        levelList: List<LevelDto>,
                        tutorialEnabled: Boolean,
                        demoMode: Boolean): Lines2QuickStartInfo {

        return when {
            // Demo mode comes before every other case and returns DEMO with both ids left at -1.
            demoMode -> Lines2QuickStartInfo(Lines2QuickStartInfo.Mode.DEMO)
            // A first run means no solved puzzles and a first level with at least one puzzle;
            // these checks guard both first() calls below. Any other case, including an empty
            // level list, gives LEVEL_LIST with ids at -1.
            solvedPuzzleIdList.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty() -> {
                // Example: tutorial enabled and unsolved, and a first level with id 3 and puzzles
                // [10, 11], gives TUTORIAL with level 3 and puzzle 10; otherwise the result is
                // FIRST_PUZZLE with the same ids.
                if (tutorialEnabled && !tutorialSolved) {
                    val firstLevel = levelList.first()
                    Lines2QuickStartInfo(Lines2QuickStartInfo.Mode.TUTORIAL,
                            firstLevel.id,
                            firstLevel.puzzleIdList.first())
                } else {
                    val firstLevel = levelList.first()
                    Lines2QuickStartInfo(Lines2QuickStartInfo.Mode.FIRST_PUZZLE,
                            firstLevel.id,
                            firstLevel.puzzleIdList.first())
                }
            }
            else -> Lines2QuickStartInfo(Lines2QuickStartInfo.Mode.LEVEL_LIST)
        }
    }
}
