/*
 * Wraps MainActivity.closeGame for GameType.SEQUENCE as a function that ignores its Unit argument.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

class FragmentStartedCloseSequence(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.closeGame(GameType.SEQUENCE)
    }
}
