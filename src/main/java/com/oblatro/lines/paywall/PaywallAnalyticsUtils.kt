/*
 * Builds key-value lists for three paywall analytics events and sends each with Analytics.log.
 * Every method starts with from, product (the item's sku) and designID keys, and the purchase
 * result also adds success. The game and test keys are appended only when those optional arguments
 * are not blank. The three methods differ only in the event name and that success key.
 */
package com.oblatro.lines.paywall

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.purchase.SubscriptionStoreItem

object PaywallAnalyticsUtils {

    fun logSubscriptionSubscribe(
        analytics: Analytics,
        paywallId: String,
        subscriptionStoreItem: SubscriptionStoreItem,
        screenDesignId: String,
        analyticsGameType: String = "",
        analyticsBrainTestId: String = "",
    ) {
        val keyValues = mutableListOf(
            "from" to paywallId,
            "product" to subscriptionStoreItem.sku,
            "designID" to screenDesignId,
        )

        // isNotBlank also drops whitespace-only values, so a game type of "  " adds no game key.
        if (analyticsGameType.isNotBlank()) {
            keyValues.add("game" to analyticsGameType)
        }
        if (analyticsBrainTestId.isNotBlank()) {
            keyValues.add("test" to analyticsBrainTestId)
        }

        analytics.log("subscription_subscribe", keyValues)
    }

    /**
     * success comes after parameters that have defaults, so a caller that leaves out game or test
     * must pass success by name.
     */
    fun logPaywallPurchaseResult(
        analytics: Analytics,
        paywallId: String,
        subscriptionStoreItem: SubscriptionStoreItem,
        screenDesignId: String,
        analyticsGameType: String = "",
        analyticsBrainTestId: String = "",
        success: Boolean
    ) {
        // Because success is a Boolean, this list holds a non-String value, unlike the lists in
        // the other two methods.
        val keyValues = mutableListOf(
            "from" to paywallId,
            "product" to subscriptionStoreItem.sku,
            "designID" to screenDesignId,
            "success" to success,
        )

        if (analyticsGameType.isNotBlank()) {
            keyValues.add("game" to analyticsGameType)
        }
        if (analyticsBrainTestId.isNotBlank()) {
            keyValues.add("test" to analyticsBrainTestId)
        }

        analytics.log("paywall_purchase_result", keyValues)
    }

    fun logTrialPeriodStart(
        analytics: Analytics,
        paywallId: String,
        subscriptionStoreItem: SubscriptionStoreItem,
        screenDesignId: String,
        analyticsGameType: String = "",
        analyticsBrainTestId: String = "",
    ) {
        // Same keys and rules as logSubscriptionSubscribe; only the event name trial_period_start
        // differs.
        val keyValues = mutableListOf(
            "from" to paywallId,
            "product" to subscriptionStoreItem.sku,
            "designID" to screenDesignId,
        )

        if (analyticsGameType.isNotBlank()) {
            keyValues.add("game" to analyticsGameType)
        }
        if (analyticsBrainTestId.isNotBlank()) {
            keyValues.add("test" to analyticsBrainTestId)
        }

        analytics.log("trial_period_start", keyValues)
    }

}
