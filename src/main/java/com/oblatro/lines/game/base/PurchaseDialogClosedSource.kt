/*
 * Ignores its Unit input and returns the coordinator's purchase-dialog-closed observable, read
 * from the requester at each call.
 */
package com.oblatro.lines.game.base

import io.reactivex.ObservableSource
import kotlin.Unit

private class PurchaseDialogClosedSource(
    private val coordinator: GameCoordinator
) : Function1<Unit, ObservableSource<out Unit>> {
    override fun invoke(p1: Unit): ObservableSource<out Unit> {
        return coordinator.purchaseGameDialogRequester.onPurchaseGameDialogClosedObservable
    }

}
