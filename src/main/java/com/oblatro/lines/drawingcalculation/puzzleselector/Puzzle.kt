/*
 * Immutable record of one puzzle's id, status flags and number.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector

class Puzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible: Boolean,
    val number: Int = 0
)
