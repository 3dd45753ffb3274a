/*
 * Maps one entry of the level JSON: an id, a name, a color scheme, the ordered ids of its puzzles
 * and a coin reward.
 */
package com.oblatro.lines.memory_eclipse.level

import com.google.gson.annotations.SerializedName

data class LevelDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("color_scheme") val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") val coinsReward: Int,
)
