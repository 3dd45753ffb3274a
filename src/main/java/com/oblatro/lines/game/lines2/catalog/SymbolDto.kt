/*
 * Describes one game symbol parsed from JSON: three colors converted by ColorJsonDeserializer, and
 * an optional figure whose path is built by PathJsonDeserializer, with its width and height.
 */
package com.oblatro.lines.game.lines2.catalog

import android.graphics.Path
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer
import com.oblatro.lines.utils.PathJsonDeserializer

data class SymbolDto(
    @SerializedName("id") val id: Int,
    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("main_color") val mainColor: Int,
    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("shadow_color") val shadowColor: Int,
    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("bg_color") val bgColor: Int,
    @SerializedName("figure") val figure: Figure?
) {
    /**
     * Lines2SymbolsProvider sets this path's fill type to even-odd after loading, changing the
     * Path object in place.
     */
    data class Figure(
        @SerializedName("width") val width: Float,
        @SerializedName("height") val height: Float,
        @JsonAdapter(PathJsonDeserializer::class)
        @SerializedName("path") val path: Path
    )
}
