package com.oblatro.lines.game.paintpuzzle.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

/**
 * Filled from a catalog level entry, with snake_case keys such as "color_scheme" and
 * "coins_reward".
 */
class PaintPuzzleLevelDescription(
        @SerializedName("id")
        private val id: Long,
        @SerializedName("name")
        private val name: String,
        @SerializedName("color_scheme")
        private val colorScheme: LevelColorScheme,
        @SerializedName("puzzles")
        private val puzzleIdList: List<Long>,
        @SerializedName("coins_reward")
        private val coinsReward: Int
) : LevelDescription() {

    override fun getId() = id

    override fun getName() = name

    override fun getColorScheme() = colorScheme

    override fun getPuzzleIdList() = puzzleIdList

    override fun getCoinsReward() = coinsReward

    /**
     * Only the level with id 0 is treated as the tutorial.
     */
    override fun getTutorial(): Boolean {
        return getId() == 0L
    }
}
