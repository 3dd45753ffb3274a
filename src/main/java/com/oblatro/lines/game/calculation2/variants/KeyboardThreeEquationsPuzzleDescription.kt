/*
 * Gson target for a puzzle's JSON, mapping the "equations" and "answers" arrays to lists.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class KeyboardThreeEquationsPuzzleDescription(
    @SerializedName("equations")
    val equationList: List<String>,
    @SerializedName("answers")
    val answerList: List<String>
)
