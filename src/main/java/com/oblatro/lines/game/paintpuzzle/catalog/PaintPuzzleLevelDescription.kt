/*
 * Gson model of one catalog level: its id, name, colour scheme, puzzle ids and coin reward.
 */
package com.oblatro.lines.game.paintpuzzle.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

class PaintPuzzleLevelDescription(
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
     * Worked out from the id instead of read from JSON: only the level whose id is 0 counts as the
     * tutorial.
     */
    override val tutorial: Boolean get() {
        return id == 0L
    }
}
