/*
 * Holds an immutable snapshot of what the game draws: board size, the cells, and a pointer with
 * its color and visibility. Each Cell carries its bounds, look and symbol data, plus whether it is
 * an origin, whether it is filled, and the directions a line enters and leaves it.
 */
package com.oblatro.lines.lines2.engine

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF

/**
 * It reflects currently visible state of the game.
 *
 */
data class Board(
    val puzzleId: Long = -1L,
    val width: Float = 1.0f,
    val height: Float = 1.0f,
    val cellList: List<Cell> = emptyList(),
    val pointer: PointF = PointF(),
    val pointerColor: Int = 0,
    val pointerVisible: Boolean = false,
    val puzzlePosition: Int = 0
) {

    /**
     * originRadius is the only var, so it can be changed in place, which also changes this cell's
     * equals and hashCode results.
     */
    data class Cell(
        val boundsRect: RectF,
        val enabled: Boolean = true,
        val enabledAlpha: Float = 1.0f,
        val cornerRadius: Float = 1.0f,
        val borderWidth: Float = 1.0f,
        val backgroundColor: Int = Color.parseColor("#1AFFFFFF"),
        val borderColor: Int = Color.parseColor("#8020793B"),
        val symbol: Int? = null,
        var originRadius: Float = 0.0f,
        val symbolFigure: SymbolDto.Figure? = null,
        val symbolFillColor: Int = Color.parseColor("#39A153"),
        val symbolFigureColor: Int = Color.parseColor("#085A1C"),
        val origin: Boolean = false,
        val filled: Boolean = false,
        val entranceLineDirection: Direction? = null,
        val exitLineDirection: Direction? = null
    )

}
