/*
 * Holds the six colors a level is drawn with, each read from JSON through ColorJsonDeserializer
 * into an Android color int. Two built-in schemes are also provided for use when no level data
 * supplies one.
 */
package com.oblatro.lines.memory_eclipse.level

import android.graphics.Color
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer

/**
 * Every field uses both a snake_case JSON key and the custom adapter, so a new color field needs
 * both annotations to load from level JSON.
 */
data class LevelColorScheme(
    @SerializedName("main_color") @JsonAdapter(ColorJsonDeserializer::class) val mainColor: Int,
    @SerializedName("shadow_color") @JsonAdapter(ColorJsonDeserializer::class) val shadowColor: Int,
    @SerializedName("figure_color") @JsonAdapter(ColorJsonDeserializer::class) val figureColor: Int,
    @SerializedName("bg_1_color") @JsonAdapter(ColorJsonDeserializer::class) val bg1Color: Int,
    @SerializedName("bg_2_color") @JsonAdapter(ColorJsonDeserializer::class) val bg2Color: Int,
    @SerializedName("slab_color") @JsonAdapter(ColorJsonDeserializer::class) val slabColor: Int,
) {
    companion object {
        /**
         * This is a getter, not a stored value, so each access parses the hex strings again and
         * returns a new, equal instance.
         */
        val default: LevelColorScheme
            get() = LevelColorScheme(
                mainColor = Color.parseColor("#39A153"),
                shadowColor = Color.parseColor("#20793B"),
                figureColor = Color.parseColor("#C5E8BE"),
                bg1Color = Color.parseColor("#FFFBF2"),
                bg2Color = Color.parseColor("#F8F3E6"),
                slabColor = Color.parseColor("#EDE8DC"),
            )
        /**
         * This is built the same way as default on every access, with a different palette.
         */
        val demo: LevelColorScheme
            get() = LevelColorScheme(
                mainColor = Color.parseColor("#39ADBC"),
                shadowColor = Color.parseColor("#1a86b8"),
                figureColor = Color.parseColor("#96d0d8"),
                bg1Color = Color.parseColor("#f6fbfd"),
                bg2Color = Color.parseColor("#ddf5ff"),
                slabColor = Color.parseColor("#EDE8DC"),
            )
    }
}
