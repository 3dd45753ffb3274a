/*
 * Describes one sequence level as Gson reads it from the catalog, adding key length and rune
 * positions to the shared level fields.
 */
package com.oblatro.lines.game.sequence.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

data class SequenceLevelDescription(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("name")
    override val name: String,
    @SerializedName("color_scheme")
    override val colorScheme: SequenceLevelColorScheme,
    @SerializedName("puzzles")
    override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward")
    override val coinsReward: Int,
    @SerializedName("keyLength")
    val keyLength: Int,
    @SerializedName("runesPositions")
    val runesPositions: List<Int>
) : LevelDescription() {
    /**
     * Only the level with id 0 counts as the tutorial. The value is computed from the id on each
     * read, so the JSON needs no key for it.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
