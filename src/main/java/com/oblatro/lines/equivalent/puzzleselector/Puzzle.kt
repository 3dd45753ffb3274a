/*
 * Holds one puzzle's id and its locked, solved and play-icon flags.
 */
package com.oblatro.lines.equivalent.puzzleselector

class Puzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible : Boolean,
    val number : Int = 0
)
