/*
 * Runs the questionnaire onboarding in the activity's container: three intro pages, then gender,
 * age, primary goal and improvement areas. It checks that the onboarding paywall receives the
 * answers as arguments. The age wheel is tapped with raw touch events, picked by position rather
 * than by text. A second test turns on the web-login flag through Remote Config defaults and
 * follows its link.
 */
package com.oblatro.lines.onboarding.questionnaire

import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.commit
import com.aigestudio.wheelpicker.WheelPicker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.paywall.variant1onboarding.PaywallVariant1OnboardingFragment
import com.oblatro.lines.webtoweb.login.WebLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The questionnaire onboarding, shown by its host: intro, four questions, then the onboarding paywall. */
@RunWith(RobolectricTestRunner::class)
class QuestionnaireOnboardingJobTest {

    /**
     * Every test starts on the intro page, so the page taps begin from a known screen.
     */
    private fun start(): AppDriver = AppDriver.start().apply {
        activity.supportFragmentManager.commit { replace(R.id.container, QuestionnaireOnboardingFragment.newInstance()) }
        await<IntroFragment>()
    }

    @Test
    fun answersOpenTheOnboardingPaywallWithThemAndItsCloseOpensHome() {
        val app = start()
        // Three Next taps move past the intro pages to the first question.
        repeat(3) { app.tapText("Next") }
        app.await<GenderQuestionFragment>()
        app.tapText("Female")
        app.tapId(R.id.next_button)

        app.await<AgeQuestionFragment>()
        // A tap on the row below the middle one picks the first age bucket.
        val wheel = app.views().first { it is WheelPicker }
        // The tap point is 32 dp below the wheel's centre, in pixels: at density 2 on a 400 px
        // wheel, y is 200 + 64 = 264.
        val y = wheel.height / 2f + 32 * wheel.resources.displayMetrics.density
        // Down and up share one down time and one spot, so the wheel gets a tap rather than a
        // drag.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, action, wheel.width / 2f, y, 0))
        }
        // Next is awaited before tapping, so the age choice has been taken.
        app.waitFor("Next") { app.findText("Next") != null }
        app.tapId(R.id.next_button)

        app.await<PrimaryGoalQuestionFragment>()
        app.tapText("Brain fitness")
        app.tapId(R.id.next_button)
        app.await<ImprovementAreasQuestionFragment>()
        app.tapText("Math")
        app.tapText("Logic")
        app.tapId(R.id.next_button)

        val paywall = app.await<PaywallVariant1OnboardingFragment>()
        val args = paywall.requireArguments()
        // Each answer reaches the paywall as an argument: the gender constant, the goal as
        // brain_fitness and both areas.
        assertEquals(Genders.FEMALE, args.getString("gender"))
        assertEquals("brain_fitness", args.getString("primary_goal"))
        // The areas are compared as a set, so their order in the array does not matter.
        assertEquals(setOf("math", "logic"), args.getStringArray("improvement_area_list")!!.toSet())
        // Closing the paywall leads to Home.
        app.tapId(R.id.close_frame_layout)
        app.await<HomeFragment>()
    }

    @Test
    fun haveAccountOpensWebLogin() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Uses the same defaults merge as the onboarding test, adding only
        // displayWebLoginOnboarding.
        remoteConfig.setDefaultsAsync(remoteConfig.all.mapValues { it.value.asString() } + ("displayWebLoginOnboarding" to "true"))
        val app = start()
        // The link's view is awaited by id before its text is tapped.
        app.waitFor("web login link") { app.views().any { it.id == R.id.web_to_web_login_2_text_view } }
        app.tapText("Log in with web account")
        app.await<WebLoginFragment>()
    }
}
