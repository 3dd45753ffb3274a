/*
 * Backs the coin shop popup: balance and product streams come straight from the coins and purchase
 * coordinators, while purchase, ad and close actions are forwarded to them and logged to
 * analytics. Every paywall call shares one paywall id. A purchase finds the product's position in
 * the current list first, so the tap and success events report the same index.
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
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.purchase.coordinator.CoinShopProduct
import com.oblatro.lines.purchase.coordinator.PurchaseCoordinator
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class CoinShopDialogFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val adCoordinator: AdCoordinator,
    private val purchaseCoordinator: PurchaseCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator
) : ViewModel() {

    private val initCalled = AtomicBoolean(false)

    companion object {
        // Paywall id passed to every purchase-coordinator call and sent as the "shop" value in tap
        // and success events.
        private const val PAYWALL_ID = "popup"
    }

    fun init() {
        initCalled.getAndSet(true)
    }

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.coinCountObservable

    /**
     * Read again on each access, so purchase asks the coordinator for a fresh observable every
     * time.
     */
    val productListObservable: Observable<List<CoinShopProduct>>
        get() = purchaseCoordinator.getCoinShopProductListObservable(PAYWALL_ID)

    val unlockAllProductObservable: Observable<Optional<CoinShopProduct>>
        get() = purchaseCoordinator.getUnlockAllProductObservable(PAYWALL_ID)

    fun refreshProducts() {
        purchaseCoordinator.refreshPaywall(PAYWALL_ID)
    }

    fun purchase(activity: Activity, product: CoinShopProduct) {
        // blockingFirst holds the calling thread until the product list emits, then uses that
        // first list.
        val productList = productListObservable.blockingFirst()
        // indexOf compares by equality; a product missing from the list gives -1, which both
        // events then report as the index.
        val index = productList.indexOf(product)
        // The success callback captures the index computed before the purchase starts, so buying
        // the third product logs index 2 if it later succeeds.
        purchaseCoordinator.purchase(activity, product, PAYWALL_ID) {
            logSuccessPurchase(index)
        }

        logTapProduct(index)
    }

    fun watchAdForCoinsReward() {
        // Logged before the ad request, so coins_amount is the balance before any reward is
        // granted.
        logGetCoinsForAd()
        adCoordinator.requestRewardedVideo(
            RewardedVideoRequest(
                AdReward(AdReward.Type.COINS),
                "rewarded_adcoin_shop"
            )
        )
    }

    private fun logSuccessPurchase(index: Int) {
        analytics.log(
            "successful_purchase_shop",
            "shop" to PAYWALL_ID,
            "index" to index
        )
    }

    private fun logGetCoinsForAd() {
        analytics.log(
            "tap_get_coins_shop_popup",
            "coins_amount" to coinsCoordinator.getCoinCount()
        )
    }

    fun close() {
        analytics.log("tap_close_shop_popup")
    }

    private fun logTapProduct(index: Int) {
        analytics.log(
            "tap_product_shop",
            "shop" to PAYWALL_ID,
            "coins_amount" to coinsCoordinator.getCoinCount(),
            "index" to index
        )
    }

    fun logShowPaywall() {
        purchaseCoordinator.logShowPaywall(PAYWALL_ID)
    }

    fun logScreenOpen(gameType: GameType?, origin: OpenCoinShopDialogRequest.Origin?) {
        // Maps the dialog's origin to the "from" value; a null origin or any other origin returns
        // early and no view event is logged.
        val from = when (origin) {
            OpenCoinShopDialogRequest.Origin.LIBRARY_COINS_BALANCE -> "home"
            OpenCoinShopDialogRequest.Origin.LOCKED_POPUP -> "game_locked_popup"
            OpenCoinShopDialogRequest.Origin.TIP -> "hint"
            OpenCoinShopDialogRequest.Origin.SKIP_PUZZLE -> "skip_level"
            else -> return
        }

        when {
            // With a game type the event also carries its analytics game name; without one it is
            // sent with no game entry.
            gameType != null -> {
                analytics.log(
                    "view_shop_popup",
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "from" to from,
                    "game" to gameType.getAnalyticsGameName(),
                    "coins_amount" to coinsCoordinator.getCoinCount()
                )
            }
            else -> {
                analytics.log(
                    "view_shop_popup",
                    "coins_amount" to coinsCoordinator.getCoinCount(),
                    "from" to from,
                    "coins_amount" to coinsCoordinator.getCoinCount()
                )
            }
        }
    }
}
