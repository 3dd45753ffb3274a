/*
 * Gson model of one lines3 level, with each property bound to its snake_case JSON key.
 */
package com.oblatro.lines.game.lines3.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

class Lines3LevelDescription(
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
     * Derived rather than read from JSON: only the level with id 0 counts as the tutorial.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
