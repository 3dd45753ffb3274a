/*
 * Lets onboarding code signal completion through a plain (Unit) -> Unit function while this object
 * holds on to MainActivity.
 */
package com.oblatro.lines

class FragmentStartedOnClever1OnboardingComplete(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // Forwards onboarding completion to the view model; the Unit argument is unused.
        mainActivity.viewModel.onOnboardingComplete()
    }
}
