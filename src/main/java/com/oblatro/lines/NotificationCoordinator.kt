/*
 * Schedules and posts two local notifications on one shared channel: a one-shot challenge reminder
 * and a repeating daily-reward reminder. The schedule methods take an Activity so they can create
 * the channel and ask for the notification permission, then set an AlarmManager alarm that
 * broadcasts to NotificationBroadcastReceiver. The show methods build and post the notifications.
 * Foreground state from a process lifecycle observer, plus the stored date the reward dialog was
 * last shown, decide whether the daily reminder is posted, skipped or cancelled. Alarm
 * PendingIntents are rebuilt from equal intents, so later calls replace or cancel earlier alarms.
 */
package com.oblatro.lines

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.SystemClock

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.oblatro.lines.database.LocalDatabase

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import org.joda.time.Days
import org.joda.time.LocalDate
import org.joda.time.Period
import org.joda.time.format.ISODateTimeFormat

@Singleton
class NotificationCoordinator @Inject constructor(
    @ApplicationContext private val context: Context,
    private val localDatabase: LocalDatabase
) {

    /**
     * Written only by the lifecycle observer; read by showDailyRewardNotification to suppress the
     * daily reminder while the app is visible.
     */
    private var isInForeground: Boolean = false
    /**
     * ON_RESUME and ON_PAUSE of the whole process, not of one activity, so switching between the
     * app's own screens does not flip the flag.
     */
    private val processLifecycleEventObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> isInForeground = true
            Lifecycle.Event.ON_PAUSE -> isInForeground = false
            else -> Unit
        }
    }

    /**
     * Parses yyyy-MM-dd dates such as the stored reward-dialog date.
     */
    private val isoDateFormatter = ISODateTimeFormat.date()
    /**
     * Collects the one-shot database reads made by showDailyRewardNotification.
     */
    private val monitorCompositeDisposable = CompositeDisposable()

    /**
     * Holds only the latest delayed permission request; each scheduleDailyRewardNotification call
     * overwrites it.
     */
    private var scheduleNotificationsPermissionsDisposable: Disposable? = null

    init {
        // Lifecycle observers must be added on the main thread, and this singleton may be
        // constructed elsewhere, so registration is posted there.
        AndroidSchedulers.mainThread().scheduleDirect {
            ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleEventObserver)
        }
    }

    private fun getNotificationManager() = NotificationManagerCompat.from(context)
    private fun getAlarmManager() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Both the channel and the permission must be ready before the alarm can end in a visible
     * notification.
     */
    fun scheduleChallengeNotification(nextChallengeUnlockPeriod: Period, activity: Activity) {
        createNotificationChannel()
        requestNotificationPermission(activity)
        // Example: a period of 2 hours becomes 7,200,000 ms, added to the current elapsed-realtime
        // clock.
        val delay = nextChallengeUnlockPeriod.toStandardDuration().millis
        // ELAPSED_REALTIME ignores wall-clock changes and does not wake the device; the alarm
        // fires once the device is awake. Scheduling again with an equal PendingIntent replaces
        // the pending alarm.
        getAlarmManager().set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + delay,
            createChallengeNotificationAlarmPendingIntent()
        )
    }

    /**
     * The action string alone tells this intent apart from the daily-reward one, because both use
     * request code 0.
     */
    private fun createChallengeNotificationAlarmPendingIntent(): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = "send_challenge_notification"

        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_DEFAULT,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The permission check returns quietly when notifications may not be posted.
     */
    fun showChallengeNotification() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val notification = createChallengeNotification()
        // A fixed id means a new challenge notification replaces any earlier one still shown.
        getNotificationManager().notify(NOTIFICATION_ID_CHALLENGE, notification)
    }

    private fun createChallengeNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(Color.parseColor("#39A153"))
            .setContentTitle("New Challenge is ready!")
            .setContentText("Test yourself and earn coins!")
            .setAutoCancel(true)

        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TASK makes
        // the tap open a fresh task. The action marks the launch as coming from this notification.
        val intent = Intent(context, MainActivity::class.java)
        intent.action = ACTION_LOG_CHALLENGE_NOTIFICATION_OPEN
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        return notificationBuilder
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    REQUEST_CODE_DEFAULT,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    /**
     * The permission prompt is delayed 2 seconds on the main thread and skipped if the activity
     * has gone by then, so a closing screen is never used for the request.
     */
    fun scheduleDailyRewardNotification(activity: Activity) {
        createNotificationChannel()
        scheduleNotificationsPermissionsDisposable =
            AndroidSchedulers.mainThread().scheduleDirect({
                if (!activity.isFinishing && !activity.isDestroyed) requestNotificationPermission(activity)
            }, 2, TimeUnit.SECONDS)

        // First reminder tomorrow at 19:00, then roughly daily
        val calendar = Calendar.getInstance()
        // Example: called Monday at 10:30, the first alarm is set for Tuesday at 19:00:00. Calling
        // after 19:00 still lands on the next day because of the add below.
        calendar.set(Calendar.HOUR_OF_DAY, 19)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.add(Calendar.DAY_OF_YEAR, 1)

        // RTC follows the wall clock without waking the device. With an inexact repeat the system
        // may batch deliveries, so each run is only about a day apart.
        getAlarmManager().setInexactRepeating(
            AlarmManager.RTC,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            createSendDailyRewardNotificationAlarmPendingIntent()
        )
    }

    /**
     * Works because an equal PendingIntent (same action and request code) is rebuilt to identify
     * the alarm.
     */
    fun cancelDailyRewardNotificationScheduling() {
        getAlarmManager().cancel(createSendDailyRewardNotificationAlarmPendingIntent())
    }

    private fun createSendDailyRewardNotificationAlarmPendingIntent(): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java)
        intent.action = "send_daily_reward_notification"
        // FLAG_UPDATE_CURRENT keeps one PendingIntent for this action across calls.
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_DEFAULT,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun showDailyRewardNotification() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        // No reminder while the user is already in the app.
        if (isInForeground) {
            return
        }

        // take(1) reads the stored date once, off the main thread, then completes instead of
        // watching for later changes.
        val disposable = localDatabase.configurationDao()
            .getConfigurationEntryObservable("daily_reward_dialog_shown_date")
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                val dailyRewardDialogShownDateString = result.orNull()?.value
                // A missing entry falls back to the epoch date. That makes the gap far larger than
                // 7 days, so the repeating alarm is cancelled rather than a notification posted.
                val dailyRewardDialogShownDate = dailyRewardDialogShownDateString?.let {
                    isoDateFormatter.parseLocalDate(it)
                } ?: LocalDate(0L)

                val today = LocalDate.now()
                // If the dialog was shown today (or a later date is stored), nothing happens.
                // Shown 3 days ago posts the reminder; shown 8 days ago cancels the alarm.
                if (today.isAfter(dailyRewardDialogShownDate)) {
                    // More than a week since the reward dialog was shown: stop the repeating reminder
                    if (Days.daysBetween(dailyRewardDialogShownDate, today).days > 7) {
                        getAlarmManager().cancel(createSendDailyRewardNotificationAlarmPendingIntent())
                    } else {
                        val notification = createDailyRewardNotification()
                        getNotificationManager().notify(NOTIFICATION_ID_DAILY_REWARD, notification)
                    }
                }
            }

        // Added so the subscription is held with the others until the read completes.
        monitorCompositeDisposable.add(disposable)
    }

    private fun createDailyRewardNotification(): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(Color.parseColor("#39A153"))
            .setContentTitle("Don't forget to pick up the reward")
            .setAutoCancel(true)

        val intent = Intent(context, MainActivity::class.java)
        intent.action = ACTION_LOG_DAILY_REWARD_NOTIFICATION_OPEN
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        return notificationBuilder
            .setContentIntent(
                PendingIntent.getActivity(
                    context,
                    REQUEST_CODE_DEFAULT,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()
    }

    /**
     * Channels exist only on Android O and later. Re-creating an existing id is allowed and does
     * not reset a user's changed importance.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )

        notificationChannel.description = NOTIFICATION_CHANNEL_DESCRIPTION
        notificationChannel.setShowBadge(true)
        notificationChannel.enableVibration(true)
        // Channel importance and lockscreen visibility govern O and later; the builder's priority
        // and visibility settings serve older versions.
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    /**
     * The request's result goes to the given activity's permission callback with request code 0.
     */
    private fun requestNotificationPermission(activity: Activity) {
        // Below Android 13, POST_NOTIFICATIONS is not a runtime permission, so there is nothing to
        // ask.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
            REQUEST_CODE_DEFAULT
        )
    }

    companion object {
        const val ACTION_LOG_CHALLENGE_NOTIFICATION_OPEN = "log_challenge_notification_open"
        const val ACTION_LOG_DAILY_REWARD_NOTIFICATION_OPEN = "log_daily_reward_notification_open"

        private const val NOTIFICATION_CHANNEL_ID = "lines_general_notification_channel"

        private const val NOTIFICATION_CHANNEL_NAME = "General"

        private const val NOTIFICATION_CHANNEL_DESCRIPTION =
            "General notifications channel that informs you that challenge is available" +
                    " or reminds you to collect daily rewards"

        /**
         * Shared by both broadcast alarms and both content intents; their different actions keep
         * each PendingIntent distinct.
         */
        private const val REQUEST_CODE_DEFAULT = 0

        /**
         * Distinct ids let a challenge and a reward notification be shown at the same time without
         * replacing each other.
         */
        private const val NOTIFICATION_ID_CHALLENGE = 1
        private const val NOTIFICATION_ID_DAILY_REWARD = 2
    }

}
