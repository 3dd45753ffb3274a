/*
 * JSON shape of one puzzle as Gson reads it: grid size, hint count, the wheel's letters, and each
 * word with its start and end cells.
 */
package com.oblatro.lines.game.wordcircle.engine

import com.google.gson.annotations.SerializedName

class PuzzleDescription(
    @SerializedName("rowCount") val rowCount: Int,
    @SerializedName("columnCount") val columnCount: Int,
    @SerializedName("hintCount") val hintCount: Int,
    @SerializedName("letters") val letters: List<Char>,
    @SerializedName("words") val words: List<Word>
) {

    /**
     * A type separate from the engine's Word, which holds resolved CrosswordLetter objects instead
     * of row and column pairs.
     */
    class Word(
        @SerializedName("value") val value: String,
        @SerializedName("startRow") val startRow: Int,
        @SerializedName("startColumn") val startColumn: Int,
        @SerializedName("endRow") val endRow: Int,
        @SerializedName("endColumn") val endColumn: Int
    )
}
