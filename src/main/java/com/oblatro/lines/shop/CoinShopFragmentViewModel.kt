/*
 * Backs the coin shop screen by passing on the coin balance, product list and unlock-all product
 * streams for one paywall from the coordinators, and by starting purchases, crediting coins and
 * logging analytics events. When a purchase is started, the view model finds the product's
 * position in the current list, logs the tap and subscribes to the purchase result. On success it
 * adds the product's coins and logs the same position. Purchase subscriptions are collected in one
 * CompositeDisposable, which onCleared disposes.
 */
package com.oblatro.lines.shop

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.purchase.CoinShopProduct
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.PurchaseResult
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class CoinShopFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val adCoordinator: AdCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val purchaseCoordinator: PurchaseCoordinator
) : ViewModel() {

    companion object {
        /**
         * Every call to the purchase coordinator passes this id, so product lists, refresh,
         * purchase and paywall logging all refer to the same paywall.
         */
        private const val PAYWALL_ID = "coins_store"
    }

    private val initCalled = AtomicBoolean(false)
    private val compositeDisposable = CompositeDisposable()

    fun init() {
        this.initCalled.getAndSet(true)
    }

    override fun onCleared() {
        super.onCleared()

        this.compositeDisposable.dispose()
    }

    val coinCountObservable: Observable<Int> get() {
        return this.coinsCoordinator.coinCountObservable
    }

    fun getProductListObservable(): Observable<List<CoinShopProduct>> {
        return this.purchaseCoordinator.getCoinShopProductListObservable(PAYWALL_ID)
    }

    val unlockAllProductObservable: Observable<Optional<CoinShopProduct>> get() {
        return this.purchaseCoordinator.getUnlockAllProductObservable(PAYWALL_ID)
    }

    fun refreshProducts() {
        this.purchaseCoordinator.refreshPaywall(PAYWALL_ID)
    }

    fun purchase(activity: Activity, product: CoinShopProduct) {
        // Blocks the calling thread until the product list emits its first value. indexOf returns
        // -1 when the product is not in that list, and both events then log -1.
        val index = this.getProductListObservable().blockingFirst().indexOf(product)
        logTapProduct(index)

        // The error argument is ignored, so a failed or null result neither credits coins nor logs
        // success.
        val disposable = this.purchaseCoordinator.purchaseSingle(activity, product.sku, PAYWALL_ID)
            .subscribe { result: PurchaseResult?, _: Throwable? ->
                if (result != null && result.success) {
                    val coinsToAdd = product.coinsAmount
                    // A product with a coin amount of 0 or less still logs a successful purchase
                    // but adds no coins.
                    if (coinsToAdd > 0) {
                        this.coinsCoordinator.addCoins(coinsToAdd)
                    }

                    logSuccessPurchase(index)
                }
            }

        // Registered so that onCleared disposes it, and a result arriving after that never reaches
        // this callback.
        this.compositeDisposable.add(disposable)
    }

    /**
     * Log the purchase product on success.
     */
    private fun logSuccessPurchase(index: Int) {
        this.analytics.log(
            "successful_purchase_shop",
            "shop" to "screen",
            "index" to index
        )
    }

    /**
     * Log the event for tapping a product. The event also contains the coins amount.
     */
    private fun logTapProduct(index: Int) {
        this.analytics.log(
            "tap_product_shop",
            "shop" to "screen",
            "coins_amount" to this.coinsCoordinator.getCoinCount(),
            "index" to index
        )
    }

    /**
     * Log the event for the tap to the Get coins for an ad. The event contains also the coin amount.
     */
    private fun logGetCoinsForAd() {
        this.analytics.log(
            "tap_get_coins_shop_screen",
            "coins_amount" to this.coinsCoordinator.getCoinCount()
        )
    }

    /**
     * Log the event for showing the coin shop paywall.
     */
    fun logShowPaywall() {
        this.purchaseCoordinator.logShowPaywall(PAYWALL_ID)
    }

    /**
     * Log the event for the showing "Coin shop" screen. The event contains "coins_amount".
     */
    fun logScreenOpen() {
        this.analytics.log("view_shop", "coins_amount" to this.coinsCoordinator.getCoinCount())
    }

    fun watchAdForCoinsReward() {
        logGetCoinsForAd()

        this.adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdReward(AdReward.Type.COINS),
                "rewarded_adcoin_shop"
            )
        )
    }
}
