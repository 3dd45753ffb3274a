/*
 * Gson-mapped grid of one puzzle as the generator writes it: row and column counts plus a
 * row-major matrix of sector types, read as sectors[row][column].
 */
package com.oblatro.lines.game.spacecleaner

import com.google.gson.annotations.SerializedName

internal class OutputPuzzleDescription(
        @SerializedName("row_count")
        val rowCount: Int,
        @SerializedName("column_count")
        val columnCount: Int,
        @SerializedName("sectors")
        val sectors: List<List<SectorType>>
) {
    enum class SectorType {
        @SerializedName("START")
        START,
        /**
         * Asteroid and empty sectors use the short JSON names "A" and "E", not their constant
         * names.
         */
        @SerializedName("A")
        ASTEROID,
        @SerializedName("STATION")
        STATION,
        @SerializedName("SATELLITE")
        SATELLITE,
        @SerializedName("ASTRONAUT")
        ASTRONAUT,
        @SerializedName("E")
        EMPTY
    }
}
