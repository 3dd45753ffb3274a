/*
 * Starts AppsFlyer attribution and deep linking and routes their results to other components. On
 * conversion data, the AppsFlyer UID and the raw conversion map are passed to Adapty. A deep link
 * subscriber is registered before start, and only a found, non-blank deep link value reaches
 * WebToWebCoordinator.activateUser. The other conversion and deep-link outcomes do nothing.
 */
package com.oblatro.lines.init

import android.content.Context
import android.util.Log
import com.adapty.Adapty
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.oblatro.lines.utils.Initializable
import com.oblatro.lines.webtoweb.WebToWebCoordinator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsFlyerInitializer @Inject constructor(
    @ApplicationContext private val context: Context,
    private val webToWebCoordinator: WebToWebCoordinator,
) : Initializable {
    override fun init() {
        AppsFlyerLib.getInstance().apply {
            init("YOUR_APPSFLYER_DEV_KEY", object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: Map<String, Any>) {
                    // A null UID is sent to Adapty as an empty string, and the conversion data is
                    // passed on unchanged under the "appsflyer" source.
                    val appsflyer_id = AppsFlyerLib.getInstance().getAppsFlyerUID(context)
                    Adapty.setIntegrationIdentifier("appsflyer_id", appsflyer_id ?: "") {}
                    Adapty.updateAttribution(conversionData, "appsflyer") {}
                }

                override fun onConversionDataFail(errorMessage: String?) = Unit

                override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) = Unit

                override fun onAttributionFailure(errorMessage: String?) = Unit
            }, context)

            subscribeForDeepLink { deepLinkResult ->
                Log.d(TAG_DEEP_LINK, "onDeepLinking: $deepLinkResult")
                // Only FOUND leads to any action; NOT_FOUND and ERROR are deliberately empty
                // branches.
                when (deepLinkResult.status) {
                    DeepLinkResult.Status.FOUND -> {
                        // Each early return leaves only this callback and drops the event, so a
                        // missing link, a missing value or a blank value never activates a user.
                        val resultDeepLink = deepLinkResult.deepLink ?: return@subscribeForDeepLink
                        val deepLinkValue = resultDeepLink.deepLinkValue ?: return@subscribeForDeepLink
                        Log.d(TAG_DEEP_LINK, "received deepLinkValue: $deepLinkValue")
                        if (deepLinkValue.isBlank()) return@subscribeForDeepLink
                        webToWebCoordinator.activateUser(deepLinkValue)
                    }

                    DeepLinkResult.Status.NOT_FOUND -> {
                    }

                    DeepLinkResult.Status.ERROR -> {
                    }
                }
            }
            // Called last so that the conversion listener and the deep link subscriber are both
            // registered before the SDK begins reporting.
            start(context)
        }
    }

    companion object {
        /**
         * Log tag for the debug lines written by the deep link callback.
         */
        private const val TAG_DEEP_LINK = "ida_dplnks"
        private const val LOG_ENABLED = true
    }
}
