/*
 * Lets callers request an in-game game purchase dialog, optionally naming a source game type, and
 * observe its opened and closed events.
 */
package com.oblatro.lines.gamecontainer

import io.reactivex.Observable

interface PurchaseGameDialogRequester {

	fun requestInGameGamePurchaseDialog(sourceGameType: String? = null): Boolean

	fun getOnPurchaseGameDialogClosedObservable(): Observable<Unit>

	fun getOnPurchaseGameDialogOpenedObservable(): Observable<Unit>

}
