/*
 * Five colours for a level, read from JSON by Gson. Each field takes the snake_case key in
 * SerializedName and is turned into an Int by ColorJsonDeserializer. The class is open, so it may
 * be subclassed.
 */
package com.oblatro.lines.game.base

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

open class LevelColorScheme(
    @JsonAdapter(ColorJsonDeserializer::class) @SerializedName("main_color") val mainColor: Int,
    @JsonAdapter(ColorJsonDeserializer::class) @SerializedName("shadow_color") val shadowColor: Int,
    @JsonAdapter(ColorJsonDeserializer::class) @SerializedName("figure_color") val figureColor: Int,
    @JsonAdapter(ColorJsonDeserializer::class) @SerializedName("bg_1_color") val bg1Color: Int,
    @JsonAdapter(ColorJsonDeserializer::class) @SerializedName("bg_2_color") val bg2Color: Int
)
