package com.oblatro.lines.game.spacecleaner

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

class SpaceCleanerGameCatalog(
        @SerializedName("levels")
        override val levels: List<SpaceCleanerLevelDescription>
) : GameCatalog() {
    /**
     * Color.parseColor takes #RRGGBB strings and throws IllegalArgumentException on a malformed
     * one.
     */
    override val defaultLevelColorScheme: LevelColorScheme = LevelColorScheme(
            mainColor = Color.parseColor("#39A153"),
            mainLightColor = Color.parseColor("#20793B"),
            highlightColor = Color.parseColor("#C5E8BE"),
            backgroundColor = Color.parseColor("#FFFBF2"),
            backgroundDarkColor = Color.parseColor("#F8F3E6")
    )
}
