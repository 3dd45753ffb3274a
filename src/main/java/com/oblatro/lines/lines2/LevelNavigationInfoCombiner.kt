/*
 * Packs four navigation flags into a LevelNavigationInfo, passing them on in the order they
 * arrive.
 */
package com.oblatro.lines.lines2

import com.oblatro.lines.LevelNavigationInfo

/**
 * #Combiner
 */
object LevelNavigationInfoCombiner : (Boolean, Boolean, Boolean, Boolean) -> LevelNavigationInfo {

    override fun invoke(hasPrevPuzzle: Boolean,
                        hasNextPuzzle: Boolean,
                        nextPuzzleLocked: Boolean,
                        infiniteTips: Boolean): LevelNavigationInfo {
        // Arguments go in by position, so swapping parameters here or in LevelNavigationInfo
        // silently mixes up flags of the same type.
        return LevelNavigationInfo(
                hasPrevPuzzle,
                hasNextPuzzle,
                nextPuzzleLocked,
                infiniteTips
        )
    }
}
