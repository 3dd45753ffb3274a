/*
 * Holds a coin balance together with a game and that game's coin price.
 */
package com.oblatro.lines

data class PurchaseInfo(val coinCount: Int,
                        val gameType: GameType,
                        val gamePrice: Int)
