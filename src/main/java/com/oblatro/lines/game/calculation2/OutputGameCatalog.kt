/*
 * Gson-annotated output catalog pairing level descriptions with a map from puzzle id to
 * PuzzleVariant.
 */
package com.oblatro.lines.game.calculation2

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson writes the map's Long keys as JSON strings and each PuzzleVariant by its constant name, not
 * by its numeric id.
 */
@Keep
internal class OutputGameCatalog(
    @SerializedName("levels")
    val levelList: List<LevelDescription>,
    @SerializedName("puzzle_variants")
    val puzzleVariantByPuzzleIdMap: Map<Long, PuzzleVariant>,
) {
    /**
     * Here the reward is keyed coins_reward, while input levels use reward.
     */
    @Keep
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
        val coinsReward: Int,
    )
}
