/*
 * A Gson-built catalog whose level list comes from the "levels" JSON key.
 */
package com.oblatro.lines.game.lines1.catalog

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.GameCatalog

class Lines1GameCatalog(
  @SerializedName("levels")
  override val levels: List<Lines1LevelDescription>
) : GameCatalog() {

  /**
   * A new scheme is built from five fixed hex colours on each access, in the order
   * LevelColorScheme's constructor takes them.
   */
  override val defaultLevelColorScheme get() = LevelColorScheme(
      Color.parseColor("#39A153"),
      Color.parseColor("#20793B"),
      Color.parseColor("#C5E8BE"),
      Color.parseColor("#FFFBF2"),
      Color.parseColor("#F8F3E6")
  )

}
