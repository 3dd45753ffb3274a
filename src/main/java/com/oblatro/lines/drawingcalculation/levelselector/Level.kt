/*
 * Display model of one level in the selector: colors, lock flag, progress and the id of the first
 * puzzle.
 */
package com.oblatro.lines.drawingcalculation.levelselector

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
     * Equal counts mean complete: 5 of 5 is true, 3 of 5 is false, and 0 of 0 is also true.
     */
    val complete: Boolean
        get() = puzzleSolvedCount == puzzleTotalCount
}
