/*
 * Describes one coin shop offer; REWARDED has no counterpart in the paywall config's type mapping,
 * so that mapping never yields it.
 */
package com.oblatro.lines.purchase.coordinator

data class CoinShopProduct(
    val type: Type,
    val sku: String = "",
    val price: String = "",
    val coinsAmount: Int = 0,
    val subtitle: String = "",
    val includesAdsFree: Boolean = false
) {
    enum class Type {
        REWARDED, REGULAR, BEST_DEAL, POPULAR, ADS_FREE, UNLOCK_ALL
    }
}
