/*
 * Holds one puzzle's parsed equations, its answer buttons and the correct answer's index. It also
 * carries mutable selection, input and check-button state. Wrapper lets a nullable instance be
 * held and swapped.
 */
package com.oblatro.lines.game.calculation2.variants

import com.oblatro.lines.game.calculation2.models.AnswerButtonData
import com.oblatro.lines.game.calculation2.models.ArithmeticExpression
import com.oblatro.lines.game.calculation2.models.CheckButtonData

class BasicEquationPuzzleData(
    val arithmeticExpressionList: List<ArithmeticExpression>,
    val answerButtonDataList: List<AnswerButtonData>,
    val correctAnswerIndex: Int
) {

    class Wrapper(
        var data: BasicEquationPuzzleData? = null
    )

    var selectedAnswerIndex: Int? = null
    var inputEnabled = true
    val checkButtonData = CheckButtonData()

}
