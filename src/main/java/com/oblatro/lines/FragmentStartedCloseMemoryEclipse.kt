/*
 * Wraps MainActivity.closeGame for GameType.MEMORY_ECLIPSE as a one-argument function that ignores
 * its Unit argument.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

class FragmentStartedCloseMemoryEclipse(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.closeGame(GameType.MEMORY_ECLIPSE)
    }
}
