/*
 * Per-game level lists, built by the custom deserializer named in the annotation instead of Gson's
 * field reflection.
 */
package com.oblatro.lines.coins

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.GameType

@JsonAdapter(SuperOfferBoostConfigDeserializer::class)
data class SuperOfferBoostConfig(
    val gameConfigMap: Map<GameType, List<LevelConfig>> = emptyMap()
) {
    /**
     * Built by Gson's reflective adapter, so the snake_case key names apply.
     */
    data class LevelConfig(
        @SerializedName("level_id")
        val levelId: Long,
        @SerializedName("sublevel_positions")
        val puzzlePositionList: List<Int>
    )
}
