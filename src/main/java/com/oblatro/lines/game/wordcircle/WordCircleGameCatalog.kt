/*
 * Gson-readable catalog for the word-circle game: the level list is read from the "levels" JSON
 * key, and a fixed green palette on a cream background is supplied as the default level color
 * scheme.
 */
package com.oblatro.lines.game.wordcircle

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

class WordCircleGameCatalog(
        @SerializedName("levels")
        override val levels: List<WordCircleLevelDescription>
) : GameCatalog() {
    /**
     * This is a getter, so every access builds a new LevelColorScheme and parses all five hex
     * strings again.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
            mainColor = Color.parseColor("#39A153"),
            shadowColor = Color.parseColor("#20793B"),
            figureColor = Color.parseColor("#C5E8BE"),
            bg1Color = Color.parseColor("#FFFBF2"),
            bg2Color = Color.parseColor("#F8F3E6")
    )
}
