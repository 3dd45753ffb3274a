/*
 * Holds the sequence game's level list, read by Gson from the levels key, and supplies the color
 * scheme used when a level needs a default.
 */
package com.oblatro.lines.game.sequence.catalog

import android.graphics.Color

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.GameCatalog

class SequenceGameCatalog(
    @SerializedName("levels")
    override val levels: List<SequenceLevelDescription>
) : GameCatalog() {
    /**
     * This is a getter, so each read parses the colors again and builds a new scheme instead of
     * caching one.
     */
    override val defaultLevelColorScheme get() = SequenceLevelColorScheme(
        mainColor = Color.parseColor("#39A153"),
        shadowColor = Color.parseColor("#20793B"),
        figureColor = Color.parseColor("#C5E8BE"),
        bg1Color = Color.parseColor("#FFFBF2"),
        bg2Color = Color.parseColor("#F8F3E6"),
        slabColor = Color.parseColor("#EDE8DC")
    )
}
