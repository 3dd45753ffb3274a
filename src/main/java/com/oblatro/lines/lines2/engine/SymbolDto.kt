/*
 * Gson model for one symbol entry. Its three colors are read into Int values through
 * ColorJsonDeserializer, and its optional Figure holds a width, a height and a path built by
 * PathJsonDeserializer.
 */
package com.oblatro.lines.lines2.engine

import android.graphics.Path
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer
import com.oblatro.lines.utils.PathJsonDeserializer

data class SymbolDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("main_color")
    @JsonAdapter(ColorJsonDeserializer::class)
    val mainColor: Int,
    @SerializedName("shadow_color")
    @JsonAdapter(ColorJsonDeserializer::class)
    val shadowColor: Int,
    @SerializedName("bg_color")
    @JsonAdapter(ColorJsonDeserializer::class)
    val bgColor: Int,

    @SerializedName("figure")
    val figure: Figure?
) {

    /**
     * The enclosing figure is nullable, so a symbol with no "figure" value has no shape and
     * callers must handle null.
     */
    data class Figure(
        @SerializedName("width")
        val width: Float,

        @SerializedName("height")
        val height: Float,

        @SerializedName("path")
        @JsonAdapter(PathJsonDeserializer::class)
        val path: Path
    )

}
