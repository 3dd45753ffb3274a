/*
 * Root of the drawing-calculation catalog as parsed by Gson: the list of levels plus a fixed
 * default color scheme.
 */
package com.oblatro.lines.game.drawingcalculation.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class DrawingCalculationGameCatalog(
    @SerializedName("levels") override val levels: List<DrawingCalculationLevelDescription>,
) : GameCatalog() {
    /**
     * A getter, so each access builds a new LevelColorScheme and parses all five color strings
     * again.
     */
    override val defaultLevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6"),
    )
}
