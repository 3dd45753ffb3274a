/*
 * Describes one level as read from the catalog JSON: its puzzle ids, arithmetic templates, time
 * limit in milliseconds, coin reward and a colour scheme. The scheme's five colours are read by a
 * custom adapter. The ColorScheme companion also builds two fixed palettes in code from hex
 * strings.
 */
package com.oblatro.lines.drawingcalculation.catalog

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer
import com.oblatro.lines.drawingcalculation.ArithmeticProblemTemplate

/**
 * Gson fills these fields by matching the SerializedName keys, not the Kotlin property names.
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

    @SerializedName("expression_templates")
    val expressionTemplateList: List<String>,

    @SerializedName("problem_templates")
    val problemTemplateList: List<ArithmeticProblemTemplate>,

    @SerializedName("timeout_ms")
    val timeoutMs: Long,

    @SerializedName("coins_reward")
    val coinsReward: Int,

) {
    /**
     * The field: target puts JsonAdapter on the backing field, where Gson looks for it, so each
     * colour is read by ColorJsonDeserializer rather than as a plain number.
     */
    data class ColorScheme(

        @field:JsonAdapter(ColorJsonDeserializer::class)
        @SerializedName("main_color")
        val mainColor: Int,

        @field:JsonAdapter(ColorJsonDeserializer::class)
        @SerializedName("shadow_color")
        val shadowColor: Int,

        @field:JsonAdapter(ColorJsonDeserializer::class)
        @SerializedName("figure_color")
        val figureColor: Int,

        @field:JsonAdapter(ColorJsonDeserializer::class)
        @SerializedName("bg_1_color")
        val bg1Color: Int,

        @field:JsonAdapter(ColorJsonDeserializer::class)
        @SerializedName("bg_2_color")
        val bg2Color: Int,

        ) {
        companion object {
            /**
             * Builds a new instance on each call; Color.parseColor turns each #RRGGBB string into
             * an Int with full alpha.
             */
            fun getDefault(): ColorScheme {
                return ColorScheme(
                    mainColor = Color.parseColor("#39A153"),
                    shadowColor = Color.parseColor("#20793B"),
                    figureColor = Color.parseColor("#C5E8BE"),
                    bg1Color = Color.parseColor("#FFFBF2"),
                    bg2Color = Color.parseColor("#F8F3E6"),
                )
            }

            /**
             * Same construction as getDefault, with a second fixed palette.
             */
            fun getDemo(): ColorScheme {
                return ColorScheme(
                    mainColor = Color.parseColor("#39ADBC"),
                    shadowColor = Color.parseColor("#1A86B8"),
                    figureColor = Color.parseColor("#96D0D8"),
                    bg1Color = Color.parseColor("#F6FBFD"),
                    bg2Color = Color.parseColor("#DDF5FF"),
                )
            }

        }

    }

}
