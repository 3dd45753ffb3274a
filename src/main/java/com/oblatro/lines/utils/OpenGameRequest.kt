/*
 * Holds the game type to open and, optionally, a game type to close.
 */
package com.oblatro.lines.utils

data class OpenGameRequest(
    val openGameType: String,
    val closeGameType: String? = null
)
