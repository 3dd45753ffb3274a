/*
 * Flags describing which puzzle navigation and tip options a level offers.
 */
package com.oblatro.lines

data class LevelNavigationInfo(
    val hasPrevPuzzle: Boolean,
    val hasNextPuzzle: Boolean,
    val nextPuzzleLocked: Boolean,
    val infiniteTips: Boolean
)
