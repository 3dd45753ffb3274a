/*
 * Builds the general IQ report as JSON. It grades each stored "general_iq" answer against the
 * questionnaire description and serialises the score and totals with Gson. Answers are matched to
 * questions by questionId, and only correct ones add points to the score.
 */
package com.oblatro.lines.braintest.generaliq

import com.google.gson.Gson
import com.oblatro.lines.braintest.base.BrainTestAnswer
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestReportGenerator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeneralIqTestReportGenerator @Inject constructor(
    private val questionnaireDescriptionProvider: GeneralIqTestQuestionnaireDescriptionProvider,
    private val brainTestDao: BrainTestDao,
    private val gson: Gson
) : BrainTestReportGenerator {
    override fun generateReportJson(): String {

        val questionnaireDescription = questionnaireDescriptionProvider.get()

        var correctAnswers = 0
        var wrongAnswers = 0

        var score = 0

        // An answer whose questionId has no question in the description is skipped and counts as
        // neither correct nor wrong.
        for (brainTestAnswer in brainTestDao.getTestAnswerList("general_iq")) {
            val question = questionnaireDescription.questionList
                .find { question -> question.questionId == brainTestAnswer.questionId }

            if (question != null) {
                if (brainTestAnswer.answer.toInt() == question.correctAnswerId) {
                    // Points depend on how many answers are correct so far. Five correct answers
                    // give 4×5 + 4 = 24. From the 61st correct answer on, nothing more is added.
                    correctAnswers++
                    // Each further correct answer is worth fewer points
                    score += when (correctAnswers) {
                        in 1..4 -> 5
                        in 5..7 -> 4
                        in 8..9 -> 3
                        in 10..44 -> 2
                        in 45..51 -> 3
                        in 52..58 -> 2
                        in 59..60 -> 1
                        else -> 0
                    }
                } else {
                    wrongAnswers++
                }
            }
        }

        val generalIqReport = GeneralIqTestReport(
            score = score,
            correctAnswerCount = correctAnswers,
            wrongAnswerCount = wrongAnswers
        )

        return gson.toJson(generalIqReport)
    }

    companion object {
        const val MAX_SCORE = 145
        const val DELTA_SCORE = 90
        /**
         * With the values above, this is 145 − 90 = 55.
         */
        const val MIN_GRAPH_SCORE = MAX_SCORE - DELTA_SCORE
    }
}
