/*
 * Builds a random arithmetic question and its answer options from two text templates of ranges and
 * operators. Both templates are parsed into ranges and per-slot operator choices. Values and
 * operators are then drawn until the expression evaluates to a non-negative whole number inside
 * the answer template's first range. Two nearby distinct wrong numbers are added, and all three
 * options are rendered as numbers or as random expressions from the answer template, then
 * shuffled. Evaluation uses BigDecimal, with multiplication and division before addition and
 * subtraction.
 */
package com.oblatro.lines.calculation.engine

import java.math.BigDecimal
import java.math.RoundingMode

object EquationGenerator {

    /**
     * The integer result of the drawn question is handed to generateAnswers as the correct option.
     */
    fun generateEquation(
        equationString: String,
        equationResultString: String
    ): Equation {
        val equationResultParsed = getParsedResult(equationString)
        val answerResultParsed = getParsedResult(equationResultString)

        val generatedEquation = generateEquation(
            equationResultParsed,
            answerResultParsed.possibleValues.first()
        )

        val answers = generateAnswers(generatedEquation.second, answerResultParsed)
        return Equation(generatedEquation.first, answers)
    }

    /**
     * Reads a template such as "(1-10)+-(2-5)" into ranges [(1,10),(2,5)] and slots [[PLUS,
     * MINUS]], where the operator characters between a ')' and the next '(' form one slot. Bounds
     * are split on '-', so only non-negative integers fit, and text without exactly one '-' adds
     * no range.
     */
    fun getParsedResult(resultEquation: String): EquationParsedResult {

        var equation = resultEquation

        val possibleValues = mutableListOf<Pair<Int, Int>>()
        val possibleActions = mutableListOf<List<EquationAction>>()

        while (equation.isNotEmpty()) {

            val char = equation.first()
            when (char) {
                '(' -> {
                    equation = equation.drop(1)
                    continue
                }

                ')' -> {
                    equation = equation.drop(1)
                    if (equation.isNotEmpty()) {
                        val actionsString = equation.split('(').first()
                        val actionsFound = actionsString.toList()
                            .distinct()
                            .mapNotNull { it.getAction() }
                        possibleActions.add(actionsFound)
                        equation = equation.drop(actionsString.length)
                    }
                    continue
                }
            }

            // this is a value
            val valueString = equation.split(')').first()
            val values = valueString.split('-')
            if (values.size == 2)
                possibleValues.add(values[0].toInt() to values[1].toInt())

            equation = equation.drop(valueString.length)
        }

        return EquationParsedResult(possibleValues, possibleActions)
    }

    private fun generateEquation(
        equationParsedResult: EquationParsedResult,
        valueRange: Pair<Int, Int>
    ): Pair<String, Int> {
        var equationWithAnswer = Pair("", -1)
        // The -1 sentinel lies in no parsed range, which forces at least one draw; drawing repeats
        // until the result is inside valueRange.
        while (valueRange.range().let { it.first <= equationWithAnswer.second && equationWithAnswer.second <= it.last }.not()) {
            equationWithAnswer = generateEquationIntAnswer(equationParsedResult)
        }
        return equationWithAnswer
    }

    private fun generateEquationIntAnswer(result: EquationParsedResult): Pair<String, Int> {
        var equationWithAnyAnswer = Pair("", -1.0)
        // Rejects fractional or negative results. Division keeps two decimals, so 7/2 yields 3.5
        // and is redrawn, while 8/2 yields 4.00 and is kept.
        while (equationWithAnyAnswer.second % 1 != 0.0 || equationWithAnyAnswer.second < 0) {
            equationWithAnyAnswer = generateEquationWithAnyAnswer(result)
        }
        return Pair(equationWithAnyAnswer.first, equationWithAnyAnswer.second.toInt())
    }

    private fun generateEquationWithAnyAnswer(result: EquationParsedResult): Pair<String, Double> {
        val possibleValues = result.possibleValues
            .map { it.random() }
            .toMutableList()

        val possibleActions = result.possibleActions
            .map { it.random() }
            .toMutableList()

        // special rule for split: the two divided values must differ
        val splitActionIndex = possibleActions.indexOf(EquationAction.SPLIT).takeIf { it != -1 }
        // Only the first SPLIT is checked; its left operand is redrawn until it differs from the
        // right one, so 4/4 never appears.
        if (splitActionIndex != null) {
            // if values are the same -> reassign
            while(possibleValues[splitActionIndex] == possibleValues[splitActionIndex+1]) {
                possibleValues[splitActionIndex] = result.possibleValues[splitActionIndex].random()
            }
        }

        val equationString = generateEquationString(possibleValues, possibleActions)
        val equationResult = generateEquationValue(possibleValues, possibleActions)
        return Pair(equationString, equationResult)
    }

