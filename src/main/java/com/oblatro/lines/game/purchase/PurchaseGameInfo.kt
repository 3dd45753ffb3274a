/*
 * Holds what a purchase dialog shows: the player's coins, the game and its price, the offer mode,
 * and ad settings with defaults.
 */
package com.oblatro.lines.game.purchase

import com.oblatro.lines.game.base.GameDescription

data class PurchaseGameInfo(
        val coinCount: Int,
        val gameDescription: GameDescription,
        val gamePrice: Int,
        val mode: PurchaseGameMode = PurchaseGameMode.LIBRARY,
        val earnCoinsEnabled: Boolean = true,
        val adReward: Int = 0,
        val adsDisabled: Boolean = false
)
