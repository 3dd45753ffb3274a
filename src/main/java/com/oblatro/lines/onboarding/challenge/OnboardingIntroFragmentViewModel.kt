/*
 * Connects the intro screen to the onboarding coordinator and logs analytics for the screen
 * opening and start taps. The reward total is read fresh from the coordinator on every access.
 */
package com.oblatro.lines.onboarding.challenge

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import javax.inject.Inject

class OnboardingIntroFragmentViewModel @Inject constructor(
    private val onboardingCoordinator: OnboardingCoordinator,
    private val analytics: Analytics
) : ViewModel() {
    fun logScreenOpen() {
        analytics.log("view_game_onb")
    }

    fun startChallenge() {
        analytics.log("tap_start_game_onb")

        onboardingCoordinator.startChallenge()
    }

    val totalReward: Int
        get() = onboardingCoordinator.getTotalReward()
}
