/*
 * Root of the levels asset: its "levels" array becomes the level list.
 */
package com.oblatro.lines.calculation.level

import com.google.gson.annotations.SerializedName

data class LevelListDto(@SerializedName("levels") val levels: List<LevelDto>)
