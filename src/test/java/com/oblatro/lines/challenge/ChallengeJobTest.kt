/*
 * Drives the app through the daily challenge end to end with Robolectric, moving the shadow system
 * clock so that each game's timer runs out instead of playing puzzles. startOnDay2 readies a day
 * the host can run, and playToday walks the three games from description card to result; both
 * tests call the first and then the second. The first test also covers the pause and
 * rewarded-video path, the stored day score and the unlock on the next day. The second follows the
 * alarm scheduled at the day's end to its notification and to the activity it opens.
 */
package com.oblatro.lines.challenge

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.SystemClock
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.MainActivity
import com.oblatro.lines.NoConnectionDialogFragment
import com.oblatro.lines.NotificationUtil
import com.oblatro.lines.R
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.GameDescriptionFragment
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The daily challenge from Home › Challenge; each game is left to run out of time. */
@RunWith(RobolectricTestRunner::class)
// The app's timers (and the challenge's dates) read the clock the tests move.
@Config(instrumentedPackages = ["com.oblatro.lines.utils", "org.joda.time"])
class ChallengeJobTest {

    /**
     * Robolectric's application for the test, used to reach the database and the alarm,
     * notification and activity shadows; startOnDay2 reads its own cast copy from the activity
     * instead.
     */
    private val application = RuntimeEnvironment.getApplication()

    /**
     * Starts the app on day 2 (its games run on the host; day 1 holds Save the Dude, whose libGDX
     * view needs native code), the way the test console skips a day, with coins to skip each
     * game's tutorial puzzle, where the timer stands still.
     */
    private fun startOnDay2(): AppDriver {
        val app = AppDriver.start()
        val application = app.activity.application as LinesApplication
        // Credited without the feedback popup, so no dialog sits over the challenge screens.
        application.coinsCoordinator.addCoins(AddCoinsRequest(2000, showFeedback = false))
        application.challengeCoordinator.startNextDay()
        // The card's text shows that the day has switched; nothing after this may run before it
        // does.
        app.waitFor("today's challenge") { app.findText("Start challenge day 2") != null }
        return app
    }

    /** Plays today's three games from their description cards to the end of the day. */
    private fun playToday(app: AppDriver, onFirstGame: () -> Unit = {}) {
        // Starts the day from the challenge home card; each game then opens on its description
        // card.
        app.tapId(R.id.start_color_press_panel_view)
        for (game in 1..3) {
            app.await<GameDescriptionFragment>()
            app.tapId(R.id.start_color_press_panel_view)
            app.await<GameplayFragment>()
            // Finds the next-puzzle button, then taps the first view inside it that has a click
            // listener, since the tappable view is nested; the coins from startOnDay2 pay for this
            // skip.
            app.tap(app.views(app.views().first { it.id == R.id.next_puzzle_button }).first { it.hasOnClickListeners() })
            if (game == 1) onFirstGame()
            // With no puzzle solved, moving the clock 91 seconds lets the game's timer run out,
            // which brings up the result screen.
            ShadowSystemClock.advanceBy(Duration.ofSeconds(91))
            app.await<GameResultFragment>()
            // The score stays 0 because every game ends on time and not on solved puzzles;
            // app.shown() is the failure message.
            assertTrue(app.shown(), app.findText("Total today: 0") != null)
            val next = listOf(R.id.next_game_color_press_panel_view, R.id.next_game_compact_color_press_panel_view)
            // The result screen carries one of two next-game buttons depending on its layout, so
            // whichever one is on screen is tapped.
            app.tapId(next.first { id -> app.views().any { it.id == id } })
        }
        // After the third game the challenge fragment is gone and the challenge home is back.
        app.waitFor("home after the day") { app.fragment<ChallengeFragment>() == null && app.fragment<ChallengeHomeFragment>() != null }
    }

