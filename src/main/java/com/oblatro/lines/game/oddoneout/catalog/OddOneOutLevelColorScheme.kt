/*
 * Adds one extra color for the answer slabs to the shared level color scheme, read from the JSON
 * key slab_color.
 */
package com.oblatro.lines.game.oddoneout.catalog

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.utils.ColorJsonDeserializer

class OddOneOutLevelColorScheme(
    mainColor: Int,
    shadowColor: Int,
    figureColor: Int,
    bg1Color: Int,
    bg2Color: Int,
    @SerializedName("slab_color")
    @JsonAdapter(ColorJsonDeserializer::class)
    val slabColor: Int
) : LevelColorScheme(
    mainColor = mainColor,
    shadowColor = shadowColor,
    figureColor = figureColor,
    bg1Color = bg1Color,
    bg2Color = bg2Color
)
