/*
 * Gson model of the questionnaire JSON: a "questions" array whose items each give a question id,
 * its answer ids and the correct answer id.
 */
package com.oblatro.lines.braintest.generaliq

import com.google.gson.annotations.SerializedName

class GeneralIqTestQuestionnaireDescription(
    @SerializedName("questions") val questionList: List<Question>,
) {
    class Question(
        @SerializedName("questionId") val questionId: Int,
        @SerializedName("answersId") val answerIdList: List<Int>,
        @SerializedName("correctAnswerId") val correctAnswerId: Int,
    )
}
