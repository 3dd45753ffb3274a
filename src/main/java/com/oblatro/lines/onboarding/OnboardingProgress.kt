package com.oblatro.lines.onboarding

/**
 * Each game gets one gift button. currentGamePosition picks which of the totalGameCount buttons is
 * centred and tracks progress.
 */
data class OnboardingProgress(
        val currentGamePosition: Int = 0,
        // Represents a value in [0.0 .. 1.0] range that indicates progress
        // of the current game summary. Value 1.0 indicates, that
        // this game summary is completed; and 0.0, vice versa.
        val currentGameProgress: Float = 0.0f,
        // Indicates initial state of the label on the current game
        // proxy button
        val currentGameLabelVisible: Boolean = false,
        val totalGameCount: Int = 3
)
