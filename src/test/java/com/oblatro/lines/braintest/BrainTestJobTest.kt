/*
 * Drives the brain test screens end to end through AppDriver. openBrainTests sets the remote
 * config defaults, starts the app and puts the library into the container. startTest goes from a
 * card through the description screen to the questionnaire. answerOnRings or
 * answerGeneralIqQuestionsRight answer until the report shows, and backToTests returns to the
 * library. Each test then reads the card's button text, which moves from Start test to Continue
 * test, Retake test or Get my results as the test is left, finished or kept behind the paywall.
 */
package com.oblatro.lines.braintest

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.commit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.braintest.adhd.AdhdTestQuestionnaireFragment
import com.oblatro.lines.braintest.adhd.AdhdTestReportFragment
import com.oblatro.lines.braintest.base.BrainTestQuestionnaireFragment
import com.oblatro.lines.braintest.big5.Big5TestQuestionnaireFragment
import com.oblatro.lines.braintest.big5.Big5TestReportFragment
import com.oblatro.lines.braintest.container.BrainTestReportContainerFragment
import com.oblatro.lines.braintest.container.BrainTestDescriptionFragment
import com.oblatro.lines.braintest.generaliq.GeneralIqTestQuestionnaireDescription
import com.oblatro.lines.braintest.generaliq.GeneralIqTestQuestionnaireFragment
import com.oblatro.lines.braintest.generaliq.GeneralIqTestReportFragment
import com.oblatro.lines.braintest.library.BrainTestHomeFragment
import com.oblatro.lines.paywall.variant4testresult2productv1.PaywallVariant4TestResult2ProductV1Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The brain tests: listed with their status, taken question by question, processed and reported. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrainTestJobTest {

    /**
     * The tests' order and the paid ones come from remote config, which has no defaults for them;
     * the first test is the banner that shows the status. MainActivity shows the library as it
     * shows its screens.
     */
    private fun openBrainTests(testsOrder: String, paidTests: String = "general_iq"): AppDriver {
        // The defaults are set before the app starts. paidTests defaults to general_iq, so only
        // General IQ goes behind the paywall unless a test passes an empty string.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("testsOrder" to testsOrder, "paidTests" to paidTests))
        val app = AppDriver.start()
        app.activity.supportFragmentManager.commit { replace(R.id.container, BrainTestHomeFragment.newInstance()) }
        app.await<BrainTestHomeFragment>()
        return app
    }

    /** Opens the test in the library's banner, which the first of the order fills, from a tap on its name. */
    private fun startTest(app: AppDriver, name: String) {
        app.tapText(name)
        app.await<BrainTestDescriptionFragment>()
        app.tapId(R.id.start_button)
    }

    /** Answers on the ring scale with a finger on its leftmost circle until the questionnaire ends; gives the count. */
    private inline fun <reified T : BrainTestQuestionnaireFragment> answerOnRings(app: AppDriver): Int {
        // The ring view is looked up once and touched for every statement, so the loop expects the
        // questionnaire to keep the same view while its statement changes.
        val ring = app.await<T>().requireView().findViewById<View>(R.id.brain_test_ring_range_answer_view)
        var answered = 0
        // The loop ends when the questionnaire fragment is no longer found, as when the report
        // replaces it.
        while (app.fragment<T>() != null) {
            // DOWN and UP share one timestamp and one point, which makes a tap with no movement.
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                // x is 4 px inside the left padding, on the first circle; y is half the view's
                // height.
                ring.dispatchTouchEvent(MotionEvent.obtain(time, time, action, ring.paddingLeft + 4f, ring.height / 2f, 0))
            }
            app.idle(1500)
            // The cap of 120 sits above the largest count expected here (100 for Big Five), so a
            // stuck questionnaire fails and names the shown screen instead of looping forever.
            check(++answered <= 120) { "questionnaire does not end: ${app.shown()}" }
        }
        // The count includes the final tap, the one after which the questionnaire closes.
        return answered
    }

    /** Answers every General IQ question right: its answer image, then Next. */
    private fun answerGeneralIqQuestionsRight(app: AppDriver) {
        // Reads the same asset the app ships, so the right answers follow that file rather than
        // being written into the test.
        val questions = app.activity.assets.open("brain_tests/general_iq_test/test_description.json").reader()
            .use { Gson().fromJson(it, GeneralIqTestQuestionnaireDescription::class.java) }.questionList
        val answerIds = listOf(R.id.answer_1_image_view, R.id.answer_2_image_view, R.id.answer_3_image_view,
            R.id.answer_4_image_view, R.id.answer_5_image_view, R.id.answer_6_image_view)
        app.await<GeneralIqTestQuestionnaireFragment>()
        for (question in questions) {
            // The correct id's position in answerIdList picks the slot: an id third in the list
            // taps answer_3_image_view. An id missing from the list gives -1, and the lookup
            // throws.
            app.tapId(answerIds[question.answerIdList.indexOf(question.correctAnswerId)])
            app.tapId(R.id.next_button)
        }
    }

    private fun backToTests(app: AppDriver) {
        // The report's Next button leads back to the library.
        app.tapText("Next")
        app.await<BrainTestHomeFragment>()
    }

    @Test
    fun libraryListsTheTestsWithTheirStatus() {
        val app = openBrainTests("adhd_test,big5_test,general_iq")
        // Untaken tests show Start test; waitFor polls until the library has loaded all three
        // texts.
        app.waitFor("tests listed") { app.texts().containsAll(listOf("ADHD Test", "Start test", "Big Five Personality Test")) }
        // General IQ is last in the order, so it is scrolled into view.
        app.scrollTo("General IQ Test")

        // A test left after two answers is continued.
        startTest(app, "ADHD Test")
        // The same tap as in answerOnRings, repeated only twice, so the questionnaire is left with
        // two answers given.
        val ring = app.await<AdhdTestQuestionnaireFragment>().requireView().findViewById<View>(R.id.brain_test_ring_range_answer_view)
        repeat(2) {
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                ring.dispatchTouchEvent(MotionEvent.obtain(time, time, action, ring.paddingLeft + 4f, ring.height / 2f, 0))
            }
            app.idle(1500)
        }
        // The pause menu shows only after a tap on the pause image; Resume hides it again.
        val pauseMenu = listOf("Exit", "Restart", "Resume")
        // Each assertion's message is the screen's texts, showing what was on screen when it
        // fails.
        assertTrue(app.texts().toString(), app.texts().none { it in pauseMenu })
        app.tapId(R.id.pause_image_view)
        assertTrue(app.texts().toString(), app.texts().containsAll(pauseMenu))
        app.tapText("Resume")
        assertTrue(app.texts().toString(), app.texts().none { it in pauseMenu })
        app.tapId(R.id.pause_image_view)
        app.tapText("Exit")
        app.await<BrainTestHomeFragment>()
        // Leaving part way through shows Continue test in the library.
        app.waitFor("continue status") { app.texts().contains("Continue test") }

        // A card opens its test from a tap on its name.
        app.tapText("Big Five Personality Test")
        app.await<BrainTestDescriptionFragment>()
    }

    @Test
    fun adhdTestIsAnsweredAndReported() {
        val app = openBrainTests("adhd_test,big5_test,general_iq")
        startTest(app, "ADHD Test")
        // As many statements as the library tells.
        assertEquals(18, answerOnRings<AdhdTestQuestionnaireFragment>(app))
        // Up to 30000 ms is allowed for the report to be generated and shown.
        app.await<AdhdTestReportFragment>(30000)
        // Every answer "never": the report generated from the answers finds no signs.
        assertTrue(app.texts().toString(), app.texts().contains("No ADHD signs"))
        backToTests(app)
        // A finished test shows Retake test in the library.
        app.waitFor("retake status") { app.texts().contains("Retake test") }
    }

    @Test
    fun big5TestIsAnsweredAndReported() {
        // Big Five comes first in the order here, so its card fills the banner.
        val app = openBrainTests("big5_test,adhd_test,general_iq")
        startTest(app, "Big Five Personality Test")
        assertEquals(100, answerOnRings<Big5TestQuestionnaireFragment>(app))
        app.await<Big5TestReportFragment>(30000)
        // Each of the five traits shows its own balance. Every answer at the bottom: each trait's
        // reverse-worded half counts from the top, so each sits near the middle (not at 0%).
        app.waitFor("trait balances") { listOf("open", "conscientious", "extraverted", "agreeable", "nervous").all { trait -> app.texts().any { Regex("[45]\\d% $trait").matches(it) } } }
        backToTests(app)
        app.waitFor("retake status") { app.texts().contains("Retake test") }
    }

    @Test
    fun generalIqTestIsAnsweredWithinItsTimeAndReported() {
        // An empty paidTests leaves General IQ free, so its report shows directly.
        val app = openBrainTests("general_iq,adhd_test,big5_test", paidTests = "")
        startTest(app, "General IQ Test")
        answerGeneralIqQuestionsRight(app)
        app.await<GeneralIqTestReportFragment>(30000)
        // Every answer right: the score generated from the answers is far above the lowest band.
        val score = app.texts().first { it.startsWith("Your IQ score is") }
        // The score text is also the failure message; a text containing "<55" would mean the
        // lowest band.
        assertFalse(score, score.contains("<55"))
        backToTests(app)
        app.waitFor("retake status") { app.texts().contains("Retake test") }
    }

    @Test
    fun paidGeneralIqReportStaysBehindThePaywall() {
        val app = openBrainTests("general_iq,adhd_test,big5_test")
        startTest(app, "General IQ Test")
        answerGeneralIqQuestionsRight(app)
        // The billing stand-in answers unpaid: the paywall shows over the report; closing it leaves the report.
        app.await<PaywallVariant4TestResult2ProductV1Fragment>(30000)
        // The report container must also exist, under the paywall.
        app.waitFor("the report under the paywall") { app.fragment<BrainTestReportContainerFragment>() != null }
        app.tapId(R.id.close_frame_layout)
        // Closing the paywall removes both the paywall and the report, ending on the description
        // screen.
        app.await<BrainTestDescriptionFragment>()
        assertNull(app.fragment<PaywallVariant4TestResult2ProductV1Fragment>())
        assertNull(app.fragment<BrainTestReportContainerFragment>())
        app.tapId(R.id.back_frame_layout)
        app.await<BrainTestHomeFragment>()
        // A finished but unpaid test shows Get my results instead of Retake test.
        app.waitFor("results behind the paywall") { app.texts().contains("Get my results") }
    }
}
