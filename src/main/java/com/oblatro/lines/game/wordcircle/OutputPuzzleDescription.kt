/*
 * Gson model of one puzzle: grid size, hint count, its letters as a list of chars and its placed
 * words, using "rowCount" where the input catalog uses "rowsCount".
 */
package com.oblatro.lines.game.wordcircle

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal class OutputPuzzleDescription(
        @SerializedName("rowCount") val rowCount: Int,
        @SerializedName("columnCount") val columnCount: Int,
        @SerializedName("hintCount") val hintCount: Int,
        @SerializedName("letters") val letters: List<Char>,
        @SerializedName("words") val words: List<Word>
) {
    /**
     * Start and end cells of one placed word, with its text under "value".
     */
    @Keep
    class Word(
            @SerializedName("value") val value: String,
            @SerializedName("startRow") val startRow: Int,
            @SerializedName("startColumn") val startColumn: Int,
            @SerializedName("endRow") val endRow: Int,
            @SerializedName("endColumn") val endColumn: Int
    )
}
