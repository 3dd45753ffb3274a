/*
 * Backs the coin shop popup by exposing the coin balance, the product list and the optional
 * unlock-all product, all read through the same paywall id, and by turning user actions into
 * purchase, rewarded-ad and analytics calls. A purchase first finds the product's position in the
 * current list and logs the tap. It then subscribes to the purchase result, and on success it
 * credits coins and logs again. Purchase subscriptions live in one CompositeDisposable that is
 * disposed when the ViewModel is cleared, so a result that arrives later runs no callback.
 */
package com.oblatro.lines.shop

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.AdReward
import com.oblatro.lines.ads.RewardedVideoRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.purchase.CoinShopProduct
import com.oblatro.lines.purchase.PurchaseCoordinator
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Optional
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class CoinShopDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val adCoordinator: AdCoordinator,
    private val purchaseCoordinator: PurchaseCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider
    ) : ViewModel() {

    private val initCalled = AtomicBoolean(false)
    /**
     * Holds only purchase subscriptions, so that onCleared can dispose all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    fun init() {
        initCalled.getAndSet(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing here drops pending purchase callbacks, so no coins are credited and no success
        // is logged after the ViewModel is gone.
        compositeDisposable.dispose()
    }

    val coinCountObservable: Observable<Int> get() = coinsCoordinator.coinCountObservable

    fun getProductListObservable(): Observable<List<CoinShopProduct>> =
        purchaseCoordinator.getCoinShopProductListObservable(PAYWALL_ID)

    val unlockAllProductObservable: Observable<Optional<CoinShopProduct>> get() =
        purchaseCoordinator.getUnlockAllProductObservable(PAYWALL_ID)

    fun refreshProducts() {
        purchaseCoordinator.refreshPaywall(PAYWALL_ID)
    }

    fun purchase(activity: Activity, product: CoinShopProduct) {
        // blockingFirst waits on the calling thread for the first list emission. indexOf returns
        // -1 when the product is not in that list, and that -1 is the index both logs receive.
        val productPosition = getProductListObservable().blockingFirst().indexOf(product)
        logTapProduct(productPosition)
        val disposable = purchaseCoordinator
            .purchaseSingle(activity, product.sku, PAYWALL_ID)
            .subscribe { purchaseResult, _ ->
                if (purchaseResult?.success == true) {
                    // A product with a coinsAmount of 0 or less skips crediting but still logs the
                    // success.
                    if (product.coinsAmount > 0) {
                        coinsCoordinator.addCoins(product.coinsAmount)
                    }
                    logSuccessPurchase(productPosition)
                }
            }
        compositeDisposable.add(disposable)
    }

    fun watchAdForCoinsReward() {
        logGetCoinsForAd()
        // Only the request is made here; the coin reward is not added by this class.
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(AdReward(AdReward.Type.COINS), "rewarded_adcoin_shop")
        )
    }

    private fun logSuccessPurchase(position: Int) {
        analytics.log(
            "successful_purchase_shop",
            "shop" to "popup",
            "index" to position
        )
    }

    private fun logGetCoinsForAd() {
        // The balance is read at tap time, before any reward is granted.
        analytics.log(
            "tap_get_coins_shop_popup",
            "coins_amount" to coinsCoordinator.getCoinCount()
        )
    }

    fun close() {
        analytics.log("tap_close_shop_popup")
    }

    private fun logTapProduct(position: Int) {
        analytics.log(
            "tap_product_shop",
            "shop" to "popup",
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "index" to position
        )
    }

    fun logShowPaywall() {
        purchaseCoordinator.logShowPaywall(PAYWALL_ID)
    }

    fun logScreenOpen(gameType: String?, origin: OpenCoinShopDialogRequest.Origin?) {
            // A null origin, or one not listed, returns early and logs nothing; for example TIP
            // logs from as hint.
            val fromParam = when (origin) {
                OpenCoinShopDialogRequest.Origin.LIBRARY_COINS_BALANCE -> "home"
                OpenCoinShopDialogRequest.Origin.LOCKED_POPUP -> "game_locked_popup"
                OpenCoinShopDialogRequest.Origin.TIP -> "hint"
                OpenCoinShopDialogRequest.Origin.SKIP_PUZZLE -> "skip_level"
                else -> return
            }
            // The remote-config game name is mapped to an analytics name; an unknown name leaves
            // the game value null.
            if (gameType != null) {
                analytics.log(
                    "view_shop_popup",
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "from" to fromParam,
                    "game" to gameDescriptionProvider.getByRemoteConfigGameName(gameType)?.gameType?.analyticsGameName,
                    "coins_amount" to coinsCoordinator.getCoinCount()
                )
            } else {
                analytics.log(
                    "view_shop_popup",
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "from" to fromParam,
                    "coins_amount" to coinsCoordinator.getCoinCount()
                )
            }
    }

    companion object {
        private const val PAYWALL_ID = "popup"
    }
}
