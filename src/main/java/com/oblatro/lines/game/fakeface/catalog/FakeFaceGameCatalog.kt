/*
 * Holds the level and puzzle lists that Gson parses from JSON, supplies a fixed five-color default
 * scheme, and finds puzzles by id.
 */
package com.oblatro.lines.game.fakeface.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class FakeFaceGameCatalog(
    @SerializedName("levels") override val levels: List<FakeFaceLevelDescription>,
    @SerializedName("puzzles") val puzzles: List<PuzzleDescription>,
) : GameCatalog() {
    override val defaultLevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )

    fun getPuzzleDescription(id: Long): PuzzleDescription {
        // first throws NoSuchElementException when no puzzle has this id; with duplicate ids the
        // earliest in the list wins.
        return puzzles.first { it.id == id }
    }
}
