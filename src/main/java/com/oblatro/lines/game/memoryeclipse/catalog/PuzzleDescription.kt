/*
 * Size, star count and preview time of one puzzle, parsed from its own JSON file.
 */
package com.oblatro.lines.game.memoryeclipse.catalog

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin adds a no-argument constructor, and keys missing from
 * the JSON stay at zero.
 */
data class PuzzleDescription(
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("starsCount") val starsCount: Int = 0,
    @SerializedName("previewTime") val previewTime: Long = 0L
)
