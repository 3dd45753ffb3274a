/*
 * Gson target for the rings game catalog, holding its list of levels and a fixed default color
 * scheme.
 */
package com.oblatro.lines.game.rings.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class RingsGameCatalog(
    @SerializedName("levels")
    override val levels: List<RingsLevelDescription>,
) : GameCatalog() {

    /**
     * Because this is a getter, each access builds a new LevelColorScheme from five parsed hex
     * colors.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )
}
