/*
 * Passes the open-game info straight to the view model, closing no other game first.
 */
package com.oblatro.lines

import com.oblatro.lines.game.base.OpenGameInfo

class OpenGameInfoAction(private val activity: MainActivity) : (OpenGameInfo) -> Unit {
  override fun invoke(info: OpenGameInfo) {
    activity.viewModel.openGame(info)
  }
}
