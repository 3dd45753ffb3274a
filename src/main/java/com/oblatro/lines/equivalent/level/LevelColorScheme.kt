/*
 * Describes a level's six colours as colour ints. When Gson parses one from JSON, each field is
 * read under its snake_case key and converted by ColorJsonDeserializer. The companion supplies two
 * fixed schemes built from hex strings with Color.parseColor; getDefault is the scheme
 * PaintManager falls back to when it is given none.
 */
package com.oblatro.lines.equivalent.level

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

data class LevelColorScheme(

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("main_color")
    val mainColor: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("shadow_color")
    val shadowColor: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("figure_color")
    val figureColor: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("bg_1_color")
    val bg1Color: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("bg_2_color")
    val bg2Color: Int,

    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("slab_color")
    val slabColor: Int
) {

    companion object {

        /**
         * Each call builds a new instance. The two schemes share the same slab colour and differ
         * in the other five.
         */
        fun getDefault(): LevelColorScheme = LevelColorScheme(
            mainColor = Color.parseColor("#39A153"),
            shadowColor = Color.parseColor("#20793B"),
            figureColor = Color.parseColor("#C5E8BE"),
            bg1Color = Color.parseColor("#FFFBF2"),
            bg2Color = Color.parseColor("#F8F3E6"),
            slabColor = Color.parseColor("#EDE8DC")
        )

        fun getDemo(): LevelColorScheme = LevelColorScheme(
            mainColor = Color.parseColor("#39ADBC"),
            shadowColor = Color.parseColor("#1A86B8"),
            figureColor = Color.parseColor("#96D0D8"),
            bg1Color = Color.parseColor("#F6FBFD"),
            bg2Color = Color.parseColor("#DDF5FF"),
            slabColor = Color.parseColor("#EDE8DC")
        )
    }
}
