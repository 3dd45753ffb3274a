package com.oblatro.lines

class FragmentStartedOnOnboardingComplete2(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        // Calls the same view model method as FragmentStartedOnOnboardingComplete.
        mainActivity.viewModel.onOnboardingComplete()
    }
}
