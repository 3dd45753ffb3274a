// Stand-in for the GameAnalytics SDK (not served): accepts its setup and sends nothing.
package com.gameanalytics.sdk

import android.app.Activity

object GameAnalytics {
    @JvmStatic
    fun setEnabledInfoLog(enabled: Boolean) {
    }

    @JvmStatic
    fun setEnabledVerboseLog(enabled: Boolean) {
    }

    @JvmStatic
    fun configureAutoDetectAppVersion(enabled: Boolean) {
    }

    @JvmStatic
    fun initialize(activity: Activity, gameKey: String, secretKey: String) {
    }
}
