/*
 * Holds a 3x3 grid of cells, a highlight color and pair counters. findCell hit-tests a point
 * against the cell bounds, and width and height give the grid size.
 */
package com.oblatro.lines.game.equivalent.engine

internal class PuzzleData(
    val pairCount: Int,
    val cellList: List<Cell>,
    val highlightColor: Int) {

    var initiallyTouchedCell: Cell? = null
    var openPairCount: Int = 0

    /**
     * Returns the first cell in list order whose bounds contain the point, or null for points in
     * the gaps or outside the grid.
     */
    fun findCell(x: Float, y: Float): Cell? {
        cellList.forEach {
            if (it.bounds.contains(x, y)) {
                return it
            }
        }

        return null
    }

    class Wrapper {
        var data: PuzzleData? = null
    }

    companion object {
        const val COLUMN_COUNT = 3
        const val ROW_COUNT = 3

        const val CELL_SIZE = 104f
        const val CELL_MARGIN = 8f
    }

    // Cells plus the margins between them
    val width: Float
        get() = COLUMN_COUNT * CELL_SIZE + (COLUMN_COUNT - 1) * CELL_MARGIN

    /**
     * With 3 rows this is 3*104 + 2*8 = 328; width works out the same way.
     */
    val height: Float
        get() = ROW_COUNT * CELL_SIZE + (ROW_COUNT - 1) * CELL_MARGIN
}
