/*
 * Turns a Unit callback into opening the activity's coming-soon screen.
 */
package com.oblatro.lines

private class ComingSoonScreenOpener(private val activity: MainActivity) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        activity.openComingSoonScreen()
    }
}
