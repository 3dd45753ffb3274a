/*
 * One level as read from the catalog JSON, where each field maps to a snake_case key and "puzzles"
 * gives the ordered puzzle ids.
 */
package com.oblatro.lines.game.lines1.catalog

import com.google.gson.annotations.SerializedName
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.catalog.LevelDescription

class Lines1LevelDescription(
  @SerializedName("id")
  override val id: Long,
  @SerializedName("name")
  override val name: String,
  @SerializedName("color_scheme")
  override val colorScheme: LevelColorScheme,
  @SerializedName("puzzles")
  override val puzzleIdList: List<Long>,
  @SerializedName("coins_reward")
  override val coinsReward: Int
) : LevelDescription() {

  /**
   * This is derived from the id, not read from JSON, and only the level with id 0 counts as a
   * tutorial.
   */
  override val tutorial: Boolean
    get() = id == 0L

}
