/*
 * Gson wrapper for the "levels" array. Lines2LevelProvider relies on its order.
 */
package com.oblatro.lines.lines2.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(
    @SerializedName("levels")
    val levels: List<LevelDto>
)
