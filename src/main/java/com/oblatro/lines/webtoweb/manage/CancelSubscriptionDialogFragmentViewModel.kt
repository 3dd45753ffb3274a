/*
 * Turns the dialog's two button actions into events. Both actions emit on onCloseObservable, and
 * only unsubscribe also emits on onConfirmUnsubscribeObservable. The subjects are serialized, so
 * calls from different threads are delivered one at a time.
 */
package com.oblatro.lines.webtoweb.manage

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class CancelSubscriptionDialogFragmentViewModel @Inject constructor() : ViewModel() {

    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    private val onConfirmUnsubscribeSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onConfirmUnsubscribeObservable: Observable<Unit>
        get() = onConfirmUnsubscribeSubject

    fun unsubscribe() {
        // Close is emitted before confirm.
        onCloseSubject.onNext(Unit)
        onConfirmUnsubscribeSubject.onNext(Unit)
    }

    fun goBack() {
        onCloseSubject.onNext(Unit)
    }
}
