/*
 * Gson model of a level catalog JSON whose "levels" array holds each level's id, name, reward and
 * colour scheme.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName

data class InputLevelCatalog(
	@SerializedName("levels")
	val levels: List<Level>,
) {
	data class Level(
		@SerializedName("levelId")
		val id: Long,
		@SerializedName("name")
		val name: String,
		@SerializedName("reward")
		val reward: Int,
		@SerializedName("color_scheme")
		val colorScheme: LevelColorScheme
	)
}
