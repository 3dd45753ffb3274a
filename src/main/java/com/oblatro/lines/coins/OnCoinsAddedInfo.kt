/*
 * Immutable record of an added count, three flags and an optional source game type.
 */
package com.oblatro.lines.coins

import com.oblatro.lines.game.GameType

data class OnCoinsAddedInfo(
    val count: Int,
    val withOffer: Boolean,
    val multiplied: Boolean,
    val showFeedback: Boolean,
    val sourceGameType: GameType? = null
)
