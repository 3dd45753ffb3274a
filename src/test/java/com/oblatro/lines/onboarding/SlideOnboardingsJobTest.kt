/*
 * Puts each onboarding straight into the activity's container and taps through it with the app
 * driver until Home shows. Native graphics mode runs real drawing for the views. The last test
 * swaps the Classic Lines onboarding out while its success feedback shows. It then checks only
 * that the fragment is gone once its animations had time to end.
 */
package com.oblatro.lines.onboarding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.classic.drawFigure
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.onboarding.clever1.Clever1OnboardingFragment
import com.oblatro.lines.onboarding.clever1.Slide1Fragment
import com.oblatro.lines.onboarding.clever1.Slide2Fragment
import com.oblatro.lines.onboarding.clever1.Slide3Fragment
import com.oblatro.lines.onboarding.clever1.Slide4Fragment
import com.oblatro.lines.onboarding.clever1.Slide5Fragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The slide, static and Classic-Lines onboardings, shown by their host: each ends on Home. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SlideOnboardingsJobTest {

    /**
     * The onboarding replaces the container without a back stack entry, and idle runs the
     * asynchronous commit before the test looks for fragments.
     */
    private fun start(onboarding: Fragment): AppDriver = AppDriver.start().apply {
        activity.supportFragmentManager.commit { replace(R.id.container, onboarding) }
        idle()
    }

    @Test
    fun fiveSlidesWithTheirChoicesEndOnHome() {
        val app = start(Clever1OnboardingFragment.newInstance())
        app.await<Slide1Fragment>()
        app.tapText("Continue")
        app.await<Slide2Fragment>()
        app.tapId(R.id.choice1_constraint_layout)
        app.tapId(R.id.proceed_constraint_layout)
        app.await<Slide3Fragment>()
        app.tapText("Memory")
        app.tapText("Approve")
        app.await<Slide4Fragment>()
        app.tapText("Continue")
        app.await<Slide5Fragment>()
        app.tapText("Continue")
        app.await<HomeFragment>()
    }

    @Test
    fun threeStaticSlidesEndOnHome() {
        val app = start(StaticOnboardingFragment.newInstance())
        app.await<StaticOnboardingFragment>()
        // The same next panel is tapped once for each of the three slides.
        repeat(3) { app.tapId(R.id.next_color_press_panel_view) }
        app.await<HomeFragment>()
    }

    @Test
    fun drawingTheTutorialFigureInOneStrokeLetsItEndOnHome() {
        val app = start(ClassicLinesOnboardingFragment.newInstance())
        app.await<ClassicLinesOnboardingFragment>()
        // The next panel must not exist before the figure is drawn.
        assertTrue("next before the figure", app.views().none { it.id == R.id.next_color_press_panel_view })
        drawFigure(app)
        // 1500 ms lets the success feedback play before next is tapped.
        app.idle(1500)
        app.tapId(R.id.next_color_press_panel_view)
        app.await<HomeFragment>()
    }

    @Test
    fun leavingTheClassicLinesOnboardingDuringTheSuccessFeedbackEndsQuietly() {
        val app = start(ClassicLinesOnboardingFragment.newInstance())
        app.await<ClassicLinesOnboardingFragment>()
        drawFigure(app)
        app.waitFor("success feedback") { app.views().any { it.id == R.id.feedback_image_view && it.visibility == View.VISIBLE } }
        // A blank fragment replaces the onboarding while its feedback image is visible.
        app.activity.supportFragmentManager.commit { replace(R.id.container, Fragment()) }
        // 1000 ms of idle lets the feedback's pending animation run after the fragment has left.
        app.idle(1000)
        // The onboarding must be gone from the fragment manager.
        assertTrue(app.shown(), app.fragment<ClassicLinesOnboardingFragment>() == null)
    }
}
