/*
 * One sequence slot: an optional rune plus its alpha and star alpha.
 */
package com.oblatro.lines.game.sequence.engine

data class RuneSequenceCell(var rune: Rune?, var alpha: Float = 0f, var starAlpha: Float = 1f)
