/*
 * Opens the coming-soon screen through the activity, presses its play-other-games button, and
 * checks that Home is shown and the coming-soon screen is gone.
 */
package com.oblatro.lines.home

import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The coming-soon screen, opened by the host's own opener: "play other games" leads back to Home. */
@RunWith(RobolectricTestRunner::class)
class ComingSoonJobTest {

    @Test
    fun playOtherGamesClosesItOnHome() {
        val app = AppDriver.start()
        app.activity.openComingSoonScreen()
        app.await<ComingSoonFragment>()
        app.tapId(R.id.play_other_games_color_press_panel_view)
        app.await<HomeFragment>()
        // If the screen is still there, the failure message is whatever app.shown() returns.
        check(app.fragment<ComingSoonFragment>() == null) { app.shown() }
    }
}
