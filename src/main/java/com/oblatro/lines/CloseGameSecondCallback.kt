/*
 * Callback that passes the received GameType to MainActivity.closeGame without changing it.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

internal class CloseGameSecondCallback (private val activity: MainActivity) : (GameType) -> Unit {
    override fun invoke(type: GameType) = activity.closeGame(type)
}
