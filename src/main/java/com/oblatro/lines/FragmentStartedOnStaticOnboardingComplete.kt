/*
 * A function object bound to one MainActivity; each invoke reads that activity's viewModel at call
 * time and reports onboarding completion to it.
 */
package com.oblatro.lines

class FragmentStartedOnStaticOnboardingComplete(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // Calls the same view model method as FragmentStartedOnClever1OnboardingComplete.
        mainActivity.viewModel.onOnboardingComplete()
    }
}
