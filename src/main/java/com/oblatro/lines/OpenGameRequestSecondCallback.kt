package com.oblatro.lines

internal class OpenGameRequestSecondCallback(private val activity: MainActivity) :
    (OpenGameRequest) -> Unit {
    override fun invoke(request: OpenGameRequest) {
        // Closing runs before opening; a null close skips straight to opening.
        request.close?.let { activity.closeGame(it) }
        activity.viewModel.openGame(OpenGameInfo(request.open, true, false))
    }
}
