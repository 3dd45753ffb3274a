/*
 * Demo mode holds only when LINES_3 is absent from the unlocked games yet present among the
 * unlocked demo games.
 */
package com.oblatro.lines.lines3

import com.oblatro.lines.GameType

object Lines3DemoModePredicate : Function2<List<GameType>, List<GameType>, Boolean> {
    override fun invoke(unlockedGames: List<GameType>, unlockedDemoGames: List<GameType>) =
            !unlockedGames.contains(GameType.LINES_3) && unlockedDemoGames.contains(GameType.LINES_3)
}
