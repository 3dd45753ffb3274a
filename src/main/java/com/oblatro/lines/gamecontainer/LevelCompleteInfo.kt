/*
 * Describes the level-complete state; every field except visible has a default.
 */
package com.oblatro.lines.gamecontainer

data class LevelCompleteInfo(
    val visible: Boolean,
    val currentLevelId: Long = 1,
    val levelCount: Int = 5,
    val levelName: String = "",
    val isTutorial: Boolean = false,
    val nextLevelId: Long? = null,
    val nextPuzzleId: Long? = null,
) {

    /**
     * Example: nextLevelId = null with nextPuzzleId = 4 gives false; only both being null, which
     * is the default, gives true.
     */
    val isLastPuzzle: Boolean
        get() = nextLevelId == null && nextPuzzleId == null
}
