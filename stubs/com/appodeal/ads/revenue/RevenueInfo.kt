// Stand-in for Appodeal's ad revenue report (not served): the values one paid impression carries.
package com.appodeal.ads.revenue

class RevenueInfo(
    val networkName: String,
    val demandSource: String,
    val adUnitName: String,
    val placement: String,
    val placementId: Int,
    val revenue: Double,
    val revenuePrecision: String,
    val adType: Int,
    val adTypeString: String,
    val payload: Map<String, String>,
    val platform: String,
    val currency: String,
)
