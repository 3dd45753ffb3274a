/*
 * Turns settings-screen actions into event streams: each public action method pushes a Unit into
 * its own private serialized subject, and the matching read-only Observable hands that subject to
 * its observers. Subscription visibility is not held here but read live from the injected
 * coordinator. Because these are PublishSubjects, an action fired before anyone subscribes is
 * lost, so observers must subscribe before the user can act.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import com.oblatro.lines.purchase.coordinator.WebToWebCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SettingsFragmentViewModel @Inject constructor(
    private val webToWebCoordinator: WebToWebCoordinator
) : ViewModel() {
    /**
     * toSerialized lets onNext be called from several threads without breaking the Observable
     * contract; every subject here is built the same way.
     */
    private val onCloseSubject =
        PublishSubject.create<Unit>().toSerialized()

    private val onOpenManageSubscriptionSubject =
        PublishSubject.create<Unit>().toSerialized()

    private val onOpenPrivacyPolicySubject = PublishSubject.create<Unit>().toSerialized()

    private val onOpenSupportSubject = PublishSubject.create<Unit>().toSerialized()

    private val onOpenTermsOfUseSubject = PublishSubject.create<Unit>().toSerialized()

    private val onOpenRateUsSubject = PublishSubject.create<Unit>().toSerialized()

    private val onOpenDevConsoleSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Evaluated on every access and forwards the coordinator's stream unchanged, so when and what
     * it emits is decided there.
     */
    val manageSubscriptionVisibleObservable: Observable<Boolean>
        get() = webToWebCoordinator.subscriptionActiveObservable

    /**
     * Typed as Observable so callers can only listen and never push events themselves.
     */
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenManageSubscriptionObservable: Observable<Unit>
        get() = onOpenManageSubscriptionSubject

    val onOpenPrivacyPolicyObservable: Observable<Unit>
        get() = onOpenPrivacyPolicySubject

    val onOpenSupportObservable: Observable<Unit>
        get() = onOpenSupportSubject

    val onOpenTermsOfUseObservable: Observable<Unit>
        get() = onOpenTermsOfUseSubject

    val onOpenRateUsObservable: Observable<Unit>
        get() = onOpenRateUsSubject

    val onOpenDevConsoleObservable: Observable<Unit>
        get() = onOpenDevConsoleSubject

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun openManageSubscription() {
        onOpenManageSubscriptionSubject.onNext(Unit)
    }

    fun openPrivacyPolicy() {
        onOpenPrivacyPolicySubject.onNext(Unit)
    }

    fun openSupport() {
        onOpenSupportSubject.onNext(Unit)
    }

    fun openTermsOfUse() {
        onOpenTermsOfUseSubject.onNext(Unit)
    }

    fun openRateUs() {
        onOpenRateUsSubject.onNext(Unit)
    }

    fun openDevConsole() {
        onOpenDevConsoleSubject.onNext(Unit)
    }
}
