/*
 * Loads Adapty paywalls and their store products into an in-memory cache, exposes them as reactive
 * coin-shop and subscription lists, and runs purchases and restores through Adapty. init starts a
 * refresh for each listed paywall id. Each refresh waits for the remote config fetch-and-activate,
 * fetches the paywall and then its products, stores the pair in the map and pushes the map through
 * a behavior subject. The list observables map each emission of that subject, so they re-emit
 * whenever any paywall refreshes and yield empty data until the requested paywall is cached.
 * Purchase and restore share one in-progress subject and report failures on a separate error
 * stream.
 */
package com.oblatro.lines.purchase

import android.app.Activity
import android.util.Log
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.errors.AdaptyErrorCode
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.adapty.utils.TimeInterval
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.utils.Initializable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.Period
import org.joda.time.format.ISOPeriodFormat

/**
 * Singleton scope gives every injection site the same cache and subjects, so a refresh started
 * anywhere updates all list observers.
 */
@Singleton
class PurchaseCoordinator @Inject constructor(
    private val analytics: Analytics,
    private val gson: Gson,
    private val remoteConfig: RemoteConfig,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : Initializable {

    companion object {
        /**
         * Log tag used when a paywall refresh fails.
         */
        private const val TAG = "ida_prchs"

        /**
         * Paywall ids sent to Adapty; init refreshes all of them except PAYWALL_ID_PUZZLE.
         */
        const val PAYWALL_ID_ONBOARDING = "onboarding"
        const val PAYWALL_ID_HOLDER = "holder"
        const val PAYWALL_ID_APP_OPEN = "app_open"
        const val PAYWALL_ID_GAMES_HOME_PAYWALL_BUTTON = "games_home_paywall_button"
        const val PAYWALL_ID_GAME = "game"
        const val PAYWALL_ID_LEVEL = "level"
        const val PAYWALL_ID_TEST_RESULT = "test_result"
        const val PAYWALL_ID_COIN_SHOP = "coins_store"
        const val PAYWALL_ID_COIN_SHOP_POPUP = "popup"
        const val PAYWALL_ID_BANNER = "banner"
        const val PAYWALL_ID_PUZZLE = "ads_free_button"
    }

    /**
     * Written from the Adapty paywall callback and read by refreshPurchases, hence volatile; once
     * set to true it is never reset.
     */
    @Volatile
    private var paywallRefreshedOnce = false

    /**
     * Cache keyed by paywall id, written only after both the paywall and its products load;
     * getPaywallDetails reads it directly, the list observables read it through the subject.
     */
    private val adaptyPaywallCacheItemByIdMap = mutableMapOf<String, AdaptyPaywallCacheItem>()
    /**
     * Seeded with an empty copy so new subscribers get an empty map at once; serialized because
     * refreshes can finish on different callback threads.
     */
    private val adaptyPaywallCacheItemByIdMapSubject: Subject<Map<String, AdaptyPaywallCacheItem>> =
        BehaviorSubject.createDefault(adaptyPaywallCacheItemByIdMap.toMap()).toSerialized()

    /**
     * Starts at false, and as a behavior subject it replays the current state to late subscribers.
     */
    private val purchaseInProgressSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()
    /**
     * Publish subject, so errors reach only current subscribers and are not replayed to later
     * ones.
     */
    private val onPurchaseErrorSubject: Subject<PurchaseError> =
        PublishSubject.create<PurchaseError>().toSerialized()
    /**
     * Construction time, used by refreshPurchases for its 10-second start delay.
     */
    private val initTime: Long = System.currentTimeMillis()

    /**
     * Holds every refresh subscription, from init and from refreshPaywall alike.
     */
    private val refreshPaywallCompositeDisposable = CompositeDisposable()

    override fun init() {
        // flatMapCompletable subscribes to all refreshes at once; each refresh swallows its own
        // error, so one failing paywall does not stop the others.
        val paywallRefreshObservable = Observable.fromIterable(
            listOf(
                PAYWALL_ID_ONBOARDING,
                PAYWALL_ID_HOLDER,
                PAYWALL_ID_APP_OPEN,
                PAYWALL_ID_GAMES_HOME_PAYWALL_BUTTON,
                PAYWALL_ID_GAME,
                PAYWALL_ID_LEVEL,
                PAYWALL_ID_BANNER,
                PAYWALL_ID_TEST_RESULT,
                PAYWALL_ID_COIN_SHOP,
                PAYWALL_ID_COIN_SHOP_POPUP
            )
        )
            .flatMapCompletable { paywallId ->
                refreshPaywallCompletable(paywallId)
            }.subscribe()

        refreshPaywallCompositeDisposable.add(paywallRefreshObservable)
    }

    /**
     * combineLatest emits only after both the paywall list and the ads-free flag have emitted,
     * then again on any change of either. Example with ads-free on and products [ADS_FREE,
     * UNLOCK_ALL, X with includesAdsFree=true]: the result is [REWARDED, X with
     * includesAdsFree=false].
     */
    fun getCoinShopProductListObservable(paywallId: String): Observable<List<CoinShopProduct>> {
        return Observable.combineLatest(
            getPaywallAllCoinShopProductListObservable(paywallId),
            featureAccessCoordinator.getAdsDisabledObservable(),
            BiFunction<List<CoinShopProduct>, Boolean, List<CoinShopProduct>> { productList, isAdsFree ->
                productList
                    .asSequence()
                    .filterNot { product ->
                        when (product.type) {
                            // The ads-free product is hidden only once ads are already disabled.
                            CoinShopProduct.Type.ADS_FREE -> isAdsFree
                            // Unlock-all is always dropped here; getUnlockAllProductObservable
                            // provides it.
                            CoinShopProduct.Type.UNLOCK_ALL -> true
                            else -> false
                        }
                    }
                    .map { product ->
                        if (isAdsFree) product.copy(includesAdsFree = false)
                        else product
                    }
                    .toMutableList()
                    .apply {
                        // The rewarded entry is always inserted first, so the list has at least
                        // one item even before the paywall is cached.
                        add(0, CoinShopProduct(CoinShopProduct.Type.REWARDED))
                    }
                    .toList()
            }
        )
    }

    /**
     * Empty when unlock-all is already enabled or when the paywall has no UNLOCK_ALL product; if
     * several exist, the first in paywall order is used.
     */
    fun getUnlockAllProductObservable(paywallId: String): Observable<Optional<CoinShopProduct>> {
        return Observable.combineLatest(
            featureAccessCoordinator.getUnlockAllEnabledObservable(),
            getPaywallAllCoinShopProductListObservable(paywallId)
                .map { productList ->
                    Optional.ofNullable(productList.firstOrNull { it.type == CoinShopProduct.Type.UNLOCK_ALL })
                },
            BiFunction<Boolean, Optional<CoinShopProduct>, Optional<CoinShopProduct>> { isUnlockAllEnabled, unlockAllProductOptional ->
                if (isUnlockAllEnabled) Optional.empty() else unlockAllProductOptional
            }
        )
    }

    /**
     * A paywall product appears only if its vendorProductId is a key in productBySkuMap of the
     * paywall's remote config JSON; the output keeps the paywall's product order, and without that
     * config the list is empty.
     */
    private fun getPaywallAllCoinShopProductListObservable(paywallId: String): Observable<List<CoinShopProduct>> {
        return adaptyPaywallCacheItemByIdMapSubject.map { adaptyPaywallCacheItemByIdMap ->
            val resultList = mutableListOf<CoinShopProduct>()
            // A paywall that is not cached yet gives an empty list instead of an error.
            adaptyPaywallCacheItemByIdMap[paywallId]?.let { adaptyPaywallCacheItem ->
                val storeConfig: CoinShopPaywallConfig? =
                    adaptyPaywallCacheItem.paywall.remoteConfig
                        ?.takeIf { it.jsonString != null }
                        ?.let { it.jsonString?.let { str -> gson.fromJson(str, CoinShopPaywallConfig::class.java) } }

                for (paywallProduct in adaptyPaywallCacheItem.productList) {
                    val sku = paywallProduct.vendorProductId
                    // Price text comes from the store product, while type, coins, subtitle and
                    // ads-free come from the remote config entry for the same SKU.
                    storeConfig?.productBySkuMap?.get(sku)?.also { paywallProductConfig ->
                        val coinShopProduct = CoinShopProduct(
                            paywallProductConfig.type.toCoinShopProductType(),
                            sku,
                            paywallProduct.price.localizedString,
                            paywallProductConfig.coins,
                            paywallProductConfig.subtitle,
                            paywallProductConfig.adsFree
                        )
                        resultList.add(coinShopProduct)
                    }
                }
            }
            resultList.toList()
        }
    }

    /**
     * Unlike the coin shop list, every cached product is converted with no config filtering; the
     * list is empty until the paywall is cached.
     */
    fun getSubscriptionStoreItemListObservable(paywallId: String): Observable<List<SubscriptionStoreItem>> {
        return adaptyPaywallCacheItemByIdMapSubject.map { adaptyPaywallCacheItemByIdMap ->
            val resultList = mutableListOf<SubscriptionStoreItem>()
            adaptyPaywallCacheItemByIdMap[paywallId]?.let { adaptyPaywallCacheItem ->
                for (paywallProduct in adaptyPaywallCacheItem.productList) {
                    val subscriptionStoreItem = adaptyPaywallProductToSubscriptionStoreItem(paywallProduct)
                    resultList.add(subscriptionStoreItem)
                }
            }
            resultList.toList()
        }
    }

    /**
     * Returns the subject itself typed as Observable, so callers can observe it but cannot push
     * values.
     */
    fun getPurchaseInProgressObservable(): Observable<Boolean> {
        return purchaseInProgressSubject
    }

    fun getOnPurchaseErrorObservable(): Observable<PurchaseError> {
        return onPurchaseErrorSubject
    }

    /**
     * Fire-and-forget: the completable already logs and swallows its errors, so the subscription
     * needs no error handler.
     */
    fun refreshPaywall(paywallId: String) {
        val refreshPaywallDisposable = refreshPaywallCompletable(paywallId)
            .subscribe()
        refreshPaywallCompositeDisposable.add(refreshPaywallDisposable)
    }

    /**
     * Reads the cache map directly, so it returns null until a refresh of this id has succeeded.
     */
    fun getPaywallDetails(paywallId: String): PaywallDetails? {
        return adaptyPaywallCacheItemByIdMap[paywallId]?.let { adaptyPaywallCacheItem ->
            val rawRemoteConfig = adaptyPaywallCacheItem.paywall.remoteConfig?.jsonString
                ?.let { gson.fromJson(it, JsonObject::class.java) }

            // A missing config or missing screenDesignID gives an empty string, which the mapping
            // below turns into VARIANT_EMPTY.
            val remoteConfigScreenId: String = rawRemoteConfig?.getAsJsonPrimitive("screenDesignID")?.asString.orEmpty()
            // Known screen design ids map to fixed variant names, several of them sharing
            // VARIANT_1_ONBOARDING; any other id becomes VARIANT_EMPTY.
            val newUxState = when(remoteConfigScreenId) {
                "test_result_2_product_v.1.0" -> "VARIANT_4_TEST_RESULT_2_PRODUCT_V1"
                "usp_list_2_products_v_1.0" -> "VARIANT_2_USP_LIST_2_PRODUCTS"
                "trial_instruction_v_1.0" -> "VARIANT_3_TRIAL_INSTRUCTION_V1"
                "trial_instruction_v_1.1" -> "VARIANT_5_TRIAL_INSTRUCTION_V1_1"
                "onboarding_paywall_v_1.4" -> "VARIANT_1_ONBOARDING"
                "onboarding_4_paywall_v_1.4" -> "VARIANT_1_ONBOARDING"
                "onboarding_4_paywall_v_1.2" -> "VARIANT_1_ONBOARDING"
                else -> "VARIANT_EMPTY"
            }

            val remoteConfigParametersRaw = rawRemoteConfig?.getAsJsonObject("parameters")
            // Only primitive values in the parameters object are kept; nested objects, arrays and
            // JSON null are dropped.
            val remoteConfigParametersMap: Map<String, Any> = buildMap {
                remoteConfigParametersRaw
                    ?.entrySet()
                    ?.forEach { (key, jsonElement) ->
                        if (jsonElement.isJsonPrimitive) {
                            val primitive = jsonElement.asJsonPrimitive
                            // Booleans are checked before numbers; a number is stored as Int and
                            // anything else as its string form.
                            val parameterValue: Any = if (primitive.isBoolean) {
                                jsonElement.asBoolean
                            } else if (primitive.isNumber) {
                                jsonElement.asInt
                            } else {
                                jsonElement.asString
                            }
                            put(key, parameterValue)
                        }
                    }
            }

            // This return exits getPaywallDetails itself from inside the inline let, with the same
            // result as the let value.
            return PaywallDetails(
                id = paywallId,
                screenDesignId = remoteConfigScreenId,
                variant = newUxState,
                productSkuList = adaptyPaywallCacheItem.productList.map { it.productDetails.productId },
                remoteConfigParameterMap = remoteConfigParametersMap
            )
        }
    }

    /**
     * Steps run in order: wait for remote config, load the paywall, load its products, then update
     * the cache and subject; a failure at any step leaves the cached entry for this id unchanged.
     */
    private fun refreshPaywallCompletable(paywallId: String): Completable {
        return remoteConfig.getFetchAndActivateCompleteCompletable().andThen(
            Single.create<AdaptyPaywall> { emitter ->
                val timeoutSeconds = remoteConfig.getLong("adapty_paywall_refresh_timeout_seconds").coerceIn(5, 20)
                // Requested with the device locale built by getAdaptyLocaleString.
                Adapty.getPaywall(
                    paywallId,
                    getAdaptyLocaleString(),
                    loadTimeout = TimeInterval.seconds(timeoutSeconds.toInt())
                ) { result ->
                    if (emitter.isDisposed) return@getPaywall

                    when(result) {
                        is AdaptyResult.Success -> {
                            // Set as soon as the paywall itself loads, even if loading its
                            // products later fails.
                            paywallRefreshedOnce = true
                            emitter.onSuccess(result.value)
                        }
                        is AdaptyResult.Error -> emitter.onError(result.error)
                    }
                }
            }.flatMapCompletable { paywall ->
                Single.create<List<AdaptyPaywallProduct>> { emitter ->
                    Adapty.getPaywallProducts(paywall) { result ->
                        if (emitter.isDisposed) return@getPaywallProducts

                        // Both the success and the error branch skip emitting when the subscriber
                        // has already disposed.
                        when (result) {
                            is AdaptyResult.Success -> {
                                emitter.onSuccess(result.value)
                            }
                            is AdaptyResult.Error -> emitter.onError(result.error)
                        }
                    }
                }.doOnSuccess { products ->
                    adaptyPaywallCacheItemByIdMap[paywallId] =
                        AdaptyPaywallCacheItem(paywall = paywall, productList = products)
                    // Emits the whole map, so observers of every paywall id get a new emission,
                    // not just observers of this one.
                    adaptyPaywallCacheItemByIdMapSubject.onNext(adaptyPaywallCacheItemByIdMap)
                }.ignoreElement()
            }
        )
            .doOnError { e ->
                Log.d(TAG, "refresh paywall id=$paywallId failed: ", e)

                // Errors that are not Adapty errors, such as a failed config fetch, are reported
                // with code "<unknown>".
                val adaptyErrorCode = if (e is AdaptyError) e.adaptyErrorCode.toString()
                else "<unknown>"

                // After logging, onErrorComplete turns the failure into completion, so callers of
                // this completable never see an error.
                analytics.log(
                    "paywall_request_fail",
                    "code" to adaptyErrorCode,
                    "message" to (e.message ?: e.toString()),
                    "from" to paywallId
                )
            }
            .onErrorComplete()
    }

    /**
     * The in-progress flag is set when this method is called, before subscription. Pending and
     * UserCanceled results map to success=false, while Adapty errors reach the subscriber and are
     * also published on the error stream.
     */
    fun purchaseSingle(activity: Activity, sku: String, paywallId: String): Single<PurchaseResult> {
        purchaseInProgressSubject.onNext(true)

        // The product is looked up with a fresh paywall request, not taken from the cache.
        return getAdaptyPaywallProduct(sku, paywallId)
            .flatMap { product ->
                Single.create<AdaptyPurchaseResult> { emitter ->
                    Adapty.makePurchase(activity, product) { result ->
                        if (emitter.isDisposed) return@makePurchase

                        when(result) {
                            is AdaptyResult.Success -> emitter.onSuccess(result.value)
                            is AdaptyResult.Error ->  emitter.onError(result.error)
                        }
                    }
                }
            }
            .doOnSuccess { purchaseResult ->
                when(purchaseResult) {
                    is AdaptyPurchaseResult.Success,
                    is AdaptyPurchaseResult.Pending,
                    is AdaptyPurchaseResult.UserCanceled -> {
                        // All three result kinds clear the flag; the error path clears it in
                        // doOnError.
                        purchaseInProgressSubject.onNext(false)
                    }
                }
            }
            .doOnError { e ->
                purchaseInProgressSubject.onNext(false)
                // Errors are published here and still passed on to the subscriber of this Single.
                val error = determinePurchaseError(e)
                onPurchaseErrorSubject.onNext(error)
            }
            .map { purchaseResult ->
                when (purchaseResult) {
                    is AdaptyPurchaseResult.Success -> {
                        // trialStarted is true only when premium is active and its active
                        // introductory or promotional offer type is "free_trial"; an active
                        // premium with no such offer gives success=true, trialStarted=false.
                        val premiumAccessLevel = purchaseResult.profile.accessLevels["premium"]
                        PurchaseResult(
                            success = true,
                            trialStarted = premiumAccessLevel?.isActive == true
                                    && (premiumAccessLevel.activeIntroductoryOfferType == "free_trial"
                                            || premiumAccessLevel.activePromotionalOfferType == "free_trial")
                        )
                    }
                    is AdaptyPurchaseResult.Pending,
                    is AdaptyPurchaseResult.UserCanceled -> PurchaseResult(
                        success = false,
                        trialStarted = false
                    )
                }
            }
    }

    /**
     * Fetches the paywall without locale or timeout arguments and then loads its products, so each
     * purchase makes two Adapty requests.
     */
    private fun getAdaptyPaywallProduct(sku: String, paywallId: String): Single<AdaptyPaywallProduct> {
        return Single.create<AdaptyPaywall> { emitter ->
            // Load the paywall.
            Adapty.getPaywall(paywallId) { result ->
                if (emitter.isDisposed) return@getPaywall

                when (result) {
                    is AdaptyResult.Success -> emitter.onSuccess(result.value)
                    is AdaptyResult.Error -> emitter.onError(result.error)
                }
            }
        }.flatMap { paywall ->
            Single.create<AdaptyPaywallProduct> { emitter ->
                // Load the paywall products and pick the one with the requested sku.
                Adapty.getPaywallProducts(paywall) { result ->
                    if (emitter.isDisposed) return@getPaywallProducts

                    when (result) {
                        is AdaptyResult.Success -> {
                            // Matches on vendorProductId; when several products share it, the
                            // first one is taken.
                            val product = result.value.firstOrNull { adaptyPaywallProduct ->
                                adaptyPaywallProduct.vendorProductId == sku
                            }
                            if (product != null) {
                                emitter.onSuccess(product)
                            } else {
                                // A missing SKU is a plain Exception, which determinePurchaseError
                                // classifies as OTHER.
                                emitter.onError(Exception("Paywall [id=$paywallId] missing product sku=$sku"))
                            }
                        }
                        is AdaptyResult.Error -> emitter.onError(result.error)
                    }
                }
            }
        }
    }

    /**
     * Loads the paywall again just to log its display, and a failed load is ignored without
     * logging.
     */
    fun logShowPaywall(paywallId: String) {
        Adapty.getPaywall(paywallId) { result ->
            when (result) {
                is AdaptyResult.Success -> Adapty.logShowPaywall(result.value)
                else -> {}
            }
        }
    }

    /**
     * Restores only once a paywall has loaded or at least 10 seconds have passed since
     * construction; for example, a call 4 s after start with no paywall loaded does nothing, and
     * the result is ignored either way.
     */
    fun refreshPurchases() {
        val currentTime = System.currentTimeMillis()
        val delayFromStart = currentTime - initTime

        if (paywallRefreshedOnce || delayFromStart >= 10000) {
            Adapty.restorePurchases { result ->
                when (result) {
                    is AdaptyResult.Success -> {}
                    is AdaptyResult.Error -> {}
                }
            }
        }
    }

    fun restorePurchases() {
        // Unlike refreshPurchases, this restore drives the in-progress flag and the error stream.
        purchaseInProgressSubject.onNext(true)
        Adapty.restorePurchases { result ->
            purchaseInProgressSubject.onNext(false)
            when (result) {
                is AdaptyResult.Success -> {
                    // A successful restore without an active premium access level is still
                    // reported as NO_PREMIUM on the error stream.
                    val premiumAccessLevel = result.value.accessLevels["premium"]
                    if (premiumAccessLevel?.isActive != true) {
                        onPurchaseErrorSubject.onNext(PurchaseError.NO_PREMIUM)
                    }
                }
                is AdaptyResult.Error -> {
                    val purchaseError = determinePurchaseError(result.error)
                    onPurchaseErrorSubject.onNext(purchaseError)
                }
            }
        }
    }

    /**
     * Server, auth, request and billing network or timeout codes map to NO_CONNECTION; every other
     * Adapty code and every other Throwable maps to OTHER.
     */
    private fun determinePurchaseError(t: Throwable) =
        if (t is AdaptyError) {
            when (t.adaptyErrorCode) {
                AdaptyErrorCode.SERVER_ERROR,
                AdaptyErrorCode.AUTHENTICATION_ERROR,
                AdaptyErrorCode.BAD_REQUEST,
                AdaptyErrorCode.REQUEST_FAILED,
                AdaptyErrorCode.BILLING_SERVICE_TIMEOUT,
                AdaptyErrorCode.BILLING_NETWORK_ERROR -> PurchaseError.NO_CONNECTION
                else -> PurchaseError.OTHER
            }
        } else PurchaseError.OTHER

    /**
     * A missing access level counts as inactive, so each flag becomes false unless its level
     * exists and is active.
     */
    fun applyAdaptyAccessLevels(adaptyProfile: AdaptyProfile) {
        // Ads free access level.
        featureAccessCoordinator.setAdsDisabled(adaptyProfile.accessLevels["ads_free"]?.isActive == true)
        // Unlock all (premium) access level.
        featureAccessCoordinator.setUnlockAllEnabled(adaptyProfile.accessLevels["premium"]?.isActive == true)
    }

    private fun adaptyPaywallProductToSubscriptionStoreItem(paywallProduct: AdaptyPaywallProduct): SubscriptionStoreItem {
        val productDetails = paywallProduct.productDetails

        var regularPriceFormatted: String
        var regularPriceMicros: Long
        var regularPriceCurrencyCode: String
        var regularPeriod: Period?

        var introOfferPeriod: Period? = null
        var introOfferPriceFormatted = ""

        // Only the first subscription offer is used; later offers are ignored.
        val productDetailsSubscriptionDetails = productDetails.subscriptionOfferDetails?.first()
        val productDetailsInAppDetails = productDetails.oneTimePurchaseOfferDetails

        if (productDetailsSubscriptionDetails != null) {
            val firstPhase = productDetailsSubscriptionDetails.pricingPhases.pricingPhaseList.first()
            // At most two pricing phases are read; any phases after the second are ignored.
            val secondPhase = productDetailsSubscriptionDetails.pricingPhases.pricingPhaseList.getOrNull(1)

            // With a single phase, that phase is the regular price and there is no intro offer.
            if (secondPhase == null) {
                regularPriceFormatted = firstPhase.formattedPrice
                regularPriceMicros = firstPhase.priceAmountMicros
                regularPriceCurrencyCode = firstPhase.priceCurrencyCode
                regularPeriod = firstPhase.billingPeriod
                    .takeIf { it.isNotBlank() }
                    ?.let { ISOPeriodFormat.standard().parsePeriod(it) }
            } else {
                // With two phases, the second is the regular price and the first is the
                // introductory one. Example: phases [0 micros, P3D] then [4.99, P1M] give price
                // 4.99, subscriptionPeriod of one month and trialPeriod of three days.
                regularPriceFormatted = secondPhase.formattedPrice
                regularPriceMicros = secondPhase.priceAmountMicros
                regularPriceCurrencyCode = secondPhase.priceCurrencyCode
                regularPeriod = secondPhase.billingPeriod
                    .takeIf { it.isNotBlank() }
                    ?.let { ISOPeriodFormat.standard().parsePeriod(it) }

                introOfferPriceFormatted = firstPhase.formattedPrice
                // trialPeriod is set only for a free first phase; a paid intro gets
                // introductoryPrice but a null trialPeriod.
                if (firstPhase.priceAmountMicros == 0L && firstPhase.billingPeriod.isNotBlank()) {
                    introOfferPeriod = ISOPeriodFormat.standard().parsePeriod(firstPhase.billingPeriod)
                }
            }
        } else if (productDetailsInAppDetails != null) {
            // One-time products have no billing period, so subscriptionPeriod stays null.
            regularPriceFormatted = productDetailsInAppDetails.formattedPrice
            regularPriceMicros = productDetailsInAppDetails.priceAmountMicros
            regularPriceCurrencyCode = productDetailsInAppDetails.priceCurrencyCode
            regularPeriod = null
        } else {
            // A product with neither offer type gets empty price fields and zero micros instead of
            // failing.
            regularPriceFormatted = ""
            regularPriceMicros = 0
            regularPriceCurrencyCode = ""
            regularPeriod = null
        }

        return SubscriptionStoreItem(
            sku = productDetails.productId,
            price = regularPriceFormatted,
            priceAmountMicros = regularPriceMicros,
            priceCurrencyCode = regularPriceCurrencyCode,
            introductoryPrice = introOfferPriceFormatted,
            trialPeriod = introOfferPeriod,
            subscriptionPeriod = regularPeriod
        )
    }

    /**
     * Builds a language-country tag, for example "en-US" from en_US, or just "fr" when the locale
     * has no country.
     */
    private fun getAdaptyLocaleString(): String {
        val locale = Locale.getDefault()

        val stringBuilder = StringBuilder(locale.language)

        val country = locale.country
        if (country.isNotBlank()) {
            stringBuilder.append("-").append(country)
        }

        return stringBuilder.toString()
    }

    /**
     * Has an empty body, so calling it leaves the refresh subscriptions and subjects as they are.
     */
    fun dispose() {}
}
