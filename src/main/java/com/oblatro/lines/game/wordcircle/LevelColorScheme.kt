/*
 * Five colour values kept as strings under snake_case keys; shared by InputLevelCatalog.Level and
 * OutputGameCatalog.LevelDescription, so both formats carry the same keys.
 */
package com.oblatro.lines.game.wordcircle

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal class LevelColorScheme(
        @SerializedName("main_color") val mainColor: String,
        @SerializedName("shadow_color") val shadowColor: String,
        @SerializedName("figure_color") val figureColor: String,
        @SerializedName("bg_1_color") val bg1Color: String,
        @SerializedName("bg_2_color") val bg2Color: String
)
