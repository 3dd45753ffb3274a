package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription

class WordFieldLevelDescription(
    @SerializedName("id") private val id: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("color_scheme") private val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") private val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") private val coinsReward: Int,
) : LevelDescription() {

    override fun getId(): Long {
        return id
    }

    override fun getName(): String {
        return name
    }

    override fun getColorScheme(): LevelColorScheme {
        return colorScheme
    }

    override fun getPuzzleIdList(): List<Long> {
        return puzzleIdList
    }

    override fun getCoinsReward(): Int {
        return coinsReward
    }

    /**
     * Only the level with id 0 counts as a tutorial.
     */
    override fun getTutorial(): Boolean {
        return id == 0L
    }
}
