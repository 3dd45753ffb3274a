/*
 * Holds one puzzle's id and the flags that shape its list cell.
 */
package com.oblatro.lines.savedude.puzzleselector

class Puzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible: Boolean,
    val number: Int = 0
)
