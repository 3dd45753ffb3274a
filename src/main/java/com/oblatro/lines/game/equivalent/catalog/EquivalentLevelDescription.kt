/*
 * Gson model of one level, adding groups, slab positions and pair count to the shared level
 * fields.
 */
package com.oblatro.lines.game.equivalent.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

class EquivalentLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: EquivalentLevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int,

    @SerializedName("groups") val groups: List<Int>,
    @SerializedName("slabsPositions") val slabPositionList: List<Int>,
    @SerializedName("pairsCount") val pairCount: Int

) : LevelDescription() {

    /**
     * Only the level whose id is 0 counts as the tutorial.
     */
    override val tutorial: Boolean
        get() = id == 0L

}
