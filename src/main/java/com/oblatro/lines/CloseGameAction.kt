/*
 * Wraps MainActivity so that closing a game can be passed wherever a (GameType) -> Unit callback
 * is expected.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

/**
 * Same body as UnlockDialogCloseGameAction and GameSuggestionCloseGameAction.
 */
class CloseGameAction(private val activity: MainActivity) : (GameType) -> Unit {
  override fun invoke(gameType: GameType) {
    activity.closeGame(gameType)
  }
}
