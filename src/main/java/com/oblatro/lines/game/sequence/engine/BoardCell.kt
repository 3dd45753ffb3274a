/*
 * Mutable state for one cell: an optional rune and two alpha values.
 */
package com.oblatro.lines.game.sequence.engine

data class BoardCell(var rune: Rune? = null, var overlayAlpha: Float = 0f, var successBgAlpha: Float = 0f)
