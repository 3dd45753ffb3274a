/*
 * Describes one level as Gson reads it from the levels JSON, mapped by SerializedName keys;
 * "puzzles" fills puzzleIdList. Order matters: the provider unlocks the first puzzle id of the
 * first level.
 */
package com.oblatro.lines.calculation.level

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

    @SerializedName("equationsCount")
    val equationsCount: Int,

    @SerializedName("equationTimeLimit")
    val equationTimeLimit: Long,

    @SerializedName("equation")
    val equation: String,

    @SerializedName("equationResult")
    val equationResult: String,

    @SerializedName("coins_reward")
    val coinsReward: Int
)
