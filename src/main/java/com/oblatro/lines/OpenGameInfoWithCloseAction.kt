/*
 * Opens a game through the view model, but if the game is unlocked and names a source game type,
 * it closes that source game first; a locked game or a null source closes nothing.
 */
package com.oblatro.lines

import com.oblatro.lines.game.base.OpenGameInfo

class OpenGameInfoWithCloseAction(private val activity: MainActivity) : (OpenGameInfo) -> Unit {
  override fun invoke(info: OpenGameInfo) {
    if (info.gameUnlocked) {
      val sourceGameType = info.sourceGameType
      if (sourceGameType != null) {
        activity.closeGame(sourceGameType)
      }
    }
    activity.viewModel.openGame(info)
  }
}
