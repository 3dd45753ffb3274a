/*
 * Callback that forwards whichever GameType it receives to MainActivity.closeGame.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

internal class CloseGameCallback(private val activity: MainActivity) : (GameType) -> Unit {
    override fun invoke(type: GameType) = activity.closeGame(type)
}
