/*
 * Describes one level as read from the catalog JSON: its id, name, colors, ordered puzzle ids and
 * coin reward.
 */
package com.oblatro.lines.game.oddoneout.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

class OddOneOutLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: OddOneOutLevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int
) : LevelDescription() {

    /**
     * Only the level with id 0 counts as the tutorial; this value comes from id on every read, so
     * no JSON key sets it.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
