/*
 * Holds the colors for a calculation level: the base scheme plus a slab color read from the
 * "slab_color" JSON key.
 */
package com.oblatro.lines.game.calculation.catalog

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.utils.ColorJsonDeserializer

class CalculationLevelColorScheme(
    mainColor: Int,
    shadowColor: Int,
    figureColor: Int,
    bg1Color: Int,
    bg2Color: Int,
    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("slab_color")
    val slabColor: Int,
) : LevelColorScheme(
    mainColor = mainColor,
    shadowColor = shadowColor,
    figureColor = figureColor,
    bg1Color = bg1Color,
    bg2Color = bg2Color
)
