/*
 * Packs a level id, a puzzle subject and a level list into one NavigationComputeInfo. Only the
 * subject's puzzle id is kept; its afterSuccess and extraMoves fields are dropped.
 */
package com.oblatro.lines.lines3

import com.oblatro.lines.lines3.level.LevelDto

object Lines3CoordinatorInit14 : Function3<Long, Lines3PuzzleSubject, List<LevelDto>, Lines3Coordinator.NavigationComputeInfo> {
    override fun invoke(
            currentLevelId: Long,
            currentPuzzleId: Lines3PuzzleSubject,
            levelList: List<LevelDto>) =
            Lines3Coordinator.NavigationComputeInfo(currentLevelId, currentPuzzleId.puzzleId, levelList)
}
