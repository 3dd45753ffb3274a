/*
 * Holds the parsed level list and supplies a default color scheme built from five fixed colors.
 */
package com.oblatro.lines.game.lines2.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class Lines2GameCatalog(
    @SerializedName("levels") override val levels: List<Lines2LevelDescription>
) : GameCatalog() {
    /**
     * A getter, so each read builds a new scheme object.
     */
    override val defaultLevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )
}
