/*
 * Gson maps the JSON keys equation, components and answers onto these fields through
 * SerializedName annotations.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class DragAndDropSignEquationPuzzleDescription(
    @SerializedName("equation")
    val equation: String,

    @SerializedName("components")
    val componentList: List<String>,

    @SerializedName("answers")
    val answerList: List<String>,
)
