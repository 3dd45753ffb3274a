/*
 * Builds and schedules the challenge reminder. scheduleNotification, called with an Activity,
 * creates the channel on Android 8+, asks for the post-notifications permission on Android 13+
 * when it is missing, and sets an exact alarm that fires a broadcast to
 * NotificationBroadcastReceiver once the next challenge unlock period has passed. showNotification
 * posts the reminder on the challenge channel, and a tap opens MainActivity with
 * NOTIFICATION_ACTION as its action. On Android 8+ a notification shows only if its channel
 * exists, so scheduling creates the channel first. isPushPermissionEnabled and
 * isAllPermissionsGranted let callers check the permission or read the result of the permission
 * request.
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
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.oblatro.lines.challenge.ChallengeCoordinator

object NotificationUtil {

    /**
     * Public so code that handles the launched intent can compare its action against this and
     * recognise a tap on the reminder.
     */
    const val NOTIFICATION_ACTION = "open_app_on_challenge_push"

    private const val NOTIFICATION_CHALLENGE_CHANNEL_ID = "lines_challenge_notification_channel"
    private const val NOTIFICATION_CHALLENGE_CHANNEL_NAME = "Challenge"
    private const val NOTIFICATION_CHALLENGE_CHANNEL_DESCRIPTION = "Notification that informs you that challenge is available"

    private const val PERMISSION_REQUEST_CODE_PUSH = 2309

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(context: Context) {
        // IMPORTANCE_HIGH lets the reminder play sound and pop up as a heads-up. Creating a
        // channel whose id already exists adds no second channel, so scheduling again does no
        // harm.
        val channel = NotificationChannel(
            NOTIFICATION_CHALLENGE_CHANNEL_ID,
            NOTIFICATION_CHALLENGE_CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH,
        ).apply {
            description = NOTIFICATION_CHALLENGE_CHANNEL_DESCRIPTION
            setShowBadge(true)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        getNotificationManager(context).createNotificationChannel(channel)
    }

    private fun getNotificationManager(context: Context): NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification(context: Context) {
        val intent = Intent(context, MainActivity::class.java)
            .apply {
                // NEW_TASK lets the activity start from a context that is not an activity.
                // Together with it, CLEAR_TASK replaces any existing task, so MainActivity starts
                // fresh.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                action = NOTIFICATION_ACTION
            }

        val pendingIntent = PendingIntent.getActivity(
            context,
            /* requestCode= */ (System.currentTimeMillis() % 1000).toInt(),
            /* intent= */ intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(context, NOTIFICATION_CHALLENGE_CHANNEL_ID)
            .setSmallIcon(com.oblatro.lines.core.R.drawable.ic_notification)
            .setColor(Color.parseColor("#39A153"))
            .setContentTitle("New Challenge is ready!")
            .setContentText("Test yourself and earn coins!")
            // disappears when user taps on notification
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_REMINDER)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .build()

        // The id is fixed, so posting again replaces the reminder already shown instead of adding
        // another.
        getNotificationManager(context).notify(1619, notification)
    }

    fun scheduleNotification(
        activity: Activity
    ) {
        val context: Context = activity

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context)
        }

        // This may open the system permission dialog. Its answer is not awaited, so the alarm
        // below is set either way.
        checkPushEnabled(activity)

        val alarmManager: AlarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val notificationIntent = Intent(context, NotificationBroadcastReceiver::class.java)
            .apply {
                action = "SEND_NEW_CHALLENGE_NOTIFICATION"
            }

        // Request code 0 and an equal intent give the same PendingIntent on every call. Setting
        // the alarm again therefore replaces the previous alarm instead of adding a second one.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            notificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Milliseconds until the next challenge unlocks, taken from ChallengeCoordinator's period
        // converted to a standard duration.
        val delay = ChallengeCoordinator.getNextChallengeUnlockPeriod().toStandardDuration().millis
        // ELAPSED_REALTIME counts from boot and does not wake the device. If the device is asleep
        // at the set time, the alarm fires when it next wakes.
        alarmManager.setExact(
            AlarmManager.ELAPSED_REALTIME,
            SystemClock.elapsedRealtime() + delay,
            pendingIntent
        )
    }

    private fun checkPushEnabled(
        activity: Activity
    ): Boolean {
        // Android Version < 13 will have this permissions as enabled
        var isPermissionEnabled = true
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so older versions keep
        // the default of true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isPermissionEnabled = checkPushPermissionStatus(activity)
        }
        return isPermissionEnabled
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkPushPermissionStatus(
        activity: Activity
    ): Boolean {
        // requests the permission when it isn't granted yet
        return isPushPermissionEnabled(activity).also { isEnabled ->
            if (isEnabled.not()) {
                // The user's answer comes back to the activity's permission result callback under
                // PERMISSION_REQUEST_CODE_PUSH.
                ActivityCompat.requestPermissions(
                    activity,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    PERMISSION_REQUEST_CODE_PUSH,
                )
            }
        }
    }

    fun isPushPermissionEnabled(context: Context): Boolean {
        // Reads the current grant state without prompting the user. Asking for the permission is
        // left to checkPushPermissionStatus.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    }

    fun isAllPermissionsGranted(
        grantResults: IntArray,
    ): Boolean {
        // An empty array yields false, because all() on an empty array would return true. For
        // example, [] gives false, [GRANTED, DENIED] gives false and [GRANTED] gives true.
        return if (grantResults.isEmpty()) {
            false
        } else {
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        }
    }
}
