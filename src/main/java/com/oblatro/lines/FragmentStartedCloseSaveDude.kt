/*
 * Wraps MainActivity.closeGame for GameType.SAVE_DUDE as a function that ignores its Unit
 * argument.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

class FragmentStartedCloseSaveDude(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.closeGame(GameType.SAVE_DUDE)
    }
}
