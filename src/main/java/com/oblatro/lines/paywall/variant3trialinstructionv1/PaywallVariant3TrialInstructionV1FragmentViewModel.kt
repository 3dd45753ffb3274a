/*
 * Backs a single-product trial paywall screen. It loads the paywall's store items, keeps the first
 * one as the offered subscription, and turns user actions into streams the screen observes or into
 * calls on the purchase coordinator. init must run first, because it stores the paywall id and
 * analytics labels that later calls read, and it starts the store item subscription. A purchase
 * reads the cached item and logs analytics around the purchase result. The screen closes on cancel
 * or when unlock-all becomes enabled, and one CompositeDisposable holds the subscriptions until
 * onCleared.
 */
package com.oblatro.lines.paywall.variant3trialinstructionv1

import android.app.Activity
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.paywall.ClosePaywallReason
import com.oblatro.lines.paywall.PaywallAnalyticsUtils
import com.oblatro.lines.purchase.PurchaseCoordinator
import com.oblatro.lines.purchase.PurchaseResult
import com.oblatro.lines.purchase.SubscriptionStoreItem
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull

class PaywallVariant3TrialInstructionV1FragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val purchaseCoordinator: PurchaseCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * Guards init so that a second call neither overwrites the stored ids nor subscribes to the
     * store items again.
     */
    private var initCalled = false

    private var paywallId: String = ""

    private var analyticsGameType: String = ""

    private var analyticsScreenDesignId: String = ""

    /**
     * Holds the offered item and starts empty. The BehaviorSubject replays its latest value to new
     * subscribers, so the screen and purchaseProduct both see the current item. toSerialized
     * delivers onNext calls from different threads one at a time.
     */
    private val subscriptionStoreItemSubject: Subject<Optional<SubscriptionStoreItem>> =
        BehaviorSubject.createDefault(Optional.empty<SubscriptionStoreItem>()).toSerialized()

    /**
     * Publish subjects emit only to current subscribers, so an event sent while the screen is not
     * subscribed is not replayed later.
     */
    private val onCloseSubject: Subject<ClosePaywallReason> = PublishSubject.create<ClosePaywallReason>().toSerialized()

    private val onOpenTermsOfUseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val onOpenPrivacyPolicySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    fun init(
        paywallId: String,
        analyticsGameType: String,
        analyticsScreenDesignId: String
    ) {
        if (initCalled) return
        initCalled = true

        this.paywallId = paywallId
        this.analyticsGameType = analyticsGameType
        this.analyticsScreenDesignId = analyticsScreenDesignId

        // Keeps only the first item of each emitted list. An empty list yields Optional.empty,
        // which purchaseProduct treats as having no product.
        val disposable =
            purchaseCoordinator
                .getSubscriptionStoreItemListObservable(paywallId)
                .subscribe({ subscriptionStoreItemList ->
                    subscriptionStoreItemSubject.onNext(
                        Optional.ofNullable(subscriptionStoreItemList.firstOrNull())
                    )
                })

        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the store item subscription and any pending purchase callback once the
        // ViewModel is destroyed.
        compositeDisposable.dispose()
    }

    fun getSubscriptionStoreItemObservable(): Observable<Optional<SubscriptionStoreItem>> {
        return subscriptionStoreItemSubject
    }

    /**
     * Each access builds a new merged stream. It carries CANCEL from close() and SUCCESS whenever
     * unlock-all is reported as enabled, and false values are filtered out so they never close the
     * screen.
     */
    val onCloseObservable: Observable<ClosePaywallReason> get() {
        val onUnlockAllObservable = featureAccessCoordinator.getUnlockAllEnabledObservable()
            .filter { it }
            .map {
                ClosePaywallReason.SUCCESS
            }

        return Observable.merge(onCloseSubject, onUnlockAllObservable)
    }

    val onOpenTermsOfUseObservable: Observable<Unit> get() = onOpenTermsOfUseSubject

    val onOpenPrivacyPolicyObservable: Observable<Unit> get() = onOpenPrivacyPolicySubject

    /**
     * Uses the paywall id stored by init, so it has to be called after init.
     */
    fun refreshPaywall() {
        purchaseCoordinator.refreshPaywall(
            paywallId = paywallId
        )
    }

    fun logShowPaywall() {
        purchaseCoordinator.logShowPaywall(
            paywallId = paywallId
        )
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

    fun purchaseProduct(activity: Activity) {
        // blockingFirst does not wait here, because the BehaviorSubject always holds a value.
        // While no item is loaded, the purchase is skipped and nothing is logged.
        val subscriptionStoreItem = subscriptionStoreItemSubject.blockingFirst().getOrNull() ?: return

        PaywallAnalyticsUtils.logSubscriptionSubscribe(
            analytics = analytics,
            paywallId = paywallId,
            subscriptionStoreItem = subscriptionStoreItem,
            screenDesignId = analyticsScreenDesignId,
            analyticsGameType = analyticsGameType
        )

        // The callback runs for both success and error. On error purchaseResult is null, so
        // success is logged as false and no trial start is logged. When trialStarted is true, a
        // trial-start event follows the result event.
        val disposable = purchaseCoordinator.purchaseSingle(activity, subscriptionStoreItem.sku, paywallId)
            .subscribe { purchaseResult: PurchaseResult?, throwable: Throwable? ->
                PaywallAnalyticsUtils.logPaywallPurchaseResult(
                    analytics = analytics,
                    paywallId = paywallId,
                    subscriptionStoreItem = subscriptionStoreItem,
                    screenDesignId = analyticsScreenDesignId,
                    analyticsGameType = analyticsGameType,
                    success = purchaseResult?.success == true
                )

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

        // Tracked so that a purchase still in flight is disposed in onCleared and its callback
        // does not run afterwards.
        compositeDisposable.add(disposable)
    }
}
