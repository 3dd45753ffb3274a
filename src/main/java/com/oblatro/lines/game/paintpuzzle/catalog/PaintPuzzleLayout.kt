/*
 * Gson model of one puzzle's layout: the cells to paint, the starting cell, and the grid's size
 * and separator width.
 */
package com.oblatro.lines.game.paintpuzzle.catalog

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName keys, not the property names; for example, the JSON key
 * paintIndices fills paintLocationList.
 */
data class PaintPuzzleLayout(
        @SerializedName("paintIndices")
        val paintLocationList: List<Location>,
        @SerializedName("startIndexPath")
        val startLocation: Location,
        @SerializedName("gridSize")
        val gridSize: Size
) {

    data class Location(
            @SerializedName("row")
            val row: Int,
            @SerializedName("column")
            val column: Int
    )

    data class Size(
            @SerializedName("rowsCount")
            val rowsCount: Int,
            @SerializedName("columnsCount")
            val columnsCount: Int,
            @SerializedName("separatorWidth")
            val separatorWidth: Int
    )
}
