/*
 * Two fallback modes, WAIT or SHOW_ERROR, carried by RewardedVideoRequest.
 */
package com.oblatro.lines

enum class RewardedVideoFallback {
    WAIT, SHOW_ERROR
}
