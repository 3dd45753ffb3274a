/*
 * Bundles the current level id, current puzzle id and full level list into
 * MemoryEclipseCoordinator.NavigationComputeInfo by named arguments, so the three inputs travel
 * together as one value.
 */
package com.oblatro.lines.memory_eclipse

import com.oblatro.lines.memory_eclipse.level.LevelDto

internal object NavigationComputeInfoFactory : Function3<Long, Long, List<LevelDto>, MemoryEclipseCoordinator.NavigationComputeInfo> {
    override fun invoke(currentLevelId: Long,
                        currentPuzzleId: Long,
                        levelList: List<LevelDto>): MemoryEclipseCoordinator.NavigationComputeInfo =
            MemoryEclipseCoordinator.NavigationComputeInfo(
                    currentLevelId = currentLevelId,
                    currentPuzzleId = currentPuzzleId,
                    levelList = levelList)
}
