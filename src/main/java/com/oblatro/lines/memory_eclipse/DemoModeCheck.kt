/*
 * Reports demo mode: true only when MEMORY_ECLIPSE is absent from the unlocked games but present
 * among the unlocked demo games.
 */
package com.oblatro.lines.memory_eclipse

import com.oblatro.lines.GameType

internal object DemoModeCheck : Function2<List<GameType>, List<GameType>, Boolean> {
    override fun invoke(unlockedGames: List<GameType>, unlockedDemoGames: List<GameType>): Boolean =
            GameType.MEMORY_ECLIPSE !in unlockedGames && GameType.MEMORY_ECLIPSE in unlockedDemoGames
}
