package com.oblatro.lines

internal class OpenGameSecondCallback(private val activity: MainActivity) : (GameType) -> Unit {
    override fun invoke(type: GameType) =
        activity.viewModel.openGame(OpenGameInfo(type, false, true))
}
