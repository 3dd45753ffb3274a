/*
 * Carries a paywall's id, screen design, variant and product SKUs, plus a private map of remote
 * config values that is read through typed getters keyed by the RemoteConfigParameters names.
 */
package com.oblatro.lines.purchase

class PaywallDetails(
    val id: String,
    val screenDesignId: String,
    val variant: String,
    val productSkuList: List<String>,
    private val remoteConfigParameterMap: Map<String, Any>
) {

    /**
     * Returns null when the key is absent; a present value of another type makes the cast throw
     * ClassCastException instead of returning null.
     */
    fun getRemoteConfigParameterAsString(key: String): String? {
        return remoteConfigParameterMap[key]?.let { it as String }
    }

    /**
     * Only a value stored as an Int passes this cast, so a Long or Double under the key throws.
     */
    fun getRemoteConfigParameterAsInt(key: String): Int? {
        return remoteConfigParameterMap[key]?.let { it as Int }
    }

    fun getRemoteConfigParameterAsBoolean(key: String): Boolean? {
        return remoteConfigParameterMap[key]?.let { it as Boolean }
    }

    /**
     * Keys to pass to the getters above.
     */
    object RemoteConfigParameters {
        const val MAIN_BUTTON_CTA_TEXT_PRODUCT_0 = "mainButtonCtaTextProduct0"
        const val MAIN_BUTTON_CTA_TEXT_PRODUCT_1 = "mainButtonCtaTextProduct1"
        const val MAIN_BUTTON_CTA_TEXT_PRODUCT_2 = "mainButtonCtaTextProduct2"
        const val MAIN_BUTTON_ZERO_PRICE_ENABLED = "mainButtonZeroPriceEnabled"
        const val IS_SPECIAL_OFFER_ENABLED = "isSpecialOfferEnabled"
        const val SPECIAL_OFFER_TITLE = "specialOfferTitle"
        const val SPECIAL_OFFER_RANK = "specialOfferRank"
        const val TARGET_RANK = "targetRank"
    }

}
