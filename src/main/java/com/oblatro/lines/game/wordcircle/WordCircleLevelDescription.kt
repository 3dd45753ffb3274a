/*
 * Gson-readable description of one word-circle level, with its id, name, colors, puzzle ids and
 * coin reward. A level counts as the tutorial only when its id is 0.
 */
package com.oblatro.lines.game.wordcircle

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription

class WordCircleLevelDescription(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("name")
        override val name: String,
        @SerializedName("color_scheme")
        override val colorScheme: LevelColorScheme,
        @SerializedName("puzzles")
        override val puzzleIdList: List<Long>,
        @SerializedName("coins_reward")
        override val coinsReward: Int
) : LevelDescription() {
    /**
     * Computed from the id on each access and not read from JSON.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
