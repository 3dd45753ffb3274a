/*
 * Gson-mapped description of a picker equation puzzle: the equation text, integer start index, end
 * index and step, and the integer answer.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class PickerEquationPuzzleDescription(
    @SerializedName("equation")
    val equation: String,
    @SerializedName("startIndex")
    val startIndex: Int,
    @SerializedName("endIndex")
    val endIndex: Int,
    @SerializedName("step")
    val step: Int,
    @SerializedName("answer")
    val answer: Int,
)
