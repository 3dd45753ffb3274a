/*
 * Singleton channel: requestOpenDialog pushes a coin shop request to whoever is subscribed to the
 * observable at that moment.
 */
package com.oblatro.lines

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OpenCoinShopDialogRequestCoordinator @Inject constructor() {

    /**
     * Serialized, so calls from different threads are delivered one at a time. Nothing is
     * replayed, so late subscribers miss earlier requests.
     */
    private val onOpenEarnCoinsDialogRequestSubject = PublishSubject
        .create<OpenCoinShopDialogRequest>()
        .toSerialized()

    val onOpenEarnCoinsDialogRequestObservable: Observable<OpenCoinShopDialogRequest> = onOpenEarnCoinsDialogRequestSubject

    fun requestOpenDialog(request: OpenCoinShopDialogRequest) {
        onOpenEarnCoinsDialogRequestSubject.onNext(request)
    }
}
