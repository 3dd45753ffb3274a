/*
 * Holds the five colours a level is drawn with, read from snake_case JSON keys, with each value
 * passed through ColorJsonDeserializer; the companion builds two fixed schemes in code.
 */
package com.oblatro.lines.game

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

data class LevelColorScheme(
    @SerializedName("main_color") @JsonAdapter(ColorJsonDeserializer::class) val mainColor: Int,
    @SerializedName("shadow_color") @JsonAdapter(ColorJsonDeserializer::class) val shadowColor: Int,
    @SerializedName("figure_color") @JsonAdapter(ColorJsonDeserializer::class) val figureColor: Int,
    @SerializedName("bg_1_color") @JsonAdapter(ColorJsonDeserializer::class) val bg1Color: Int,
    @SerializedName("bg_2_color") @JsonAdapter(ColorJsonDeserializer::class) val bg2Color: Int
) {

    companion object {

        /**
         * Builds a new instance on each call from fixed hex strings; LevelProgressView starts with
         * the same main and shadow values.
         */
        fun getDefault(): LevelColorScheme {
            return LevelColorScheme(
                mainColor = Color.parseColor("#39A153"),
                shadowColor = Color.parseColor("#20793B"),
                figureColor = Color.parseColor("#C5E8BE"),
                bg1Color = Color.parseColor("#FFFBF2"),
                bg2Color = Color.parseColor("#F8F3E6")
            )
        }

        /**
         * A second fixed scheme, built the same way as getDefault.
         */
        fun getDemo(): LevelColorScheme {
            return LevelColorScheme(
                mainColor = Color.parseColor("#39ADBC"),
                shadowColor = Color.parseColor("#1A86B8"),
                figureColor = Color.parseColor("#96D0D8"),
                bg1Color = Color.parseColor("#F6FBFD"),
                bg2Color = Color.parseColor("#DDF5FF")
            )
        }
    }
}
