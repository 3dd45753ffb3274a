/*
 * Wraps MainActivity.openSettings as a one-argument function that ignores its Unit argument.
 */
package com.oblatro.lines

class FragmentStartedOpenSettings(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.openSettings()
    }
}
