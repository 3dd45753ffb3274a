/*
 * Mirrors the JSON level list read by Gson, where each level has a numeric id, a display name, a
 * reward amount and its own color scheme.
 */
package com.oblatro.lines.game.spacecleaner

import com.google.gson.annotations.SerializedName

internal data class InputLevelCatalog(
    @SerializedName("levels")
    val levels: List<Level>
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
