/*
 * The game to open, plus an optional game to close, which is null by default.
 */
package com.oblatro.lines

data class OpenGameRequest(
    val open: GameType,
    val close: GameType? = null,
)
