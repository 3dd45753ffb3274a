/*
 * Packs six Boolean flags into a LevelNavigationInfo in parameter order. Every argument has the
 * same type, so a swapped pair still compiles and callers must keep this order.
 */
package com.oblatro.lines.game.base

private object LevelNavigationInfoFactory :
    Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> {
    override fun invoke(
        hasPrevPuzzle: Boolean,
        hasNextPuzzle: Boolean,
        nextPuzzleLocked: Boolean,
        infiniteTips: Boolean,
        enabled: Boolean,
        tipEnabled: Boolean
    ): LevelNavigationInfo {
        return LevelNavigationInfo(
            hasPrevPuzzle,
            hasNextPuzzle,
            nextPuzzleLocked,
            infiniteTips,
            enabled,
            tipEnabled
        )
    }

}
