/*
 * Wraps MainActivity.openDevConsole as a one-argument function that ignores its Unit argument.
 */
package com.oblatro.lines

class FragmentStartedOpenDevConsole(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.openDevConsole()
    }
}
