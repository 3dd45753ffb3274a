/*
 * Keeps two feature flags, ads disabled and unlock all, both in memory and in the configuration
 * table of the local database. init reads each stored value once on an IO thread and pushes both
 * into the subjects together. Setters push the new value at once, then write it in the background.
 * Subscribers see false until init's read arrives or a setter runs.
 */
package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FeatureAccessCoordinator @Inject constructor(
    private val localDatabase: LocalDatabase
) {

    /**
     * Serialized so onNext calls from the init callback and from setters on other threads don't
     * overlap; the BehaviorSubject replays the latest value to new subscribers.
     */
    private val adsDisabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val unlockAllEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    private var initialFetchDisposable: Disposable? = null

    /**
     * Setting a new disposable disposes the previous one, so a quick second call may cancel an
     * earlier write that is still pending.
     */
    private val setAdsDisabledSerialDisposable = SerialDisposable()
    private val setUnlockAllEnabledSerialDisposable = SerialDisposable()

    fun init() {
        // A missing entry or any value other than "true" reads as false; take(1) stops after the
        // first emission so zip can complete.
        val initialFetchAdsDisabledSingle = localDatabase.configurationDao()
            .getConfigurationEntryObservable("ads_disabled")
            .map { it.orNull()?.value?.toBoolean() ?: false }
            .take(1)
            .subscribeOn(Schedulers.io())
        val initialFetchUnlockAllEnabledSingle = localDatabase.configurationDao()
            .getConfigurationEntryObservable("unlock_all_enabled")
            .map { it.orNull()?.value?.toBoolean() ?: false }
            .take(1)
            .subscribeOn(Schedulers.io())
        // zip waits until both reads have emitted, so both subjects are updated in the same
        // callback.
        initialFetchDisposable = Observable.zip(
            initialFetchAdsDisabledSingle,
            initialFetchUnlockAllEnabledSingle
        ) { adsDisabled, unlockAllEnabled ->
            InitialFetchData(
                adsDisabled = adsDisabled,
                unlockAllEnabled = unlockAllEnabled
            )
        }.subscribe {
            // A value a setter pushed before this callback runs is replaced here by the value read
            // from the database.
            adsDisabledSubject.onNext(it.adsDisabled)
            unlockAllEnabledSubject.onNext(it.unlockAllEnabled)
        }
    }

    /**
     * Ads count as disabled when either flag is true, e.g. adsDisabled false with unlockAll true
     * gives true. Each get builds a new stream that re-emits whenever either subject changes.
     */
    val adsDisabledObservable: Observable<Boolean> get() = Observable.combineLatest(
        adsDisabledSubject,
        unlockAllEnabledSubject
    ) { adsDisabled, unlockAllEnabled ->
        adsDisabled || unlockAllEnabled
    }

    val unlockAllEnabledObservable: Observable<Boolean> get() = unlockAllEnabledSubject

    /**
     * Infinite tips follow the unlock all flag.
     */
    val infiniteTipsEnabledObservable: Observable<Boolean> get() = unlockAllEnabledSubject

    fun setAdsDisabled(adsDisabled: Boolean) {
        // Memory is updated before the database write, so subscribers see the change without
        // waiting for disk.
        adsDisabledSubject.onNext(adsDisabled)
        val setAdsDisabledDisposable = localDatabase.configurationDao()
            .insertConfigurationEntryCompletable(
                ConfigurationEntryEntity(
                    "ads_disabled",
                    adsDisabled.toString()
                )
            ).subscribeOn(Schedulers.io()).subscribe()
        setAdsDisabledSerialDisposable.set(setAdsDisabledDisposable)
    }

    fun setUnlockAllEnabled(unlockAllEnabled: Boolean) {
        unlockAllEnabledSubject.onNext(unlockAllEnabled)
        // Stored as "true" or "false", which init parses back with toBoolean.
        val setUnlockAllEnabledDisposable = localDatabase.configurationDao()
            .insertConfigurationEntryCompletable(
                ConfigurationEntryEntity(
                    "unlock_all_enabled",
                    unlockAllEnabled.toString()
                )
            ).subscribeOn(Schedulers.io()).subscribe()
        setUnlockAllEnabledSerialDisposable.set(setUnlockAllEnabledDisposable)
    }

    private class InitialFetchData(
        val adsDisabled: Boolean,
        val unlockAllEnabled: Boolean
    )

}
