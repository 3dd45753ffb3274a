/*
 * Holds this game's levels as Gson reads them from the "levels" key, and supplies a fixed green
 * and cream default color scheme.
 */
package com.oblatro.lines.game.onelinedots.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class OneLineDotsGameCatalog(@SerializedName("levels") override val levels: List<OneLineDotsLevelDescription>) : GameCatalog() {
    /**
     * This is a custom getter, so each read builds a new LevelColorScheme and parses all five hex
     * strings again.
     */
    override val defaultLevelColorScheme get() = LevelColorScheme(
        mainColor = Color.parseColor("#39A153"),
        shadowColor = Color.parseColor("#20793B"),
        figureColor = Color.parseColor("#C5E8BE"),
        bg1Color = Color.parseColor("#FFFBF2"),
        bg2Color = Color.parseColor("#F8F3E6")
    )
}
