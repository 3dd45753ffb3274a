/*
 * Decides when to ask the user to rate the app and records when they go to the store. init() must
 * run first: it subscribes on the IO scheduler to the "rate_app_accepted" configuration entry and
 * copies it into an atomic flag. requestRateAppDialog checks that flag, two remote config values
 * and a time gap before emitting on the dialog stream. openRateAppInStore emits on the store
 * stream and stores the entry as "true". dispose() ends both database subscriptions.
 */
package com.oblatro.lines.rateapp

import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RateAppRequestCoordinator @Inject constructor(
    private val remoteConfig: RemoteConfig,
    private val localDatabase: LocalDatabase
) : Initializable {

    companion object {
        /**
         * Minimum gap, in milliseconds, between two dialog emissions.
         */
        private const val OPEN_RATE_APP_DIALOG_MIN_INTERVAL = 10000L
    }

    private var openRateAppDialogTime = 0L
    private val onOpenRateAppDialogSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenRateAppInStoreSubject = PublishSubject.create<Unit>().toSerialized()
    private var monitorRateAppAcceptedDisposable: Disposable? = null
    private var markRateAppAcceptedDisposable: Disposable? = null
    /**
     * Stays false until the database subscription delivers a value.
     */
    private val rateAppAccepted = AtomicBoolean()

    /**
     * A missing entry or any value other than "true" (ignoring case) maps to false.
     */
    override fun init() {
        monitorRateAppAcceptedDisposable = localDatabase
            .configurationDao()
            .getConfigurationEntryObservable("rate_app_accepted")
            .subscribeOn(Schedulers.io())
            .map { it.orNull()?.value?.toBoolean() ?: false }
            .subscribe { rateAppAccepted.set(it) }
    }

    fun dispose() {
        monitorRateAppAcceptedDisposable?.dispose()
        markRateAppAcceptedDisposable?.dispose()
    }

    val onOpenRateAppDialogObservable get(): Observable<Unit> = onOpenRateAppDialogSubject
    val onOpenRateAppInStoreObservable get(): Observable<Unit> = onOpenRateAppInStoreSubject

    /**
     * Returns true only when it emits the dialog event. Example: popup enabled,
     * rate_us_show_after_level 5, currentLevelId 5, last emission 12000 ms ago: all checks pass,
     * so it emits and returns true.
     */
    fun requestRateAppDialog(currentLevelId: Long): Boolean {
        if (rateAppAccepted.get()) {
            return false
        }
        if (!remoteConfig.getBoolean("rate_us_popup_enabled")) {
            return false
        }
        if (currentLevelId != remoteConfig.getLong("rate_us_show_after_level")) {
            return false
        }

        val currentTime = System.currentTimeMillis()
        // openRateAppDialogTime starts at 0, so the first call in a process always passes this
        // check.
        if (currentTime - openRateAppDialogTime < OPEN_RATE_APP_DIALOG_MIN_INTERVAL) {
            return false
        }

        onOpenRateAppDialogSubject.onNext(Unit)
        openRateAppDialogTime = System.currentTimeMillis()
        return true
    }

    fun openRateAppInStore() {
        onOpenRateAppInStoreSubject.onNext(Unit)

        markRateAppAcceptedDisposable = localDatabase
            .configurationDao()
            .insertConfigurationEntryCompletable(
                ConfigurationEntryEntity("rate_app_accepted", "true")
            )
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

}
