/*
 * Gson-mapped shape of the catalog.json that the generator writes: a list of levels, each with
 * display data, a coin reward and the ids of the puzzles grouped under it.
 */
package com.oblatro.lines.game.spacecleaner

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
