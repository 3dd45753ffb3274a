/*
 * True only when DRAWING_CALCULATION is in the unlocked demo games but not in the unlocked games.
 * If it is listed in both, the result is false.
 */
package com.oblatro.lines.drawingcalculation

import com.oblatro.lines.GameType

internal object DemoModePredicate : (List<GameType>, List<GameType>) -> Boolean {

    override fun invoke(
        unlockedGames: List<GameType>,
        unlockedDemoGames: List<GameType>,
    ): Boolean =
        !unlockedGames.contains(GameType.DRAWING_CALCULATION) &&
                unlockedDemoGames.contains(GameType.DRAWING_CALCULATION)
}
