/*
 * Describes one question's place in the sequence and its answer options, with selection state kept
 * in each mutable AnswerData.
 */
package com.oblatro.lines.braintest.generaliq

class QuestionData(
    val questionId: Int,
    val questionIndex: Int,
    val questionCount: Int,
    val answerList: List<AnswerData>
) {
    val firstQuestion: Boolean
        get() = questionIndex == 0
    /**
     * With questionCount 10, this is true only for index 9.
     */
    val lastQuestion: Boolean
        get() = questionIndex == questionCount - 1

    val answerSelected
        get() = answerList.any { it.selected }

    class AnswerData(val answerId: Int) {
        var selected = false
    }

    class Wrapper(var data: QuestionData? = null)
}
