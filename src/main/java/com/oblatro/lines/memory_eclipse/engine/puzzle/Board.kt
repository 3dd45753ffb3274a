package com.oblatro.lines.memory_eclipse.engine.puzzle

/**
 * Состояние доски
 *
 * @param width ширина доски
 * @param height высота доски
 * @param slabs список плиток
 * @param puzzleId идентификатор головоломки
 * @param puzzlePosition позиция головоломки в рамках игры
 * @param paint краски для рисование плиток
 * @param stars звезды на доске
 */
data class Board(
    val width: Float = 1f,
    val height: Float = 1f,
    val slabs: List<Slab> = listOf(),
    val puzzleId: Long = -1L,
    val puzzlePosition: Int = -1,
    val paint: PaintManager = PaintManager(),
    val stars: List<Int> = listOf(),
)
