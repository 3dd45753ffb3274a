/*
 * Gson model of a level catalog: a "levels" array whose entries carry an id read from "levelId", a
 * name, a reward and a colour scheme.
 */
package com.oblatro.lines.game.wordcircle

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class InputLevelCatalog(
        @SerializedName("levels") val levels: List<Level>
) {
    @Keep
    data class Level(
            @SerializedName("levelId") val id: Long,
            @SerializedName("name") val name: String,
            @SerializedName("reward") val reward: Int,
            @SerializedName("color_scheme") val colorScheme: LevelColorScheme
    )
}
