/*
 * Wraps MainActivity.closeSettings as a one-argument function that ignores its Unit argument.
 */
package com.oblatro.lines

class FragmentStartedCloseSettings(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.closeSettings()
    }
}
