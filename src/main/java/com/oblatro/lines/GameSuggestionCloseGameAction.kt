/*
 * Exposes MainActivity.closeGame as a (GameType) -> Unit value that game suggestion code can hold
 * and invoke.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

/**
 * Same body as CloseGameAction and UnlockDialogCloseGameAction.
 */
class GameSuggestionCloseGameAction(private val activity: MainActivity) : (GameType) -> Unit {
  override fun invoke(gameType: GameType) {
    activity.closeGame(gameType)
  }
}
