/*
 * One rewarded-video ask; placement defaults to "default" and fallback to WAIT.
 */
package com.oblatro.lines

data class RewardedVideoRequest(
        val reward: AdRewardType,
        val placement: String = "default",
        val fallback: RewardedVideoFallback = RewardedVideoFallback.WAIT,
)
