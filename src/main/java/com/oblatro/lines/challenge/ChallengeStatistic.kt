/*
 * Pairs a challenge's score list with per-user statistics.
 */
package com.oblatro.lines.challenge

class ChallengeStatistic(
    val scoreList: List<Int>,
    val userStatisticList: List<UserStatistic>,
)
