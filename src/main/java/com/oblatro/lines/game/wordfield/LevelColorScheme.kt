/*
 * Maps a level's color scheme from JSON with Gson, keeping each color as its raw string.
 */
package com.oblatro.lines.game.wordfield

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are the snake_case names given in SerializedName, not the Kotlin property names.
 */
class LevelColorScheme(@SerializedName("main_color") val mainColor: String,
                                @SerializedName("shadow_color") val shadowColor: String,
                                @SerializedName("figure_color") val figureColor: String,
                                @SerializedName("bg_1_color") val bg1Color: String,
                                @SerializedName("bg_2_color") val bg2Color: String)
