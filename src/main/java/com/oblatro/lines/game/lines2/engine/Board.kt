/*
 * Holds board state as data classes: puzzle id and position, size, a list of styled cells, and a
 * pointer with its position, color and visibility.
 */
package com.oblatro.lines.game.lines2.engine

import android.graphics.Color
import android.graphics.PointF
import android.graphics.RectF
import com.oblatro.lines.game.lines2.catalog.SymbolDto

/**
 * Every parameter has a default, so Board() gives an empty board with puzzleId -1, unit size and a
 * hidden, transparent pointer.
 */
data class Board(
        val puzzleId: Long = -1,
        val width: Float = 1f,
        val height: Float = 1f,
        val cellList: List<Cell> = emptyList(),
        val pointer: PointF = PointF(),
        val pointerColor: Int = Color.TRANSPARENT,
        val pointerVisible: Boolean = false,
        val puzzlePosition: Int = 0
) {
    /**
     * boundsRect is the only field without a default, so each cell must be given its rectangle;
     * originRadius is its only var field.
     */
    data class Cell(
        val boundsRect: RectF,
        val enabled: Boolean = true,
        val enabledAlpha: Float = 1f,
        val cornerRadius: Float = 1f,
        val borderWidth: Float = 1f,
        val backgroundColor: Int = Color.parseColor("#1AFFFFFF"),
        val borderColor: Int = Color.parseColor("#8020793B"),
        val symbol: Int? = null,
        var originRadius: Float = 0f,
        val symbolFigure: SymbolDto.Figure? = null,
        val symbolFillColor: Int = Color.parseColor("#39A153"),
        val symbolFigureColor: Int = Color.parseColor("#085A1C"),
        val origin: Boolean = false,
        val filled: Boolean = false,
        val entranceLineDirection: Direction? = null,
        val exitLineDirection: Direction? = null
    )
}
