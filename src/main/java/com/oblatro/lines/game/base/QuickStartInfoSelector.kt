/*
 * Chooses where the game starts: the first puzzle of the first level when nothing is solved yet,
 * otherwise the level list.
 */
package com.oblatro.lines.game.base

import com.oblatro.lines.game.base.catalog.LevelDescription

// returns quick start info
internal object QuickStartInfoSelector :
    Function2<List<Long>, List<LevelDescription>, GameQuickStartInfo> {
    override fun invoke(solvedPuzzleIdList: List<Long>, levelList: List<LevelDescription>): GameQuickStartInfo {
        // An empty level list, or a first level with no puzzles, also falls back to LEVEL_LIST.
        return if (solvedPuzzleIdList.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty())
            GameQuickStartInfo(
                GameQuickStartInfo.Mode.FIRST_PUZZLE,
                levelList.first().id,
                levelList.first().puzzleIdList.first()
            )
        else
            GameQuickStartInfo(GameQuickStartInfo.Mode.LEVEL_LIST)
    }
}
