/*
 * Passes the OpenGameInfo unchanged to the activity's viewModel.openGame, not to an activity
 * method.
 */
package com.oblatro.lines

import com.oblatro.lines.game.base.OpenGameInfo

class FragmentStartedOpenGame(
    private val mainActivity: MainActivity,
) : Function1<OpenGameInfo, Unit> {

    override fun invoke(info: OpenGameInfo) {
        mainActivity.viewModel.openGame(info)
    }
}
