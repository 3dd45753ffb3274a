package com.oblatro.lines.onboarding

/**
 * All fields are read-only, so changed progress needs a new instance.
 */
class GameProgress(
        /** Remained time */
        val remainingTime: Long,
        /** Amount of the puzzles in this game that have been completed. */
        val completedPuzzleCount: Int,
        /** The total number of the puzzles in this game. */
        val totalPuzzleCount: Int
)
