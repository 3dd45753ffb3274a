/*
 * Describes the JSON rune catalog that Gson fills. Icons and color schemes are each keyed by an
 * integer id. Icons carry a size and vector paths. Custom adapters turn the color fields and path
 * data into Int colors and Path objects.
 */
package com.oblatro.lines.game.sequence.engine

import android.graphics.Path
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.ColorJsonDeserializer
import com.oblatro.lines.utils.PathJsonDeserializer

internal class RuneCatalog(
    @SerializedName("icons")
    val iconMap: Map<Int, Icon>,
    @SerializedName("color_schemes")
    val colorSchemeMap: Map<Int, ColorScheme>
) {
    internal class ColorScheme(
        @SerializedName("main_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val runeColor: Int,
        @SerializedName("background_gradient_start_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val backgroundGradientStartColor: Int,
        @SerializedName("background_gradient_end_color")
        @JsonAdapter(ColorJsonDeserializer::class)
        val backgroundGradientEndColor: Int,
        @SerializedName("background_gradient_angle")
        val backgroundGradientAngle: Float
    )

    internal class Icon(
        @SerializedName("width")
        val width: Float,
        @SerializedName("height")
        val height: Float,
        @SerializedName("path_list")
        val pathInfoList: List<PathInfo>
    ) {
        internal class PathInfo(
            @SerializedName("data")
            @JsonAdapter(PathJsonDeserializer::class)
            val data: Path,
            @SerializedName("fill_type")
            val fillType: String
        )
    }
}
