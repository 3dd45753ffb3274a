/*
 * Wraps MainActivity.closeChallenge as a one-argument function that ignores its Unit argument.
 */
package com.oblatro.lines

class FragmentStartedCloseChallenge(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.closeChallenge()
    }
}
