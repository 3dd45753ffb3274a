/*
 * Tracks, for every GameType, whether its tutorial is complete. init subscribes once per type:
 * each time the type's catalog reports loaded, it combines that type's DAO solved and unlocked
 * puzzle lists into one flag. The flag is written on io threads into a synchronized map.
 * isGameTutorialComplete reads that map, so results appear only after init has run and the DAO
 * streams have emitted.
 */
package com.oblatro.lines.challenge

import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.GameDaoProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.utils.Initializable

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.Collections

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameTutorialStatusWatcher @Inject constructor(
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val gameDaoProvider: GameDaoProvider
) : Initializable {
    /**
     * The map is synchronized because subscriptions write it from io scheduler threads while
     * callers read it from elsewhere.
     */
    private val tutorialCompleteByGameTypeMap = Collections.synchronizedMap(mutableMapOf<GameType, Boolean>())
    /**
     * Holds the one subscription created per GameType in init.
     */
    private val monitorTutorialCompleteCompositeDisposable = CompositeDisposable()

    override fun init() {
        GameType.values().forEach { gameType ->
            val gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
            val disposable = gameCatalogProvider
                .gameCatalogLoadedObservable
                .filter { it }
                .switchMap {
                    gameCatalogProvider
                        .gameCatalog
                        .let { gameCatalog ->
                            val tutorialPuzzleId = gameCatalog.tutorialPuzzleId
                            // Takes the first puzzle of the second level (index 1). It is null if
                            // the catalog has fewer than two levels or that level's puzzle list is
                            // empty.
                            val firstRealPuzzleId = gameCatalog.levels.getOrNull(1)?.puzzleIdList?.firstOrNull()
                            val gameDao = gameDaoProvider.get(gameType)
                            // Tutorial counts as complete once solved, or skipped (first real puzzle unlocked)
                            return@let Observable
                                .combineLatest(
                                    gameDao
                                        .getSolvedPuzzleIdListObservable()
                                        .map { it.contains(tutorialPuzzleId) },
                                    gameDao
                                        .getUnlockedPuzzleIdListObservable()
                                        .map { it.contains(firstRealPuzzleId) },
                                    BiFunction<Boolean, Boolean, Boolean> { tutorialSolved, tutorialSkipped -> tutorialSolved || tutorialSkipped }
                                )
                        }
                }
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Because of distinctUntilChanged, the map is written only when a type's flag
                    // actually changes.
                    tutorialCompleteByGameTypeMap[gameType] = it
                }
            monitorTutorialCompleteCompositeDisposable.add(disposable)
        }
    }

    /**
     * Returns true for a type that has no entry yet, for example before its catalog loads or its
     * DAO emits.
     */
    fun isGameTutorialComplete(gameType: GameType) = tutorialCompleteByGameTypeMap[gameType] ?: true
}
