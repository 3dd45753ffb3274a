/*
 * Immutable rune: its id, board position and two display colors.
 */
package com.oblatro.lines.game.sequence.engine

data class Rune(val id: Int, val position: Int, val runeColor: Int, val backgroundColor: Int)
