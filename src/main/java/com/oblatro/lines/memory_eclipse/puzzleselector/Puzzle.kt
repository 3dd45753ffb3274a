/*
 * Immutable data for one puzzle entry shown by the puzzle selector.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector

class Puzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible: Boolean,
    val number: Int = 0
)
