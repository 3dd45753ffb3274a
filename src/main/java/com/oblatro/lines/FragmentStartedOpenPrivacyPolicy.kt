/*
 * Wraps MainActivity.openPrivacyPolicy as a one-argument function that ignores its Unit argument.
 */
package com.oblatro.lines

class FragmentStartedOpenPrivacyPolicy(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.openPrivacyPolicy()
    }
}
