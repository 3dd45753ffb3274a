/*
 * Describes a finished level for display; only visible lacks a default.
 */
package com.oblatro.lines.game

data class LevelCompleteInfo(
    val visible: Boolean,
    val levelName: String = "",
    val nextLevelId: Long? = null,
    val nextPuzzleId: Long? = null,
    val isLastPuzzle: Boolean = false
)
