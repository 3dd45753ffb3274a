/*
 * When close is non-null that game is closed first; the open game is then opened through the view
 * model, flag true.
 */
package com.oblatro.lines

import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.base.OpenGameInfo

internal class OpenGameRequestSecondCallback(private val activity: MainActivity) :
    (OpenGameRequest) -> Unit {
    override fun invoke(request: OpenGameRequest) {
        request.close?.let { activity.closeGame(it) }
        activity.viewModel.openGame(OpenGameInfo(request.open, true))
    }
}
