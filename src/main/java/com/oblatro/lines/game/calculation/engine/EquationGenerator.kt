/*
 * Builds random arithmetic multiple-choice questions from two text templates parsed by
 * ExpressionTemplate.parse. The question template is sampled again and again, with nested retry
 * loops rejecting results until the value is a non-negative whole number inside the answer
 * template's first operand range. That value is the correct answer. Two nearby, distinct decoys
 * are drawn within the same range, and all three are shown either as plain numbers or as random
 * answer-template expressions that evaluate to them. Evaluation works on BigDecimal lists and
 * collapses one operator at a time, with multiplication and division before addition and
 * subtraction.
 */
package com.oblatro.lines.game.calculation.engine

import com.oblatro.lines.game.calculation.engine.Equation.Answer
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EquationGenerator @Inject constructor() {
    /**
     * @return equation. Its answer is int
     */
    fun generateEquation(
        questionTemplateString: String,
        answerTemplateString: String
    ): Equation {
        val questionExpressionTemplate = ExpressionTemplate.parse(questionTemplateString)
        val answerExpressionTemplate = ExpressionTemplate.parse(answerTemplateString)

        // The answer template's first operand range bounds the question's value, so the correct
        // answer always lies in the range the decoys are later drawn from.
        val questionEquationResult = generateEquation(
            questionExpressionTemplate = questionExpressionTemplate,
            range = answerExpressionTemplate.operandTemplateList.first()
        )
        val answers = generateAnswers(
            correctAnswerValue = questionEquationResult.value.toInt(),
            answerTemplate = answerExpressionTemplate
        )
        return Equation(
            questionExpression = questionEquationResult.expression,
            answerList = answers
        )
    }

    /**
        @return answer's expression and its value. Both are not null.
     */
    private fun generateEquation(
        questionExpressionTemplate: ExpressionTemplate,
        range: IntRange
    ): EvaluationResult<Int> {
        // Generating equation until it satisfies answer range
        var expressionResult = EvaluationResult("", -1)
        // The -1 seed makes the loop draw at least once unless the range contains -1; each draw is
        // already whole and non-negative, and draws outside the range are discarded.
        while (expressionResult.value !in range) {
            expressionResult = generateEquationIntAnswer(questionExpressionTemplate)
        }
        return expressionResult
    }

    /**
     * @return answer's expression and its value. Answer's value can be int only
     */
    private fun generateEquationIntAnswer(template: ExpressionTemplate): EvaluationResult<Int> {
        // Generating equation until its answer is int
        var evaluationResult = EvaluationResult("", -1.0)
        // Rejects fractional and negative results; division keeps two decimals, so 7 / 3 evaluates
        // to 2.33, fails the % 1 test and triggers a redraw. The negative -1.0 seed guarantees the
        // first draw.
        while (evaluationResult.value % 1 != 0.0 || evaluationResult.value < 0) {
            evaluationResult = generateEquationWithAnyAnswer(template)
        }
        return EvaluationResult(
            expression = evaluationResult.expression,
            value = evaluationResult.value.toInt()
        )
    }

    /**
     * @return answer's expression and its value. Value is not null.
     */
    private fun generateEquationWithAnyAnswer(template: ExpressionTemplate): EvaluationResult<Double> {
        // Picking operands randomly
        val operands = template.operandTemplateList
            .asSequence()
            .map { it.random() }
            .toMutableList()

        // Picking operators randomly
        var operators = template.operatorTemplateList
            .asSequence()
            .map { it.random() }
            .toMutableList()

        // Re-picking the dividend while it equals the divisor
        val divisionActionIndex = operators.indexOf(ArithmeticOperator.DIV)
        // Only the first DIV found by indexOf is checked; operator i sits between operands i and i
        // + 1, so its dividend is operands[i] and its divisor is operands[i + 1].
        if (divisionActionIndex != -1) {
            var operandPair = Pair(
                first = operands[divisionActionIndex],
                second = operands[divisionActionIndex + 1]
            )
            while (operandPair.first == operandPair.second) {
                // Only the dividend is redrawn from its own range while the divisor stays fixed,
                // so the loop needs that range to hold some value other than the divisor.
                operands[divisionActionIndex] = template.operandTemplateList[divisionActionIndex].random()
                operandPair = Pair(
                    first = operands[divisionActionIndex],
                    second = operands[divisionActionIndex + 1]
                )
            }
        }

        // Concluding expression
        val expression = createExpressionString(operands, operators)
        val value = generateEquationValue(operands, operators)

        return EvaluationResult(
            expression = expression,
            value = value
        )
    }

    private fun createExpressionString(
        possibleValues: List<Int>,
        possibleActions: List<ArithmeticOperator>
    ): String {
        val expressionStringBuilder = StringBuilder()
        // Interleaves operands with operator chars: operands 3, 4, 5 with two operators give 3,
        // op0, 4, op1, 5, and the size check leaves the last operand without a trailing operator.
        possibleValues.forEachIndexed { operandIndex, operandValue ->
            expressionStringBuilder.append(operandValue)
            if (operandIndex < possibleActions.size) {
                expressionStringBuilder.append(possibleActions[operandIndex].toChar())
            }
        }
        return expressionStringBuilder.toString()
    }

    /**
     * Evaluates the expression: multiplication and division first, then addition and subtraction.
     */
    private fun generateEquationValue(
        possibleValues: List<Int>,
        possibleActions: List<ArithmeticOperator>
    ): Double {
        // BigDecimal keeps intermediate sums and products exact; only the final value is converted
        // to Double.
        val values = possibleValues.map { BigDecimal.valueOf(it.toLong()) }.toMutableList()
        val actions = possibleActions.toMutableList()

        // Each pass iterates a snapshot because applyAction shrinks actions; for values 3, 4, 5
        // with ADD, MUL, the MUL pass leaves 3, 20 and the ADD pass leaves 23.
        actions.toList()
            .filter { action -> action == ArithmeticOperator.MUL || action == ArithmeticOperator.DIV }
            .forEach { action -> applyAction(action, values, actions) }

        actions.toList()
            .filter { action -> action == ArithmeticOperator.ADD || action == ArithmeticOperator.SUB }
            .forEach { action -> applyAction(action, values, actions) }

        // After both passes exactly one value remains, and it is the result.
        return values.first().toDouble()
            .also { values.removeFirst() }
    }

    /**
     * Updates [values] and [actions]
     */
    private fun applyAction(
        action: ArithmeticOperator,
        values: MutableList<BigDecimal>,
        actions: MutableList<ArithmeticOperator>
    ) {
        // indexOf finds the leftmost remaining operator of this kind, so repeated operators of one
        // kind collapse from left to right.
        val actionIndex = actions.indexOf(action)
        val leftOperandValue = values[actionIndex]
        val rightOperandValue = values[actionIndex + 1]
        val actionResult = when (action) {
            ArithmeticOperator.MUL -> leftOperandValue.multiply(rightOperandValue)
            // Quotients keep two decimal places rounded half up, so 10 / 4 gives 2.50; a zero
            // divisor makes divide throw ArithmeticException.
            ArithmeticOperator.DIV -> leftOperandValue.divide(rightOperandValue, 2, RoundingMode.HALF_UP)
            ArithmeticOperator.ADD -> leftOperandValue.add(rightOperandValue)
            ArithmeticOperator.SUB -> leftOperandValue.subtract(rightOperandValue)
        }
        // Removing the right operand and the operator while overwriting the left operand keeps
        // values exactly one longer than actions, so later indexes still line up.
        values.removeAt(actionIndex + 1)
        values[actionIndex] = actionResult
        actions.removeAt(actionIndex)
    }

    private fun generateAnswers(
        correctAnswerValue: Int,
        answerTemplate: ExpressionTemplate,
    ): List<Answer> {
        val answers = mutableListOf<Answer>()

        // Picking random value a little different from correct value
        var secondAnswerValue: Int = -1
        // -1 means not found yet, so a candidate equal to -1 is redrawn. The nonzero offset keeps
        // each decoy within 5 of the correct value but never equal to it: a correct answer of 7 in
        // 0..10 may give 4.
        while (secondAnswerValue == -1) {
            val value = correctAnswerValue + getRandomOffset()
            if (value in answerTemplate.operandTemplateList.first()) {
                secondAnswerValue = value
            }
        }

        // Third value should differ from the second one
        var thirdAnswerValue = -1
        while (thirdAnswerValue == -1) {
            val value = correctAnswerValue + getRandomOffset()
            // Also requiring a difference from the second value makes all three answers distinct.
            if (value in answerTemplate.operandTemplateList.first() && value != secondAnswerValue) {
                thirdAnswerValue = value
            }
        }

        // They may be generated without template.
        if (answerTemplate.operatorTemplateList.isNotEmpty()) {
            // With operator groups present, each value is shown as a random answer-template
            // expression that evaluates to it; otherwise it is shown as a plain number.
            answers += generateAnswerForValue(
                answer = correctAnswerValue,
                isCorrectAnswer = true,
                answerTemplate = answerTemplate,
            )
            answers += generateAnswerForValue(
                answer = secondAnswerValue,
                isCorrectAnswer = false,
                answerTemplate = answerTemplate,
            )
            answers += generateAnswerForValue(
                answer = thirdAnswerValue,
                isCorrectAnswer = false,
                answerTemplate = answerTemplate,
            )
        } else {
            answers += Answer(correctAnswerValue.toString(), true)
            answers += Answer(secondAnswerValue.toString(), false)
            answers += Answer(thirdAnswerValue.toString(), false)
        }
        // Shuffling hides the correct answer, which is always first in the list before this call.
        return answers.shuffled()
    }

    // Offset should be non-zero
    private fun getRandomOffset(): Int = (-5..5).random().let { if (it == 0) getRandomOffset() else it }

    private fun generateAnswerForValue(
        answer: Int,
        isCorrectAnswer: Boolean,
        answerTemplate: ExpressionTemplate
    ): Answer {
        // An empty expression means no match yet. Each attempt builds a fresh random expression
        // and keeps it only if its value equals answer exactly, so a quotient such as 2.33 never
        // matches.
        var answerExpression = Answer("", false)
        while (answerExpression.expression.isEmpty()) {
            val possibleOperands = answerTemplate.operandTemplateList.map { range -> range.random() }.toMutableList()
            val actions = answerTemplate.operatorTemplateList.map { it.random() }.toMutableList()
            val expressionString = createExpressionString(
                possibleValues = possibleOperands,
                possibleActions = actions
            )
            val value = generateEquationValue(
                possibleValues = possibleOperands,
                possibleActions = actions,
            )
            if (value == answer.toDouble()) {
                answerExpression = Answer(
                    expression = expressionString,
                    correct = isCorrectAnswer
                )
            }
        }
        return answerExpression
    }

    /**
     * Pairs the displayed expression text with its computed value: a Double before the
     * whole-number check and an Int after it.
     */
    private class EvaluationResult<V: Number>(
        val expression: String,
        val value: V,
    )
}
