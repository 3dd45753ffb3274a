/*
 * Holds one level's colors, lock state and puzzle progress for display.
 */
package com.oblatro.lines.lines2.levelselector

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
     * Zero solved of zero total also counts as complete.
     */
    val complete: Boolean
        get() = puzzleSolvedCount == puzzleTotalCount
}
