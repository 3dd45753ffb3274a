/*
 * Maps one level entry from JSON onto the shared LevelDescription and ties it to the True Order
 * color scheme.
 */
package com.oblatro.lines.game.trueorder.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

class TrueOrderLevelDescription(
    @SerializedName("id")
    override val id: Long,

    @SerializedName("name")
    override val name: String,

    @SerializedName("color_scheme")
    override val colorScheme: TrueOrderLevelColorScheme,

    @SerializedName("puzzles")
    override val puzzleIdList: List<Long>,

    @SerializedName("coins_reward")
    override val coinsReward: Int
) : LevelDescription() {

    /**
     * This flag is computed rather than read from JSON, and only the level with id 0 counts as the
     * tutorial.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
