/*
 * Describes an arithmetic problem as min and max bounds for both operands and for the answer, plus
 * the allowed operators. Gson fills it from JSON by the short keys given.
 */
package com.oblatro.lines.drawingcalculation

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.calculation.engine.ArithmeticOperator

data class ArithmeticProblemTemplate(
    @SerializedName("l_min")
    val operand1Min: Int,
    @SerializedName("l_max")
    val operand1Max: Int,
    @SerializedName("r_min")
    val operand2Min: Int,
    @SerializedName("r_max")
    val operand2Max: Int,
    @SerializedName("ops")
    val operators: List<ArithmeticOperator>,
    @SerializedName("a_min")
    val answerMin: Int,
    @SerializedName("a_max")
    val answerMax: Int,
)
