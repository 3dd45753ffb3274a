/*
 * Carries six color ints for a level, each read from JSON through ColorJsonDeserializer under a
 * snake_case key, with two hard-coded schemes in the companion.
 */
package com.oblatro.lines.sequence.level

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

/**
 * All six fields are non-null Ints, but Gson fills Kotlin classes without running this
 * constructor, so an absent key leaves its field at 0 rather than failing.
 */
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
         * The getter builds a new instance on every access, so callers never share one object;
         * Color.parseColor throws IllegalArgumentException on a malformed string.
         */
        val demo: LevelColorScheme
            get() = LevelColorScheme(
                mainColor = Color.parseColor("#39ADBC"),
                shadowColor = Color.parseColor("#1A86B8"),
                figureColor = Color.parseColor("#96D0D8"),
                bg1Color = Color.parseColor("#F6FBFD"),
                bg2Color = Color.parseColor("#DDF5FF"),
                slabColor = Color.parseColor("#EDE8DC")
            )

        /**
         * Differs from demo in every color except slabColor, which both schemes set to the same
         * value.
         */
        val default: LevelColorScheme
            get() = LevelColorScheme(
                mainColor = Color.parseColor("#39A153"),
                shadowColor = Color.parseColor("#20793B"),
                figureColor = Color.parseColor("#C5E8BE"),
                bg1Color = Color.parseColor("#FFFBF2"),
                bg2Color = Color.parseColor("#F8F3E6"),
                slabColor = Color.parseColor("#EDE8DC")
            )
    }
}
