/*
 * One level entry of the catalog, mapped from JSON keys. Its puzzle list holds the ids that
 * PuzzleDescriptionLoader later resolves to files.
 */
package com.oblatro.lines.game.memoryeclipse.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

data class MemoryEclipseLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: MemoryEclipseLevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int
) : LevelDescription() {

    /**
     * Only the level whose id is 0 counts as the tutorial.
     */
    override val tutorial get() = id == 0L

}
