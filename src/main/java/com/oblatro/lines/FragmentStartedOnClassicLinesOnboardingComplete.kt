/*
 * Turns a Unit callback into an onboarding-complete report to MainActivity's view model, ignoring
 * the value it receives.
 */
package com.oblatro.lines

class FragmentStartedOnClassicLinesOnboardingComplete(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // A separate class, yet it forwards to the same onOnboardingComplete call.
        mainActivity.viewModel.onOnboardingComplete()
    }
}
