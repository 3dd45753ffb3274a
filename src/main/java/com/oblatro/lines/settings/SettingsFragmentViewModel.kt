/*
 * Exposes the settings screen's inputs and outputs: each input method pushes Unit into its own
 * subject, and the screen observes the matching output to react. The subjects are PublishSubjects,
 * so an event reaches only observers subscribed at that moment and is not replayed later. Two
 * visibility flags are derived from the subscription, feature-access and remote-config sources
 * rather than from these inputs.
 */
package com.oblatro.lines.settings

import androidx.lifecycle.ViewModel
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.webtoweb.WebToWebCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class SettingsFragmentViewModel @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val webToWebCoordinator: WebToWebCoordinator
) : ViewModel() {
    /**
     * Serialized so that onNext calls from different threads reach observers one at a time.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenManageSubscriptionSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPrivacyPolicySubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenSupportSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenTermsOfUseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenRateUsSubject = PublishSubject.create<Unit>().toSerialized()
    private val onStartWebLoginSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenTestConsoleSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenDevConsoleSubject = PublishSubject.create<Unit>().toSerialized()

    // Outputs
    val manageSubscriptionVisibleObservable: Observable<Boolean>
        get() = webToWebCoordinator.subscriptionActiveObservable
    /**
     * Each access builds a new combined stream, and the remote flag is read when it is subscribed,
     * not when the view model is created. combineLatest emits only after all three sources have
     * emitted. It then emits true only when the flag is on, no activation is running and
     * unlock-all is off. For example, (true, false, false) gives true, but (true, true, false)
     * gives false.
     */
    val webLoginVisibleVisibleObservable: Observable<Boolean>
        get() = Observable.combineLatest(
            Observable.fromCallable { remoteConfig.getBoolean("displayWebLoginSettings") },
            featureAccessCoordinator.getUnlockAllEnabledObservable(),
            webToWebCoordinator.userActivationInProgressObservable,
            { webLoginEnabled, unlockAllEnabled, userActivationInProgress ->
                webLoginEnabled && !userActivationInProgress && !unlockAllEnabled
            })
    /**
     * Subjects are exposed as plain Observables, so the public type offers no onNext and events
     * can only enter through the input methods.
     */
    val onCloseObservable: Observable<Unit> = onCloseSubject
    val onOpenManageSubscriptionObservable: Observable<Unit> = onOpenManageSubscriptionSubject
    val onOpenPrivacyPolicyObservable: Observable<Unit> = onOpenPrivacyPolicySubject
    val onOpenSupportObservable: Observable<Unit> = onOpenSupportSubject
    val onOpenTermsOfUseObservable: Observable<Unit> = onOpenTermsOfUseSubject
    val onOpenRateUsObservable: Observable<Unit> = onOpenRateUsSubject
    val onStartWebLoginObservable: Observable<Unit> = onStartWebLoginSubject
    val onOpenTestConsoleObservable: Observable<Unit> = onOpenTestConsoleSubject
    val onOpenDevConsoleObservable: Observable<Unit> = onOpenDevConsoleSubject

    // Inputs
    fun close() {
        // Dropped if the screen is not subscribed at this moment.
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

    fun startWebLogin() {
        onStartWebLoginSubject.onNext(Unit)
    }

    fun openTestConsole() {
        onOpenTestConsoleSubject.onNext(Unit)
    }

    fun openDevConsole() {
        onOpenDevConsoleSubject.onNext(Unit)
    }
}
