/*
 * Packs four navigation flags into a LevelNavigationInfo in the same order: previous puzzle
 * exists, next puzzle exists, next puzzle locked, infinite tips.
 */
package com.oblatro.lines.memory_eclipse

import com.oblatro.lines.LevelNavigationInfo

internal object LevelNavigationInfoFactory : Function4<Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> {
    override fun invoke(hasPrevPuzzle: Boolean,
                        hasNextPuzzle: Boolean,
                        nextPuzzleLocked: Boolean,
                        infiniteTips: Boolean): LevelNavigationInfo =
            LevelNavigationInfo(hasPrevPuzzle, hasNextPuzzle, nextPuzzleLocked, infiniteTips)
}
