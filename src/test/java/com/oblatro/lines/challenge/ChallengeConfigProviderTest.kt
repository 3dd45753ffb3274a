/*
 * Checks that the built-in challenge config matches the first user statistic. There must be one
 * day per day score, and each day's two game lists must be as long as its game score list. Every
 * game must have the top difficulty's puzzle count, and reward points must never fall as
 * difficulty rises.
 */
package com.oblatro.lines.challenge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ChallengeConfigProviderTest {

    /**
     * Each game climbs difficulty levels 1..10, each worth its points, and its result is compared
     * with the other users' score for the same day and game position.
     */
    @Test
    fun everyDayHasAGameForEachStatisticPositionAndALevelForEachDifficulty() {
        val challengeConfig = ChallengeConfigProvider().challengeConfig
        val userStatistic = UserStatisticProvider().userStatisticList.first()
        assertEquals(userStatistic.dayScoreList.size, challengeConfig.dayList.size)
        challengeConfig.dayList.forEachIndexed { dayIndex, day ->
            for (gameList in listOf(day.regularGameList, day.alternativeGameList)) {
                assertEquals(userStatistic.dayScoreList[dayIndex].gameScoreList.size, gameList.size)
                gameList.forEach { assertEquals(ChallengeConfig.DIFFICULTY_LEVEL_MAX, it.puzzleCount) }
            }
        }
        val points = (ChallengeConfig.DIFFICULTY_LEVEL_MIN..ChallengeConfig.DIFFICULTY_LEVEL_MAX)
            .map { challengeConfig.getRewardPointCount(it) }
        // zipWithNext pairs neighbouring levels, so equal rewards pass and only a drop fails.
        assertTrue(points.zipWithNext().all { (easier, harder) -> easier <= harder })
    }
}
