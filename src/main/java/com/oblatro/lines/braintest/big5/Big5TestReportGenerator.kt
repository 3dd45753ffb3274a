/*
 * Builds the Big Five report JSON from the stored "big5_test" answers. Each answer is matched to
 * its question by id and scored, reversed where needed, then summed per group against that group's
 * maximum. The five group fractions are serialised with Gson. Answers whose question id is unknown
 * are skipped, and a group with no answers reports 0.5.
 */
package com.oblatro.lines.braintest.big5

import com.google.gson.Gson
import com.oblatro.lines.braintest.base.BrainTestDao
import com.oblatro.lines.braintest.base.BrainTestReportGenerator
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireDescription.Question
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireDescription.Question.Group.AGREEABLENESS
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireDescription.Question.Group.CONSCIENTIOUSNESS
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireDescription.Question.Group.EXTRAVERSION
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireDescription.Question.Group.NEUROTICISM
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireDescription.Question.Group.OPENNESS

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Big5TestReportGenerator @Inject constructor(
    private val questionnaireDescriptionProvider: Big5TestQuestionnaireDescriptionProvider,
    private val brainTestDao: BrainTestDao,
    private val gson: Gson
) : BrainTestReportGenerator {

    override fun generateReportJson(): String {
        val questionnaireDescription = questionnaireDescriptionProvider.get()
        val answerList = brainTestDao.getTestAnswerList("big5_test")
        // Keyed by group, with a GroupStat created only when that group's first matching answer
        // arrives.
        val groupStatList = mutableMapOf<Question.Group, GroupStat>()
        answerList.forEach { answer ->
            val question = questionnaireDescription.questionList
                .firstOrNull { question -> question.id == answer.questionId }
            if (question != null) {
                // A reverse-worded statement scores the scale's maximum less the answer.
                val score = answer.answer.toInt().let { if (question.isAnswerIncrease) it else QUESTION_MAX_SCORE - it }
                val groupStat = groupStatList[question.group]
                    ?: GroupStat().also { groupStatList[question.group] = it }
                // Example: in one group, a direct answer of 3 and a reversed answer of 1 (scored 4
                // − 1 = 3) give score 6 of maxScore 8, so the fraction is 0.75.
                groupStat.score += score
                groupStat.maxScore += QUESTION_MAX_SCORE
            }
        }
        // A missing group falls back to 0.5, the same neutral value that GroupStat gives for
        // maxScore 0.
        val report = Big5TestReport(
            openFraction = groupStatList[OPENNESS]?.fraction ?: 0.5f,
            conscientiousFraction = groupStatList[CONSCIENTIOUSNESS]?.fraction ?: 0.5f,
            extravertedFraction = groupStatList[EXTRAVERSION]?.fraction ?: 0.5f,
            agreeableFraction = groupStatList[AGREEABLENESS]?.fraction ?: 0.5f,
            nervousFraction = groupStatList[NEUROTICISM]?.fraction ?: 0.5f
        )
        return gson.toJson(report)
    }

    companion object {
        /**
         * The per-question maximum; it is added to maxScore for each answer and is the value that
         * reversed answers are subtracted from.
         */
        private const val QUESTION_MAX_SCORE = 4
    }

    private class GroupStat {
        var score = 0
        var maxScore = 0

        /**
         * The division is skipped when maxScore is 0.
         */
        val fraction get() = if (maxScore == 0) 0.5f else score.toFloat() / maxScore
    }

}
