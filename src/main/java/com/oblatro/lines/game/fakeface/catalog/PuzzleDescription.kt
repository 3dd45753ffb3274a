/*
 * Describes one puzzle as parsed from JSON: its grid dimensions plus one image id for the correct
 * answer and one for the wrong answer.
 */
package com.oblatro.lines.game.fakeface.catalog

import com.google.gson.annotations.SerializedName

class PuzzleDescription(
    @SerializedName("id") val id: Long,
    @SerializedName("gridSize") val gridSize: GridSize,
    @SerializedName("correctAnswerImageId") val correctAnswerImageId: Int,
    @SerializedName("wrongAnswerImageId") val wrongAnswerImageId: Int
) {
    class GridSize(
        @SerializedName("rowsCount") val rowsCount: Int,
        @SerializedName("columnsCount") val columnsCount: Int
    )
}
