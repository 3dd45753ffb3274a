/*
 * Holds per-day game lists and per-difficulty reward points, where day and difficulty numbers are
 * 1-based and index into the lists directly.
 */
package com.oblatro.lines.challenge

import com.oblatro.lines.game.GameType

class ChallengeConfig(
    val dayList: List<Day>,
    private val pointCountAtDifficultyLevelMap: Map<Int, Int>
) {

    fun getRewardPointCount(difficultyLevel: Int): Int {
        // getValue throws NoSuchElementException when the level has no entry.
        return pointCountAtDifficultyLevelMap.getValue(difficultyLevel)
    }

    fun getDayConfig(dayNumber: Int): Day {
        // Day 1 maps to index 0, and out-of-range days throw.
        return dayList[dayNumber - 1]
    }

    class Day(
        val regularGameList: List<Game>,
        val alternativeGameList: List<Game>
    )

    class Game(
        val gameType: GameType,
        val sourceLevelIdList: List<Long>
    ) {
        val puzzleCount: Int
            get() = sourceLevelIdList.size

        fun getSourceLevelId(difficultyLevel: Int): Long {
            // Difficulty 3 reads index 2.
            return sourceLevelIdList[difficultyLevel - 1]
        }
    }

    companion object {
        const val DIFFICULTY_LEVEL_MIN = 1
        const val DIFFICULTY_LEVEL_MAX = 10
    }
}
