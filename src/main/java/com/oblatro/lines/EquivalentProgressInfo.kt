package com.oblatro.lines

/**
 * Pairs both counts with the fixed key "equivalent", passing the numbers through unchanged.
 */
private object EquivalentProgressInfo : (Int, Int) -> UserProgressProvider.ProgressInfo {
    override fun invoke(solvedPuzzleCount: Int, totalPuzzleCount: Int) =
        UserProgressProvider.ProgressInfo(
            solvedPuzzleCount,
            totalPuzzleCount,
            "equivalent"
        )
}
