/*
 * Schedules and shows two local reminders, a one-shot challenge notification and a repeating daily
 * reward notification, on one shared channel. The scheduling methods create the channel, request
 * POST_NOTIFICATIONS where needed and set an AlarmManager alarm. Each alarm broadcasts to
 * NotificationBroadcastReceiver with its own action string. The show methods post a notification
 * only when permission is granted. A process lifecycle observer tracks foreground state, so the
 * daily reward is suppressed while the app is visible. The daily reward path also reads the last
 * dialog date from the database and cancels its alarm after more than a week without a visit.
 */
package com.oblatro.lines.notification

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
import com.oblatro.lines.MainActivity
import com.oblatro.lines.NotificationBroadcastReceiver
import com.oblatro.lines.R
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
    private val localDatabase: LocalDatabase,
) {
    /**
     * Tracks whether the app process as a whole is resumed, not any single activity, by flipping
     * isInForeground on process-level resume and pause.
     */
    private val processLifecycleEventObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                isInForeground = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                isInForeground = false
            }

            else -> Unit
        }
    }
    private val isoDateFormatter = ISODateTimeFormat.date()
    private val monitorCompositeDisposable = CompositeDisposable()
    /**
     * Stays false until the first process ON_RESUME is delivered; only showDailyRewardNotification
     * reads it.
     */
    private var isInForeground = false
    private var scheduleNotificationsPermissionsDisposable: Disposable? = null

    init {
        // lifecycle observers have to be added on the main thread
        AndroidSchedulers.mainThread().scheduleDirect {
            ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleEventObserver)
        }
    }

    /**
     * Neither getter is cached; each access fetches the manager again from the application
     * context.
     */
    private val notificationManager
        get() = NotificationManagerCompat.from(context)

    private val alarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Creates the channel and asks for permission before setting the alarm, so the later
     * notification has somewhere to post.
     */
    fun scheduleChallengeNotification(nextChallengeUnlockPeriod: Period, activity: Activity) {
        createNotificationChannel()

        requestNotificationPermission(activity)

        // Assumes days of exactly 24 hours, so a period of 1 day 2 hours gives 93,600,000 ms; Joda
        // throws here if the period contains months or years.
        val periodDuration = nextChallengeUnlockPeriod.toStandardDuration().millis

        // ELAPSED_REALTIME counts from boot and does not wake the device. Setting it again with an
        // equal PendingIntent replaces the earlier challenge alarm instead of adding one.
        alarmManager.set(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + periodDuration,
            createChallengeNotificationAlarmPendingIntent()
        )
    }

    /**
     * Shares request code 0 with the daily reward PendingIntent, but the actions differ, so the
     * two alarms do not overwrite each other.
     */
    private fun createChallengeNotificationAlarmPendingIntent(): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            action = "send_challenge_notification"
        }
        return PendingIntent.getBroadcast(
            context, REQUEST_CODE_DEFAULT, intent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun showChallengeNotification() {
        // Unlike the daily reward, this notification is posted even while the app is in the
        // foreground.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }

        val notification = createChallengeNotification()
        // The fixed id makes a new challenge notification replace one that is still showing.
        notificationManager.notify(NOTIFICATION_ID_CHALLENGE, notification)
    }

    private fun createChallengeNotification(): Notification {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(Color.parseColor("#39A153"))
            setContentTitle("New Challenge is ready!")
            setContentText("Test yourself and earn coins!")
            setAutoCancel(true)
        }

        val intent = Intent(context, MainActivity::class.java).apply {
            // just to catch this action and log it
            action = ACTION_LOG_CHALLENGE_NOTIFICATION_OPEN
            // Tapping clears the existing task and starts MainActivity fresh, carrying the action
            // that identifies the notification.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // Priority, defaults and category take effect on devices without channels; on devices with
        // channels, the channel's importance and vibration govern.
        return builder.setContentIntent(
            PendingIntent.getActivity(
                context, REQUEST_CODE_DEFAULT, intent, PendingIntent.FLAG_IMMUTABLE
            )
        ).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(Notification.CATEGORY_REMINDER)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE).setVisibility(
                NotificationCompat.VISIBILITY_PUBLIC
            ).build()
    }

    fun scheduleDailyRewardNotification(activity: Activity) {
        createNotificationChannel()

        // The permission prompt is delayed by 2000 ms on the main thread and skipped if the
        // activity is finishing or destroyed by then. The alarm below is set at once and does not
        // wait for the prompt.
        scheduleNotificationsPermissionsDisposable = AndroidSchedulers.mainThread().scheduleDirect({
            if (!activity.isFinishing && !activity.isDestroyed) requestNotificationPermission(activity)
        }, 2000, TimeUnit.MILLISECONDS)

        // Sets today's 19:00:00 and then adds a day, so a call at 10:00 on the 5th first fires at
        // 19:00 on the 6th, even though 19:00 on the 5th is still ahead. Milliseconds keep their
        // current value.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 19)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            add(Calendar.DAY_OF_YEAR, 1)
        }
        // An RTC inexact repeating alarm does not wake the device, and the system may shift each
        // daily delivery.
        alarmManager.setInexactRepeating(
            AlarmManager.RTC,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            createSendDailyRewardNotificationAlarmPendingIntent()
        )
    }

    fun cancelDailyRewardNotificationScheduling() {
        // Cancels by building an equal PendingIntent (same receiver, action and request code)
        // rather than keeping the original.
        alarmManager.cancel(createSendDailyRewardNotificationAlarmPendingIntent())
    }

    private fun createSendDailyRewardNotificationAlarmPendingIntent(): PendingIntent {
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            action = "send_daily_reward_notification"
        }
        return PendingIntent.getBroadcast(
            context,
            REQUEST_CODE_DEFAULT,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun showDailyRewardNotification() {
        // Skipped entirely while the app is visible or when notifications are not permitted.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED || isInForeground
        ) {
            return
        }

        // take(1) reads one value and completes; the database is read on the io scheduler and the
        // result is handled on the main thread.
        localDatabase
            .configurationDao()
            .getConfigurationEntryObservable("daily_reward_dialog_shown_date")
            .take(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { lastDialogShownDate ->
                val lastDialogShownDateInstance =
                    lastDialogShownDate.orNull()?.value?.let { dateStr ->
                        isoDateFormatter.parseLocalDate(dateStr)
                    } ?: LocalDate(0)

                val today = LocalDate.now()
                // If the dialog was already shown today, or the stored date is later than today,
                // nothing is posted.
                if (!today.isAfter(lastDialogShownDateInstance)) return@subscribe

                val days =
                    Days.daysBetween(lastDialogShownDateInstance, today).days
                // Last shown on the 1st: on the 5th the gap is 4 days and the notification is
                // posted; exactly 7 days still notifies; on the 9th the gap is 8 days and the
                // repeating alarm is cancelled.
                if (days > 7) {
                    // assume that user is unactive
                    alarmManager.cancel(createSendDailyRewardNotificationAlarmPendingIntent())
                } else {
                    val notification = createDailyRewardNotification()
                    notificationManager.notify(NOTIFICATION_ID_DAILY_REWARD, notification)
                }
            }
            .let(monitorCompositeDisposable::add)
    }

    private fun createDailyRewardNotification(): Notification {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(Color.parseColor("#39A153"))
            setContentTitle("Don't forget to pick up the reward")
            setAutoCancel(true)
        }

        val intent = Intent(context, MainActivity::class.java).apply {
            // just to catch this action and log it
            action = ACTION_LOG_DAILY_REWARD_NOTIFICATION_OPEN
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        return builder.setContentIntent(
            PendingIntent.getActivity(
                context, REQUEST_CODE_DEFAULT, intent, PendingIntent.FLAG_IMMUTABLE
            )
        ).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(Notification.CATEGORY_REMINDER)
            .setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE).setVisibility(
                NotificationCompat.VISIBILITY_PUBLIC
            ).build()
    }

    /**
     * Called on every scheduling path; re-creating an existing channel id can update its name and
     * description, but the platform keeps the importance fixed after first creation.
     */
    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            NOTIFICATION_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = NOTIFICATION_CHANNEL_DESCRIPTION
            setShowBadge(true)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        notificationManager.createNotificationChannel(notificationChannel)
    }

    /**
     * Does nothing below API 33 or when permission is already granted; otherwise the result
     * returns to the activity's permission callback under request code 0.
     */
    private fun requestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.POST_NOTIFICATIONS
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
        /**
         * Public so MainActivity can compare an incoming intent's action against them.
         */
        const val ACTION_LOG_CHALLENGE_NOTIFICATION_OPEN =
            "log_challenge_notification_open"
        const val ACTION_LOG_DAILY_REWARD_NOTIFICATION_OPEN =
            "log_daily_reward_notification_open"
        /**
         * Separate ids keep the challenge and daily reward notifications from replacing each
         * other.
         */
        private const val NOTIFICATION_ID_CHALLENGE = 1
        private const val NOTIFICATION_ID_DAILY_REWARD = 2
        private const val NOTIFICATION_CHANNEL_ID =
            "lines_general_notification_channel"
        private const val NOTIFICATION_CHANNEL_NAME = "General"
        private const val NOTIFICATION_CHANNEL_DESCRIPTION =
            "General notifications channel that informs you that challenge is available or reminds you to collect daily rewards"
        private const val REQUEST_CODE_DEFAULT = 0
    }
}
