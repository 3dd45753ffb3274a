/*
 * Holds the maze game's level list, parsed from the JSON levels key, and supplies a fixed
 * green-and-cream scheme as the default level color scheme.
 */
package com.oblatro.lines.game.mazeman.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class MazeManGameCatalog(@SerializedName("levels") override val levels: List<MazeManLevelDescription>) : GameCatalog() {
    /**
     * Because this is a custom getter, every read builds a new scheme. Each hex string has six
     * digits, so parseColor returns fully opaque colors.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
        Color.parseColor("#39A153"),
        Color.parseColor("#20793B"),
        Color.parseColor("#C5E8BE"),
        Color.parseColor("#FFFBF2"),
        Color.parseColor("#F8F3E6")
    )
}
