/*
 * Bundles a puzzle's float-sized board, its slabs, paints and stars; id and position default to
 * -1.
 */
package com.oblatro.lines.sequence.engine.puzzle

data class Board(
    val width: Float = 1f,
    val height: Float = 1f,
    val slabs: List<Slab> = listOf(),
    val puzzleId: Long = -1,
    val puzzlePosition: Int = -1,
    val paint: PaintManager = PaintManager(),
    val stars: List<Int> = listOf(), // puzzle stars
)
