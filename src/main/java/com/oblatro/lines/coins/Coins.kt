/*
 * Holds fixed coin amounts for rewards and costs, and maps a coin amount to the drawable for the
 * matching pack size.
 */
package com.oblatro.lines.coins

import androidx.annotation.DrawableRes
import com.oblatro.lines.R

object Coins {

    const val INITIAL = 0
    const val AD_REWARD = 50
    const val CHALLENGE_REWARD = 50
    const val ONBOARDING_CHALLENGE_REWARD = 300
    const val PAUSE_GAME = 50
    const val TIP = 100
    const val SKIP_PUZZLE = 200

    @DrawableRes
    fun getCoinPackImageRes(coinsAmount: Int): Int {
        // The ranges run without gaps from 1 upward, so 400 picks the small pack and 10000 or more
        // picks the best-deal pack; zero or a negative amount throws.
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
