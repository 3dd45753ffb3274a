/*
 * Describes a coin grant; offer parameters, when present, let the coordinator check whether the
 * puzzle qualifies for a super offer.
 */
package com.oblatro.lines.coins

import com.oblatro.lines.game.GameType

data class AddCoinsRequest(
    val count: Int,
    val showFeedback: Boolean = true,
    val offerParams: OfferParams? = null,
    val multiplied: Boolean = false
) {
    data class OfferParams(
        val gameType: GameType,
        val levelId: Long,
        val puzzlePosition: Int
    )
}
