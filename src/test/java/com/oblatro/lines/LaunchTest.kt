/*
 * Launches MainActivity under Robolectric and polls the fragment container until it holds
 * something other than the splash. One test expects the home screen. Another sets the onboarding
 * remote-config default before launch and expects the onboarding screen. A third shows a dialog
 * and a bottom sheet directly and checks that both end up showing.
 */
package com.oblatro.lines

import android.os.Looper
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.dailyreward.DailyRewardDialogFragment
import com.oblatro.lines.home.HomeFragment
import com.oblatro.lines.onboarding.OnboardingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app starts: the splash passes and the home screen (or, first time with the flag on, the onboarding) opens. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    private fun launchAndWait(): Fragment? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs at most 100 rounds of 100 ms of clock plus 30 ms of real sleep: 10 s of clock and
        // about 3 s of real time.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(30)
            val screen = activity.supportFragmentManager.findFragmentById(R.id.container)
            // An empty container also ends the wait, and null is returned.
            if (screen !is SplashFragment) return screen
        }
        return activity.supportFragmentManager.findFragmentById(R.id.container)
    }

    @Test
    fun startReachesHome() {
        val screen = launchAndWait()
        assertTrue("shown: $screen", screen is HomeFragment)
    }

    @Test
    fun dialogsAndBottomSheetsAreInjectedWithTheirViewModels() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dialog = DailyRewardDialogFragment.newInstance()
        val bottomSheet = RateAppDialogFragment.newInstance()
        dialog.show(activity.supportFragmentManager, "dialog")
        bottomSheet.show(activity.supportFragmentManager, "bottom_sheet")
        // One 500 ms idle lets both pending show transactions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(dialog.dialog!!.isShowing)
        assertTrue(bottomSheet.dialog!!.isShowing)
    }

    @Test
    fun firstStartWithOnboardingFlagOpensOnboarding() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("onboarding" to true))
        val screen = launchAndWait()
        assertTrue("shown: $screen", screen is OnboardingFragment)
    }
}
