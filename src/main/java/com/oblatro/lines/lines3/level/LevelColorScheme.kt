/*
 * Holds the five colors a level is drawn with, each read from level JSON through
 * ColorJsonDeserializer into an Int color. The companion adds two fixed schemes and three status
 * colors, all built with Color.parseColor, for code that has no level JSON to draw from.
 */
package com.oblatro.lines.lines3.level

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

/**
 * Gson uses ColorJsonDeserializer for every field here instead of reading the JSON value as a
 * plain number.
 */
data class LevelColorScheme(

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("main_color") val mainColor: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("shadow_color") val shadowColor: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("figure_color") val figureColor: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("bg_1_color") val bg1Color: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("bg_2_color") val bg2Color: Int
) {

    companion object {

        /**
         * Builds a new instance on each call; six-digit hex strings come back from
         * Color.parseColor with full alpha.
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

        fun getDemo(): LevelColorScheme {
            return LevelColorScheme(
                mainColor = Color.parseColor("#39ADBC"),
                shadowColor = Color.parseColor("#1A86B8"),
                figureColor = Color.parseColor("#96D0D8"),
                bg1Color = Color.parseColor("#F6FBFD"),
                bg2Color = Color.parseColor("#DDF5FF")
            )
        }

        /**
         * These status colors belong to no scheme and stay the same whichever level is shown.
         */
        fun getErrorColor(): Int {
            return Color.parseColor("#E91145")
        }

        fun getSuccessColor(): Int {
            return Color.parseColor("#28CD33")
        }

        fun getGrayColor(): Int {
            return Color.parseColor("#B5B2AC")
        }
    }
}
