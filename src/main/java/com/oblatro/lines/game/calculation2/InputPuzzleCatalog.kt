/*
 * Gson-bound input listing puzzle descriptions under the JSON key levels, each with a complexity,
 * a numeric game type and raw game data.
 */
package com.oblatro.lines.game.calculation2

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

@Keep
internal data class InputPuzzleCatalog(
    @SerializedName("levels")
    val puzzleList: List<PuzzleDescription>,
) {
    /**
     * gameValue stays an untyped JsonObject and is not bound to any class here.
     */
    @Keep
    data class PuzzleDescription(
        @SerializedName("complexity")
        val complexity: Long,
        @SerializedName("gameType")
        val gameType: Int,
        @SerializedName("gameValue")
        val gameValue: JsonObject,
    )
}
