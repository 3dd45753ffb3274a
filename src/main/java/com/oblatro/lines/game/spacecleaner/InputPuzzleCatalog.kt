/*
 * Mirrors a JSON list of puzzles, each with a complexity, a grid size and row and column cells for
 * the start, stations, satellites, astronauts and empty sectors.
 */
package com.oblatro.lines.game.spacecleaner

import com.google.gson.annotations.SerializedName

internal data class InputPuzzleCatalog(
    @SerializedName("levels")
    val puzzleList: List<PuzzleDescription>
) {

    data class PuzzleDescription(
        @SerializedName("complexity")
        val complexity: Long,
        @SerializedName("gridSize")
        val gridSize: GridSize,
        @SerializedName("startIndex")
        val startLocation: Location,
        @SerializedName("stationIndices")
        val stationLocationList: List<Location>,
        @SerializedName("sputnikIndices")
        val satelliteLocationList: List<Location>,
        @SerializedName("astronautIndices")
        val astronautLocationList: List<Location>,
        @SerializedName("emptyIndices")
        val emptySectorLocationList: List<Location>
    ) {

        data class GridSize(
            @SerializedName("rowsCount")
            val rowsCount: Int,
            @SerializedName("columnsCount")
            val columnsCount: Int
        )

        /**
         * Although the JSON keys end in Indices, each entry is an object with a row and a column,
         * not a single flat index.
         */
        data class Location(
            @SerializedName("row")
            val row: Int,
            @SerializedName("column")
            val column: Int
        )

    }
}
