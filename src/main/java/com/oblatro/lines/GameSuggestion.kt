/*
 * One suggested game, with flags for demo and unlocked demo.
 */
package com.oblatro.lines

data class GameSuggestion(
    val gameType: GameType,
    val isDemo: Boolean,
    val demoUnlocked: Boolean
)
