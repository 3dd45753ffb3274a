/*
 * Where an unlock dialog request came from: the puzzle list or a puzzle.
 */
package com.oblatro.lines.demo

enum class ShowUnlockGameDialogRequestSource {
    PUZZLE_LIST,
    PUZZLE
}
