/*
 * Holds one chemical sort level as read by Gson, with the JSON keys given by the SerializedName
 * annotations. The level whose id is 0 is the tutorial.
 */
package com.oblatro.lines.game.chemicalsort

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription

class ChemicalSortLevelDescription(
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
    override val tutorial: Boolean
        get() = id == 0L
}
