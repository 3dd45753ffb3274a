/*
 * Describes one level as parsed from JSON: its id, name, colors, ordered puzzle ids and coin
 * reward.
 */
package com.oblatro.lines.game.fakeface.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

class FakeFaceLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int,
) : LevelDescription() {
    /**
     * Derived from the id rather than read from JSON, so only the level with id 0 counts as the
     * tutorial.
     */
    override val tutorial: Boolean get() {
        return id == 0L
    }
}
