/*
 * Holds the game, dialog mode and optional originating game for one dialog request.
 */
package com.oblatro.lines.game.purchase

import com.oblatro.lines.game.GameType

data class PurchaseGameDialogRequest(
    val gameType: GameType,
    val mode: PurchaseGameMode,
    val sourceGameType: GameType? = null
)
