/*
 * Once per instance, waits for a game type's catalog to finish loading, then repairs that game's
 * stored unlock state on the computation scheduler. Unlocked levels with no unlocked puzzle are
 * removed. The first catalog level and its first puzzle are then marked unlocked if they are
 * missing. After the first start call, later calls return at once, even with another game type.
 * dispose cancels the pending wait or the work.
 */
package com.oblatro.lines.gamecontainer

import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.gamedao.GameDaoProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class UnlockedLevelsAndPuzzlesConsistencyEnsurer @Inject constructor(
    private val gameDaoProvider: GameDaoProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider
) {

    @Volatile
    private var startCalled: Boolean = false

    private val compositeDisposable = CompositeDisposable()

    fun start(gameType: String) {
        if (startCalled) {
            return
        }

        startCalled = true

        val gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
        val gameDao = gameDaoProvider.get(gameType)

        compositeDisposable.add(
            gameCatalogProvider.getGameCatalogLoadedObservable()
                .filter { it }
                .take(1)
                .ignoreElements()
                .observeOn(Schedulers.computation())
                .subscribe {
                    val gameCatalog = gameCatalogProvider.gameCatalog

                    // This guard keeps levels[0] below from throwing on an empty catalog.
                    if (gameCatalog.levels.isNotEmpty()) {
                        val unlockedLevelIdList = gameDao.getUnlockedLevelIdList()
                        val unlockedPuzzleIdList = gameDao.getUnlockedPuzzleIdList()

                        // For example, if level 3 is unlocked but none of its puzzle ids is in the
                        // unlocked puzzle list, its unlock is deleted. A level with at least one
                        // unlocked puzzle stays.
                        gameCatalog.levels
                            .asSequence()
                            .filter { unlockedLevelIdList.contains(it.id) }
                            .filter { level -> level.puzzleIdList.none { unlockedPuzzleIdList.contains(it) } }
                            .forEach { level -> gameDao.deleteUnlockedLevel(level.id) }

                        // This runs after pruning, so the first level is restored even if it was
                        // just deleted. That is why the unlocked lists are read again from the DAO
                        // here.
                        val firstLevelDescription = gameCatalog.levels[0]

                        if (!gameDao.getUnlockedLevelIdList().contains(firstLevelDescription.id)) {
                            gameDao.markLevelUnlocked(firstLevelDescription.id)
                        }

                        if (firstLevelDescription.puzzleIdList.isNotEmpty()) {
                            val firstLevelFirstPuzzleId = firstLevelDescription.puzzleIdList[0]

                            if (!gameDao.getUnlockedPuzzleIdList().contains(firstLevelFirstPuzzleId)) {
                                gameDao.markPuzzleUnlocked(firstLevelFirstPuzzleId)
                            }
                        }
                    }
                }
        )
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}
