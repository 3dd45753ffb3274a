/*
 * Pairs a game to open with an optional game to close, which defaults to null.
 */
package com.oblatro.lines.game

data class OpenGameRequest(val open: GameType, val close: GameType? = null)
