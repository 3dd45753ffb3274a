/*
 * Holds the level list that Gson reads from the JSON key "levels", and supplies a fixed six-color
 * default scheme for levels through the base catalog's contract.
 */
package com.oblatro.lines.game.trueorder.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.GameCatalog

/**
 * SerializedName ties this property to the "levels" key. Gson fills it by reflection, so renaming
 * the JSON key breaks loading while renaming the property does not.
 */
class TrueOrderGameCatalog(
    @SerializedName("levels") override val levels: List<TrueOrderLevelDescription>
) : GameCatalog() {

    /**
     * The custom getter builds a new scheme on every access and parses all six hex strings each
     * time. The arguments are positional, so their order decides which color fills which slot of
     * TrueOrderLevelColorScheme.
     */
    override val defaultLevelColorScheme get() = TrueOrderLevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6"),
        Color.parseColor("#EDE8DC")
    )

}
