/*
 * Initializes GameAnalytics once, with info and verbose logging off, the app version auto-detected
 * and an Activity supplied.
 */
package com.oblatro.lines.init

import android.app.Activity
import com.gameanalytics.sdk.GameAnalytics
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameAnalyticsInitializer @Inject constructor() {
    private var initCalled = false

    fun init(activity: Activity) {
        // Further calls, for example from later activities, return here, because the flag is set
        // before initialize runs.
        if (initCalled) return
        initCalled = true

        GameAnalytics.setEnabledInfoLog(false)
        GameAnalytics.setEnabledVerboseLog(false)
        GameAnalytics.configureAutoDetectAppVersion(true)
        GameAnalytics.initialize(activity, "YOUR_GAMEANALYTICS_GAME_KEY", "YOUR_GAMEANALYTICS_SECRET_KEY")
    }
}
