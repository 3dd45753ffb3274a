/*
 * Gson-mapped description of one rings level, binding JSON keys such as color_scheme and
 * coins_reward to the LevelDescription members.
 */
package com.oblatro.lines.game.rings.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

class RingsLevelDescription(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("name")
    override val name: String,
    @SerializedName("color_scheme")
    override val colorScheme: LevelColorScheme,
    @SerializedName("puzzles")
    override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward")
    override val coinsReward: Int,
) : LevelDescription() {

    // The level with id 0 is the tutorial.
    override val tutorial: Boolean
        get() = id == 0L
}
