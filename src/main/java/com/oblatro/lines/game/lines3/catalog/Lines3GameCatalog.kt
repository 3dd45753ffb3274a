/*
 * Catalog of lines3 levels that Gson reads from the "levels" JSON key, with a fixed default color
 * scheme.
 */
package com.oblatro.lines.game.lines3.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class Lines3GameCatalog(
    @SerializedName("levels")
    override val levels: List<Lines3LevelDescription>
) : GameCatalog() {

    /**
     * This is a getter, so each access builds a new scheme and parses the hex strings again.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
        mainColor = Color.parseColor("#39A153"),
        shadowColor = Color.parseColor("#20793B"),
        figureColor = Color.parseColor("#C5E8BE"),
        bg1Color = Color.parseColor("#FFFBF2"),
        bg2Color = Color.parseColor("#F8F3E6")
    )
}
