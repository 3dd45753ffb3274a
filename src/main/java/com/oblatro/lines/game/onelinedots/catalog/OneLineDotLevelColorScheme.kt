/*
 * Extends the shared level color scheme with a button color that Gson reads from the
 * "button_color" key through ColorJsonDeserializer, while the five base colors go to the parent
 * constructor.
 */
package com.oblatro.lines.game.onelinedots.catalog

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.utils.ColorJsonDeserializer

class OneLineDotLevelColorScheme(
    mainColor: Int, shadowColor: Int, figureColor: Int, bg1Color: Int, bg2Color: Int,
    @SerializedName("button_color") @JsonAdapter(ColorJsonDeserializer::class)
    val buttonColor: Int
) : LevelColorScheme(mainColor, shadowColor, figureColor, bg1Color, bg2Color)
