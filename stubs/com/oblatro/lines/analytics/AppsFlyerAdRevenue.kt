// Stand-in for AppsFlyerLib.logAdRevenue, missing from the served af-android-sdk 6.13.0: attribution is a remote service, so nothing is sent.
package com.oblatro.lines.analytics

import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib

fun AppsFlyerLib.logAdRevenue(adRevenueData: AFAdRevenueData, additionalParameters: Map<String, Any>?) {
}
