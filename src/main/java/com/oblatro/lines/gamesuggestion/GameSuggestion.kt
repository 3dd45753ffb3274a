/*
 * Holds one suggested game: its description, whether opening or buying it is offered, its price,
 * and whether the user can afford it.
 */
package com.oblatro.lines.gamesuggestion

import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDescription

data class GameSuggestion(
    val gameDescription: GameDescription,
    val action: Action,
    val canBuy: Boolean,
    val gamePrice: Int
) {
    enum class Action {
        OPEN_GAME, PURCHASE_GAME
    }

    val gameType: GameType
        get() = gameDescription.gameType
}
