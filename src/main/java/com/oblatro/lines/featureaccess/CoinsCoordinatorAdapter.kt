/*
 * Gives access to the coin balance, per-game prices, coin spending, and an Observable of Boolean
 * values tied to fetching the price config.
 */
package com.oblatro.lines.featureaccess

import com.oblatro.lines.game.GameType
import io.reactivex.Observable

interface CoinsCoordinatorAdapter {
    fun getCoinCount(): Int
    fun getGamePrice(gameType: GameType): Int
    fun spendCoins(count: Int): Boolean
    fun getGamePricesConfigFetchedObservable(): Observable<Boolean>
}
