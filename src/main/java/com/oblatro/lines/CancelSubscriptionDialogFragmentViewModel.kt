/*
 * Holds the dialog's close and confirm event streams as serialized publish subjects, so they can
 * be fed from any thread and replay nothing to late subscribers.
 */
package com.oblatro.lines

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import kotlin.Unit

class CancelSubscriptionDialogFragmentViewModel @Inject constructor() : ViewModel() {

    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onConfirmUnsubscribeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onCloseObservable: Observable<Unit> = onCloseSubject
    val onConfirmUnsubscribeObservable: Observable<Unit> = onConfirmUnsubscribeSubject

    /**
     * Emits close before confirm. A goBack call emits only close, so the host hears confirmation
     * only from this path.
     */
    fun unsubscribe() {
        onCloseSubject.onNext(Unit)
        onConfirmUnsubscribeSubject.onNext(Unit)
    }

    fun goBack() {
        onCloseSubject.onNext(Unit)
    }
}
