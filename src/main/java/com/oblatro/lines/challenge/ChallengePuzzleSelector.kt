/*
 * Picks puzzle ids from a catalog level for challenge games. It avoids repeating a puzzle within a
 * level until that level's ids are used up, and it excludes the previous pick. initForGame must
 * run before selectPuzzleId because it sets the lateinit fields, and it also clears the pick
 * history.
 */
package com.oblatro.lines.challenge

import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Для выбора пазззлов в челлендже
 */
@Singleton
class ChallengePuzzleSelector @Inject constructor(
    private val gameCatalogProviderProvider: GameCatalogProviderProvider
) {
    private lateinit var gameConfig: ChallengeConfig.Game
    private lateinit var gameCatalogProvider: GameCatalogProvider

    private var lastSelectedPuzzleId = -1L
    // key: sourceLevelId, item: список id пазлов, выбранных для этого уровня. Используется для избежания повторных заданий
    private val selectedPuzzleIdListAtLevelIdMap = mutableMapOf<Long, MutableList<Long>>()

    fun initForGame(gameConfig: ChallengeConfig.Game) {
        this.gameConfig = gameConfig
        gameCatalogProvider = gameCatalogProviderProvider[gameConfig.gameType]

        lastSelectedPuzzleId = -1L
        selectedPuzzleIdListAtLevelIdMap.clear()
    }

    /**
     * The difficulty is mapped to a source level through gameConfig, and that level must exist in
     * the catalog.
     */
    fun selectPuzzleId(difficultyLevel: Int): Long {
        val sourceLevelId = gameConfig.getSourceLevelId(difficultyLevel)
        val sourceLevel = gameCatalogProvider.gameCatalog.getLevel(sourceLevelId)!!

        val selectedPuzzleIdList = selectedPuzzleIdListAtLevelIdMap[sourceLevelId]
            ?: mutableListOf<Long>().also { selectedPuzzleIdListAtLevelIdMap[sourceLevelId] = it }

        // Once every id in the level has been used, the history resets. Example: ids 1, 2, 3
        // picked as 2, 3, 1 give size 3 == 3, so the list is cleared, and the next pick is 2 or 3
        // because 1 was the last pick.
        if (sourceLevel.puzzleIdList.size == selectedPuzzleIdList.size)
            selectedPuzzleIdList.clear()

        // The pick is random among the ids that are not yet used and differ from the last pick.
        lastSelectedPuzzleId = sourceLevel.puzzleIdList.asSequence()
            .filter { !selectedPuzzleIdList.contains(it) }
            .filter { it != lastSelectedPuzzleId }
            .shuffled()
            .take(1)
            .first()

        selectedPuzzleIdList.add(lastSelectedPuzzleId)

        return lastSelectedPuzzleId
    }


}
