/*
 * Holds a puzzle's parsed expressions and expected answers with mutable progress: the index of the
 * current expression and the check button's data.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression.Variable
import com.oblatro.lines.game.calculation2.models.CheckButtonData

class KeyboardThreeEquationsPuzzleData(
    val arithmeticExpressionList: List<ArithmeticExpression>,
    val answerList: List<String>
) {

    var currentExpressionIndex: Int = 0
    val checkButtonData = CheckButtonData()

    /**
     * Returns the first Variable in the current expression; throws if the index is out of range or
     * the expression has no Variable.
     */
    val currentVariable: Variable
        get() {
            return arithmeticExpressionList[currentExpressionIndex]
                .elementList
                .filterIsInstance<Variable>()
                .first()
        }

    class Wrapper(var data: KeyboardThreeEquationsPuzzleData? = null)
}
