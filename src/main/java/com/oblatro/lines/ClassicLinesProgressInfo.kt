/*
 * Builds a progress record for the classic lines game from a solved puzzle count and a total
 * puzzle count.
 */
package com.oblatro.lines

import com.oblatro.lines.game.remoteConfigGameNameAsGameType

private object ClassicLinesProgressInfo : (Int, Int) -> UserProgressProvider.ProgressInfo {
    /**
     * Argument order matters: solved count first, then total count, since both are Int.
     */
    override fun invoke(solvedPuzzleCount: Int, totalPuzzleCount: Int) =
        UserProgressProvider.ProgressInfo(
            solvedPuzzleCount,
            totalPuzzleCount,
            "classic_lines".remoteConfigGameNameAsGameType
        )
}
