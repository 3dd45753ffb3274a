/*
 * Holds the odd-one-out data that Gson parses from the catalog JSON: the level list, a map from
 * puzzle id to puzzle description, and a fallback color scheme for levels.
 */
package com.oblatro.lines.game.oddoneout.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.catalog.GameCatalog

class OddOneOutGameCatalog(
    @SerializedName("levels") override val levels: List<OddOneOutLevelDescription>,
    @SerializedName("puzzles") val puzzleByIdMap: Map<Long, PuzzleDescription>
) : GameCatalog() {

    /**
     * Because this is a get() property, each read builds a new scheme object and parses the six
     * hex strings again, so callers get separate objects with the same colors.
     */
    override val defaultLevelColorScheme: OddOneOutLevelColorScheme get() =
        OddOneOutLevelColorScheme(
            mainColor = Color.parseColor("#39A153"),
            shadowColor = Color.parseColor("#20793B"),
            figureColor = Color.parseColor("#C5E8BE"),
            bg1Color = Color.parseColor("#FFFBF2"),
            bg2Color = Color.parseColor("#F8F3E6"),
            slabColor = Color.parseColor("#EDE8DC")
        )
}
