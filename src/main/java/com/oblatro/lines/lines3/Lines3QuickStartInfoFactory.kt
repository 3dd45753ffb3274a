/*
 * Picks the Lines3 start mode from the player's progress and returns it with the level and puzzle
 * ids that the mode needs.
 */
package com.oblatro.lines.lines3

import com.oblatro.lines.lines3.level.LevelDto

object Lines3QuickStartInfoFactory : Function5<List<Long>, Boolean, List<LevelDto>, Boolean, Boolean, Lines3QuickStartInfo> {
    // Demo mode wins; a fresh player starts with the tutorial or the first puzzle, everyone else sees the level list.
    override fun invoke(
            solvedPuzzleIdList: List<Long>,
            tutorialSolved: Boolean,
            levelList: List<LevelDto>,
            tutorialEnabled: Boolean,
            demoMode: Boolean): Lines3QuickStartInfo {
        if (demoMode) {
            return Lines3QuickStartInfo(Lines3QuickStartInfo.Mode.DEMO)
        } else if (solvedPuzzleIdList.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty()) {
            return if (tutorialEnabled && !tutorialSolved) {
                val levelDto = levelList.first()
                // The tutorial passes 0 as its puzzle id, not the first puzzle's id.
                Lines3QuickStartInfo(Lines3QuickStartInfo.Mode.TUTORIAL, levelDto.id, 0)
            } else {
                // Example: with no solved ids and the tutorial already solved, a first level with
                // id 5 and puzzles [12, 13] gives FIRST_PUZZLE with 5 and 12.
                val levelDto = levelList.first()
                Lines3QuickStartInfo(Lines3QuickStartInfo.Mode.FIRST_PUZZLE, levelDto.id, levelDto.puzzleIdList.first())
            }
        }
        return Lines3QuickStartInfo(Lines3QuickStartInfo.Mode.LEVEL_LIST)
    }
}
