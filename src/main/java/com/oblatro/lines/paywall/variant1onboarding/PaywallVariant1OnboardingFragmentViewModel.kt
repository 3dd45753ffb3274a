/*
 * Builds the state for a paywall screen shown during onboarding, including the product list, the
 * main button label and the screen's navigation events. It also runs the purchase flow. `init`
 * must be called first: it stores the configuration and starts one subscription that merges the
 * store's product list with the current selection, marks the selected item and adds special-offer
 * titles and discounts. The result is republished through `subscriptionStoreItemListSubject`, and
 * the button text and purchase flow read that state. Close, terms and privacy events go out
 * through publish subjects for the fragment to observe.
 */
package com.oblatro.lines.paywall.variant1onboarding

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallAnalyticsUtils
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.SubscriptionStoreItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class PaywallVariant1OnboardingFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val purchaseCoordinator: PurchaseCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
) : ViewModel() {

    /**
     * Stays empty until `init` runs, so refresh, show logging or purchase calls made before `init`
     * pass an empty id to `purchaseCoordinator`.
     */
    private var paywallId: String = ""
    private var analyticsGameType: String = ""
    private var analyticsScreenDesignId: String = ""

    private var mainButtonCtaTextProduct0: String? = null
    private var mainButtonCtaTextProduct1: String? = null
    private var mainButtonCtaTextProduct2: String? = null
    private var mainButtonZeroPriceEnabled = false
    private var isSpecialOfferEnabled = false
    /**
     * Both ranks are zero-based positions in the store item list. The item at `specialOfferRank`
     * gets the special title, and its per-day price is compared with the item at `targetRank`.
     */
    private var specialOfferRank = 1
    private var targetRank = 0
    private var specialOfferTitle: String? = null

    /**
     * Starts at 0, so the first product is preselected. Because a `BehaviorSubject` always holds a
     * value, `blockingFirst()` in `purchaseSelectedProduct` returns at once.
     */
    private val selectedItemIndexSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()
    /**
     * Starts as an empty list, so a purchase attempted before products load hits the size check
     * and returns without doing anything.
     */
    private val subscriptionStoreItemListSubject: Subject<List<SubscriptionStoreItem>> = BehaviorSubject.createDefault(listOf<SubscriptionStoreItem>()).toSerialized()

    /**
     * These are publish subjects, so an event emitted while nothing is subscribed is dropped
     * rather than replayed.
     */
    private val onCloseSubject: Subject<ClosePaywallReason> = PublishSubject.create<ClosePaywallReason>().toSerialized()
    private val onOpenTermsOfUseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPrivacyPolicySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts with the default locale's currency. `init` replaces it with the currency of the first
     * loaded product.
     */
    private val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.getDefault())

    private var initCalled = false

    fun init(
        paywallId: String,
        analyticsGameType: String,
        analyticsScreenDesignId: String,
        mainButtonCtaTextProduct0: String?,
        mainButtonCtaTextProduct1: String?,
        mainButtonCtaTextProduct2: String?,
        mainButtonZeroPriceEnabled: Boolean,
        isSpecialOfferEnabled: Boolean,
        specialOfferRank: Int,
        targetRank: Int,
        specialOfferTitle: String?,
    ) {
        // Any later call returns here, so the first configuration is kept and the combine
        // subscription is added only once.
        if (initCalled) {
            return
        }

        initCalled = true

        this.paywallId = paywallId
        this.analyticsGameType = analyticsGameType
        this.analyticsScreenDesignId = analyticsScreenDesignId
        this.mainButtonCtaTextProduct0 = mainButtonCtaTextProduct0
        this.mainButtonCtaTextProduct1 = mainButtonCtaTextProduct1
        this.mainButtonCtaTextProduct2 = mainButtonCtaTextProduct2
        this.mainButtonZeroPriceEnabled = mainButtonZeroPriceEnabled
        this.isSpecialOfferEnabled = isSpecialOfferEnabled
        this.specialOfferRank = specialOfferRank
        this.targetRank = targetRank
        this.specialOfferTitle = specialOfferTitle

        // `combineLatest` emits only after both sources have emitted, then again each time the
        // store list or the selection changes. This keeps the `selected` flags in step with taps.
        compositeDisposable.add(
            Observable
                .combineLatest(
                    purchaseCoordinator.getSubscriptionStoreItemListObservable(paywallId),
                    selectedItemIndexSubject,
                    { subscriptionStoreItemList, selectedItemIndex ->
                        subscriptionStoreItemList.firstOrNull()?.let {
                            // The formatter takes its currency from the first item only. This
                            // assumes every product is priced in the same currency.
                            currencyFormatter.currency = Currency.getInstance(it.priceCurrencyCode)
                        }

                        // This mutates the store's item objects in place and does not make copies.
                        // `selected` is recomputed for every item on each emission.
                        subscriptionStoreItemList.forEachIndexed { i, item ->
                            item.selected = i == selectedItemIndex

                            if (isSpecialOfferEnabled && i == specialOfferRank) {
                                item.customTitle = specialOfferTitle

                                val specialOfferPrice = item.priceAmountMicrosPerDay

                                // If `targetRank` is out of range, `getOrNull` gives null and no
                                // discount is set.
                                val targetProduct = subscriptionStoreItemList.getOrNull(targetRank)
                                val targetPrice = targetProduct?.priceAmountMicrosPerDay

                                // A discount is shown only when the offer is cheaper per day than
                                // the target product. The percentage is one minus the ratio of the
                                // two prices, scaled to 100 and rounded to the nearest whole
                                // number.
                                if (targetPrice != null && specialOfferPrice < targetPrice) {
                                    val discountPercent = (1f - specialOfferPrice / targetPrice) * 100f

                                    item.specialOfferDiscountPercent = discountPercent.roundToInt()
                                    // The adapter shows this formatted price struck through in
                                    // front of the offer's own price line.
                                    item.specialOfferTargetPrice = targetProduct?.price
                                }
                            }
                        }

                        subscriptionStoreItemList
                    })
                .subscribe {
                    subscriptionStoreItemListSubject.onNext(it)
                }
        )
    }

    override fun onCleared() {
        super.onCleared()

        // Disposing ends the store subscription and any purchase result callbacks still pending.
        compositeDisposable.dispose()
    }

    val subscriptionStoreItemListObservable: Observable<List<SubscriptionStoreItem>> get() {
        return subscriptionStoreItemListSubject
    }

    /**
     * Label priority works like this. Configured text for the selected position comes first. When
     * zero pricing is enabled and the item has a trial, the zero amount is appended, for example
     * "Start" followed by 0 formatted in the product currency. Otherwise the label falls back to a
     * trial or "next" resource string.
     */
    fun getMainButtonTextObservable(context: Context): Observable<String> {
        return Observable.combineLatest(
            subscriptionStoreItemListSubject,
            selectedItemIndexSubject,
            { itemList, selectedItemIndex ->
                val mainButtonCtaText = when (selectedItemIndex) {
                    0 -> mainButtonCtaTextProduct0
                    1 -> mainButtonCtaTextProduct1
                    2 -> mainButtonCtaTextProduct2
                    else -> null
                }?.trim()

                val selectedItem = itemList.getOrNull(selectedItemIndex)
                val selectedItemHasTrialPeriod = selectedItem?.trialPeriod != null

                if (mainButtonCtaText != null) {
                    if (mainButtonZeroPriceEnabled && selectedItemHasTrialPeriod) {
                        "$mainButtonCtaText ${currencyFormatter.format(0.0)}"
                    } else {
                        mainButtonCtaText
                    }
                } else {
                    if (selectedItemHasTrialPeriod) {
                        context.getString(R.string.try_free_and_unlock)
                    } else {
                        context.getString(com.oblatro.lines.ui.R.string.next)
                    }
                }
            }
        )
    }

    /**
     * Each access builds a new merged stream. It emits CANCEL from `close()` and SUCCESS every
     * time unlock-all reports true, for example after a purchase or a restore.
     */
    val onCloseObservable: Observable<ClosePaywallReason> get() {
        return Observable.merge(
            onCloseSubject,
            featureAccessCoordinator.getUnlockAllEnabledObservable()
                .filter {
                    it
                }
                .map {
                    ClosePaywallReason.SUCCESS
                }
        )
    }

    val onOpenTermsOfUseObservable: Observable<Unit> get() {
        return onOpenTermsOfUseSubject
    }

    val onOpenPrivacyPolicyObservable: Observable<Unit> get() {
        return onOpenPrivacyPolicySubject
    }

    fun refreshPaywall() {
        purchaseCoordinator.refreshPaywall(paywallId)
    }

    fun logShowPaywall() {
        purchaseCoordinator.logShowPaywall(paywallId)
    }

    fun close() {
        onCloseSubject.onNext(ClosePaywallReason.CANCEL)
    }

    fun restorePurchases() {
        purchaseCoordinator.restorePurchases()
    }

    fun openTermsOfUse() {
        onOpenTermsOfUseSubject.onNext(Unit)
    }

    fun openPrivacyPolicy() {
        onOpenPrivacyPolicySubject.onNext(Unit)
    }

    fun onItemSelected(index: Int) {
        selectedItemIndexSubject.onNext(index)
    }

    fun purchaseSelectedProduct(activity: Activity) {
        // Both subjects always hold a value, so these calls read the current selection and list
        // without waiting.
        val selectedIndex = selectedItemIndexSubject.blockingFirst()
        val subscriptionStoreItemList = subscriptionStoreItemListSubject.blockingFirst()

        // Covers the empty list before products load, and any selection beyond the loaded items.
        if (selectedIndex >= subscriptionStoreItemList.size) {
            return
        }

        val selectedItem = subscriptionStoreItemList[selectedIndex]

        // Logged before the purchase starts, so a subscribe attempt is recorded even if the
        // purchase later fails.
        PaywallAnalyticsUtils.logSubscriptionSubscribe(
            analytics,
            paywallId,
            selectedItem,
            analyticsScreenDesignId,
            analyticsGameType,
        )

        compositeDisposable.add(
            purchaseCoordinator.purchaseSingle(
                activity,
                selectedItem.sku,
                paywallId,
            ).subscribe { result, _ ->
                PaywallAnalyticsUtils.logPaywallPurchaseResult(
                    analytics,
                    paywallId,
                    selectedItem,
                    analyticsScreenDesignId,
                    analyticsGameType,
                    success = result?.success == true,
                )

                if (result?.trialStarted == true) {
                    PaywallAnalyticsUtils.logTrialPeriodStart(
                        analytics,
                        paywallId,
                        selectedItem,
                        analyticsScreenDesignId,
                        analyticsGameType,
                    )
                }
            }
        )
    }

}
