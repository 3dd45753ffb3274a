/*
 * Forwards to the activity's viewModel.retryRewardedVideoRequest and ignores the Unit argument it
 * receives.
 */
package com.oblatro.lines

class FragmentStartedRetryRewardedVideo(
    private val mainActivity: MainActivity,
) : Function1<Unit, Unit> {

    override fun invoke(unit: Unit) {
        mainActivity.viewModel.retryRewardedVideoRequest()
    }
}
