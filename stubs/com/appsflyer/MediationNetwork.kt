// Stand-in for AppsFlyer's mediation networks, missing from the served af-android-sdk 6.13.0.
package com.appsflyer

enum class MediationNetwork {
    /**
     * Only APPODEAL exists here; the real AppsFlyer enum also lists other mediation networks.
     */
    APPODEAL,
}
