/*
 * Supplies the coin shop screen with coin balance, product list and unlock-all offer streams, and
 * carries out its actions, all scoped to a single paywall id. Purchases go to PurchaseCoordinator
 * and rewarded-video requests to AdCoordinator. Each user action and screen view is logged through
 * Analytics along with the current coin count or the product's list position.
 */
package com.oblatro.lines.purchase

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class CoinShopFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val adCoordinator: AdCoordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val purchaseCoordinator: PurchaseCoordinator,
) : ViewModel() {

    companion object {
        /**
         * Paywall id passed to every PurchaseCoordinator call here, which ties the products,
         * refresh, purchases and paywall logs to the same paywall.
         */
        private const val PAYWALL_ID = "coins_store"
    }

    private val initCalled = AtomicBoolean(false)

    fun init() {
        initCalled.getAndSet(true)
    }

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.coinCountObservable

    /**
     * Computed on each access, so every read asks the coordinator for the stream again rather than
     * reusing a cached one.
     */
    val productListObservable: Observable<List<CoinShopProduct>>
        get() = purchaseCoordinator.getCoinShopProductListObservable(PAYWALL_ID)

    val unlockAllProductObservable: Observable<Optional<CoinShopProduct>>
        get() = purchaseCoordinator.getUnlockAllProductObservable(PAYWALL_ID)

    fun refreshProducts() = purchaseCoordinator.refreshPaywall(PAYWALL_ID)

    fun purchase(activity: Activity, product: CoinShopProduct) {
        // Position of the product in the current list, used for analytics
        val indexOfProduct = productListObservable.blockingFirst().indexOf(product)
        // The success callback logs with the index captured before the purchase started, and the
        // tap itself is logged only after this call returns.
        purchaseCoordinator.purchase(activity, product, PAYWALL_ID) { logSuccessPurchase(indexOfProduct) }
        logTapProduct(indexOfProduct)
    }

    private fun logSuccessPurchase(index: Int) = analytics.log(
            "successful_purchase_shop",
            "shop" to "screen",
            "index" to index
    )

    private fun logTapProduct(index: Int) = analytics.log(
            "tap_product_shop",
            "shop" to "screen",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "index" to index
    )

    private fun logGetCoinsForAd() = analytics.log(
            "tap_get_coins_shop_screen",
            "coins_amount" to coinsCoordinator.getCoinCount()
    )

    fun logShowPaywall() = purchaseCoordinator.logShowPaywall(PAYWALL_ID)

    fun logScreenOpen() = analytics.log(
            "view_shop",
            "coins_amount" to coinsCoordinator.getCoinCount()
    )

    /**
     * The tap is logged before the video request, so it is recorded whatever the request then
     * does.
     */
    fun watchAdForCoinsReward() {
        logGetCoinsForAd()
        adCoordinator.requestRewardedVideo(RewardedVideoRequest(
                reward = AdReward(AdReward.Type.COINS),
                placement = "rewarded_adcoin_shop"
        ))
    }
}
