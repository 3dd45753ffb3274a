/*
 * Gson maps the root object of the levels asset onto this; levels keep file order.
 */
package com.oblatro.lines.lines3.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(

    @SerializedName("levels") val levels: List<LevelDto>
)
