/*
 * Callback that opens the received game through MainActivity's view model, passing true in
 * OpenGameInfo.
 */
package com.oblatro.lines

import com.oblatro.lines.game.base.OpenGameInfo
import com.oblatro.lines.game.GameType

internal class OpenGameCallback(private val activity: MainActivity) : (GameType) -> Unit {
    override fun invoke(type: GameType) =
        activity.viewModel.openGame(OpenGameInfo(type, true))
}
