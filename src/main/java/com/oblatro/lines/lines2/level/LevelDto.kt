/*
 * Gson model for a level: its id, name, coin reward, the ordered ids of its puzzles and a
 * ColorScheme. The five ColorScheme colors are parsed by ColorJsonDeserializer. The companion also
 * builds two fixed schemes from hex literals, independent of any JSON.
 */
package com.oblatro.lines.lines2.level

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

/**
 * The order of puzzleIdList matters: Lines2LevelProvider marks the first id of the first level as
 * unlocked by default.
 */
data class LevelDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("color_scheme")
    val colorScheme: ColorScheme,
    @SerializedName("puzzles")
    val puzzleIdList: List<Long>,
    @SerializedName("coins_reward")
    val coinsReward: Int
) {

    data class ColorScheme(
        @SerializedName("main_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val mainColor: Int,
        @SerializedName("shadow_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val shadowColor: Int,
        @SerializedName("figure_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val figureColor: Int,
        @SerializedName("bg_1_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val bg1Color: Int,
        @SerializedName("bg_2_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val bg2Color: Int
    ) {

        companion object {

            /**
             * Builds a new instance on each call. Color.parseColor turns each #RRGGBB literal into
             * an opaque ARGB Int, since a six-digit form gets alpha 0xFF.
             */
            fun getDefault(): ColorScheme {
                return ColorScheme(
                    mainColor = Color.parseColor("#39A153"),
                    shadowColor = Color.parseColor("#20793B"),
                    figureColor = Color.parseColor("#C5E8BE"),
                    bg1Color = Color.parseColor("#FFFBF2"),
                    bg2Color = Color.parseColor("#F8F3E6")
                )
            }

            /**
             * Same shape as getDefault with a second fixed palette.
             */
            fun getDemo(): ColorScheme {
                return ColorScheme(
                    mainColor = Color.parseColor("#39ADBC"),
                    shadowColor = Color.parseColor("#1A86B8"),
                    figureColor = Color.parseColor("#96D0D8"),
                    bg1Color = Color.parseColor("#F6FBFD"),
                    bg2Color = Color.parseColor("#DDF5FF")
                )
            }
        }

    }

}
