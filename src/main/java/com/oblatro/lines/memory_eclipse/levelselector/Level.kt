/*
 * Holds one level's colours, lock state and puzzle progress, and derives completion from the
 * progress counts.
 */
package com.oblatro.lines.memory_eclipse.levelselector

/**
 * Реализация модели данных для уровня
 */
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
        val firstPuzzleId: Long) {
    /**
     * True only when both counts are equal, e.g. 5 of 5, and also 0 of 0.
     */
    val complete
        get() = (puzzleSolvedCount == puzzleTotalCount)
}
