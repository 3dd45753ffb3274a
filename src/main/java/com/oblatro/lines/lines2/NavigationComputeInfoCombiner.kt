/*
 * Bundles the current level id, the current puzzle id and the level list into a
 * Lines2Coordinator.NavigationComputeInfo, in that order, leaving each value unchanged.
 */
package com.oblatro.lines.lines2

import com.oblatro.lines.lines2.level.LevelDto

/**
 * Combines the properties into [Lines2Coordinator.NavigationComputeInfo]
 *
 * #Combiner
 */
object NavigationComputeInfoCombiner : (Long, Long, List<LevelDto>) -> Lines2Coordinator.NavigationComputeInfo {

    override fun invoke(currentLevelId: Long, currentPuzzleId: Long, levelList: List<LevelDto>): Lines2Coordinator.NavigationComputeInfo {
        return Lines2Coordinator.NavigationComputeInfo(
                currentLevelId,
                currentPuzzleId,
                levelList
        )
    }
}
