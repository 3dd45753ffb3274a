/*
 * Holds one level's colors, lock flag and puzzle progress for display.
 */
package com.oblatro.lines.calculation.levelselector

data class Level(
        val id: Long,
        val name: String,
        val mainColor: Int,
        val shadowColor: Int,
        val figureColor: Int,
        val bg1Color: Int,
        val bg2Color: Int,
        val locked: Boolean,
        val puzzleSolvedCount: Int,
        val puzzleTotalCount: Int,
        val firstPuzzleId: Long
) {
    /**
     * Equality test, so 0 of 0 puzzles also counts as complete.
     */
    val complete
        get() = puzzleSolvedCount == puzzleTotalCount
}
