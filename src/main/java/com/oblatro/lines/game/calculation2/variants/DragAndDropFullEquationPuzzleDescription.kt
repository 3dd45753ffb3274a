/*
 * Gson model for a drag-and-drop puzzle asset, read from the JSON keys equation, components and
 * answer.
 */
package com.oblatro.lines.game.calculation2.variants

import com.google.gson.annotations.SerializedName

class DragAndDropFullEquationPuzzleDescription(
   @SerializedName("equation") val equation: String,
   @SerializedName("components") val componentList: List<String>,
   @SerializedName("answer") val answer: Int
)
