/*
 * Immutable progress snapshot; defaults mean the first of three games, unstarted.
 */
package com.oblatro.lines.onboarding.challenge

data class OnboardingProgress(
    val currentGamePosition: Int = 0,
    val currentGameProgress: Float = 0f,
    val currentGameLabelVisible: Boolean = false,
    val totalGameCount: Int = 3
)
