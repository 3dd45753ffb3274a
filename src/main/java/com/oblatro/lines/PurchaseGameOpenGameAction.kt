/*
 * Handles an open-game request after a purchase: request.open goes to the activity's view model in
 * an OpenGameInfo with true, after MainActivity.closeGame takes request.close.
 */
package com.oblatro.lines

import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.base.OpenGameInfo

class PurchaseGameOpenGameAction(private val activity: MainActivity) : (OpenGameRequest) -> Unit {
  override fun invoke(request: OpenGameRequest) {
    val close = request.close
    // Closing comes before opening; opening runs even when close is null.
    if (close != null) {
      activity.closeGame(close)
    }
    activity.viewModel.openGame(OpenGameInfo(
      request.open,
      true))
  }
}
