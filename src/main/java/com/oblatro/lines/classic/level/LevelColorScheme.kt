/*
 * Holds a level's five colors, each JSON value turned into an Int by ColorJsonDeserializer.
 * SerializedName maps the snake_case JSON keys to the fields, for example bg_1_color to bg1Color.
 */
package com.oblatro.lines.classic.level

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

data class LevelColorScheme(
    @SerializedName("main_color") @JsonAdapter(ColorJsonDeserializer::class) val mainColor: Int,
    @SerializedName("shadow_color") @JsonAdapter(ColorJsonDeserializer::class) val shadowColor: Int,
    @SerializedName("figure_color") @JsonAdapter(ColorJsonDeserializer::class) val figureColor: Int,
    @SerializedName("bg_1_color") @JsonAdapter(ColorJsonDeserializer::class) val bg1Color: Int,
    @SerializedName("bg_2_color") @JsonAdapter(ColorJsonDeserializer::class) val bg2Color: Int
)
