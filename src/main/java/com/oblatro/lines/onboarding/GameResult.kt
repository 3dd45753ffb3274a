/*
 * Outcome of one game: success flag, solved puzzles, time, and reason.
 */
package com.oblatro.lines.onboarding

data class GameResult(
    val successfullyCompleted: Boolean,
    val successPuzzleCount: Int,
    val timeSeconds: Int,
    val reason: GameCompletedReason)
