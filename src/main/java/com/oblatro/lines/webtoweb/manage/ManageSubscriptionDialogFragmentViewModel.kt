/*
 * Holds the state of the subscription-management sheet as Rx subjects: button calls push Unit
 * events that the fragment observes, and confirmUnsubscribe runs the coordinator's cancellation
 * and reports success or failure. An in-progress flag, starting at false, blocks a second
 * cancellation while one is running. Every subject is serialized, so events may be pushed from any
 * thread.
 */
package com.oblatro.lines.webtoweb.manage

import androidx.lifecycle.ViewModel
import com.oblatro.lines.webtoweb.WebToWebCoordinator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ManageSubscriptionDialogFragmentViewModel @Inject constructor(
    private val webToWebCoordinator: WebToWebCoordinator
) : ViewModel() {

    /**
     * A BehaviorSubject replays its latest event to each new subscriber.
     */
    private val onCloseSubject: Subject<Unit> = BehaviorSubject.create<Unit>().toSerialized()
    private val onCancelSubscriptionSubject: Subject<Unit> =
        BehaviorSubject.create<Unit>().toSerialized()

    /**
     * Starts at false, so blockingFirst in confirmUnsubscribe returns the current value at once
     * instead of waiting.
     */
    private val unsubscribeInProgressSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    private var cancelSubscriptionDisposable: Disposable? = null

    private val onSubscriptionCancelSuccessSubject: Subject<Unit> =
        BehaviorSubject.create<Unit>().toSerialized()

    private val onSubscriptionCancelFailureSubject: Subject<Unit> =
        BehaviorSubject.create<Unit>().toSerialized()

    /**
     * Disposes a running cancellation when the view model is cleared, so its result is no longer
     * delivered.
     */
    override fun onCleared() {
        super.onCleared()
        cancelSubscriptionDisposable?.dispose()
    }

    val unsubscribeInProgressObservable: Observable<Boolean> get() = unsubscribeInProgressSubject

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onCancelSubscriptionObservable: Observable<Unit> get() = onCancelSubscriptionSubject

    val onSubscriptionCancelSuccessObservable: Observable<Unit> get() = onSubscriptionCancelSuccessSubject

    val onSubscriptionCancelFailureObservable: Observable<Unit> get() = onSubscriptionCancelFailureSubject

    fun cancelSubscription() {
        onCancelSubscriptionSubject.onNext(Unit)
    }

    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun confirmUnsubscribe() {
        // A call made while a request is running is ignored; for example, two quick confirms start
        // only one cancellation.
        if (unsubscribeInProgressSubject.blockingFirst()) {
            return
        }
        unsubscribeInProgressSubject.onNext(true)

        // The request runs on the io scheduler, and its outcome is handled on the main thread.
        cancelSubscriptionDisposable =
            webToWebCoordinator.cancelSubscription()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate {
                    unsubscribeInProgressSubject.onNext(false)
                }
                .subscribe(
                    {
                        onSubscriptionCancelSuccessSubject.onNext(Unit)
                    },
                    {
                        onSubscriptionCancelFailureSubject.onNext(Unit)
                    }
                )
    }
}
