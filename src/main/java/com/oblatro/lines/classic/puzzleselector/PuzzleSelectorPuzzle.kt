/*
 * Immutable holder for one selector entry; the view model sets number to the entry's one-based
 * position.
 */
package com.oblatro.lines.classic.puzzleselector

import com.oblatro.lines.classic.engine.PuzzleLayout

class PuzzleSelectorPuzzle(
    val id: Long,
    val locked: Boolean,
    val solved: Boolean,
    val playVisible: Boolean,
    val puzzleLayout: PuzzleLayout? = null,
    val number: Int = 0
)
