/*
 * Holds the puzzle's words together with the per-word display state that PuzzleEngine animates
 * when a word is found: colors, background alpha, scale, alpha and the found flag.
 */
package com.oblatro.lines.game.wordfield.engine

import android.graphics.Color

class WordLibrary(
    val wordList: List<Word>
) {

    class Word(
        val value: String
    ) {

        var textColor: Int = DEFAULT_TEXT_COLOR
        var backgroundColor: Int = 0
        var backgroundAlpha: Float = 0f
        var scale: Float = 1f
        var alpha: Float = 1f
        var selected: Boolean = false

    }

    companion object {

        val DEFAULT_TEXT_COLOR = Color.parseColor("#121225")
        val SELECTED_TEXT_COLOR = Color.WHITE

    }

}
