/*
 * Callback that ignores its Unit argument and calls MainActivity.closeComingSoon.
 */
package com.oblatro.lines

internal class CloseComingSoonCallback(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = activity.closeComingSoon()
}
