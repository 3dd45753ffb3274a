/*
 * Holds a quick-start choice for a game: a mode, plus levelId and puzzleId, which default to -1
 * when not given.
 */
package com.oblatro.lines.gamecontainer

class GameQuickStartInfo(
    val mode: Mode,
    val levelId: Long = -1,
    val puzzleId: Long = -1
) {

    enum class Mode {
        FIRST_PUZZLE,
        LEVEL_LIST,
    }
}
