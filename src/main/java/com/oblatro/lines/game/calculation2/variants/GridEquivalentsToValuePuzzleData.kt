/*
 * Holds a grid puzzle's expected answer, its expression cells and its check button state. Wrapper
 * can exist while its data is still null.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.CheckButtonData
import com.oblatro.lines.game.calculation2.models.GridCellData

class GridEquivalentsToValuePuzzleData(val answer: String, val arithmeticExpressionCellList: List<GridCellData>) {
    class Wrapper(var data: GridEquivalentsToValuePuzzleData? = null)

    val checkButtonData = CheckButtonData()
}
