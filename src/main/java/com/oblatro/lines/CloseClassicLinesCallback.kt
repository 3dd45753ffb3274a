/*
 * Callback that ignores its Unit argument and closes the CLASSIC_LINES game through MainActivity.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

internal class CloseClassicLinesCallback(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = activity.closeGame(GameType.CLASSIC_LINES)
}
