/*
 * One level as Gson reads it: id, name, color scheme, coin reward and its puzzle ids, whose order
 * decides which puzzle is unlocked first.
 */
package com.oblatro.lines.lines3.level

import com.google.gson.annotations.SerializedName

data class LevelDto(

    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("color_scheme") val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") val coinsReward: Int
)
