/*
 * Gson maps puzzle input here: equation strings, possible answers, and the index of the correct
 * answer among them.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class BasicEquationPuzzleDescription(
    @SerializedName("equations")
    val equationList: List<String>,
    @SerializedName("possibleAnswers")
    val possibleAnswerList: List<String>,
    @SerializedName("answer")
    val answerIndex: Int
)
