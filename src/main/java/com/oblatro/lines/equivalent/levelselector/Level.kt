/*
 * Holds one level's display data for the selector: resolved color ints, lock state and solve
 * progress.
 */
package com.oblatro.lines.equivalent.levelselector

import androidx.annotation.ColorInt

data class Level(
    val id: Long,
    val name: String,
    @ColorInt val mainColor: Int,
    @ColorInt val shadowColor: Int,
    @ColorInt val figureColor: Int,
    @ColorInt val bg1Color: Int,
    @ColorInt val bg2Color: Int,
    val locked: Boolean,
    val puzzleSolvedCount: Int,
    val puzzleTotalCount: Int,
    val firstPuzzleId: Long
) {

    /**
     * Also true for a level with zero of zero puzzles.
     */
    val complete: Boolean get() = puzzleSolvedCount == puzzleTotalCount
}
