// Stand-in for the Appodeal ads SDK (not served): no ad ever loads, so show() fails as for an unloaded ad.
package com.appodeal.ads

import android.app.Activity

object Appodeal {
    const val BANNER_VIEW = 64

    /** Nothing is ever loaded, so nothing is shown: false, as for an ad that failed to load. */
    @JvmStatic
    fun show(activity: Activity, adTypes: Int, placement: String): Boolean = false

    @JvmStatic
    fun hide(activity: Activity, adTypes: Int) {
    }

    @JvmStatic
    fun setBannerViewId(bannerViewId: Int) {
    }

    @JvmStatic
    fun setCustomFilter(name: String, value: Any) {
    }
}
