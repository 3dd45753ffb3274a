// Stand-in for the Adapty billing SDK (not served): answers unpaid; only a test's own call sets it otherwise.
package com.adapty

import android.app.Activity
import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyAttributionSource
import com.adapty.models.AdaptyConfig
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyLogLevel
import com.adapty.utils.AdaptyResult
import com.adapty.utils.FileLocation
import com.adapty.utils.TimeInterval
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object Adapty {
    /**
     * For tests only: the paywalls that load, by id. The app puts none here, so every paywall
     * fails to load, as when the billing service cannot be reached.
     */
    @JvmField
    val paywallsForTests: MutableMap<String, AdaptyPaywall> = ConcurrentHashMap()

    /** For tests only: the profile reported. In the app it has no access levels: unpaid. */
    @Volatile
    @JvmStatic
    var profileForTests = AdaptyProfile(UUID.randomUUID().toString(), emptyMap())

    /**
     * For tests only: the profile that a purchase leads to. Null in the app, so every purchase
     * fails.
     */
    @Volatile
    @JvmStatic
    var purchasedProfileForTests: AdaptyProfile? = null

    private var onProfileUpdatedListener: ((AdaptyProfile) -> Unit)? = null

    private fun unreachable(what: String) =
        AdaptyError(AdaptyErrorCode.REQUEST_FAILED, "$what failed: the billing service is not reachable")

    @JvmStatic
    fun activate(context: Context, config: AdaptyConfig) {
    }

    @JvmStatic
    fun activate(context: Context, apiKey: String) {
    }

    @JvmStatic
    fun setLogLevel(logLevel: AdaptyLogLevel) {
    }

    @JvmStatic
    fun setFallback(location: FileLocation) {
    }

    @JvmStatic
    fun setOnProfileUpdatedListener(listener: ((AdaptyProfile) -> Unit)?) {
        onProfileUpdatedListener = listener
    }

    @JvmStatic
    fun setIntegrationIdentifier(key: String, value: String, callback: (AdaptyError?) -> Unit) {
        callback(unreachable("setIntegrationIdentifier"))
    }

    @JvmStatic
    fun updateAttribution(
        attribution: Any,
        source: AdaptyAttributionSource,
        networkUserId: String?,
        callback: (AdaptyError?) -> Unit,
    ) {
        callback(unreachable("updateAttribution"))
    }

    @JvmStatic
    fun updateAttribution(attribution: Any, source: String, callback: (AdaptyError?) -> Unit) {
        callback(unreachable("updateAttribution"))
    }

    @JvmStatic
    fun getProfile(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(AdaptyResult.Success(profileForTests))
    }

    /** Restores what the store holds for this user: with no purchases, the profile as it is. */
    @JvmStatic
    fun restorePurchases(callback: (AdaptyResult<AdaptyProfile>) -> Unit) {
        callback(AdaptyResult.Success(profileForTests))
    }

    @JvmStatic
    fun getPaywall(
        placementId: String,
        locale: String? = null,
        loadTimeout: TimeInterval? = null,
        callback: (AdaptyResult<AdaptyPaywall>) -> Unit,
    ) {
        // Looks the paywall up in paywallsForTests by placement id instead of loading it, and
        // ignores the locale and the timeout.
        val paywall = paywallsForTests[placementId]
        callback(
            if (paywall != null) AdaptyResult.Success(paywall)
            else AdaptyResult.Error(unreachable("getPaywall $placementId"))
        )
    }

    @JvmStatic
    fun getPaywallProducts(
        paywall: AdaptyPaywall,
        callback: (AdaptyResult<List<AdaptyPaywallProduct>>) -> Unit,
    ) {
        callback(AdaptyResult.Success(paywall.products))
    }

    @JvmStatic
    fun logShowPaywall(paywall: AdaptyPaywall) {
    }

    @JvmStatic
    fun makePurchase(
        activity: Activity,
        product: AdaptyPaywallProduct,
        callback: (AdaptyResult<AdaptyPurchaseResult>) -> Unit,
    ) {
        // No store purchase flow is started here: the activity is unused, and the result depends
        // only on purchasedProfileForTests.
        val profile = purchasedProfileForTests
        if (profile == null) {
            callback(AdaptyResult.Error(unreachable("makePurchase ${product.vendorProductId}")))
            return
        }
        profileForTests = profile
        onProfileUpdatedListener?.invoke(profile)
        callback(AdaptyResult.Success(AdaptyPurchaseResult.Success(profile)))
    }
}
