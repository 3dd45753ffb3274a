/*
 * Backs a subscription paywall screen. init ties the coordinator's item list for one paywall to a
 * selected index, and the view reads the result through subscriptionStoreItemListObservable. User
 * actions either go to PurchaseCoordinator or are emitted on subjects that the view observes for
 * close, terms and privacy navigation. purchaseSelectedProduct reads the latest index and list
 * from the BehaviorSubjects, logs the attempt, starts the purchase and logs its outcome. init must
 * run before the other calls, because paywallId and the analytics fields stay empty until then,
 * and onCleared ends every subscription.
 */
package com.oblatro.lines.paywall.variant4testresult2productv1

import android.app.Activity

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallAnalyticsUtils
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.SubscriptionStoreItem

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class PaywallVariant4TestResult2ProductV1FragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val purchaseCoordinator: PurchaseCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * Makes init run once: a second call keeps the first arguments and adds no second subscription
     * to the item list.
     */
    private var initCalled = false

    private var paywallId = ""
    private var analyticsGameType = ""
    var analyticsBrainTestId = ""
        private set
    private var analyticsScreenDesignId = ""

    /**
     * Starts at 0, so the first item counts as selected before any tap; an index at or past the
     * list size marks nothing selected and makes purchaseSelectedProduct return early.
     */
    private val selectedItemIndexSubject = BehaviorSubject.createDefault(0).toSerialized()

    /**
     * The empty default lets blockingFirst return at once before the coordinator emits, and any
     * index fails the size check against it.
     */
    private val subscriptionStoreItemListSubject = BehaviorSubject.createDefault(
        emptyList<SubscriptionStoreItem>()
    ).toSerialized()

    /**
     * These subjects hold no value, so an event emitted while no view is subscribed is dropped;
     * serializing lets onNext come from any thread.
     */
    private val onCloseSubject = PublishSubject.create<ClosePaywallReason>().toSerialized()
    private val onOpenTermsOfUseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPrivacyPolicySubject = PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    fun init(
        paywallId: String,
        analyticsGameType: String,
        analyticsBrainTestId: String,
        analyticsScreenDesignId: String
    ) {
        if (initCalled) return
        initCalled = true

        this.paywallId = paywallId
        this.analyticsGameType = analyticsGameType
        this.analyticsBrainTestId = analyticsBrainTestId
        this.analyticsScreenDesignId = analyticsScreenDesignId

        // Marks the item at the selected index as selected whenever the list or the selection changes
        Observable
            .combineLatest(
                purchaseCoordinator.getSubscriptionStoreItemListObservable(paywallId),
                selectedItemIndexSubject,
                BiFunction { subscriptionStoreItemList: List<SubscriptionStoreItem>, selectedItemIndex: Int? ->
                    subscriptionStoreItemList.forEachIndexed { index, subscriptionStoreItem ->
                        subscriptionStoreItem.selected = selectedItemIndex != null &&
                                selectedItemIndex == index
                    }
                    // The combiner changes the items in place and re-emits the same list, so with
                    // three items and index 1 the flags become false, true, false.
                    subscriptionStoreItemList
                }
            )
            .subscribe { subscriptionStoreItemListSubject.onNext(it) }
            .let(compositeDisposable::add)
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    val subscriptionStoreItemListObservable: Observable<List<SubscriptionStoreItem>> get() {
        return subscriptionStoreItemListSubject
    }

    /**
     * Each read builds a new merge that emits CANCEL from close and also emits SUCCESS every time
     * the unlock-all flag emits true.
     */
    val onCloseObservable: Observable<ClosePaywallReason> get() {
        return Observable.merge(
            onCloseSubject,
            featureAccessCoordinator
                .getUnlockAllEnabledObservable()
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
        // Both subjects have defaults, so blockingFirst returns the current value without waiting.
        val selectedItemIndex = selectedItemIndexSubject.blockingFirst()
        val subscriptionStoreItemList = subscriptionStoreItemListSubject.blockingFirst()
        // Returns without logging or purchasing while the list is still empty or the index is past
        // its end.
        if (selectedItemIndex >= subscriptionStoreItemList.size) return
        val selectedItem = subscriptionStoreItemList[selectedItemIndex]

        PaywallAnalyticsUtils.logSubscriptionSubscribe(
            analytics = analytics,
            paywallId = paywallId,
            subscriptionStoreItem = selectedItem,
            screenDesignId = analyticsScreenDesignId,
            analyticsGameType = analyticsGameType,
            analyticsBrainTestId = analyticsBrainTestId
        )

        // On error the result is null, so success is logged as false and no trial is logged. The
        // disposable is added to compositeDisposable, so clearing the ViewModel cancels a pending
        // purchase and its logging.
        purchaseCoordinator
            .purchaseSingle(activity, selectedItem.sku, paywallId)
            .subscribe { it, _ ->
                PaywallAnalyticsUtils.logPaywallPurchaseResult(
                    analytics = analytics,
                    paywallId = paywallId,
                    subscriptionStoreItem = selectedItem,
                    screenDesignId = analyticsScreenDesignId,
                    analyticsGameType = analyticsGameType,
                    analyticsBrainTestId = analyticsBrainTestId,
                    success = it?.success == true
                )
                // Trial logging needs a non-null result that reports a started trial, and it comes
                // after the result log.
                if (it != null && it.trialStarted) {
                    PaywallAnalyticsUtils.logTrialPeriodStart(
                        analytics = analytics,
                        paywallId = paywallId,
                        subscriptionStoreItem = selectedItem,
                        screenDesignId = analyticsScreenDesignId,
                        analyticsGameType = analyticsGameType,
                        analyticsBrainTestId = analyticsBrainTestId
                    )
                }
            }
            .let(compositeDisposable::add)
    }
}
