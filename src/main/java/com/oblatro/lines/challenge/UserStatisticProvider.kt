/*
 * Supplies a fixed set of five non-player users, each with five days of three game scores, and
 * ranks a player's score against them. Built once as an injected singleton, it gives every
 * injection point in the same component the same list. getSurpassedPercent takes each user's score
 * for one day and game and returns the rounded share of users that the player beats.
 */
package com.oblatro.lines.challenge

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

@Singleton
class UserStatisticProvider @Inject constructor() {
  val userStatisticList: List<UserStatistic>

  init {
    // The order is child, developer, professor, scientist, witch; the child's first day sums to
    // 1100.
    userStatisticList = listOf(UserStatistic.createFakeUserStatistic(UserStatistic.Type.CHILD, listOf(
      UserStatistic.DayScore(listOf(400, 500, 200)),
      UserStatistic.DayScore(listOf(500, 650, 1000)),
      UserStatistic.DayScore(listOf(550, 800, 1000)),
      UserStatistic.DayScore(listOf(800, 750, 1100)),
      UserStatistic.DayScore(listOf(1000, 800, 1200)))
    ), UserStatistic.createFakeUserStatistic(UserStatistic.Type.DEVELOPER, listOf(
      UserStatistic.DayScore(listOf(1200, 1300, 1400)),
      UserStatistic.DayScore(listOf(1350, 1100, 1400)),
      UserStatistic.DayScore(listOf(1200, 900, 1100)),
      UserStatistic.DayScore(listOf(1250, 1400, 1500)),
      UserStatistic.DayScore(listOf(1000, 900, 1000)))
    ), UserStatistic.createFakeUserStatistic(UserStatistic.Type.PROFESSOR, listOf(
      UserStatistic.DayScore(listOf(1800, 2000, 1950)),
      UserStatistic.DayScore(listOf(2000, 2600, 3000)),
      UserStatistic.DayScore(listOf(2100, 2300, 3400)),
      UserStatistic.DayScore(listOf(2000, 1800, 2800)),
      UserStatistic.DayScore(listOf(1700, 1900, 1800)))
    ), UserStatistic.createFakeUserStatistic(UserStatistic.Type.SCIENTIST, listOf(
      UserStatistic.DayScore(listOf(1200, 3000, 3200)),
      UserStatistic.DayScore(listOf(3200, 3100, 3200)),
      UserStatistic.DayScore(listOf(3000, 2500, 2500)),
      UserStatistic.DayScore(listOf(3000, 3400, 2900)),
      UserStatistic.DayScore(listOf(3300, 2950, 3450)))
    ), UserStatistic.createFakeUserStatistic(UserStatistic.Type.WITCH, listOf(
      UserStatistic.DayScore(listOf(100, 600, 3000)),
      UserStatistic.DayScore(listOf(800, 200, 300)),
      UserStatistic.DayScore(listOf(1000, 400, 700)),
      UserStatistic.DayScore(listOf(3500, 2900, 2700)),
      UserStatistic.DayScore(listOf(100, 900, 1500))
    )))
  }

  // Percentage of users whose score for the given day (1-based) and game is below the player's
  fun getSurpassedPercent(playerScore: Int, dayNumber: Int, gamePosition: Int): Int {
    // Example: player score 1000 on day 1, game 0 meets 400, 1200, 1800, 1200 and 100. Two of
    // these are lower, so 100 × 2 / 5 = 40.
    val totalUserCount = userStatisticList.size
    return (100.0f * userStatisticList
      .asSequence()
      .map { userStatistic -> userStatistic.dayScoreList[dayNumber - 1] }
      .map { dayScore -> dayScore.gameScoreList[gamePosition] }
      .filter { score -> playerScore > score }
      .count()
      / totalUserCount).roundToInt()
  }
}
