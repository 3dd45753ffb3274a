/*
 * Pairs a word library with the letter grid it is played on.
 */
package com.oblatro.lines.game.wordfield.engine

class PuzzleData(
    val wordLibrary: WordLibrary,
    val letterGrid: LetterGrid
) {

    /**
     * Mutable holder whose data is null until it is assigned.
     */
    class Wrapper(var data: PuzzleData? = null)
}