    @Test
    fun todaysChallengeIsPlayedToItsResultAndTheNextDayOpensTomorrow() {
        val app = startOnDay2()
        // A finger on "Start" of the Games tab's challenge card opens it; quitting from the first
        // game's card through the close dialog returns home.
        app.tapText("Games")
        // A touch rather than a tap, so the finger goes down on "Start" the way the comment above
        // describes.
        app.touchText("Start")
        app.await<GameDescriptionFragment>()
        app.tapId(R.id.close_frame_layout)
        app.await<CloseChallengeDialogFragment>()
        app.tapId(R.id.quit_button)
        app.waitFor("home after quitting") { app.fragment<ChallengeFragment>() == null }
        app.tapText("Challenge")
        app.waitFor("today's challenge") { app.fragment<ChallengeHomeFragment>() != null && app.findText("Start challenge day 2") != null }

        // Runs once, during the first game, after its tutorial puzzle is skipped and before its
        // timer runs out.
        playToday(app) {
            // Pause, ask for a restart through a rewarded video: the ad never loads, so the
            // no-connection dialog offers to try again or cancel; then play on.
            app.tap(app.fragment<GameplayFragment>()!!.requireView().findViewById(R.id.close_frame_layout))
            app.await<GameplayPauseDialogFragment>()
            app.tapId(R.id.restart_game_constraint_layout)
            // The long timeouts leave room for the ad request to fail.
            val noConnection = app.await<NoConnectionDialogFragment>(100000)
            app.tapId(R.id.try_again_button)
            // Try again must bring up a new dialog instance, checked by identity, which shows that
            // a retry really happened.
            app.waitFor("no connection again", 100000) { app.fragment<NoConnectionDialogFragment>().let { it != null && it !== noConnection } }
            app.tapId(R.id.cancel_button)
            app.tapId(R.id.continue_color_press_panel_view)
            app.waitFor("game resumed") { app.fragment<GameplayPauseDialogFragment>() == null }
        }
        // The locked timer appears once the day is over.
        app.waitFor("locked until tomorrow") { app.views().any { it.id == R.id.challenge_locked_timer_text_view } }
        // The score is read from the configuration table off the main thread; the key names the
        // day that was played.
        val dayScore = offMainThread {
            LocalDatabaseModule.provideLocalDatabase(application).configurationDao().getConfigurationEntry("challenge_score_at_day_2")
        }
        assertEquals("0", dayScore.get().value)

        // One day later the card moves on to day 3.
        ShadowSystemClock.advanceBy(Duration.ofDays(1))
        app.waitFor("tomorrow's challenge") { app.findText("Start challenge day 3") != null }
    }

    @Test
    fun theFinishedDaySchedulesANotificationThatOpensTheAppWhenTheNextChallengeIsReady() {
        // Granted first, so the notification posted later is not blocked.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val app = startOnDay2()
        playToday(app)
        val alarmManager = shadowOf(application.getSystemService(AlarmManager::class.java))
        // The finished day leaves an alarm as the next to fire; the !! throws a
        // NullPointerException if none is scheduled.
        val alarm = alarmManager.peekNextScheduledAlarm()!!
        // It rings when the next day starts.
        val untilTomorrow = ChallengeCoordinator.getNextChallengeUnlockPeriod().toStandardDuration().millis
        // The trigger time must equal now plus the unlock period, within 5000 ms, on the
        // elapsed-realtime clock.
        assertEquals((SystemClock.elapsedRealtime() + untilTomorrow).toDouble(), alarm.triggerAtTime.toDouble(), 5000.0)

        // Moves the clock exactly to the trigger time before firing, so the next challenge is
        // unlocked when the alarm's receiver runs.
        ShadowSystemClock.advanceBy(Duration.ofMillis(alarm.triggerAtTime - SystemClock.elapsedRealtime()))
        alarmManager.fireAlarm(alarm)
        app.idle()
        // single() also requires that exactly one notification was posted.
        val notification = shadowOf(application.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New Challenge is ready!", notification.extras.getString(Notification.EXTRA_TITLE))

        // Sending the content intent records the started activity on the application shadow
        // instead of launching it.
        notification.contentIntent.send()
        val opened = shadowOf(application).nextStartedActivity
        assertEquals(NotificationUtil.NOTIFICATION_ACTION, opened.action)
        // A fresh MainActivity built from that intent shows whether opening the app from the
        // notification lands on the new day.
        val reopened = AppDriver(Robolectric.buildActivity(MainActivity::class.java, opened).setup().get())
        reopened.waitFor("tomorrow's challenge") { reopened.findText("Start challenge day 3") != null }
    }
}
