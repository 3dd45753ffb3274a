/*
 * Contract for asking to show a game purchase dialog, which returns a Boolean, and for observing
 * when that dialog opens and closes.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType
import io.reactivex.Observable

interface PurchaseGameDialogRequester {

    fun requestInGameGamePurchaseDialog(sourceGameType: GameType? = null): Boolean

    val onPurchaseGameDialogOpenedObservable: Observable<Unit>

    val onPurchaseGameDialogClosedObservable: Observable<Unit>
}
