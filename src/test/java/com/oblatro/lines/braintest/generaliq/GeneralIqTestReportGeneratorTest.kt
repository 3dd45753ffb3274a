/*
 * Writes General IQ answers for every question of the shipped questionnaire, a given number of
 * them correct. It then runs GeneralIqTestReportGenerator, parses its JSON into
 * GeneralIqTestReport and checks the score, the counts and IqClassification.fromScore. Room is
 * queried inside offMainThread.
 */
package com.oblatro.lines.braintest.generaliq

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.braintest.base.IqClassification
import com.oblatro.lines.braintest.dao.database.BrainTestDaoDatabase
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The General IQ report counts the answers that match the shipped questionnaire's correct answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeneralIqTestReportGeneratorTest {

    @Test
    fun correctAnswersAreScoredInTiersUpToTheMaximum() = offMainThread {
        val application = RuntimeEnvironment.getApplication()
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        val brainTestDao = BrainTestDaoDatabase(localDatabase)
        val gson = Gson()
        val descriptionProvider = GeneralIqTestQuestionnaireDescriptionProvider(application, gson)
        val generator = GeneralIqTestReportGenerator(descriptionProvider, brainTestDao, gson)
        // The question list comes from the same provider the generator uses, so the test follows
        // the shipped file.
        val questionList = descriptionProvider.get().questionList
        fun report(correctCount: Int): GeneralIqTestReport {
            // The first correctCount questions in list order get the correct id, and the rest get
            // the first other id in answerIdList. first throws if a question has no other id.
            questionList.forEachIndexed { index, question ->
                val answerId = if (index < correctCount) question.correctAnswerId
                else question.answerIdList.first { it != question.correctAnswerId }
                // Each call writes an answer for every question id, so report(questionList.size)
                // rewrites the answers that report(9) left.
                brainTestDao.setTestAnswerValue(GeneralIqDaggerModule.BRAIN_TEST_ID, question.questionId, answerId.toString())
            }
            return gson.fromJson(generator.generateReportJson(), GeneralIqTestReport::class.java)
        }

        val nineCorrect = report(9)
        assertEquals(38, nineCorrect.score)
        assertEquals(9, nineCorrect.correctAnswerCount)
        assertEquals(questionList.size - 9, nineCorrect.wrongAnswerCount)
        // The classification of the score 38 is checked through IqClassification itself.
        assertEquals(IqClassification.SEVERELY_CHALLENGED, IqClassification.fromScore(nineCorrect.score))

        val allCorrect = report(questionList.size)
        assertEquals(GeneralIqTestReportGenerator.MAX_SCORE, allCorrect.score)
        assertEquals(IqClassification.EXTRAORDINARY_GENIUS, IqClassification.fromScore(allCorrect.score))
        localDatabase.close()
    }
}
