/*
 * Carries the source game type and level id for a suggestion dialog.
 */
package com.oblatro.lines.gamesuggestion

import com.oblatro.lines.game.GameType

data class GameSuggestionDialogRequest(
    val sourceGameType: GameType,
    val sourceGameLevelId: Long
)
