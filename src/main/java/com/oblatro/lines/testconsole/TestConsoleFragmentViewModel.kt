/*
 * Backs the test console with actions that change coins, game access, puzzle progress and the
 * daily challenge. The coin and day streams come straight from the coordinators. Close events go
 * through a serialized subject that is exposed as a plain Observable. Unlocking and solving
 * puzzles loop over every game description and schedule one io task per game type. Each task looks
 * up that game's catalog and data access object and writes lists of level or puzzle IDs to it, and
 * the returned disposables are collected in compositeDisposable.
 */
package com.oblatro.lines.testconsole

import androidx.lifecycle.ViewModel
import com.oblatro.lines.challenge.ChallengeCoordinator
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.base.GameCatalogProviderProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.gamedao.GameDaoProvider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class TestConsoleFragmentViewModel @Inject constructor(
    private val coinsCoordinator: CoinsCoordinator,
    private val challengeCoordinator: ChallengeCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val gameDaoProvider: GameDaoProvider
) : ViewModel() {
    /**
     * toSerialized allows onNext from any thread. PublishSubject does not replay, so a close sent
     * while nobody is subscribed is lost.
     */
    private val onCloseSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private val compositeDisposable = CompositeDisposable()

    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val coinCountObservable get() = coinsCoordinator.coinCountObservable
    val challengeDayNumberObservable get() = challengeCoordinator.dayNumberObservable


    fun close() {
        onCloseSubject.onNext(Unit)
    }

    fun addCoins(coinCount: Int) {
        // The count is passed on unchecked, so zero or negative values reach the coordinator as
        // they are.
        coinsCoordinator.addCoins(AddCoinsRequest(coinCount, false))
    }

    fun unlockAllGames() {
        // The sequence is lazy, so each description is mapped to its game type only as unlockGames
        // iterates the Iterable. For example, three descriptions yield three type strings.
        val gameTypeList = gameDescriptionProvider.all
            .asSequence()
            .map { it.gameType }
            .asIterable()

        gameAccessCoordinator.unlockGames(gameTypeList)
    }

    /**
     * Work is split per game type, so each game gets its own background task and the order in
     * which games finish is not fixed.
     */
    fun unlockAllPuzzles() {
        gameDescriptionProvider.all
            .forEach { gameDescription ->
                unlockAllPuzzles(
                    gameDescription.gameType
                )
            }
    }

    private fun unlockAllPuzzles(gameType: String) {
        compositeDisposable.add(
            Schedulers.io()
                .scheduleDirect {
                    val gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
                    val gameCatalog = gameCatalogProvider.gameCatalog
                    val gameDao = gameDaoProvider.get(gameType)

                    // Within one task, levels are marked unlocked before puzzles, and both steps
                    // use the same catalog snapshot.
                    gameDao.markLevelListUnlocked(
                        gameCatalog.levels
                            .asSequence()
                            .map { it.id }
                            .toList()
                    )

                    // flatMap joins the puzzle IDs of all levels into one list. For example,
                    // levels holding [a, b] and [c] give [a, b, c].
                    gameDao.markPuzzleListUnlocked(
                        gameCatalog.levels
                            .asSequence()
                            .flatMap { it.puzzleIdList }
                            .toList()
                    )
                }
        )
    }

    fun solveAllPuzzles() {
        gameDescriptionProvider.all
            .forEach { gameDescription ->
                solveAllPuzzles(
                    gameDescription.gameType
                )
            }
    }

    /**
     * Solving only writes the solved mark and does not unlock the levels or puzzles it touches.
     */
    private fun solveAllPuzzles(gameType: String) {
        compositeDisposable.add(
            Schedulers.io()
                .scheduleDirect {
                    val gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
                    val gameCatalog = gameCatalogProvider.gameCatalog
                    val gameDao = gameDaoProvider.get(gameType)

                    gameDao.markPuzzleListSolved(
                        gameCatalog.levels
                            .asSequence()
                            .flatMap { it.puzzleIdList }
                            .toList()
                    )
                }
        )
    }

    fun skipChallengeDay() {
        challengeCoordinator.startNextDay()
    }
}
