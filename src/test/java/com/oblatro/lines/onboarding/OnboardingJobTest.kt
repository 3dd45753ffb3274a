/*
 * Forces the onboarding on through Firebase Remote Config defaults and plays its two timed games
 * by moving the system clock past their timers. It then checks the coin reward on Home, and that a
 * second start goes straight to Home.
 */
package com.oblatro.lines.onboarding

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.base.GameDescriptionFragment
import com.oblatro.lines.home.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The first-run onboarding: a mini challenge of timed games that ends with a coin reward. */
@RunWith(RobolectricTestRunner::class)
// The onboarding games' timers read the clock the test moves.
@Config(instrumentedPackages = ["com.oblatro.lines.onboarding"])
class OnboardingJobTest {

    @Test
    fun firstStartPlaysTheOnboardingGamesRewardsCoinsAndOpensHomeOnlyOnce() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Current values are kept as strings, and the plus on the map replaces only the onboarding
        // key, so other flags stay as they were.
        remoteConfig.setDefaultsAsync(remoteConfig.all.mapValues { it.value.asString() } + ("onboarding" to "true"))
        val app = AppDriver.start()
        app.await<OnboardingIntroFragment>()
        app.tapId(R.id.start_challenge_color_press_panel_view)
        // Two games, each from its card until its time runs out.
        repeat(2) {
            app.await<GameDescriptionFragment>()
            app.tapId(R.id.start_color_press_panel_view)
            app.await<GameplayFragment>()
            // Moving the clock 100 s runs the game's timer out without waiting in real time.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(100))
            app.await<GameResultFragment>()
            app.tapId(R.id.next_color_press_panel_view)
        }
        app.await<HomeFragment>()
        // The reward shows as the text 300 somewhere on Home.
        app.waitFor("300 coins") { app.findText("300") != null }

        // A second start in the same test reads the stored onboarding state and must open Home.
        val again = AppDriver.start()
        assertTrue(again.shown(), again.fragment<HomeFragment>() != null)
    }
}
