/*
 * Bundles one puzzle's crossword and wheel with the mutable counters, flags and alpha values that
 * change during play. Wrapper holds an optional reference to one instance.
 */
package com.oblatro.lines.game.wordcircle.engine

class PuzzleData(
    val crossword: Crossword,
    val wordCircle: WordCircle,
    val shuffleEnabled: Boolean,
    val hintEnabled: Boolean
) {

    val assembledWord = AssembledWord()

    val foundWordList = mutableListOf<String>()

    var wordInputInProgress: Boolean = false
    var hintCount: Int = 0
    var extraWordCount: Int = 0

    var helpButtonsHintAlpha: Float = 0f
    var hintHighlightAlpha: Float = 0f
    var shuffleHighlightAlpha: Float = 0f
    var extraWordHintAlpha: Float = 0f

    var inputDisabled: Boolean = false
    var adsHint: Boolean = false

    var wordMissCount: Int = 0

    class Wrapper(var data: PuzzleData? = null)
}