    private fun generateEquationString(
        possibleValues: List<Int>,
        possibleActions: List<EquationAction>
    ): String {
        // After the first value both copies have equal size, so each step appends one operator and
        // one value: [3,4,2] with [PLUS, MULTI] gives "3+4*2". With no operators the result is
        // empty.
        val values = ArrayList(possibleValues)
        val actions = ArrayList(possibleActions)

        var equation = ""

        while (values.isNotEmpty() && actions.isNotEmpty()) {
            if (equation.isEmpty()) {
                equation += values.removeFirst()
                continue
            }
            if (values.size == actions.size) {
                val actionSymbol = actions.removeFirst().getSymbol()
                equation += "$actionSymbol${values.removeFirst()}"
            }
        }
        return equation
    }

    private fun generateEquationValue(
        possibleValues: List<Int>,
        possibleActions: List<EquationAction>
    ): Double {
        val values = ArrayList(possibleValues.map { it.toBigDecimal() })
        val actions = ArrayList(possibleActions)

        // multiplication and division are applied before addition and subtraction
        val valueActions = ArrayList(actions)
        // Each pass walks a snapshot because applyAction shrinks the live lists. Earlier operators
        // are already gone, so the first remaining one of each type is the current one, and
        // operators of equal precedence run left to right: 2+3*4-1 becomes 2+12-1, then 14-1, then
        // 13.
        valueActions.forEach { action ->
            if (action == EquationAction.MULTI || action == EquationAction.SPLIT)
                applyAction(action, values, actions)
        }

        valueActions.clear()
        valueActions.addAll(actions)
        valueActions.forEach { action ->
            if (action == EquationAction.PLUS || action == EquationAction.MINUS)
                applyAction(action, values, actions)
        }

        val result = values.first().toDouble()
        values.removeFirst()
        return result
    }

    private fun applyAction(
        action: EquationAction,
        values: MutableList<BigDecimal>,
        actions: MutableList<EquationAction>
    ) {
        // Merges the two values around the first such action into the left slot and drops the
        // action, keeping values one longer than actions. Quotients round to two decimals, and a
        // zero divisor makes divide throw ArithmeticException.
        val index = actions.indexOf(action)
        val firstValue = values[index]
        val secondValue = values[index+1]

        val result = when(action) {
            EquationAction.PLUS -> firstValue + secondValue
            EquationAction.MINUS -> firstValue - secondValue
            EquationAction.MULTI -> firstValue * secondValue
            EquationAction.SPLIT -> firstValue.divide(secondValue, 2, RoundingMode.HALF_UP)
        }

        values.removeAt(index+1)
        values[index] = result
        actions.removeAt(index)
    }

    private fun generateAnswers(
        answer1: Int,
        answerResult: EquationParsedResult
    ): List<Pair<String, Boolean>> {

        var answer2 = -1
        var answer3 = -1

        val answers = mutableListOf<Pair<String, Boolean>>()

        // generate not duplicated answer 2
        while(answer2 == -1 ) {
            // Wrong answers are answer1 moved by a non-zero offset of at most 5 and kept inside
            // the answer template's first range, so none equals answer1. The -1 marker means not
            // found, as it lies in no parsed range. Example: 7 in 0-10 may give 4 and 9.
            val value = answer1 + getRandomOffset()
            val range = answerResult.possibleValues.first().range()
            if (value <= range.last && range.first <= value) {
                answer2 = value
            }
        }

        // generate not duplicated answer 3
        while(answer3 == -1) {
            val value = answer1 + getRandomOffset()
            val range = answerResult.possibleValues.first().range()
            if (value <= range.last && range.first <= value && value != answer2) {
                answer3 = value
            }
        }

        // With operators in the answer template, each option becomes an expression with that
        // value; shuffling hides the correct option's position.
        if (answerResult.possibleActions.isNotEmpty()) {
            answers.add(generateAnswerForValue(answer1, true, answerResult))
            answers.add(generateAnswerForValue(answer2, false, answerResult))
            answers.add(generateAnswerForValue(answer3, false, answerResult))
        } else {
            answers.add(answer1.toString() to true)
            answers.add(answer2.toString() to false)
            answers.add(answer3.toString() to false)
        }
        return answers.shuffled()
    }

    private fun getRandomOffset(): Int {
        var offset = 0
        while(offset == 0) {
            offset = (-5..5).random()
        }
        return offset
    }

    private fun generateAnswerForValue(
        answer: Int,
        isRightAnswer: Boolean,
        answerResult: EquationParsedResult
    ): Pair<String, Boolean> {

        var equation = Pair("", false)
        // Draws expressions from the answer template until one evaluates exactly to answer; the
        // empty string means no match yet.
        while (equation.first.isEmpty()) {

            val possibleValues = answerResult.possibleValues
                .map { it.random() }
                .toMutableList()

            val possibleActions = answerResult.possibleActions
                .map { it.random() }
                .toMutableList()

            val equationString = generateEquationString(possibleValues, possibleActions)
            val equationResult = generateEquationValue(possibleValues, possibleActions)
            if (equationResult == answer.toDouble()) {
                equation = Pair(equationString, isRightAnswer)
            }
        }

        return equation
    }
}
