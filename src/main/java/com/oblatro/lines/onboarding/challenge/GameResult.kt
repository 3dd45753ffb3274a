package com.oblatro.lines.onboarding.challenge

/**
 * Represents the result of a single game.
 *
 * @param successfullyCompleted determines whether the game was successfully completed
 * @param successPuzzleCount the number of correctly solved puzzles
 * @param timeSeconds the duration of the game in seconds
 * @param reason the reason why the game was completed
 */
data class GameResult(
        val successfullyCompleted: Boolean,
        val successPuzzleCount: Int,
        val timeSeconds: Int,
        val reason: GameCompletedReason
)
