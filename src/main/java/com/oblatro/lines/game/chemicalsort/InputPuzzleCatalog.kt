/*
 * Gson model of the input puzzles, read from "levels"; each puzzle has a complexity and its flasks
 * as lists of strings.
 */
package com.oblatro.lines.game.chemicalsort

import com.google.gson.annotations.SerializedName

internal data class InputPuzzleCatalog(
    @SerializedName("levels")
    val puzzleList: List<PuzzleDescription>
) {
    data class PuzzleDescription(
        @SerializedName("complexity")
        val complexity: Long,

        @SerializedName("flasks")
        val flasks: List<List<String>>
    )
}
