/*
 * Relays coin shop dialog open requests through one app-wide stream.
 */
package com.oblatro.lines.purchase

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoinShopDialogRequestCoordinator @Inject constructor() {

    /**
     * Serialized so requestOpenDialog can be called from any thread; requests emitted while
     * nothing is subscribed are lost.
     */
    private val onOpenEarnCoinsDialogRequestSubject: Subject<OpenCoinShopDialogRequest> =
        PublishSubject.create<OpenCoinShopDialogRequest>().toSerialized()

    fun requestOpenDialog(request: OpenCoinShopDialogRequest) {
        onOpenEarnCoinsDialogRequestSubject.onNext(request)
    }

    val onOpenEarnCoinsDialogRequestObservable: Observable<OpenCoinShopDialogRequest>
        get() = onOpenEarnCoinsDialogRequestSubject
}
