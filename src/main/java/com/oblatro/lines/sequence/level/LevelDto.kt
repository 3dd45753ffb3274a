/*
 * Maps one level entry from JSON: id, name, color scheme, puzzle ids, key length, rune positions
 * and coin reward. Two keys, keyLength and runesPositions, are camelCase, unlike the snake_case
 * rest.
 */
package com.oblatro.lines.sequence.level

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

    @SerializedName("keyLength")
    val keyLength: Int,

    @SerializedName("runesPositions")
    val runesPositions: List<Int>,

    @SerializedName("coins_reward")
    val coinsReward: Int
)
