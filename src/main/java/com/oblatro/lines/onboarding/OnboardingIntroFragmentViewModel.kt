/*
 * Thin intro view model that logs analytics events and forwards the start action to
 * OnboardingCoordinator; totalReward is read from the coordinator on each access.
 */
package com.oblatro.lines.onboarding

import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import javax.inject.Inject

class OnboardingIntroFragmentViewModel @Inject constructor(
    private val onboardingCoordinator: OnboardingCoordinator,
    private val analytics: Analytics,
) : ViewModel() {
    fun logScreenOpen() {
        analytics.log("view_game_onb")
    }

    fun startChallenge() {
        // The tap is logged before the coordinator starts the challenge.
        analytics.log("tap_start_game_onb")
        onboardingCoordinator.startChallenge()
    }

    val totalReward: Int
        get() = onboardingCoordinator.totalReward
}
