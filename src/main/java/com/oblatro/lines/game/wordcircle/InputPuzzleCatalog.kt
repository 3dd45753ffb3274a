/*
 * Gson model of a puzzle catalog. The JSON array is keyed "levels" but fills puzzleList, and
 * "rowsCount" fills rowCount, so the keys differ from the property names.
 */
package com.oblatro.lines.game.wordcircle

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class InputPuzzleCatalog(
        @SerializedName("levels") val puzzleList: List<PuzzleDescription>
) {
    @Keep
    data class PuzzleDescription(
            @SerializedName("complexity") val complexity: Long,
            @SerializedName("rowsCount") val rowCount: Int,
            @SerializedName("columnCount") val columnCount: Int,
            @SerializedName("hintCount") val hintCount: Int,
            @SerializedName("words") val words: List<Word>
    ) {
        /**
         * A word with its start and end cells; its text is keyed "word" here but "value" in
         * OutputPuzzleDescription.Word.
         */
        class Word(
                @SerializedName("word") val value: String,
                @SerializedName("startRow") val startRow: Int,
                @SerializedName("startColumn") val startColumn: Int,
                @SerializedName("endRow") val endRow: Int,
                @SerializedName("endColumn") val endColumn: Int
        )
    }
}
