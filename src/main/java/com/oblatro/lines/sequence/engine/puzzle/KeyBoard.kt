/*
 * Pairs a paint manager with a growable, mutable list of key slabs.
 */
package com.oblatro.lines.sequence.engine.puzzle

data class KeyBoard(
    val paint: PaintManager = PaintManager(),
    val keySlabs: MutableList<KeySlab> = mutableListOf()
)
