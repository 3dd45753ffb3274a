/*
 * Describes one calculation level mapped from JSON: the base level fields plus an equation count,
 * a time limit per equation, and equation and result text.
 */
package com.oblatro.lines.game.calculation.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.LevelDescription

data class CalculationLevelDescription(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("name")
    override val name: String,
    @SerializedName("color_scheme")
    override val colorScheme: CalculationLevelColorScheme,
    @SerializedName("puzzles")
    override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward")
    override val coinsReward: Int,
    @SerializedName("equationsCount")
    val equationsCount: Int,
    @SerializedName("equationTimeLimit")
    val equationTimeLimit: Long,
    @SerializedName("equation")
    val equation: String,
    @SerializedName("equationResult")
    val equationResult: String,
) : LevelDescription() {
    /**
     * This is derived, not read from JSON: only the level with id 0 is the tutorial, so id 1 gives
     * false.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
