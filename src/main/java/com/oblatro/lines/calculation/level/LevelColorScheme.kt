/*
 * Describes a level's six colors, each read from its JSON key by ColorJsonDeserializer into an Int
 * color. The companion supplies two hard-coded schemes built with Color.parseColor.
 */
package com.oblatro.lines.calculation.level

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

data class LevelColorScheme(@JsonAdapter(ColorJsonDeserializer::class)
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
                         val slabColor: Int) {
    companion object {
        /**
         * Color.parseColor turns a six-digit "#RRGGBB" string into an opaque ARGB int, so
         * "#39A153" becomes 0xFF39A153.
         */
        fun getDefault() = LevelColorScheme(
                mainColor = Color.parseColor("#39A153"),
                shadowColor = Color.parseColor("#20793B"),
                figureColor = Color.parseColor("#C5E8BE"),
                bg1Color = Color.parseColor("#FFFBF2"),
                bg2Color = Color.parseColor("#F8F3E6"),
                slabColor = Color.parseColor("#EDE8DC"))

        /**
         * This scheme uses different values for five colors, but its slabColor is the same as the
         * default scheme's.
         */
        fun getDemo() = LevelColorScheme(
                mainColor = Color.parseColor("#39ADBC"),
                shadowColor = Color.parseColor("#1A86B8"),
                figureColor = Color.parseColor("#96D0D8"),
                bg1Color = Color.parseColor("#F6FBFD"),
                bg2Color = Color.parseColor("#DDF5FF"),
                slabColor = Color.parseColor("#EDE8DC"))
    }
}
