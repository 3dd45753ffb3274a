/*
 * Holds a grid's expression cells and answer cells, plus a mutable holder that starts empty.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.GridCellData

class GridPairsOfValuesPuzzleData(
    val arithmeticExpressionCellList: List<GridCellData>,
    val answerCellList: List<GridCellData>
) {
    class Wrapper(var data: GridPairsOfValuesPuzzleData? = null)
}
