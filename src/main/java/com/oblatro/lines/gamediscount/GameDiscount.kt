/*
 * Pairs a game with its price and discount, and derives the discounted price.
 */
package com.oblatro.lines.gamediscount

import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDescription

data class GameDiscount(
    val gameDescription: GameDescription,
    val gamePrice: Int,
    val discountPercent: Int
) {
    /**
     * The integer product is divided as a float and then truncated, so 99 at 15% gives 8415/100 =
     * 84.15, which becomes 84.
     */
    val discountGamePrice: Int = (gamePrice * (100 - discountPercent) / 100f).toInt()
    val gameType: GameType get() = gameDescription.gameType
}
