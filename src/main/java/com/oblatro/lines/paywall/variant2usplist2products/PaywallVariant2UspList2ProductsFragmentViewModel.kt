/*
 * View model for a paywall screen that shows subscription products, tracks which one the user has
 * picked and buys it. `init` must run first: it stores the paywall id and analytics ids, and wires
 * the store item list from `PurchaseCoordinator` to the selected index. Each store item gets a
 * `selected` flag, and the marked list is republished through a replaying subject. One-shot UI
 * events (close, terms, privacy) go out through non-replaying subjects. `purchaseSelectedProduct`
 * reads the current index and list, logs analytics and starts the purchase, all tied to the shared
 * `CompositeDisposable` that `onCleared` disposes.
 */
package com.oblatro.lines.paywall.variant2usplist2products

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.gamelibrary.GameLibraryItem
import com.oblatro.lines.gamelibrary.GameLibraryItemListProvider
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallAnalyticsUtils
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.SubscriptionStoreItem
import com.oblatro.lines.ui.games.GameLibraryCategoryType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PaywallVariant2UspList2ProductsFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val purchaseCoordinator: PurchaseCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameLibraryItemListProvider: GameLibraryItemListProvider
) : ViewModel() {

    /**
     * Later `init` calls return early, so the store list is never subscribed twice and the game
     * library provider is set up once per view model.
     */
    private var initCalled = false
    private var paywallId = ""
    private var analyticsGameType = ""
    private var analyticsScreenDesignId = ""

    /**
     * Starts at 0 so the first product counts as selected before any tap; `toSerialized` orders
     * `onNext` calls coming from different threads.
     */
    private val selectedItemIndexSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()
    /**
     * Starts empty so `blockingFirst` in `purchaseSelectedProduct` always has a value to return,
     * even before the store list arrives.
     */
    private val subscriptionStoreItemListSubject: Subject<List<SubscriptionStoreItem>> = BehaviorSubject.createDefault(emptyList<SubscriptionStoreItem>()).toSerialized()
    /**
     * Publish subjects hand events only to current subscribers and do not replay them to a view
     * that subscribes later.
     */
    private val onCloseSubject: Subject<ClosePaywallReason> = PublishSubject.create<ClosePaywallReason>().toSerialized()
    private val onOpenTermsOfUseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPrivacyPolicySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val compositeDisposable = CompositeDisposable()

    fun init(paywallId: String, analyticsGameType: String, analyticsScreenDesignId: String) {
        if (initCalled) {
            return
        }
        initCalled = true

        this.paywallId = paywallId
        this.analyticsGameType = analyticsGameType
        this.analyticsScreenDesignId = analyticsScreenDesignId

        // `combineLatest` emits once both sources have a value, and again on each new store list
        // or selection. The index subject always has one, so the store list alone gates the first
        // emission. The items are changed in place: with two items and index 1, item 0 gets
        // `selected` false and item 1 true; with index 5, neither is selected.
        compositeDisposable.add(
                Observable.combineLatest(
                        purchaseCoordinator.getSubscriptionStoreItemListObservable(paywallId),
                        selectedItemIndexSubject,
                        BiFunction { subscriptionStoreItemList: List<SubscriptionStoreItem>, selectedItemIndex: Int? ->
                            subscriptionStoreItemList.forEachIndexed { i, subscriptionStoreItem ->
                                subscriptionStoreItem.selected = selectedItemIndex != null && i == selectedItemIndex
                            }
                            // Returns the same list instance it just marked, not a copy.
                            subscriptionStoreItemList
                        }
                ).subscribe { subscriptionStoreItemListSubject.onNext(it) }
        )

        // Tells the provider which categories to load; `gameCountObservable` reads its item list.
        gameLibraryItemListProvider.init(
                setOf(
                        GameLibraryCategoryType.MOST_POPULAR,
                        GameLibraryCategoryType.ALL_GAMES,
                        GameLibraryCategoryType.MEMORY,
                        GameLibraryCategoryType.LOGIC,
                        GameLibraryCategoryType.LANGUAGE,
                        GameLibraryCategoryType.PROBLEM_SOLVING,
                        GameLibraryCategoryType.MATH,
                        GameLibraryCategoryType.FOCUS,
                        GameLibraryCategoryType.MUSIC,
                        GameLibraryCategoryType.MULTI_TASKING
                )
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the selection pipeline and any purchase subscriptions still running.
        compositeDisposable.dispose()
        gameLibraryItemListProvider.dispose()
    }

    /**
     * Counts distinct game types among `Game` entries only. For example, games of types A, A and B
     * plus one non-game entry give 2. Each access builds a new mapped observable.
     */
    val gameCountObservable: Observable<Int> get() {
        return gameLibraryItemListProvider.itemListObservable.map { itemList ->
            itemList
                    .asSequence()
                    .filter { it is GameLibraryItem.Game }
                    .map { it as GameLibraryItem.Game }
                    .distinctBy { it.gameType }
                    .count()
        }
    }

    val subscriptionStoreItemListObservable: Observable<List<SubscriptionStoreItem>> get() {
        return subscriptionStoreItemListSubject
    }

    /**
     * Closes either on an explicit request or with `SUCCESS` once unlock-all turns true; false
     * values are dropped.
     */
    val onCloseObservable: Observable<ClosePaywallReason> get() {
        return Observable.merge(
                onCloseSubject,
                featureAccessCoordinator.getUnlockAllEnabledObservable()
                        .filter { it }
                        .map { ClosePaywallReason.SUCCESS }
        )
    }

    val onOpenTermsOfUseObservable: Observable<Unit> get() {
        return onOpenTermsOfUseSubject
    }

    val onOpenPrivacyPolicyObservable: Observable<Unit> get() {
        return onOpenPrivacyPolicySubject
    }

    /**
     * Uses the paywall id stored by `init`, so call this after `init`.
     */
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
        // Both subjects are behavior subjects with defaults, so these calls return the current
        // values without waiting.
        val selectedItemIndex = selectedItemIndexSubject.blockingFirst()
        val subscriptionStoreItemList = subscriptionStoreItemListSubject.blockingFirst()

        // Stops when the index has no matching item, such as index 0 while the list is still
        // empty.
        if (selectedItemIndex >= subscriptionStoreItemList.size) {
            return
        }

        val subscriptionStoreItem = subscriptionStoreItemList[selectedItemIndex]

        // The subscribe attempt is logged before the purchase starts, whatever its outcome.
        PaywallAnalyticsUtils.logSubscriptionSubscribe(
                analytics = analytics,
                paywallId = paywallId,
                subscriptionStoreItem = subscriptionStoreItem,
                screenDesignId = analyticsScreenDesignId,
                analyticsGameType = analyticsGameType
        )

        // The callback gets either a result or an error. On error `purchaseResult` is null, so the
        // result is logged with success false and no trial start is logged.
        compositeDisposable.add(
                purchaseCoordinator.purchaseSingle(activity, subscriptionStoreItem.sku, paywallId).subscribe { purchaseResult, _ ->
                    PaywallAnalyticsUtils.logPaywallPurchaseResult(
                            analytics = analytics,
                            paywallId = paywallId,
                            subscriptionStoreItem = subscriptionStoreItem,
                            screenDesignId = analyticsScreenDesignId,
                            analyticsGameType = analyticsGameType,
                            success = purchaseResult?.success == true
                    )

                    // A trial start is logged only when the result explicitly reports one.
                    if (purchaseResult?.trialStarted == true) {
                        PaywallAnalyticsUtils.logTrialPeriodStart(
                                analytics = analytics,
                                paywallId = paywallId,
                                subscriptionStoreItem = subscriptionStoreItem,
                                screenDesignId = analyticsScreenDesignId,
                                analyticsGameType = analyticsGameType
                        )
                    }
                }
        )
    }
}
