/*
 * Describes one level as Gson reads it from the catalog JSON: its id, name, color scheme with
 * button color, puzzle id list and coin reward.
 */
package com.oblatro.lines.game.onelinedots.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

class OneLineDotsLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: OneLineDotLevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int
) : LevelDescription() {
    /**
     * Only the level whose id is 0 counts as the tutorial.
     */
    override val tutorial get() = id == 0L
}
