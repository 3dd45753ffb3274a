/*
 * Gson model of a game catalog whose levels refer to puzzles by id instead of embedding them, with
 * the reward under "coins_reward" rather than the input's "reward".
 */
package com.oblatro.lines.game.wordcircle

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal class OutputGameCatalog(
        @SerializedName("levels") val levelList: List<LevelDescription>
) {
    @Keep
    class LevelDescription(
            @SerializedName("id") val id: Long,
            @SerializedName("name") val name: String,
            @SerializedName("color_scheme") val colorScheme: LevelColorScheme,
            @SerializedName("puzzles") val puzzleIdList: List<Long>,
            @SerializedName("coins_reward") val coinsReward: Int
    )
}
