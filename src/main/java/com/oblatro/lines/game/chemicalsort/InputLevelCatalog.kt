/*
 * Gson model of the input level list; each level has an id (read from "levelId"), a name, a reward
 * and a colour scheme.
 */
package com.oblatro.lines.game.chemicalsort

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
