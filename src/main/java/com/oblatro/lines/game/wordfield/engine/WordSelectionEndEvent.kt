/*
 * Carries the word spelled by a finished drag and the line drawn for it.
 */
package com.oblatro.lines.game.wordfield.engine

class WordSelectionEndEvent(
    val word: String,
    val selectionLine: LetterGrid.SelectionLine
)
