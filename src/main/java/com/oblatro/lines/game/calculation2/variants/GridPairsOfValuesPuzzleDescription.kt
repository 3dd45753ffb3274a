/*
 * Gson reads the puzzle JSON's equations and answers arrays into these lists.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class GridPairsOfValuesPuzzleDescription(
    @SerializedName("equations") val equationList: List<String>,
    @SerializedName("answers") val answerList: List<String>
)
