/*
 * Extends the shared level colour scheme with a slab colour. Gson reads it from "slab_color"
 * through ColorJsonDeserializer. The other five colours go unchanged to the base class.
 */
package com.oblatro.lines.game.memoryeclipse.catalog

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.utils.ColorJsonDeserializer

class MemoryEclipseLevelColorScheme(
    mainColor: Int,
    shadowColor: Int,
    figureColor: Int,
    bg1Color: Int,
    bg2Color: Int,
    @SerializedName("slab_color") @JsonAdapter(ColorJsonDeserializer::class) val slabColor: Int

) : LevelColorScheme(mainColor, shadowColor, figureColor, bg1Color, bg2Color)
