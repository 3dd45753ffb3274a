package com.oblatro.lines.onboarding.challenge

/**
 * Immutable snapshot of a running game. The values are not validated against each other.
 */
class GameProgress(
        /** Remaining time */
        val remainingTime: Long,
        /** The number of puzzles the user has successfully solved in the current game */
        val completedPuzzleCount: Int,
        /** The total number of puzzles included in the current game */
        val totalPuzzleCount: Int
)
