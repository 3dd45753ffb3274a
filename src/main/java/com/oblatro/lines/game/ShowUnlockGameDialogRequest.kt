/*
 * Carries the game whose unlock dialog to show, where the request came from, and an optional
 * sublevel position.
 */
package com.oblatro.lines.game

class ShowUnlockGameDialogRequest(
    val gameType: GameType,
    val source: Source,
    val sublevelPosition: Int? = null
) {
    enum class Source {
        PUZZLE_LIST,
        FIRST_ENTER,
        PUZZLE
    }
}
