/*
 * Gson maps the JSON keys "equations" and "answer" to the equation list and the integer answer.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class GridEquivalentsToValuePuzzleDescription(
    @SerializedName("equations") val equationList: List<String>,
    @SerializedName("answer") val answer: Int
)
