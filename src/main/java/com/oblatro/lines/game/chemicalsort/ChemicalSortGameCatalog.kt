package com.oblatro.lines.game.chemicalsort

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

/**
 * Gson fills this from the "levels" key of the bundled catalog.json.
 */
class ChemicalSortGameCatalog(
    @SerializedName("levels")
    override val levels: List<ChemicalSortLevelDescription>,
) : GameCatalog() {

    /**
     * Built on each read, as Gson makes the catalog without running initializers; parseColor
     * throws on a malformed hex string.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"), // Green
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"), // White
        Color.parseColor("#F8F3E6") // White
    )
}
