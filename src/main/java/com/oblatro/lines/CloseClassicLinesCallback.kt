package com.oblatro.lines

internal class CloseClassicLinesCallback(private val activity: MainActivity) : (Unit) -> Unit {
    /**
     * Ignores its Unit argument; it only closes classic lines on the activity.
     */
    override fun invoke(unit: Unit) = activity.closeClassicLines()
}
