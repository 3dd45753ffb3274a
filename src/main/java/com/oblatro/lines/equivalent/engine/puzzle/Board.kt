/*
 * Immutable board state: size, slabs, paint, and puzzle id and position, where -1 means unset.
 */
package com.oblatro.lines.equivalent.engine.puzzle

data class Board(
    val width: Float = 1f,
    val height: Float = 1f,
    val slabs: List<Slab> = listOf(),
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val paint: PaintManager = PaintManager(),
)
