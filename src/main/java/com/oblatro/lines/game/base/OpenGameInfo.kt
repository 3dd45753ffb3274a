/*
 * Holds a game type, whether it is unlocked, and an optional source game type that is null by
 * default.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.GameType

data class OpenGameInfo(
    val type: GameType,
    val gameUnlocked: Boolean,
    val sourceGameType: GameType? = null
)
