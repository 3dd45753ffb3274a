package com.oblatro.lines

import com.oblatro.lines.game.GameType

/**
 * Same body as CloseGameAction37 and CloseGameAction49.
 */
class CloseGameAction55(private val activity: MainActivity) : (GameType) -> Unit {
  override fun invoke(gameType: GameType) {
    activity.closeGame(gameType)
  }
}
