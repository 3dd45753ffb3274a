/*
 * Pairs a question with candidate answers; correctAnswerExpression yields the first correct one's
 * expression, or null.
 */
package com.oblatro.lines.game.calculation.engine

data class Equation(
    val questionExpression: String,
    val answerList: List<Answer>
) {
    class Answer(
        val expression: String,
        val correct: Boolean
    )

    val correctAnswerExpression: String?
        get() = answerList.find { it.correct }?.expression
}
