/*
 * Callback that ignores its Unit argument and closes the CALCULATION game through MainActivity.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

internal class CloseCalculationCallback(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = activity.closeGame(GameType.CALCULATION)
}
