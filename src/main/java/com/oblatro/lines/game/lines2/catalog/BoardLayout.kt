package com.oblatro.lines.game.lines2.catalog

import com.google.gson.annotations.SerializedName

/**
 * @param width game field width in cells
 * @param height game field height in cells
 * @param lineList all possible lines on game board
 */
data class BoardLayout(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("lines") val lineList: List<Line>
) {
    /**
     * @param start cell index where line starts.
     * @param end cell index where this line ends.
     * @param solution indexes of all cells this line goes through to get from [start] to [end].
     */
    data class Line(
        @SerializedName("start") val start: Int,
        @SerializedName("end") val end: Int,
        @SerializedName("solution") val solution: List<Int>?
    )
}
