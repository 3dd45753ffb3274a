/*
 * Top-level shape of the levels JSON file, wrapping the level array.
 */
package com.oblatro.lines.memory_eclipse.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(
    @SerializedName("levels") val levels: List<LevelDto>,
)
