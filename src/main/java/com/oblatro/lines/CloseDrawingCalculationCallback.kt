/*
 * Callback that ignores its Unit argument and closes the DRAWING_CALCULATION game through
 * MainActivity.
 */
package com.oblatro.lines

import com.oblatro.lines.game.GameType

internal class CloseDrawingCalculationCallback(private val activity: MainActivity)
    : (Unit) -> Unit {
        override fun invoke(unit: Unit) = activity.closeGame(GameType.DRAWING_CALCULATION)
    }
