/*
 * Holds one level parsed by Gson from the catalog json; puzzleIdList order matters because the
 * provider unlocks its first id.
 */
package com.oblatro.lines.savedude.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.LevelColorScheme

data class LevelDto(
	@SerializedName("id") val id: Long,
	@SerializedName("name") val name: String,
	@SerializedName("color_scheme") val colorScheme: LevelColorScheme,
	@SerializedName("puzzles") val puzzleIdList: List<Long>,
	@SerializedName("coins_reward") val coinsReward: Int
)
