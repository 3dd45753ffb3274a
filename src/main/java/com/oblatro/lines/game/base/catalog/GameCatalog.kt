/*
 * Base for a game's levels, with lookup by id and the tutorial puzzle taken as the first level's
 * first puzzle.
 */
package com.oblatro.lines.game.base.catalog

import com.oblatro.lines.game.base.LevelColorScheme

abstract class GameCatalog {
    abstract val levels: List<LevelDescription>

    abstract val defaultLevelColorScheme: LevelColorScheme

    val tutorialPuzzleId: Long
        get() = levels.first().puzzleIdList.first()

    private var levelByIdMapPopulated = false
    private var levelByIdMap = mutableMapOf<Long, LevelDescription>()

    /**
     * Indexes levels on the first call, under the lock. Later changes to levels are missed,
     * duplicate ids keep the last level, and unknown ids return null.
     */
    @Synchronized
    fun getLevel(levelId: Long): LevelDescription? {
        if (!levelByIdMapPopulated) {
            levelByIdMap = mutableMapOf()
            levelByIdMapPopulated = true
            levels.asSequence().forEach { level ->
                levelByIdMap[level.id] = level
            }
        }
        return levelByIdMap[levelId]
    }
}
