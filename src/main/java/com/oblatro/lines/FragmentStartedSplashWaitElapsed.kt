/*
 * Forwards to the activity's viewModel.onSplashWaitElapsed and ignores the Unit argument it
 * receives.
 */
package com.oblatro.lines

class FragmentStartedSplashWaitElapsed(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.viewModel.onSplashWaitElapsed()
    }
}
