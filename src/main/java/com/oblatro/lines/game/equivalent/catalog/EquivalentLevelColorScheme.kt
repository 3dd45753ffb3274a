/*
 * Adds a slab color to the shared level color scheme, decoded from the level JSON.
 */
package com.oblatro.lines.game.equivalent.catalog

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.utils.ColorJsonDeserializer

class EquivalentLevelColorScheme(
    mainColor: Int,
    shadowColor: Int,
    figureColor: Int,
    bg1Color: Int,
    bg2Color: Int,
    @field:JsonAdapter(ColorJsonDeserializer::class)
    @field:SerializedName("slab_color")
    val slabColor: Int
) : LevelColorScheme(mainColor, shadowColor, figureColor, bg1Color, bg2Color)
