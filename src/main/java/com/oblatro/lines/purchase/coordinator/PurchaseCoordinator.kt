/*
 * Sells coin shop items through Adapty and turns paywall data into coin shop products that the UI
 * observes. refreshPaywall fetches a paywall and its products, decodes the paywall's remote config
 * JSON with Gson, and stores the resulting list in a map keyed by paywall ID. That map is held in
 * a BehaviorSubject, and the observable getters read it and filter it against feature-access
 * flags. purchase looks up the Adapty product by sku, runs Adapty's purchase flow, then grants
 * coins or features for the product remembered in selectedCoinShopProduct. init starts the first
 * refresh of both coin shop paywalls; until a refresh succeeds, every paywall maps to an empty
 * list.
 */
package com.oblatro.lines.purchase.coordinator

import android.app.Activity

import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.utils.AdaptyResult
import com.google.common.base.Optional
import com.google.gson.Gson
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.purchase.coordinator.CoinShopProduct.Type
import com.oblatro.lines.utils.Initializable

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Coordinates purchases with Adapty, provides information about coin shop data.
 * Relies on Gson for decoding paywall configurations that are retrieved in JSON.
 */
@Singleton
class PurchaseCoordinator @Inject constructor(
    private val coinsCoordinator: CoinsCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    internal val gson: Gson,
) : Initializable {

    /**
     * Holds only the latest purchase chain; starting a new purchase disposes the previous one,
     * after which its Adapty callback emits nothing.
     */
    private var purchaseDisposable: Disposable? = null
    /**
     * Set by each purchase call and read by grantPurchasedProduct after success; it is never
     * cleared.
     */
    private var selectedCoinShopProduct: CoinShopProduct? = null

    // Coin shop products keyed by paywall ID.
    internal val productListByPaywallIdMapSubject: Subject<Map<String, List<CoinShopProduct>>> =
        BehaviorSubject.createDefault(emptyMap<String, List<CoinShopProduct>>()).toSerialized()

    /**
     * Starts false and replays the current flag to each new subscriber; toSerialized serializes
     * onNext calls made from different threads.
     */
    private val purchaseInProgressSubject =
        BehaviorSubject.createDefault(false).toSerialized()
    /**
     * A PublishSubject, so errors reach only subscribers present when they occur; none are
     * replayed.
     */
    private val onPurchaseErrorSubject = PublishSubject.create<Throwable>().toSerialized()

    private val refreshPaywallCompositeDisposable = CompositeDisposable()

    /**
     * Only the two coin shop paywalls are requested here; PAYWALL_ID_PUZZLE is not refreshed.
     */
    override fun init() {
        refreshPaywall(PAYWALL_ID_COIN_SHOP)
        refreshPaywall(PAYWALL_ID_COIN_SHOP_POPUP)
    }

    @Suppress("unused")
    private fun populateWithDebugProducts() {
        val debugProductList = listOf(
            CoinShopProduct(
                type = CoinShopProduct.Type.REWARDED
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.BEST_DEAL,
                sku = "coins_1", price = "$4.99", coinsAmount = 4150, subtitle = "= Get New Games & Hints", includesAdsFree = true
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.REGULAR,
                sku = "coins_2", price = "$0.99", coinsAmount = 300, subtitle = "= 3 Hints or Skip Level"
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.REGULAR,
                sku = "coins_3", price = "$2.99", coinsAmount = 1500
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.REGULAR,
                sku = "coins_4", price = "$4.99", coinsAmount = 3000
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.POPULAR,
                sku = "coins_5", price = "$12.99", coinsAmount = 10000, subtitle = "= Get More New Games", includesAdsFree = true
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.ADS_FREE,
                sku = "ads_free", price = "$3.99"
            ),
            CoinShopProduct(
                type = CoinShopProduct.Type.UNLOCK_ALL,
                sku = "unlock_all", price = "$13.99"
            ),
        )
        // Both coin shop paywalls get the same fixed list, and the whole map is replaced, so
        // entries for any other paywall ID are dropped.
        val productListByPaywallId = mapOf(
            PAYWALL_ID_COIN_SHOP to debugProductList,
            PAYWALL_ID_COIN_SHOP_POPUP to debugProductList,
        )
        productListByPaywallIdMapSubject.onNext(productListByPaywallId)
    }

    /**
     * Emits when either the paywall's list or the ads-disabled flag changes; combineLatest emits
     * nothing until both sources have emitted once.
     */
    fun getCoinShopProductListObservable(paywallId: String): Observable<List<CoinShopProduct>> {
        return Observable.combineLatest(
            getProductListObservable(paywallId),
            featureAccessCoordinator.getAdsDisabledObservable()
        ) { productList, adsDisabled ->
            // Hide the Ads Free offer once ads are disabled.
            if (adsDisabled) {
                // For example, [REWARDED, ADS_FREE, REGULAR] with adsDisabled true gives
                // [REWARDED, REGULAR].
                productList.filterNot { it.type == Type.ADS_FREE }
            } else productList
        }
    }

    /**
     * Emits absent when unlock-all is already enabled, which hides the offer; otherwise it emits
     * the paywall's first UNLOCK_ALL product, or absent if the list has none.
     */
    fun getUnlockAllProductObservable(paywallId: String):
        Observable<Optional<CoinShopProduct>> {

        val unlockAllProductObservable = getProductListObservable(paywallId)
            .map { productList ->
                Optional.fromNullable(productList.firstOrNull { it.type == Type.UNLOCK_ALL })
            }

        return Observable.combineLatest(
            featureAccessCoordinator.getUnlockAllEnabledObservable(),
            unlockAllProductObservable
        ) { unlockAllEnabled, unlockAllProduct ->
            if (unlockAllEnabled) Optional.absent<CoinShopProduct>()
            else unlockAllProduct
        }
    }

    /**
     * Unknown or not-yet-loaded paywall IDs map to an empty list rather than null; because the
     * source is a BehaviorSubject, each subscriber gets the current list at once.
     */
    private fun getProductListObservable(paywallId: String): Observable<List<CoinShopProduct>> {
        return productListByPaywallIdMapSubject.map {
            it[paywallId] ?: emptyList()
        }
    }

    /**
     * Subscribers get the current in-progress flag immediately, then each change.
     */
    fun getPurchaseInProgressObservable(): Observable<Boolean> {
        return purchaseInProgressSubject
    }

    val onPurchaseErrorObservable: Observable<Throwable> get() {
        return onPurchaseErrorSubject
    }

    /**
     * Chains two Adapty callbacks: fetch the paywall, then its products. Each create checks
     * isDisposed, so a callback arriving after disposal emits nothing. Both subscribe handlers are
     * empty, so a failed fetch keeps the previous list and reports nothing.
     */
    fun refreshPaywall(paywallId: String) {
        Single.create<AdaptyPaywall> { emitter ->
            Adapty.getPaywall(paywallId) { result ->
                if (emitter.isDisposed) return@getPaywall
                when (result) {
                    is AdaptyResult.Success -> emitter.onSuccess(result.value)
                    is AdaptyResult.Error -> emitter.onError(result.error)
                }
            }
        }.flatMap { adaptyPaywall ->
            Single.create<List<AdaptyPaywallProduct>> { emitter ->
                Adapty.getPaywallProducts(adaptyPaywall) { result ->
                    if (emitter.isDisposed) return@getPaywallProducts
                    when (result) {
                        is AdaptyResult.Success -> emitter.onSuccess(result.value)
                        is AdaptyResult.Error -> emitter.onError(result.error)
                    }
                }
            }.doOnSuccess { adaptyPaywallProductList ->
                // Decode the paywall's remote configuration; without one nothing is updated.
                val paywallConfig = adaptyPaywall.remoteConfig?.jsonString
                    ?.let { gson.fromJson(it, CoinShopPaywallConfig::class.java) }
                    ?: return@doOnSuccess

                // Order follows Adapty's product list; products whose vendor ID is missing from
                // the config's sku map are dropped.
                val productList = adaptyPaywallProductList
                    .asSequence()
                    .mapNotNull { it.toCoinShopProduct(paywallConfig) }
                    .toList()

                // Publish a copy of the current map with this paywall's list replaced.
                productListByPaywallIdMapSubject.blockingFirst().toMutableMap().also {
                    // blockingFirst returns at once because the BehaviorSubject always holds a
                    // value. For example, {coins_store: A} refreshed for popup with list B becomes
                    // {coins_store: A, popup: B}.
                    it[paywallId] = productList
                }.also(productListByPaywallIdMapSubject::onNext)
            }
        }
            .subscribe(
                { },
                { }
            )
            .let(refreshPaywallCompositeDisposable::add)
    }

    fun purchase(
        activity: Activity,
        coinShopProduct: CoinShopProduct,
        paywallId: String,
        onSuccess: () -> Unit = {}
    ) {
        // Disposing the earlier chain means only the latest purchase can grant items or report
        // errors.
        purchaseDisposable?.dispose()
        selectedCoinShopProduct = coinShopProduct
        purchaseInProgressSubject.onNext(true)

        // If sku is null, no Adapty product matches, and the chain fails with the missing-product
        // exception, which goes to onPurchaseErrorSubject.
        purchaseDisposable = getAdaptyPaywallProduct(coinShopProduct.sku, paywallId)
            .flatMap { adaptyPaywallProduct ->
                Single.create<Any> { emitter ->
                    Adapty.makePurchase(activity, adaptyPaywallProduct) { result ->
                        if (emitter.isDisposed) return@makePurchase
                        when (result) {
                            is AdaptyResult.Success -> {
                                // The caller's onSuccess runs inside the Adapty callback, before
                                // grantPurchasedProduct adds coins or features and before the
                                // progress flag returns to false.
                                onSuccess()
                                emitter.onSuccess(Unit)
                            }
                            is AdaptyResult.Error -> emitter.onError(result.error)
                        }
                    }
                }
            }
            .doOnSuccess { grantPurchasedProduct() }
            .subscribe(
                {
                    // Both the success and error paths reset the flag, so the UI leaves the
                    // in-progress state either way.
                    purchaseInProgressSubject.onNext(false)
                },
                { throwable ->
                    purchaseInProgressSubject.onNext(false)
                    // A user cancel only clears progress; every other failure, including a missing
                    // sku or a non-Adapty exception, is published as an error.
                    when (throwable) {
                        is AdaptyError -> when (throwable.adaptyErrorCode) {
                            // AdaptyErrorCode#USER_CANCELED is ignored
                            AdaptyErrorCode.USER_CANCELED -> Unit
                            else -> onPurchaseErrorSubject.onNext(throwable)
                        }
                        else -> onPurchaseErrorSubject.onNext(throwable)
                    }
                }
            )
    }

    /**
     * Fetches the paywall [paywallId] and resolves its Adapty product for [sku].
     */
    private fun getAdaptyPaywallProduct(
        sku: String?,
        paywallId: String,
    ): Single<AdaptyPaywallProduct> {
        // The paywall is fetched again instead of read from the cached map, because purchasing
        // needs Adapty's product object and the map holds only CoinShopProduct values.
        return Single.create<AdaptyPaywall> { emitter ->
            Adapty.getPaywall(paywallId) { result ->
                if (emitter.isDisposed) return@getPaywall
                when (result) {
                    is AdaptyResult.Success -> emitter.onSuccess(result.value)
                    is AdaptyResult.Error -> emitter.onError(result.error)
                }
            }
        }.flatMap { adaptyPaywall ->
            adaptyPaywall.matchPaywallProduct(paywallId, sku)
        }
    }

    /**
     * Null when the paywall config has no entry for this product's sku.
     */
    private fun AdaptyPaywallProduct.toCoinShopProduct(paywallConfig: CoinShopPaywallConfig): CoinShopProduct? =
        paywallConfig.productBySkuMap[vendorProductId]?.let { productConfig ->
            CoinShopProduct(
                productConfig.type.toCoinShopProductType(),
                vendorProductId,
                price.localizedString,
                productConfig.coins,
                productConfig.subtitle,
                productConfig.adsFree
            )
        }

    /**
     * Loads this paywall's products and picks the one with [sku]; fails when none has it.
     */
    private fun AdaptyPaywall.matchPaywallProduct(paywallId: String, sku: String?): Single<AdaptyPaywallProduct> =
        Single.create { emitter ->
            Adapty.getPaywallProducts(this) { result ->
                if (emitter.isDisposed) return@getPaywallProducts
                // A successful fetch with no product whose vendorProductId equals sku becomes an
                // error naming the paywall ID and sku.
                when (result) {
                    is AdaptyResult.Success -> result.value.firstOrNull { it.vendorProductId == sku }
                        ?.let(emitter::onSuccess)
                        ?: emitter.onError(Exception("Paywall [id=$paywallId] missing product sku=$sku"))
                    is AdaptyResult.Error -> emitter.onError(result.error)
                }
            }
        }

    /**
     * Grants whatever selectedCoinShopProduct currently holds; if it is null, nothing is granted.
     */
    private fun grantPurchasedProduct() {
        val coinShopProduct = selectedCoinShopProduct ?: return
        when (coinShopProduct.type) {
            Type.ADS_FREE -> {
                featureAccessCoordinator.setAdsDisabled(true)
                // Returns early because checking includesAdsFree would only repeat the same
                // setAdsDisabled call.
                return
            }
            // For example, a REGULAR product with coinsAmount 300 adds 300 coins.
            Type.POPULAR, Type.REGULAR, Type.BEST_DEAL -> {
                coinsCoordinator.addCoins(coinShopProduct.coinsAmount)
            }
            // REWARDED and any other type fall to the else branch and grant nothing here.
            Type.UNLOCK_ALL -> featureAccessCoordinator.setUnlockAllEnabled(true)
            else -> Unit
        }

        // For example, a BEST_DEAL with includesAdsFree true first adds its coins and then also
        // disables ads.
        if (!coinShopProduct.includesAdsFree) return

        featureAccessCoordinator.setAdsDisabled(true)
    }

    /**
     * Logs with Adapty that the paywall [paywallId] was shown to the user.
     */
    fun logShowPaywall(paywallId: String) {
        // The paywall is fetched only to obtain the object Adapty logs; fetch errors are dropped.
        Adapty.getPaywall(paywallId) { result ->
            when (result) {
                is AdaptyResult.Success -> Adapty.logShowPaywall(result.value)
                is AdaptyResult.Error -> Unit
            }
        }
    }

    fun refreshPurchases() {
        // Only the "ads_free" access level is re-applied; coins and unlock-all are not restored
        // here. An active level disables ads, while an inactive or missing one leaves the flag
        // unchanged and never turns ads back on.
        Adapty.restorePurchases { result ->
            when (result) {
                is AdaptyResult.Success -> {
                    result.value.accessLevels["ads_free"]?.apply {
                        if (isActive) featureAccessCoordinator.setAdsDisabled(true)
                    }
                }
                is AdaptyResult.Error -> Unit
            }
        }
    }

    fun dispose() {
    }

    companion object {
        private const val TAG = "ida_prchs"

        /**
         * These IDs are passed to Adapty.getPaywall and also serve as keys of the product map.
         */
        const val PAYWALL_ID_COIN_SHOP = "coins_store"
        const val PAYWALL_ID_COIN_SHOP_POPUP = "popup"

        /**
         * Not refreshed by init, so its product list stays empty until refreshPaywall is called
         * with this ID.
         */
        const val PAYWALL_ID_PUZZLE = "ads_free_button"
    }
}
