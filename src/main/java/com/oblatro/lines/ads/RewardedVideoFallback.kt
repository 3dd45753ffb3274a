/*
 * Lists two fallback behaviours for rewarded video: waiting or showing an error.
 */
package com.oblatro.lines.ads

enum class RewardedVideoFallback {
    WAIT,
    SHOW_ERROR
}
