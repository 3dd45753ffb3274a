/*
 * Pairs an ad reward with placement and fallback, both defaulted.
 */
package com.oblatro.lines.ads

data class RewardedVideoRequest(
    val reward: AdReward,
    val placement: String = "default",
    val fallback: RewardedVideoFallback = RewardedVideoFallback.WAIT
)
