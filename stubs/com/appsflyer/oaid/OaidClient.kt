// Stand-in for AppsFlyer's OAID add-on (not served), which the served SDK calls: no OAID provider
// exists here, so there is no id to fetch.
package com.appsflyer.oaid

import android.content.Context

class OaidClient(private val context: Context) {
    class Info(val id: String?, val lat: Boolean?)

    fun setLogging(enabled: Boolean) = Unit

    fun fetch(): Info? = null
}
