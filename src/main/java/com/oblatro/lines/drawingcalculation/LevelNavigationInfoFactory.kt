/*
 * Packs the four navigation flags into a LevelNavigationInfo by position. Callers must pass the
 * previous, next, next-locked and infinite-tips flags in that order.
 */
package com.oblatro.lines.drawingcalculation

import com.oblatro.lines.LevelNavigationInfo

internal object LevelNavigationInfoFactory : (
    Boolean,
    Boolean,
    Boolean,
    Boolean,
) -> LevelNavigationInfo {

    override fun invoke(
        hasPrevPuzzle: Boolean,
        hasNextPuzzle: Boolean,
        nextPuzzleLocked: Boolean,
        infiniteTips: Boolean,
    ): LevelNavigationInfo = LevelNavigationInfo(
        hasPrevPuzzle,
        hasNextPuzzle,
        nextPuzzleLocked,
        infiniteTips
    )
}
