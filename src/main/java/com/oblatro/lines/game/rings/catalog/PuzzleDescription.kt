/*
 * Gson-mapped shape of one puzzle: a column count plus its rings, read from the JSON keys "cols"
 * and "rings".
 */
package com.oblatro.lines.game.rings.catalog

import com.google.gson.annotations.SerializedName

data class PuzzleDescription(
    @SerializedName("cols") val columnCount: Int,
    @SerializedName("rings") val ringList: List<Ring>
) {
    /**
     * type and hookList are nullable, so a ring without those keys parses with null values.
     */
    data class Ring(
        @SerializedName("type") val type: String?,
        @SerializedName("rotationAngle") val rotation: Int,
        @SerializedName("hooks") val hookList: List<Int>?
    )
}
