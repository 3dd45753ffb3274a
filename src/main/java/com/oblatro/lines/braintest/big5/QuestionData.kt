/*
 * Holds one question's display data and its mutable answer, with position flags derived from its
 * index and the question count.
 */
package com.oblatro.lines.braintest.big5

class QuestionData(
    val questionId: Int,
    val questionImageId: Int,
    val questionText: String,
    val questionTextColor: Int,
    val questionIndex: Int,
    val questionCount: Int,
    var answerValue: Int?
) {
    val firstQuestion get() = questionIndex == 0
    val lastQuestion get() = questionIndex == questionCount - 1
    /**
     * answerValue is mutable, so this flag turns true once an answer is set.
     */
    val answerSelected get() = answerValue != null

    class Wrapper(var data: QuestionData? = null)
}
