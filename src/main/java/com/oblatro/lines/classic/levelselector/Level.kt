/*
 * Holds one level's colors, lock state, solved and total puzzle counts, and the id of its first
 * puzzle.
 */
package com.oblatro.lines.classic.levelselector

data class Level (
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
     * True when solved equals total; a level with zero puzzles therefore counts as complete.
     */
    val complete: Boolean
        get() = puzzleSolvedCount == puzzleTotalCount

}
