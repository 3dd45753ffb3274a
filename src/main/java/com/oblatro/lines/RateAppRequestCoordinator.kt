package com.oblatro.lines

import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.ConfigurationEntryEntity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Coordinates requests to rate app in the store.
 */
@Singleton
class RateAppRequestCoordinator @Inject constructor(private val localDatabase: LocalDatabase) {

    companion object {

        /**
         * Minimum gap between dialog requests: 10 * 1000 ms = 10 seconds.
         */
        private const val OPEN_RATE_APP_DIALOG_MIN_INTERVAL = 10 * 1000L
    }

    /**
     * Serialized so onNext may be called safely from several threads.
     */
    private val onOpenRateAppDialogSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val onOpenRateAppInStoreSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val rateAppAccepted = AtomicBoolean()
    /**
     * Starting at 0 lets the first request pass, since the current time is far beyond the
     * interval.
     */
    private var openRateAppDialogTime = 0L

    private var monitorRateAppAcceptedDisposable: Disposable? = null
    private var markRateAppAcceptedDisposable: Disposable? = null

    /**
     * Starts monitoring whether the user has accepted to rate the app.
     */
    fun init() {
        // A missing entry or any value other than "true" (case ignored) counts as not accepted.
        monitorRateAppAcceptedDisposable = localDatabase.configurationDao()
            .getConfigurationEntryObservable("rate_app_accepted")
            .subscribeOn(Schedulers.io())
            .map { it.orNull()?.value?.toBoolean() ?: false }
            .subscribe { isAccepted ->
                rateAppAccepted.set(isAccepted)
            }
    }

    /**
     * Disposes this instance.
     */
    fun dispose() {
        monitorRateAppAcceptedDisposable?.dispose()
        markRateAppAcceptedDisposable?.dispose()
    }

    fun getOnOpenRateAppDialogObservable(): Observable<Unit> = onOpenRateAppDialogSubject

    fun getOnOpenRateAppInStoreObservable(): Observable<Unit> = onOpenRateAppInStoreSubject

    /**
     * Requests the rate app dialog to be shown.
     * @return True if the dialog will be presented, false otherwise.
     */
    fun openRateAppDialog(): Boolean {
        // Once acceptance is recorded, the dialog is never requested again.
        if (rateAppAccepted.get()) return false

        // This makes sure that the dialog is not requested again within the minimum interval
        if (System.currentTimeMillis() - openRateAppDialogTime < OPEN_RATE_APP_DIALOG_MIN_INTERVAL) {
            return false
        }

        // Stamped only when the dialog is actually requested, so rejected calls do not extend the
        // wait.
        openRateAppDialogTime = System.currentTimeMillis()
        onOpenRateAppDialogSubject.onNext(Unit)
        return true
    }

    /**
     * Requests the rate app in store view to be shown.
     */
    fun openRateAppInStore() {
        // The store view is signalled before the flag is written; rateAppAccepted changes only
        // through the observable started in init.
        onOpenRateAppInStoreSubject.onNext(Unit)
        markRateAppAcceptedDisposable = localDatabase.configurationDao()
            .insertConfigurationEntryCompletable(
                ConfigurationEntryEntity(
                    "rate_app_accepted",
                    "true"
                )
            )
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
