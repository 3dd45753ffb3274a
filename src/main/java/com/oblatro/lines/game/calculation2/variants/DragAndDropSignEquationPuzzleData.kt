/*
 * Holds runtime state for a sign-equation puzzle: parsed expression, accepted answers and check
 * button state, plus a mutable Wrapper holding one instance.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.game.calculation2.models.CheckButtonData

class DragAndDropSignEquationPuzzleData(
    val arithmeticExpression: ArithmeticExpression,
    val answerList: List<String>,
) {
    val checkButtonData = CheckButtonData()

    class Wrapper(
        var data: DragAndDropSignEquationPuzzleData? = null,
    )
}
