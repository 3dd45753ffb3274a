/*
 * Runtime catalog parsed from the bundled catalog.json, handing its levels to the GameCatalog base
 * together with a green default color scheme.
 */
package com.oblatro.lines.game.spacecleaner

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

class SpaceCleanerGameCatalog(
        @SerializedName("levels")
        override val levels: List<SpaceCleanerLevelDescription>
) : GameCatalog() {
    /**
     * Because this is a custom getter, each read parses the colors again and builds a new
     * LevelColorScheme.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
            mainColor = Color.parseColor("#39A153"),
            shadowColor = Color.parseColor("#20793B"),
            figureColor = Color.parseColor("#C5E8BE"),
            bg1Color = Color.parseColor("#FFFBF2"),
            bg2Color = Color.parseColor("#F8F3E6")
    )
}
