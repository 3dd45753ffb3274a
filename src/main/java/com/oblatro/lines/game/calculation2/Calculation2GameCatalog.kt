package com.oblatro.lines.game.calculation2

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.GameCatalog
import com.oblatro.lines.game.base.LevelColorScheme

/**
 * The keys "levels" and "puzzle_variants" must match the asset file read by the provider.
 */
class Calculation2GameCatalog(
    @SerializedName("levels") override val levels: List<Calculation2LevelDescription>,
    @SerializedName("puzzle_variants") val puzzleVariantByPuzzleIdMap: Map<Long, PuzzleVariant>) : GameCatalog() {
  override val defaultLevelColorScheme = LevelColorScheme(
      gradientColor1 = Color.parseColor("#39A153"),
      gradientColor2 = Color.parseColor("#20793B"),
      buttonColor1 = Color.parseColor("#C5E8BE"),
      buttonColor2 = Color.parseColor("#FFFBF2"),
      backgroundColor = Color.parseColor("#F8F3E6"))
}
