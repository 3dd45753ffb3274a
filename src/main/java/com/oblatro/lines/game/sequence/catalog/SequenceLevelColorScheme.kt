/*
 * Extends the shared level color scheme with an extra slab color, which Gson reads from slab_color
 * through ColorJsonDeserializer.
 */
package com.oblatro.lines.game.sequence.catalog

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.utils.ColorJsonDeserializer

/**
 * Only slabColor is declared here as a property. The other five colors are passed on to
 * LevelColorScheme.
 */
class SequenceLevelColorScheme(
    mainColor: Int,
    shadowColor: Int,
    figureColor: Int,
    bg1Color: Int,
    bg2Color: Int,
    @JsonAdapter(ColorJsonDeserializer::class)
    @SerializedName("slab_color")
    val slabColor: Int
) : LevelColorScheme(mainColor, shadowColor, figureColor, bg1Color, bg2Color)
