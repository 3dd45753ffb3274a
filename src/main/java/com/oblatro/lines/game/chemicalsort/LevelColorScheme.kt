/*
 * Gson model holding a level's five colours as strings: main, shadow, figure and two background
 * colours, each under its snake_case JSON key.
 */
package com.oblatro.lines.game.chemicalsort

import com.google.gson.annotations.SerializedName

internal class LevelColorScheme(
    @SerializedName("main_color")
    val mainColor: String,

    @SerializedName("shadow_color")
    val shadowColor: String,

    @SerializedName("figure_color")
    val figureColor: String,

    @SerializedName("bg_1_color")
    val bg1Color: String,

    @SerializedName("bg_2_color")
    val bg2Color: String
)
