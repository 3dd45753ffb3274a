/*
 * Mirrors the puzzles JSON asset: each puzzle lists integer item types, and the loader draws one
 * item per entry.
 */
package com.oblatro.lines.game.trueorder.catalog

import com.google.gson.annotations.SerializedName

data class TrueOrderPuzzles(
    @SerializedName("puzzles")
    val puzzles: List<Puzzle>
) {
    data class Puzzle(
        @SerializedName("items")
        val items: List<Int>
    )
}
