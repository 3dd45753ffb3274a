/*
 * Writes Big Five answers under the test's id into a Room database, runs Big5TestReportGenerator
 * with the shipped questionnaire and parses its JSON into Big5TestReport. offMainThread keeps the
 * Room queries off the test thread.
 */
package com.oblatro.lines.braintest.big5

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.braintest.big5.Big5TestReport.TraitStrength
import com.oblatro.lines.braintest.dao.database.BrainTestDaoDatabase
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The Big Five report scores each trait from the answers to that trait's questions. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class Big5TestReportGeneratorTest {

    @Test
    fun eachTraitIsItsShareOfTheMaximumScoreWithReverseWordedStatementsCountedDown() = offMainThread {
        val application = RuntimeEnvironment.getApplication()
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        val brainTestDao = BrainTestDaoDatabase(localDatabase)
        val gson = Gson()
        // Questions 1-2 extraversion, 3-4 agreeableness, 5-6 conscientiousness, 7-8 neuroticism, 9-10 openness.
        // The even ones are reverse-worded and score 4 less the answer: "I keep in the background" answered 0 adds 4.
        mapOf(1 to 4, 2 to 0, 3 to 0, 4 to 3, 5 to 2, 6 to 2, 9 to 3).forEach { (questionId, answer) ->
            brainTestDao.setTestAnswerValue(Big5DaggerModule.BRAIN_TEST_ID, questionId, answer.toString())
        }
        val reportJson = Big5TestReportGenerator(Big5TestQuestionnaireDescriptionProvider(application, gson), brainTestDao, gson)
            .generateReportJson()
        val report = gson.fromJson(reportJson, Big5TestReport::class.java)

        assertEquals(1f, report.extravertedFraction)
        assertEquals(TraitStrength.HIGH, report.extraversionStrength)
        assertEquals(0.125f, report.agreeableFraction)
        assertEquals(TraitStrength.LOW, report.agreeablenessStrength)
        assertEquals(TraitStrength.MEDIUM, report.conscientiousnessStrength)
        // A trait with no answers sits at the middle.
        assertEquals(0.5f, report.nervousFraction)
        // Openness has only question 9 answered: 3 of 4 gives 0.75, so the maximum counts only the
        // answered questions.
        assertEquals(0.75f, report.openFraction)
        localDatabase.close()
    }
}
