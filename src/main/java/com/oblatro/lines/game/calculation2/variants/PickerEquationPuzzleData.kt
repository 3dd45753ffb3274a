/*
 * Holds one picker equation's parsed expression, integer answer and check-button state; Wrapper
 * keeps a replaceable, possibly null reference to it.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.game.calculation2.models.CheckButtonData

class PickerEquationPuzzleData(
    val arithmeticExpression: ArithmeticExpression,
    val answer: Int
) {
    val checkButtonData = CheckButtonData()
    class Wrapper(var data: PickerEquationPuzzleData? = null)
}
