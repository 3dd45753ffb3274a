/*
 * Scores the stored answers into an AdhdTestReport JSON string. Each answer is matched to its
 * question by id. Its integer value adds to the Part A score when the question type is PART_A, to
 * the inattention or hyperactivity score by group, and always to the total. The Part A score picks
 * the severity band, and each group's share of the total picks the type.
 */
package com.oblatro.lines.braintest.adhd

import com.google.gson.Gson
import com.oblatro.lines.braintest.adhd.AdhdTestQuestionnaireDescription.Question
import com.oblatro.lines.braintest.adhd.AdhdTestReport.AdhdSigns
import com.oblatro.lines.braintest.adhd.AdhdTestReport.AdhdType
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestReportGenerator
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdhdTestReportGenerator @Inject constructor(
        private val questionnaireDescriptionProvider: AdhdTestQuestionnaireDescriptionProvider,
        private val brainTestDao: BrainTestDao,
        private val gson: Gson)
    : BrainTestReportGenerator {

    companion object {
        private const val BRAIN_TEST_ID = "adhd_test"
    }

    override fun generateReportJson(): String {
        val questionnaireDescription = questionnaireDescriptionProvider.get()

        var score1 = 0
        var score21 = 0
        var score22 = 0
        var scoreTotal = 0
        // Answers whose questionId matches no question in the description are skipped and add to
        // no score.
        for (answer in brainTestDao.getTestAnswerList(BRAIN_TEST_ID)) {
            val question = questionnaireDescription.questionList
                    .firstOrNull { it.id == answer.questionId } ?: continue

            // A null answer throws here; values are stored as strings of Ints.
            val score = answer.answer!!.toInt()

            when (question.type) {
                Question.Type.PART_A -> score1 += score
                Question.Type.PART_B -> {}
            }

            when (question.group) {
                Question.Group.INATTENTION -> score21 += score
                Question.Group.HYPERACTIVITY -> score22 += score
            }

            scoreTotal += score
        }

        val adhdSigns: AdhdSigns
        // Bands: 0–8 is NO, 9–12 MILD, 13–18 MODERATE; anything above 18, or a negative sum, is
        // SEVERE.
        if (score1 in 0..8)
            adhdSigns = AdhdSigns.NO
        else if (score1 in 9..12)
            adhdSigns = AdhdSigns.MILD
        else if (score1 in 13..18)
            adhdSigns = AdhdSigns.MODERATE
        else
            adhdSigns = AdhdSigns.SEVERE

        // With a total of 0 both shares are 0.5, which falls through to COMBINED. For example,
        // inattention 12 and hyperactivity 8 out of a total of 20 give 0.6 and 0.4, so the type is
        // INATTENTIVE.
        val inattentionFraction = if (scoreTotal == 0)  0.5f else score21.toFloat() / scoreTotal
        val hyperactivityFraction = if (scoreTotal == 0)  0.5f else score22.toFloat() / scoreTotal

        val adhdType: AdhdType
        // Inattention is tested first, so it wins whenever its share is above 0.55.
        if(inattentionFraction > 0.55f)
            adhdType = AdhdType.INATTENTIVE
        else if(hyperactivityFraction > 0.55f)
            adhdType = AdhdType.HYPERACTIVE
        else
            adhdType = AdhdType.COMBINED

        val adhdTestReport = AdhdTestReport(adhdSigns, adhdType, inattentionFraction, hyperactivityFraction)
        return gson.toJson(adhdTestReport)
    }
}
