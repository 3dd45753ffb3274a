/*
 * Gson model of the paint puzzle catalog: the list of levels plus a fallback colour scheme.
 */
package com.oblatro.lines.game.paintpuzzle.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class PaintPuzzleGameCatalog(
        @SerializedName("levels")
        override val levels: List<PaintPuzzleLevelDescription>
) : GameCatalog() {

    /**
     * This is a getter, so each read parses the five hex colours again and builds a new scheme
     * object.
     */
    override val defaultLevelColorScheme get() = LevelColorScheme(
            Color.parseColor("#39A153"),
            Color.parseColor("#20793B"),
            Color.parseColor("#C5E8BE"),
            Color.parseColor("#FFFBF2"),
            Color.parseColor("#F8F3E6")
    )
}
