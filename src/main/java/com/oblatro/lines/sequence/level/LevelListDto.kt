/*
 * Wraps the JSON "levels" array so Gson parses the whole list into LevelDto items.
 */
package com.oblatro.lines.sequence.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(
    @SerializedName("levels")
    val levels: List<LevelDto>
)
