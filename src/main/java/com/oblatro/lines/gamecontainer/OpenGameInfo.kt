/*
 * Bundles a game's type string, its unlocked flag and an optional source type.
 */
package com.oblatro.lines.gamecontainer

data class OpenGameInfo(
    val type: String,
    val gameUnlocked: Boolean,
    val sourceGameType: String? = null
)
