package com.oblatro.lines

/**
 * Forwards to the activity; the Unit argument is never read.
 */
internal class CloseCalculationCallback(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = activity.closeCalculation()
}
