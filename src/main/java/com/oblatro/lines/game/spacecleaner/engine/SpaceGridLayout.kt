/*
 * Gson model of a puzzle layout: grid dimensions and a row-major grid of sector types.
 */
package com.oblatro.lines.game.spacecleaner.engine

import com.google.gson.annotations.SerializedName

data class SpaceGridLayout(
    @SerializedName("row_count")
    val rowCount: Int,
    @SerializedName("column_count")
    val columnCount: Int,
    @SerializedName("sectors")
    val sectors: List<List<SectorType>>,
)
