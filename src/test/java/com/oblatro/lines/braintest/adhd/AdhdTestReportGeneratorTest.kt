/*
 * Runs AdhdTestReportGenerator over a Room database from LocalDatabaseModule. report() clears the
 * ADHD test's answers, writes the given ones through BrainTestDaoDatabase and parses the
 * generator's JSON back into AdhdTestReport. The whole test runs inside offMainThread because it
 * queries Room.
 */
package com.oblatro.lines.braintest.adhd

import android.app.Application
import com.google.gson.Gson
import com.oblatro.lines.braintest.adhd.AdhdTestReport.AdhdSigns
import com.oblatro.lines.braintest.adhd.AdhdTestReport.AdhdType
import com.oblatro.lines.braintest.dao.database.BrainTestDaoDatabase
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The ADHD report reads the answers kept under the test's id against the shipped questionnaire. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdhdTestReportGeneratorTest {

    @Test
    fun partAScoreGivesTheSignsAndTheLeadingGroupGivesTheType() = offMainThread {
        val application = RuntimeEnvironment.getApplication()
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(application)
        val brainTestDao = BrainTestDaoDatabase(localDatabase)
        val gson = Gson()
        val generator = AdhdTestReportGenerator(AdhdTestQuestionnaireDescriptionProvider(application, gson), brainTestDao, gson)
        fun report(answers: Map<Int, Int>): AdhdTestReport {
            // Clearing first makes each case depend only on its own map, not on answers left by
            // the case before.
            brainTestDao.deleteTestAnswers(AdhdDaggerModule.BRAIN_TEST_ID)
            answers.forEach { (questionId, answer) ->
                brainTestDao.setTestAnswerValue(AdhdDaggerModule.BRAIN_TEST_ID, questionId, answer.toString())
            }
            return gson.fromJson(generator.generateReportJson(), AdhdTestReport::class.java)
        }

        // Questions 1-6 are part A (1-3 inattention, 4-6 hyperactivity); 7 (hyperactivity) and 8 (inattention) are part B.
        val even = report((1..8).associateWith { 2 } + (99 to 4))
        assertEquals(AdhdSigns.MILD, even.adhdSigns)
        assertEquals(AdhdType.COMBINED, even.adhdType)
        assertEquals(0.5f, even.inattentionFraction)

        val hyperactive = report(mapOf(1 to 3, 2 to 3, 3 to 3, 4 to 4, 5 to 4, 6 to 4, 7 to 4, 8 to 0))
        assertEquals(AdhdSigns.SEVERE, hyperactive.adhdSigns)
        assertEquals(AdhdType.HYPERACTIVE, hyperactive.adhdType)
        // 16/25 is hyperactivity 4+4+4+4 = 16 over both groups together: 16 plus inattention
        // 3+3+3+0 = 9.
        assertEquals(16f / 25, hyperactive.hyperactivityFraction)

        // Only two part A questions are answered, with part B at its highest, and the signs stay
        // NO.
        assertEquals(AdhdSigns.NO, report(mapOf(1 to 4, 2 to 4, 7 to 4, 8 to 4)).adhdSigns)
        localDatabase.close()
    }
}
