/*
 * Gson model of this game's level list, plus a fallback color scheme for levels.
 */
package com.oblatro.lines.game.equivalent.catalog

import android.graphics.Color

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.GameCatalog

class EquivalentGameCatalog(
    @SerializedName("levels") override val levels: List<EquivalentLevelDescription>
) : GameCatalog() {

    /**
     * The getter builds a new scheme and parses every hex color on each access, so two reads
     * return distinct but equal-valued objects.
     */
    override val defaultLevelColorScheme: EquivalentLevelColorScheme get() = EquivalentLevelColorScheme(
        mainColor = Color.parseColor("#39A153"),
        shadowColor = Color.parseColor("#20793B"),
        figureColor = Color.parseColor("#C5E8BE"),
        bg1Color = Color.parseColor("#FFFBF2"),
        bg2Color = Color.parseColor("#F8F3E6"),
        slabColor = Color.parseColor("#EDE8DC")
    )

}
