/*
 * Base for a game's catalog: subclasses supply the levels and a default color scheme, and levels
 * are found by id through a map built lazily on first lookup.
 */
package com.oblatro.lines.game.base

abstract class GameCatalog {
  /**
   * Throws if there are no levels or if the first level has no puzzles.
   */
  val tutorialPuzzleId: Long get() = levels.first().puzzleIdList.first()
  abstract val levels: List<LevelDescription>
  abstract val defaultLevelColorScheme: LevelColorScheme
  private var levelByIdMapPopulated = false
  private var levelByIdMap = mutableMapOf<Long, LevelDescription>()

  // The id lookup map is built on first access.
  @Synchronized fun getLevel(levelId: Long): LevelDescription? {
    if (!levelByIdMapPopulated) {
      levelByIdMap = mutableMapOf()
      levelByIdMapPopulated = true
      levels.asSequence().forEach { levelByIdMap[it.id] = it }
    }
    return levelByIdMap[levelId]
  }
}
