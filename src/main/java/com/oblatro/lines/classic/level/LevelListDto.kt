/*
 * Root object of the levels JSON, holding the ordered levels array.
 */
package com.oblatro.lines.classic.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(
    @SerializedName("levels") val levels: List<LevelDto>
)
