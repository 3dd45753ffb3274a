/*
 * Gson wrapper for a JSON object whose "levels" array holds LevelDto entries.
 */
package com.oblatro.lines.equivalent.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(

    @SerializedName("levels")
    val levels: List<LevelDto>
)
