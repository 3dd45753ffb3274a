/*
 * Process-wide relay through which any caller can ask for the coin shop dialog to open; only
 * subscribers present at that moment receive the request.
 */
package com.oblatro.lines.shop

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CoinShopDialogRequestCoordinator @Inject constructor() {

    /**
     * Serialized so that concurrent onNext calls reach subscribers one at a time; a PublishSubject
     * keeps no history.
     */
    private val onOpenEarnCoinsDialogRequestSubject: Subject<OpenCoinShopDialogRequest> =
        PublishSubject.create<OpenCoinShopDialogRequest>().toSerialized()

    fun getOnOpenEarnCoinsDialogRequestObservable(): Observable<OpenCoinShopDialogRequest> =
        onOpenEarnCoinsDialogRequestSubject

    fun requestOpenDialog(request: OpenCoinShopDialogRequest) {
        onOpenEarnCoinsDialogRequestSubject.onNext(request)
    }
}
