/*
 * Holds one level entry from the levels JSON; puzzles holds puzzle ids in order, and the provider
 * unlocks the first one.
 */
package com.oblatro.lines.classic.level

import com.google.gson.annotations.SerializedName

data class LevelDto(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("color_scheme") val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") val coinsReward: Int
)
