/*
 * Data for a level-complete display; by default it describes level 1 of 5, not a tutorial.
 */
package com.oblatro.lines.game.base

data class LevelCompleteInfo(
        val visible: Boolean,
        val currentLevelId : Long = 1L,
        val levelCount : Int = 5,
        val levelName : String = "",
        val isTutorial : Boolean = false,
        val nextLevelId : Long? = null,
        val nextPuzzleId : Long? = null
) {
    /**
     * True only when both next ids are null; copy() builds a new object, so it is worked out
     * again.
     */
    val isLastPuzzle = nextLevelId == null && nextPuzzleId == null
}
