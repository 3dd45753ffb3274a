/*
 * Holds the calculation game's levels, read from the JSON "levels" key, and a fixed default color
 * scheme.
 */
package com.oblatro.lines.game.calculation.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class CalculationGameCatalog(
    @SerializedName("levels")
    override val levels: List<CalculationLevelDescription>
) : GameCatalog() {
    /**
     * This is a getter, so each access builds a new scheme object; Color.parseColor turns each
     * "#RRGGBB" string into an opaque ARGB int.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() =
        CalculationLevelColorScheme(
            mainColor = Color.parseColor("#39A153"),
            shadowColor = Color.parseColor("#20793B"),
            figureColor = Color.parseColor("#C5E8BE"),
            bg1Color =
                Color.parseColor( "#FFFBF2"),
            bg2Color =
                Color.parseColor( "#F8F3E6"),
            slabColor =
                Color.parseColor( "#EDE8DC")
        )
}
