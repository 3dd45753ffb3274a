/*
 * Holds one question's display data, its position and any stored answer. firstQuestion and
 * lastQuestion set the navigation bounds, and Wrapper is the mutable holder that is re-emitted so
 * subscribers see the replaced data.
 */
package com.oblatro.lines.braintest.adhd

class QuestionData(
    val questionId: Int,
    val questionImageId: Int,
    val questionText: String,
    val questionTextColor: Int,
    val questionIndex: Int,
    val questionCount: Int,
    var answerValue: Int?
) {

    val firstQuestion: Boolean
        get() = questionIndex == 0

    /**
     * With questionCount 10 the last index is 9.
     */
    val lastQuestion: Boolean
        get() = questionIndex == questionCount - 1

    val answerSelected: Boolean
        get() = answerValue != null

    class Wrapper(var data: QuestionData? = null)
}
