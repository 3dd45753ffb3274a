/*
 * Shows a subscription-management dialog's state and turns its taps into events.
 * cancelSubscription and close only emit events for the dialog to act on. confirmUnsubscribe runs
 * the coordinator's cancel request off the main thread, with a busy flag around it, and reports
 * the result as a success or failure event. Disposing the request in onCleared stops results
 * arriving after the ViewModel is gone.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import com.oblatro.lines.purchase.coordinator.WebToWebCoordinator
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class ManageSubscriptionDialogFragmentViewModel @Inject constructor(
  private val webToWebCoordinator: WebToWebCoordinator
) : ViewModel() {

  /**
   * Starting at false means blockingFirst returns at once and observers first see the idle state.
   */
  private val unsubscribeInProgressSubject = BehaviorSubject.createDefault(false).toSerialized()

  /**
   * A BehaviorSubject replays its latest event, so a subscriber that attaches late still receives
   * the most recent close or result.
   */
  private val onCloseSubject = BehaviorSubject.create<Unit>().toSerialized()
  private val onCancelSubscriptionSubject = BehaviorSubject.create<Unit>().toSerialized()
  private val onSubscriptionCancelSuccessSubject = BehaviorSubject.create<Unit>().toSerialized()
  private val onSubscriptionCancelFailureSubject = BehaviorSubject.create<Unit>().toSerialized()

  private var cancelSubscriptionDisposable: Disposable? = null

  override fun onCleared() {
    super.onCleared()
    cancelSubscriptionDisposable?.dispose()
  }

  val unsubscribeInProgressObservable: Observable<Boolean> get() = unsubscribeInProgressSubject

  val onCloseObservable: Observable<Unit> get() = onCloseSubject
  val onCancelSubscriptionObservable: Observable<Unit> get() = onCancelSubscriptionSubject
  val onSubscriptionCancelSuccessObservable: Observable<Unit> get() = onSubscriptionCancelSuccessSubject
  val onSubscriptionCancelFailureObservable: Observable<Unit> get() = onSubscriptionCancelFailureSubject

  fun cancelSubscription() = onCancelSubscriptionSubject.onNext(Unit)
  fun close() = onCloseSubject.onNext(Unit)

  fun confirmUnsubscribe() {
    // A call made while a request is running returns here and starts no second request.
    if (unsubscribeInProgressSubject.blockingFirst()) return

    unsubscribeInProgressSubject.onNext(true)

    // doOnTerminate resets the busy flag before the success or failure event is emitted, so
    // listeners see the flag already false.
    cancelSubscriptionDisposable = webToWebCoordinator.cancelSubscription()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnTerminate { unsubscribeInProgressSubject.onNext(false) }
      .subscribe({
        onSubscriptionCancelSuccessSubject.onNext(Unit)
      }, {
        onSubscriptionCancelFailureSubject.onNext(Unit)
      })
  }
}
