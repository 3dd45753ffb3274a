/*
 * Holds one selector row: puzzle ID, lock and solved flags, and display number.
 */
package com.oblatro.lines.game.base

class PuzzleSelectorItem(val id: Long, val locked: Boolean, val solved: Boolean, val number: Int = 0)
