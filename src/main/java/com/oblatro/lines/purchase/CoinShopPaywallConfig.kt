/*
 * Models the coin shop config that Gson reads: a map from SKU to product settings, each with a
 * display type, coin count, subtitle and ads-free flag, whose type converts to the matching
 * CoinShopProduct type.
 */
package com.oblatro.lines.purchase

import com.google.gson.annotations.SerializedName

data class CoinShopPaywallConfig(

    @SerializedName(value = "products")
    val productBySkuMap: Map<String, Product>

) {

    data class Product(

        @SerializedName(value = "type")
        val type: Type = Type.REGULAR,

        @SerializedName(value = "coins")
        val coins: Int = 0,

        @SerializedName(value = "subtitle")
        val subtitle: String = "",

        @SerializedName(value = "ads_free")
        val adsFree: Boolean = false

    ) {

        enum class Type {
            REGULAR,
            BEST_DEAL,
            POPULAR,
            ADS_FREE,
            UNLOCK_ALL;

            /**
             * Maps each config type onto the CoinShopProduct type of the same name, so REWARDED is
             * never produced here.
             */
            fun toCoinShopProductType(): CoinShopProduct.Type {
                return when (this) {
                    REGULAR -> CoinShopProduct.Type.REGULAR
                    BEST_DEAL -> CoinShopProduct.Type.BEST_DEAL
                    POPULAR -> CoinShopProduct.Type.POPULAR
                    ADS_FREE -> CoinShopProduct.Type.ADS_FREE
                    UNLOCK_ALL -> CoinShopProduct.Type.UNLOCK_ALL
                }
            }

        }

    }

}
