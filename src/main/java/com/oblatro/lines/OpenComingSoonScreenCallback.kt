/*
 * Callback that ignores its Unit argument and calls MainActivity.openComingSoonScreen.
 */
package com.oblatro.lines

internal class OpenComingSoonScreenCallback(private val activity: MainActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) = activity.openComingSoonScreen()
}
