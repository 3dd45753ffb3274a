/*
 * Bundles the current level id, current puzzle id and level list into the coordinator's
 * NavigationComputeInfo by position. Both ids are Long, so swapping them still compiles.
 */
package com.oblatro.lines.drawingcalculation

import com.oblatro.lines.drawingcalculation.catalog.LevelDto

internal object NavigationComputeInfoFactory : (
    Long,
    Long,
    List<LevelDto>,
) -> DrawingCalculationCoordinator.NavigationComputeInfo {

    override fun invoke(
        currentLevelId: Long,
        currentPuzzleId: Long,
        levelList: List<LevelDto>,
    ): DrawingCalculationCoordinator.NavigationComputeInfo = DrawingCalculationCoordinator.NavigationComputeInfo(
        currentLevelId,
        currentPuzzleId,
        levelList
    )
}
