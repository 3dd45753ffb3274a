package com.oblatro.lines.game.fakeface.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

/**
 * Filled by Gson from the "levels" entries. Renaming a property keeps the JSON key given in
 * SerializedName.
 */
class FakeFaceLevelDescription(
    @SerializedName("id") private val id: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("color_scheme") private val colorScheme: LevelColorScheme,
    @SerializedName("puzzles") private val puzzleIdList: List<Long>,
    @SerializedName("coins_reward") private val coinsReward: Int,
) : LevelDescription() {
    override fun getTutorial(): Boolean {
        // Only the level with id 0 counts as the tutorial, so reordering the catalog ids changes
        // which level that is.
        return id == 0L
    }

    override fun getCoinsReward(): Int {
        return coinsReward
    }

    override fun getColorScheme(): LevelColorScheme {
        return colorScheme
    }

    override fun getId(): Long {
        return id
    }

    override fun getName(): String {
        return name
    }

    override fun getPuzzleIdList(): List<Long> {
        return puzzleIdList
    }
}
