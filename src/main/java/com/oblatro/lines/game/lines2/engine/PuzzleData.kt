/*
 * Bundles a puzzle's grid size, symbols, cells and per-symbol solution lines with the live touch
 * state, meaning the current symbol, the pointer and the solved flag. Wrapper lets a holder swap
 * or clear the whole data object.
 */
package com.oblatro.lines.game.lines2.engine

import android.graphics.Color
import android.graphics.PointF

import com.oblatro.lines.game.lines2.catalog.SymbolDto

internal class PuzzleData(
    val rowCount: Int,
    val columnCount: Int,
    val symbolByIdMap: Map<Int, SymbolDto?>,
    val cellByCellNumberMap: Map<Int, LookupCell>,
    val referenceSolutionLineBySymbolIdMap: Map<Int, List<Int>?>,
    val solutionLineBySymbolIdMap: Map<Int, SolutionLine>
) {

    /**
     * Counts columnCount cells plus one margin between each neighbouring pair, e.g. 3 columns give
     * 4*2 + 65.6*3 = 204.8.
     */
    val width get() = CELL_MARGIN * (columnCount - 1) + CELL_SIZE * columnCount

    val height get() = CELL_MARGIN * (rowCount - 1) + CELL_SIZE * rowCount

    val boardDimensions = PointF()

    var currentSymbolId: Int? = null

    val pointer = PointF()
    var pointerVisible = false
    val pointerColor: Int
        get() = run {
            // This is transparent when no symbol is selected or the symbol entry is null; getValue
            // throws if the id is missing from the map.
            currentSymbolId?.let { currentSymbolId ->
                symbolByIdMap.getValue(currentSymbolId)?.mainColor
            } ?: Color.TRANSPARENT
        }

    var solved = false

    fun allLinesConnected(): Boolean {
        return solutionLineBySymbolIdMap.values.all { it.solved }
    }

    class Wrapper(
        var data: PuzzleData? = null
    )

    companion object {
        const val CELL_SIZE = 65.6f
        const val CELL_MARGIN = 4f
        const val CELL_SYMBOL_SIZE = 52f
        const val CELL_CORNER_RADIUS = 2f
        const val CELL_BORDER_WIDTH = 1f
    }

}
