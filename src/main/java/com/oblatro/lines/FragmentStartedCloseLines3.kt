/*
 * Wraps MainActivity.closeGame for GameType.LINES_3 as a function that ignores its Unit argument.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

class FragmentStartedCloseLines3(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.closeGame(GameType.LINES_3)
    }
}
