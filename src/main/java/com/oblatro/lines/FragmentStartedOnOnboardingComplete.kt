package com.oblatro.lines

class FragmentStartedOnOnboardingComplete(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // Forwards onboarding completion to the view model; the Unit argument is unused.
        mainActivity.viewModel.onOnboardingComplete()
    }
}
