/*
 * Immutable flags for puzzle navigation and tips; tipEnabled defaults to true.
 */
package com.oblatro.lines.game.base

data class LevelNavigationInfo(
    val hasPrevPuzzle: Boolean, val hasNextPuzzle: Boolean,
    val nextPuzzleLocked: Boolean, val infiniteTips: Boolean,
    val enabled: Boolean, val tipEnabled: Boolean = true
)
