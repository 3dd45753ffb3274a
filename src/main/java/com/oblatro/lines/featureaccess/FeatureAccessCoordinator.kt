/*
 * Keeps three on/off access flags in memory and derives premium and ad-free state from them. init
 * reads each flag's stored configuration entry once on the io scheduler and pushes the result into
 * its subject. Each setter updates its subject at once and then writes the entry asynchronously.
 * The public getters combine the subjects: premium is unlockAll or webToWeb, and ads are off when
 * adsDisabled or premium holds. Subjects start at false, so before the first load finishes
 * observers see false.
 */
package com.oblatro.lines.featureaccess

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.utils.Initializable

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureAccessCoordinator @Inject constructor(private val localDatabase: LocalDatabase) : Initializable {
    /**
     * Serialized because init's zip callback on an io thread and the setters on the caller's
     * thread may call onNext concurrently; the false default lets combineLatest emit on subscribe.
     */
    private val adsDisabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val unlockAllEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val webToWebSubscriptionEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    private var initialFetchDisposable: Disposable? = null

    /**
     * set() disposes the previous write, so a quick second call cancels an earlier write still
     * pending and only the last value is written.
     */
    private val setAdsDisabledSerialDisposable = SerialDisposable()
    private val setUnlockAllEnabledSerialDisposable = SerialDisposable()
    private val setWebToWebSubscriptionEnabledSerialDisposable = SerialDisposable()

    // Loads the persisted flags once and pushes them into the subjects
    override fun init() {
        // A missing entry gives null and falls back to false; toBoolean is true only for "true" in
        // any case. take(1) means later database changes do not reach the subjects.
        val adsDisabledObservable: Observable<Boolean> = localDatabase
                .configurationDao()
                .getConfigurationEntryObservable("ads_disabled")
                .map { it.orNull()?.value?.toBoolean() ?: false }
                .take(1)
                .subscribeOn(Schedulers.io())

        val unlockAllEnabledObservable: Observable<Boolean> = localDatabase
                .configurationDao()
                .getConfigurationEntryObservable("unlock_all_enabled")
                .map { it.orNull()?.value?.toBoolean() ?: false }
                .take(1)
                .subscribeOn(Schedulers.io())

        val webToWebSubscriptionEnabled: Observable<Boolean> = localDatabase
                .configurationDao()
                .getConfigurationEntryObservable("web_to_web_subscription_enabled")
                .map { it.orNull()?.value?.toBoolean() ?: false }
                .take(1)
                .subscribeOn(Schedulers.io())

        // zip waits until all three reads emit, then builds one InitialFetchData; each source
        // emits once, so this fires at most once.
        initialFetchDisposable = Observable
                .zip(
                        adsDisabledObservable,
                        unlockAllEnabledObservable,
                        webToWebSubscriptionEnabled,
                        Function3 { adsDisabled: Boolean, unlockAllEnabled: Boolean, webToWebSubscriptionEnabled: Boolean ->
                            InitialFetchData(adsDisabled, unlockAllEnabled, webToWebSubscriptionEnabled)
                        })
                .subscribe { initialFetchData ->
                    adsDisabledSubject.onNext(initialFetchData.adsDisabled)
                    unlockAllEnabledSubject.onNext(initialFetchData.unlockAllEnabled)
                    webToWebSubscriptionEnabledSubject.onNext(initialFetchData.webToWebSubscriptionEnabled)
                }
    }

    fun getAdsDisabledObservable(): Observable<Boolean> {
        // Example: adsDisabled false, unlockAll true, webToWeb false gives premium true, so this
        // emits true.
        return Observable.combineLatest(
                adsDisabledSubject,
                getPremiumEnabledObservable(),
                BiFunction { adsDisabled: Boolean, premiumEnabled: Boolean ->
                    adsDisabled || premiumEnabled
                })
    }

    /**
     * Same value as premium, so unlocking everything follows either premium source.
     */
    fun getUnlockAllEnabledObservable(): Observable<Boolean> {
        return getPremiumEnabledObservable()
    }

    /**
     * Returns the premium stream unchanged, like getUnlockAllEnabledObservable.
     */
    fun getInfiniteTipsEnabledObservable(): Observable<Boolean> {
        return getPremiumEnabledObservable()
    }

    /**
     * Builds a new stream on each call; both subjects hold a value, so it emits at once. Example:
     * unlockAll false, webToWeb true gives true.
     */
    private fun getPremiumEnabledObservable(): Observable<Boolean> {
        return Observable.combineLatest(
                unlockAllEnabledSubject,
                webToWebSubscriptionEnabledSubject,
                BiFunction { unlockAllEnabled: Boolean, webToWebSubscriptionEnabled: Boolean ->
                    unlockAllEnabled || webToWebSubscriptionEnabled
                })
    }

    /**
     * The subject is updated before the write so observers react without waiting for storage; the
     * value is stored as "true" or "false", which init reads back with toBoolean.
     */
    fun setAdsDisabled(disabled: Boolean) {
        adsDisabledSubject.onNext(disabled)

        val disposable = localDatabase
                .configurationDao()
                .insertConfigurationEntryCompletable(ConfigurationEntryEntity("ads_disabled", disabled.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe()

        setAdsDisabledSerialDisposable.set(disposable)
    }

    /**
     * Same update-then-persist order as setAdsDisabled, under the key init reads for unlockAll.
     */
    fun setUnlockAllEnabled(enabled: Boolean) {
        unlockAllEnabledSubject.onNext(enabled)

        val disposable = localDatabase
                .configurationDao()
                .insertConfigurationEntryCompletable(ConfigurationEntryEntity("unlock_all_enabled", enabled.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe()

        setUnlockAllEnabledSerialDisposable.set(disposable)
    }

    /**
     * Persists under the same key init reads, unlike activateTemporaryWebToWebSubscription.
     */
    fun setWebToWebSubscriptionEnabled(enabled: Boolean) {
        webToWebSubscriptionEnabledSubject.onNext(enabled)

        val disposable = localDatabase
                .configurationDao()
                .insertConfigurationEntryCompletable(ConfigurationEntryEntity("web_to_web_subscription_enabled", enabled.toString()))
                .subscribeOn(Schedulers.io())
                .subscribe()

        setWebToWebSubscriptionEnabledSerialDisposable.set(disposable)
    }

    /**
     * Turns premium on for this run only; the flag is not stored, so from the next start premium
     * follows the restored store access level.
     */
    fun activateTemporaryWebToWebSubscription() {
        webToWebSubscriptionEnabledSubject.onNext(true)
    }

    /**
     * Carries one combined result of the initial load.
     */
    internal class InitialFetchData(
            val adsDisabled: Boolean,
            val unlockAllEnabled: Boolean,
            val webToWebSubscriptionEnabled: Boolean
    )
}
