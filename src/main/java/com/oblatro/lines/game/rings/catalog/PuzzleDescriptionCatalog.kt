/*
 * Top-level JSON wrapper whose "puzzles" array Gson maps into puzzle descriptions.
 */
package com.oblatro.lines.game.rings.catalog

import com.google.gson.annotations.SerializedName

data class PuzzleDescriptionCatalog(
    @SerializedName("puzzles") val puzzleDescriptionList: List<PuzzleDescription>
)
