/*
 * Models one user's scores and is built only through two factories. Player instances keep the
 * score list they are given, while every other type derives its scores from per-game day scores.
 * The private constructor stops callers from filling both lists at once.
 */
package com.oblatro.lines.challenge

class UserStatistic private constructor( val type: Type,  val dayScoreList: List<DayScore> = emptyList(),  private val overrideScoreList: List<Int> = emptyList()) {

  val isPlayer: Boolean = type == Type.PLAYER

  // Non-player scores are the per-day sums of their game scores
  val scoreList: List<Int> = if (isPlayer) overrideScoreList else dayScoreList.map { it.gameScoreList.sum() }

  enum class Type {
    PLAYER, CHILD, DEVELOPER, PROFESSOR, SCIENTIST, WITCH
  }

  class DayScore(val gameScoreList: List<Int>)

  companion object {
    /**
     * Each day's games are summed into scoreList, so DayScore(400, 500, 200) gives 1100.
     */
    fun createFakeUserStatistic(type: Type, dayScoreList: List<DayScore>): UserStatistic {
      return UserStatistic(type, dayScoreList)
    }

    fun createPlayerUserStatistic(scoreList: List<Int>): UserStatistic {
      // dayScoreList stays empty here, so per-day game scores exist only for non-player types.
      return UserStatistic(Type.PLAYER, overrideScoreList = scoreList)
    }
  }
}
