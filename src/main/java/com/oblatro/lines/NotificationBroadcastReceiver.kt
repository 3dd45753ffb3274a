/*
 * Turns scheduled alarm broadcasts into user notifications. Android delivers each alarm intent to
 * onReceive, and the intent's action picks one of three branches. Each branch records an analytics
 * event before handing off to NotificationCoordinator or NotificationUtil, which build and post
 * the notification.
 */
package com.oblatro.lines

import android.content.Context
import android.content.Intent
import com.oblatro.lines.analytics.Analytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Receives the alarms that NotificationCoordinator and NotificationUtil schedule and posts the
 * notification each alarm stands for.
 */
@AndroidEntryPoint
class NotificationBroadcastReceiver : Hilt_NotificationBroadcastReceiver() {

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var notificationCoordinator: NotificationCoordinator

    override fun onReceive(context: Context, intent: Intent) {
        // Fills the injected fields.
        super.onReceive(context, intent)

        // Analytics and the coordinator are read only after super.onReceive has filled them,
        // because reading a lateinit field earlier throws. An intent with any other action, or
        // with none, matches no branch and does nothing.
        when (intent.action) {
            ACTION_SEND_CHALLENGE_NOTIFICATION -> {
                analytics.log(Analytics.Events.SEND_NEW_CHALLENGE_NOTIFICATION)
                notificationCoordinator.showChallengeNotification()
            }
            ACTION_SEND_DAILY_REWARD_NOTIFICATION -> {
                analytics.log(Analytics.Events.SEND_REWARD_NOTIFICATION)
                notificationCoordinator.showDailyRewardNotification()
            }
            ACTION_SEND_NEW_CHALLENGE_NOTIFICATION -> {
                analytics.log(Analytics.Events.SEND_NEW_CHALLENGE_NOTIFICATION)
                NotificationUtil.showNotification(context)
            }
        }
    }

    private companion object {
        // The actions the alarm intents carry.
        const val ACTION_SEND_CHALLENGE_NOTIFICATION = "send_challenge_notification"
        const val ACTION_SEND_DAILY_REWARD_NOTIFICATION = "send_daily_reward_notification"
        const val ACTION_SEND_NEW_CHALLENGE_NOTIFICATION = "SEND_NEW_CHALLENGE_NOTIFICATION"
    }
}
