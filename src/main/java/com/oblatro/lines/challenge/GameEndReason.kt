/*
 * Reasons a challenge game ends: time running out, or every level being completed.
 */
package com.oblatro.lines.challenge

enum class GameEndReason {
    TIMEOUT,
    ALL_LEVELS_COMPLETED,
}
