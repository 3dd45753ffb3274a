/*
 * Describes one level and computes how far through it the player is.
 */
package com.oblatro.lines.game.base.catalog

import com.oblatro.lines.game.base.LevelColorScheme

abstract class LevelDescription {
    abstract val id: Long

    abstract val name: String

    abstract val colorScheme: LevelColorScheme

    abstract val puzzleIdList: List<Long>

    abstract val coinsReward: Int

    abstract val tutorial: Boolean

    fun getCompletionRatio(unlockedPuzzleIds: Set<Long>, solvedPuzzleIds: Set<Long>, nextLevelPuzzleIdList: List<Long>?): Float {
        return getCompletionRatio(puzzleIdList, unlockedPuzzleIds, solvedPuzzleIds, nextLevelPuzzleIdList)
    }

    companion object {
        /**
         * Counts unlocked puzzles after the first. It adds one when the next level's first puzzle
         * is unlocked or, if there is no next level, when the last puzzle is solved, then divides
         * by the level size. Example: four puzzles, with the second and third unlocked and the
         * next level locked, gives 2/4 = 0.5.
         */
        fun getCompletionRatio(puzzleIdList: List<Long>, unlockedPuzzleIds: Set<Long>, solvedPuzzleIds: Set<Long>, nextLevelPuzzleIdList: List<Long>?): Float {
            return (puzzleIdList.asSequence()
                    .drop(1)
                    .count { it in unlockedPuzzleIds }
                    .let { if (if (nextLevelPuzzleIdList != null) nextLevelPuzzleIdList.first() in unlockedPuzzleIds else puzzleIdList.last() in solvedPuzzleIds) it + 1 else it }
                    .toFloat() / puzzleIdList.size)
        }
    }
}
