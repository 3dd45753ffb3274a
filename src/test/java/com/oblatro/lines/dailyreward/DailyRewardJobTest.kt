/*
 * Drives MainActivity through its lifecycle with an ActivityController to check when the daily
 * reward dialog appears, that claiming pays only once a day, and that a reminder alarm posts a
 * notification. The activity is paused, stopped, restarted and resumed to simulate leaving the app
 * and coming back. The Joda clock is fixed to the alarm's trigger time before the alarm's
 * PendingIntent is sent, and the After method puts it back on system time.
 */
package com.oblatro.lines.dailyreward

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.MainActivity
import androidx.fragment.app.DialogFragment
import com.oblatro.lines.game.base.GameFragment
import com.oblatro.lines.home.HomeFragment
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The daily reward: offered when the app comes back after home was left once, paid once a day, reminded by a notification. */
@RunWith(RobolectricTestRunner::class)
class DailyRewardJobTest {

    @After
    fun realClock() = DateTimeUtils.setCurrentMillisSystem()

    @Test
    fun rewardIsOfferedOnReturnPaidOnceADayAndReminded() {
        // The controller is kept so the test can move the activity through pause, stop, restart
        // and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = AppDriver(controller.get())
        app.waitFor("home") { app.fragment<HomeFragment>() != null }
        val coinsCoordinator = (app.activity.application as LinesApplication).coinsCoordinator

        // The first visit of home offers nothing; a game visit ends it.
        app.tapText("Games")
        app.tapText("Lines 2")
        app.await<GameFragment>()
        // Back to home, past the puzzle, its lists and any popup on the way.
        app.waitFor("home") {
            val popup = app.fragments().filterIsInstance<DialogFragment>().lastOrNull { it.isResumed }
            if (popup != null) popup.dialog!!.onBackPressed() else app.activity.onBackPressedDispatcher.onBackPressed()
            app.idle()
            app.fragment<HomeFragment>() != null
        }
        // No reward dialog appears after the first visit to home.
        assertNull(app.fragment<DailyRewardDialogFragment>())

        // The app goes to the background and comes back: the reward is offered.
        controller.pause().stop()
        app.idle(1000)
        controller.restart().resume()
        app.await<DailyRewardDialogFragment>()
        app.tapText("Claim reward")
        app.waitFor("dialog closed") { app.fragment<DailyRewardDialogFragment>() == null }
        // The first day's reward is 50 coins.
        assertEquals(50, coinsCoordinator.getCoinCount())

        // Not again the same day.
        controller.pause().stop()
        app.idle(1000)
        controller.restart().resume()
        // Two seconds of idling give the dialog time to appear if it were going to.
        app.idle(2000)
        assertNull(app.fragment<DailyRewardDialogFragment>())

        // Tomorrow evening, with the app in the background, the reminder alarm posts the notification.
        controller.pause().stop()
        app.idle(1000)
        // Among all scheduled alarms exactly one must carry this action, or single throws.
        val alarm = shadowOf(app.activity.getSystemService(AlarmManager::class.java)).scheduledAlarms
            .single { it.operation?.let { operation -> shadowOf(operation).savedIntent.action } == "send_daily_reward_notification" }
        // Joda time is fixed at the trigger time, so the receiver runs at the reminder's moment.
        DateTimeUtils.setCurrentMillisFixed(alarm.triggerAtTime)
        // Granted just before sending, so the notification can be posted.
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Sending the PendingIntent directly runs its receiver instead of waiting for the alarm to
        // fire.
        alarm.operation!!.send()
        val notificationManager = shadowOf(app.activity.getSystemService(NotificationManager::class.java))
        app.waitFor("reminder") { notificationManager.allNotifications.isNotEmpty() }
    }
}
