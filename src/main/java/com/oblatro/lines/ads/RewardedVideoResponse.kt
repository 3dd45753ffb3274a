/*
 * Carries the reward of a closed rewarded video and whether the reward was granted.
 */
package com.oblatro.lines.ads

class RewardedVideoResponse(
    val reward: AdReward,
    val rewardGranted: Boolean
)
