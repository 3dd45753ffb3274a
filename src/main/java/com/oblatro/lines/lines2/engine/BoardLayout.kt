/*
 * Gson fills this from a board's JSON: width, height and lines, each with start, end and a
 * solution list that may be absent.
 */
package com.oblatro.lines.lines2.engine

import com.google.gson.annotations.SerializedName

data class BoardLayout(
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("lines") val lineList: List<Line>
) {

    data class Line(
        @SerializedName("start") val start: Int,
        @SerializedName("end") val end: Int,
        @SerializedName("solution") val solution: List<Int>?
    )
}
