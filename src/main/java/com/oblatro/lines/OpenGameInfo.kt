/*
 * A game type with flags for whether it is unlocked and whether it is a demo.
 */
package com.oblatro.lines

class OpenGameInfo (
    val type: GameType,
    val unlocked: Boolean,
    val demo: Boolean,
)
