/*
 * Holds the selector's data for one level; complete is true when the solved count equals the
 * total, so a level with zero puzzles also counts as complete.
 */
package com.oblatro.lines.sequence.levelselector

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
    val firstPuzzleId: Long,
) {

    val complete: Boolean
        get() = puzzleSolvedCount == puzzleTotalCount
}
