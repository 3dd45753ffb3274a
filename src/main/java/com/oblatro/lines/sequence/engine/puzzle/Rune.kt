/*
 * A rune's id, board position index and color, compared by value.
 */
package com.oblatro.lines.sequence.engine.puzzle

import com.oblatro.lines.sequence.engine.RuneColor

data class Rune(val id: Int,
                val pos: Int,
                val color: RuneColor
)
