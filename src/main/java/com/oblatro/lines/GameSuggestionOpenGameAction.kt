/*
 * Handles a suggestion's OpenGameRequest: within the same call it closes request.close first, when
 * that is set, and then opens request.open through the view model, passing true as OpenGameInfo's
 * second argument.
 */
package com.oblatro.lines

import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.base.OpenGameInfo

class GameSuggestionOpenGameAction(private val activity: MainActivity) : (OpenGameRequest) -> Unit {
  override fun invoke(request: OpenGameRequest) {
    val close = request.close
    // With close null, nothing closes, but the requested game still opens.
    if (close != null) {
      activity.closeGame(close)
    }
    activity.viewModel.openGame(OpenGameInfo(
      request.open,
      true))
  }
}
