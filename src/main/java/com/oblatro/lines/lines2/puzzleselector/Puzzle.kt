/*
 * Holds one puzzle's id plus its locked, solved and play-icon display flags.
 */
package com.oblatro.lines.lines2.puzzleselector

class Puzzle(val id: Long, val locked: Boolean, val solved: Boolean, val playVisible: Boolean, val number: Int = 0)
