/*
 * Holds the level and puzzle lists that Gson reads from the "levels" and "puzzles" JSON keys, and
 * supplies a fixed fallback colour scheme.
 */
package com.oblatro.lines.game.savedude.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class SaveDudeGameCatalog(
    @SerializedName("levels") override val levels: List<SaveDudeLevelDescription>,
    @SerializedName("puzzles") val puzzles: List<SaveDudePuzzleDescription>
) : GameCatalog() {
    /**
     * A custom getter, so a new LevelColorScheme is built on every access. The five colours go to
     * the constructor by position.
     */
    override val defaultLevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )
}
