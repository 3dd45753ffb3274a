/*
 * A level read by Gson from JSON, with the snake_case keys mapped onto the LevelDescription
 * properties.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription

class WordFieldLevelDescription(
    @SerializedName("id") override val id: Long,
    @SerializedName("name") override val name: String,
    @SerializedName("color_scheme") override val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") override val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") override val coinsReward: Int,
) : LevelDescription() {

    /**
     * Computed on each read: only the level with id 0 counts as the tutorial.
     */
    override val tutorial: Boolean
        get() = id == 0L
}
