/*
 * Holds one level of this game as parsed by Gson: the shared LevelDescription fields, plus an
 * equation count, a per-equation time limit, and an equation with its expected result, both kept
 * as strings.
 */
package com.oblatro.lines.game.calculation2

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription

data class Calculation2LevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int,
    @SerializedName("equationsCount") val equationsCount: Int,
    @SerializedName("equationTimeLimit") val equationTimeLimit: Long,
    @SerializedName("equation") val equation: String,
    @SerializedName("equationResult") val equationResult: String,
) : LevelDescription() {
    /**
     * The level with id 0 counts as the tutorial.
     */
    override val tutorial: Boolean get() = id == 0L
}
