/*
 * Holds a background shape read from a per-level JSON asset: its width and height, plus a Path
 * built by PathJsonDeserializer.
 */
package com.oblatro.lines.classic.level

import android.graphics.Path
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.utils.PathJsonDeserializer

data class LevelBackgroundDto(
    @SerializedName("width") val width: Float,
    @SerializedName("height") val height: Float,
    @SerializedName("path") @JsonAdapter(PathJsonDeserializer::class) val path: Path
)
