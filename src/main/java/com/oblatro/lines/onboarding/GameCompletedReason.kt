package com.oblatro.lines.onboarding

/** The reason why the user has leaved a game. */
enum class GameCompletedReason {
    /**
     * Each value is logged as the game_passed field of the feedback event.
     */
    TIMEOUT, SUCCESS, CLAIM_PRIZE
}
