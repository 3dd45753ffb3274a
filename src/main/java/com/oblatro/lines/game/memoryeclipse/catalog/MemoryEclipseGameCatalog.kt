/*
 * Gson model of this game's catalog. It takes the level list from the "levels" key and supplies a
 * fixed colour scheme as the default.
 */
package com.oblatro.lines.game.memoryeclipse.catalog

import android.graphics.Color

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.GameCatalog

class MemoryEclipseGameCatalog(
    @SerializedName("levels") override val levels: List<MemoryEclipseLevelDescription>
) : GameCatalog() {

    /**
     * A custom getter builds a fresh scheme on every access, parsing the six hex strings each
     * time.
     */
    override val defaultLevelColorScheme get() = MemoryEclipseLevelColorScheme(
        mainColor      = Color.parseColor("#39A153"),
        shadowColor    = Color.parseColor("#20793B"),
        figureColor    = Color.parseColor("#C5E8BE"),
        bg1Color       = Color.parseColor("#FFFBF2"),
        bg2Color       = Color.parseColor("#F8F3E6"),
        slabColor      = Color.parseColor("#EDE8DC")
    )

}
