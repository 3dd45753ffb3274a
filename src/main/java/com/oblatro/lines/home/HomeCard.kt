/*
 * Describes one home-screen card: its type plus optional header, game, lock, coin and purchase
 * data.
 */
package com.oblatro.lines.home

import com.oblatro.lines.game.base.GameDescription
import org.joda.time.DateTime

data class HomeCard(
    val type: Type,
    val headerType: HeaderType? = null,
    val gameDescription: GameDescription? = null,
    var unlocked: Boolean = true,
    val unlockDateTime: DateTime = DateTime(0L),
    val coinsCount: Int = -1,
    val canBuy: Boolean = false,
) {

    enum class Type(
        val wide: Boolean,
    ) {

        COINS_BALANCE(true),
        CHALLENGE(true),
        HEADER(true),
        GAME(false),
    }
}
