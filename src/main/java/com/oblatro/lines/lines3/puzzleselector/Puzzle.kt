/*
 * Selector entry holding id, lock and solved flags, play-icon visibility and a number.
 */
package com.oblatro.lines.lines3.puzzleselector

class Puzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible: Boolean,
    val number: Int = 0
)
