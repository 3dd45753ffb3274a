/*
 * Gson model of the output catalog; each level carries its id, name, colour scheme, coin reward
 * and the ids of its puzzles. The keys differ from the input model: "id" replaces "levelId" and
 * "coins_reward" replaces "reward".
 */
package com.oblatro.lines.game.chemicalsort

import com.google.gson.annotations.SerializedName

internal class OutputGameCatalog(
    @SerializedName("levels")
    val levelList: List<LevelDescription>
) {
    class LevelDescription(
        @SerializedName("id")
        val id: Long,

        @SerializedName("name")
        val name: String,

        @SerializedName("color_scheme")
        val colorScheme: LevelColorScheme,

        @SerializedName("puzzles")
        val puzzleIdList: List<Long>,

        @SerializedName("coins_reward")
        val coinsReward: Int
    )
}
