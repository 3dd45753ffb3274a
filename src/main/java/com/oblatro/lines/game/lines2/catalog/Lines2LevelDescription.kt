package com.oblatro.lines.game.lines2.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

/**
 * @param id level id
 * @param name level name
 * @param colorScheme color scheme that will be applied when playing this level
 * @param puzzleIdList ids of all puzzles that the level consists of
 * @param coinsReward number of coins given to player after completing the level
 */
class Lines2LevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int
) : LevelDescription() {
    /**
     * Derived from the id, not read from JSON. Only the level with id 0 is the tutorial, so
     * renumbering levels changes which one.
     */
    override val tutorial: Boolean get() = id == 0L
}
