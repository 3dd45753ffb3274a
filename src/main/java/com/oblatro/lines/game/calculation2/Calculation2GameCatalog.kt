/*
 * Gson-deserialized catalog for the calculation game, holding levels plus a map from puzzle id to
 * variant, with a fixed green default color scheme.
 */
package com.oblatro.lines.game.calculation2

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

class Calculation2GameCatalog(
    @SerializedName("levels") override val levels: List<Calculation2LevelDescription>,
    @SerializedName("puzzle_variants") val puzzleVariantByPuzzleIdMap: Map<Long, PuzzleVariant>) : GameCatalog() {
  /**
   * Because this is a getter, each read parses the colors again and builds a new scheme.
   */
  override val defaultLevelColorScheme get() = LevelColorScheme(
      mainColor = Color.parseColor("#39A153"),
      shadowColor = Color.parseColor("#20793B"),
      figureColor = Color.parseColor("#C5E8BE"),
      bg1Color = Color.parseColor("#FFFBF2"),
      bg2Color = Color.parseColor("#F8F3E6"))
}
