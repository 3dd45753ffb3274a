/*
 * Holds one puzzle's id, lock, solved and play-icon flags, plus a number.
 */
package com.oblatro.lines.sequence.puzzleselector

class Puzzle(
        val id: Long,
        val locked: Boolean,
        val solved: Boolean,
        val playVisible: Boolean,
        val number: Int = 0
)
