/*
 * Holds fixed coin amounts for the starting balance, rewards and costs, maps each GameType to its
 * price in coins, and picks a coin pack drawable that fits a coin amount.
 */
package com.oblatro.lines

import androidx.annotation.DrawableRes
import com.oblatro.lines.core.R

object Coins {

    /**
     * CoinsCoordinator uses this as the balance it stores on the first init and as the fallback
     * when the stored count cannot be read.
     */
    const val INITIAL = 300
    const val TIP = 100
    const val SKIP_PUZZLE = 200
    const val AD_REWARD = 50
    const val CHALLENGE_REWARD = 50

    private const val LINES_1_PRICE = 0
    private const val LINES_2_PRICE = 500
    private const val LINES_3_PRICE = 1000
    private const val MEMORY_ECLIPSE_PRICE = 1350
    private const val SAVE_DUDE_PRICE = 0
    private const val SEQUENCE_PRICE = 1900
    private const val EQUIVALENT_PRICE = 2300
    private const val CALCULATION_PRICE = 2900
    private const val DRAWING_CALCULATION_PRICE = 3500

    /**
     * Get the price of a given game.
     * TODO Define once the coins value for every game
     */
    fun getGamePrice(gameType: GameType): Int {
        // With no else branch, this when must cover every GameType value, so a new value will not
        // compile until it gets a price here.
        return when (gameType) {
            GameType.CLASSIC_LINES -> LINES_1_PRICE
            GameType.LINES_2 -> LINES_2_PRICE
            GameType.LINES_3 -> LINES_3_PRICE
            GameType.MEMORY_ECLIPSE -> MEMORY_ECLIPSE_PRICE
            GameType.SAVE_DUDE -> SAVE_DUDE_PRICE
            GameType.SEQUENCE -> SEQUENCE_PRICE
            GameType.EQUIVALENT -> EQUIVALENT_PRICE
            GameType.CALCULATION -> CALCULATION_PRICE
            GameType.DRAWING_CALCULATION -> DRAWING_CALCULATION_PRICE
        }
    }

    @DrawableRes
    fun getCoinPackImageRes(coinsAmount: Int): Int {
        // The ranges run without gaps from 1 to Int.MAX_VALUE. For example, 300 gives the mini
        // pack, 301 the small pack, 3000 the medium pack and 10000 the best deal pack. Zero or any
        // negative amount throws IllegalArgumentException.
        return when (coinsAmount) {
            in 1..300 -> R.drawable.ic_coins_mini_pack
            in 301..500 -> R.drawable.ic_coins_small_pack
            in 501..3000 -> R.drawable.ic_coins_medium_pack
            in 3001..9999 -> R.drawable.ic_coins_biggest_pack
            in 10000..Int.MAX_VALUE -> R.drawable.ic_coins_best_deal_pack
            else -> throw IllegalArgumentException("Coins amount must be positive value: coinsAmount=$coinsAmount")
        }
    }

}
