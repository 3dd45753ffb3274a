/*
 * Holds one level's colors, lock state and puzzle progress counts.
 */
package com.oblatro.lines.lines3.levelselector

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
     * Exact equality, so a level with 0 of 0 puzzles counts as complete.
     */
    val complete: Boolean
        get() = (puzzleSolvedCount == puzzleTotalCount)
}
