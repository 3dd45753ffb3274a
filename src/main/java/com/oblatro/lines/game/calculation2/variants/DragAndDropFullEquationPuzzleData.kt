/*
 * Holds one drag-and-drop equation puzzle's expression, integer answer and check-button state,
 * wrapped in a holder whose data starts null.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.game.calculation2.models.CheckButtonData

class DragAndDropFullEquationPuzzleData(
   val arithmeticExpression: ArithmeticExpression,
   val answer: Int
) {
   class Wrapper(var data: DragAndDropFullEquationPuzzleData? = null)
   val checkButtonData = CheckButtonData()
}
