package com.oblatro.lines

internal class OpenGameCallback(private val activity: MainActivity) : (GameType) -> Unit {
    override fun invoke(type: GameType) =
        activity.viewModel.openGame(OpenGameInfo(type, true, false))
}
