/*
 * Holds the coin shop paywall settings, which Gson reads from JSON with products keyed by SKU
 * under "products", and converts each product's type to the matching CoinShopProduct type.
 */
package com.oblatro.lines.purchase.coordinator

import com.google.gson.annotations.SerializedName

internal data class CoinShopPaywallConfig(
    @SerializedName("products") val productBySkuMap: Map<String, Product>
) {
    data class Product(
        @SerializedName("type") val type: Type = Type.REGULAR,
        @SerializedName("coins") val coins: Int = 0,
        @SerializedName("subtitle") val subtitle: String = "",
        @SerializedName("ads_free") val adsFree: Boolean = false
    ) {
        enum class Type {
            REGULAR, BEST_DEAL, POPULAR, ADS_FREE, UNLOCK_ALL;

            /**
             * Maps each constant to the constant of the same name; since the when is exhaustive, a
             * new constant here will not compile until it is mapped.
             */
            fun toCoinShopProductType() = when (this) {
                REGULAR -> CoinShopProduct.Type.REGULAR
                BEST_DEAL -> CoinShopProduct.Type.BEST_DEAL
                POPULAR -> CoinShopProduct.Type.POPULAR
                ADS_FREE -> CoinShopProduct.Type.ADS_FREE
                UNLOCK_ALL -> CoinShopProduct.Type.UNLOCK_ALL
            }
        }
    }
}
