// Stand-in for the Appodeal ads SDK (not served): no ad ever loads, so show() fails as for an unloaded ad.
package com.appodeal.ads

import android.app.Activity

object Appodeal {
    const val INTERSTITIAL = 3
    const val BANNER_VIEW = 64
    const val REWARDED_VIDEO = 128

    @JvmStatic
    fun isLoaded(adTypes: Int): Boolean = false

    /** The load that follows the registration fails at once and is reported as such. */
    @JvmStatic
    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks) {
        callbacks.onInterstitialFailedToLoad()
    }

    @JvmStatic
    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks) {
        // The failure is reported inside this call, before any load starts; the real SDK only
        // registers the callbacks here.
        callbacks.onRewardedVideoFailedToLoad()
    }

    @JvmStatic
    fun setBannerCallbacks(callbacks: BannerCallbacks) {
        callbacks.onBannerFailedToLoad()
    }

    /** No ad is shown, so no revenue is ever reported. */
    @JvmStatic
    fun setAdRevenueCallbacks(callbacks: AdRevenueCallbacks) {
    }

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
