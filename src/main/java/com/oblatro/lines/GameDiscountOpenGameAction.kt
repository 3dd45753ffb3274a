/*
 * Carries out a discount's OpenGameRequest: it closes request.close through MainActivity when that
 * is set, then has the view model open request.open, passing true as OpenGameInfo's second
 * argument.
 */
package com.oblatro.lines

import com.oblatro.lines.game.OpenGameRequest
import com.oblatro.lines.game.base.OpenGameInfo

class GameDiscountOpenGameAction(private val activity: MainActivity) : (OpenGameRequest) -> Unit {
  override fun invoke(request: OpenGameRequest) {
    val close = request.close
    // The old game closes first; a null close still opens the new one.
    if (close != null) {
      activity.closeGame(close)
    }
    activity.viewModel.openGame(OpenGameInfo(
      request.open,
      true))
  }
}
