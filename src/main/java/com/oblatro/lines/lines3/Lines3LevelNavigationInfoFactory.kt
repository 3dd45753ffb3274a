/*
 * Builds a LevelNavigationInfo from four flags that pass through unchanged; because all four are
 * Boolean, swapping two adjacent arguments still compiles.
 */
package com.oblatro.lines.lines3

import com.oblatro.lines.LevelNavigationInfo

/**
 * Packs four flags into LevelNavigationInfo; argument order must match its constructor's
 * positional order.
 */
object Lines3LevelNavigationInfoFactory : Function4<Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> {
    override fun invoke(
            hasPrevPuzzle: Boolean,
            hasNextPuzzle: Boolean,
            nextPuzzleLocked: Boolean,
            infiniteTips: Boolean) = LevelNavigationInfo(hasPrevPuzzle, hasNextPuzzle, nextPuzzleLocked, infiniteTips)
}
