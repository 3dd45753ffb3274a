package com.oblatro.lines.onboarding.challenge

enum class GameCompletedReason {
    /** Ran out of time */
    TIMEOUT,
    /** Successfully completed the game */
    SUCCESS,
    /**
     * Logged as "claim prize" in the result-screen feedback analytics.
     */
    CLAIM_PRIZE
}
