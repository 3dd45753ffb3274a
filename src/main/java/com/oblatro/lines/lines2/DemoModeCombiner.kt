package com.oblatro.lines.lines2

import com.oblatro.lines.GameType

/**
 * #Combiner
 *
 * Returns true if demo mode should be enabled. Otherwise false.
 */
object DemoModeCombiner : (List<GameType>, List<GameType>) -> Boolean {

    override fun invoke(unlockedGames: List<GameType>, unlockedDemoGames: List<GameType>): Boolean {
        return !unlockedGames.contains(GameType.LINES_2) //Lines 2 is locked
                && unlockedDemoGames.contains(GameType.LINES_2) //Lines 2 demo is unlocked
    }
}
