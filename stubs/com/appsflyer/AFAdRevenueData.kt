// Stand-in for AppsFlyer's ad revenue record, missing from the served af-android-sdk 6.13.0.
package com.appsflyer

class AFAdRevenueData(
    val monetizationNetwork: String,
    val mediationNetwork: MediationNetwork,
    val currencyIso4217Code: String,
    val revenue: Double,
)
