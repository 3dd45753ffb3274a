/*
 * Lets the unlock dialog switch games: request.open reaches the activity's view model in an
 * OpenGameInfo with true, after MainActivity.closeGame takes request.close.
 */
package com.oblatro.lines

import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.base.OpenGameInfo

class UnlockDialogOpenGameAction(private val activity: MainActivity) : (OpenGameRequest) -> Unit {
  override fun invoke(request: OpenGameRequest) {
    val close = request.close
    // Closing runs before opening; a null close is skipped, but opening still happens.
    if (close != null) {
      activity.closeGame(close)
    }
    activity.viewModel.openGame(OpenGameInfo(
      request.open,
      true))
  }
}
