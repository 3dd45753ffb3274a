/*
 * Gson model of a game catalog: a list of levels, each with an id, a name, a color scheme, a list
 * of puzzle ids and a coin reward.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName

internal class OutputGameCatalog(@SerializedName("levels") val levelList: List<LevelDescription>) {

    /**
     * The puzzles key maps to puzzleIdList, so each level holds puzzle ids rather than puzzle
     * contents.
     */
    class LevelDescription(@SerializedName("id") val id: Long,
                           @SerializedName("name") val name: String,
                           @SerializedName("color_scheme") val colorScheme: LevelColorScheme,
                           @SerializedName("puzzles") val puzzleIdList: List<Long>,
                           @SerializedName("coins_reward") val coinsReward: Int)
}
