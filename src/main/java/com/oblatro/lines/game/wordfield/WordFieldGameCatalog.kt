/*
 * Gson fills this catalog for the word field game from the JSON "levels" array, and it supplies a
 * fixed default color scheme.
 */
package com.oblatro.lines.game.wordfield

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

class WordFieldGameCatalog(
    @SerializedName("levels")
    override val levels: List<WordFieldLevelDescription>
) : GameCatalog() {
    /**
     * A custom getter, so each read parses the hex strings again and returns a new
     * LevelColorScheme.
     */
    override val defaultLevelColorScheme: LevelColorScheme get() = LevelColorScheme(
        mainColor = Color.parseColor("#39A153"),
        shadowColor = Color.parseColor("#20793B"),
        figureColor = Color.parseColor("#C5E8BE"),
        bg1Color = Color.parseColor("#FFFBF2"),
        bg2Color = Color.parseColor("#F8F3E6")
    )
}
