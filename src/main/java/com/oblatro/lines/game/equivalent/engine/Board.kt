package com.oblatro.lines.game.equivalent.engine

/**
 * Bean to describe current puzzle's state.
 *
 * @property width board width
 * @property height board height
 * @property cells cells
 * @property puzzleId ID of the loaded puzzle
 * @property puzzlePosition position of the loaded puzzle
 * @property paint paints used for drawing
 *
 */
data class Board(
    val width: Float = 1.0f,
    val height: Float = 1.0f,
    val cells: List<Cell> = listOf(),
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val paint: PaintManager = PaintManager()
)
