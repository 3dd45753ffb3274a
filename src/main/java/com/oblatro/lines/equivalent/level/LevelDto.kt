/*
 * Describes one level as Gson reads it from JSON, each field bound to the exact key in its
 * SerializedName annotation; keys mix snake_case and camelCase, so spelling must match.
 */
package com.oblatro.lines.equivalent.level

import com.google.gson.annotations.SerializedName

data class LevelDto(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("color_scheme")
    val colorScheme: LevelColorScheme,

    @SerializedName("puzzles")
    val puzzleIdList: List<Long>,

    @SerializedName("groups")
    val groups: List<Int>,

    @SerializedName("slabsPositions")
    val slabsPositions: List<Int>,

    @SerializedName("pairsCount")
    val pairsCount: Int,

    @SerializedName("coins_reward")
    val coinsReward: Int
)
