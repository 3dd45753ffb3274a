package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType

/**
 * Asks for a game suggestion dialog after a puzzle closes or a level completes, naming the source
 * game and level.
 */
interface GameSuggestionDialogRequester {
    fun requestGameSuggestionDialogOnPuzzleClose(sourceGameType : GameType, sourceGameLevelId : Long): Boolean
    fun requestGameSuggestionDialogOnLevelComplete(sourceGameType : GameType, sourceGameLevelId : Long): Boolean
}
