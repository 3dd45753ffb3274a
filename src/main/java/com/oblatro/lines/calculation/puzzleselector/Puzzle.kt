/*
 * Holds one puzzle's id, its locked, solved and play-icon flags, and a number.
 */
package com.oblatro.lines.calculation.puzzleselector

class Puzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible: Boolean,
    val number: Int = 0
) {

}
