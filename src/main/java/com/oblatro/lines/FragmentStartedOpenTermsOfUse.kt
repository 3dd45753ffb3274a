/*
 * Wraps MainActivity.openTermsOfUse as a one-argument function that ignores its Unit argument.
 */
package com.oblatro.lines

class FragmentStartedOpenTermsOfUse(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.openTermsOfUse()
    }
}
