package com.oblatro.lines

/**
 * Ignores its Unit argument and has the view model retry the rewarded video request.
 */
class RetryRewardedVideoRequestAction(private val activity: MainActivity) : (Unit) -> Unit {
  override fun invoke(unit: Unit) {
    activity.viewModel.retryRewardedVideoRequest()
  }
}
