/*
 * Carries the source game and level that a suggestion dialog is requested for.
 */
package com.oblatro.lines

data class GameSuggestionDialogRequest(val sourceGameType: GameType, val sourceGameLevelId: Long)
