/*
 * Asks for a game suggestion dialog at two moments, puzzle close and level complete, each taking a
 * source game type and level id and returning a Boolean.
 */
package com.oblatro.lines.gamecontainer

interface GameSuggestionDialogRequester {

    fun requestGameSuggestionDialogOnPuzzleClose(
        sourceGameType: String,
        sourceGameLevelId: Long
    ): Boolean

    fun requestGameSuggestionDialogOnLevelComplete(
        sourceGameType: String,
        sourceGameLevelId: Long
    ): Boolean
}
