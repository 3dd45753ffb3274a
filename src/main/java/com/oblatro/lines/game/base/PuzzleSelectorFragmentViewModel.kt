/*
 * Builds the puzzle selector's state for one game type. `init` resolves the per-game coordinator
 * and DAO, then combines the current level with the unlocked and solved ID lists into numbered
 * items, which it pushes into a subject that replays the latest list. The view reads the list,
 * coin, banner and level streams and receives close and open-puzzle events through publish
 * subjects. `init` must run before any other member, because the getters and analytics calls read
 * the lateinit fields it sets. The list subscription lives until `onCleared`.
 */
package com.oblatro.lines.game.base

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider
import com.oblatro.lines.game.base.catalog.LevelDescription
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val gameCoordinatorProvider: GameCoordinatorProvider,
        private val gameCatalogProviderProvider: GameCatalogProviderProvider,
        private val gameDaoProvider: GameDaoProvider) : ViewModel() {
    private lateinit var gameCoordinator: GameCoordinator
    private var gameCatalogProvider: GameCatalogProvider? = null
    private lateinit var gameDao: GameDao
    lateinit var gameType: GameType

    private var monitorPuzzleListDisposable: Disposable? = null

    private val initCalled = AtomicBoolean(false)

    /**
     * Starts with an empty list, so a subscriber gets a value at once, even before the first
     * combined emission. It is serialized because `onNext` is called from the io-scheduler
     * subscription.
     */
    private val puzzleListSubject: Subject<List<PuzzleSelectorItem>> =
            BehaviorSubject.createDefault(listOf<PuzzleSelectorItem>()).toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init(gameType: GameType) {
        // Once the flag is set, any further call returns here, keeping the first game type and its
        // subscription.
        if (initCalled.getAndSet(true)) {
            return
        }
        this.gameType = gameType
        gameCoordinator = gameCoordinatorProvider.get(gameType)
        gameCatalogProvider = gameCatalogProviderProvider.get(gameType)
        gameDao = gameDaoProvider.get(gameType)
        // Emissions with no level are dropped, so the list only updates while a level is present.
        val levelDescriptionObservable = gameCoordinator.getCurrentLevelObservable()
                .filter { it.isPresent }
                .map { it.get() }
        val unlockedPuzzleListObservable = gameDao.getUnlockedPuzzleIdListObservable()
        val solvedPuzzleListObservable = gameDao.getSolvedPuzzleIdListObservable()

        // `combineLatest` waits until all three sources have emitted once, then re-emits on each
        // change. Example: puzzleIdList [7, 9], unlocked [7] and solved [] give puzzle 7 as open,
        // unsolved, number 1, and puzzle 9 as locked, unsolved, number 2.
        val monitorPuzzleListObservable = Observable.combineLatest(
                levelDescriptionObservable,
                unlockedPuzzleListObservable,
                solvedPuzzleListObservable,
                Function3<LevelDescription, List<Long>, List<Long>, List<PuzzleSelectorItem>> { levelDescription, unlockedPuzzleList, solvedPuzzleList ->
                    levelDescription.puzzleIdList.mapIndexed { index, puzzleId ->
                        PuzzleSelectorItem(
                                id = puzzleId,
                                locked = !unlockedPuzzleList.contains(puzzleId),
                                solved = solvedPuzzleList.contains(puzzleId),
                                number = index + 1)
                    }
                })
                .subscribeOn(Schedulers.io())

        // The disposable is kept so that `onCleared` can end the subscription.
        monitorPuzzleListDisposable = monitorPuzzleListObservable.subscribe {
            puzzleListSubject.onNext(it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        monitorPuzzleListDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDescription>> get() {
        return gameCoordinator.getCurrentLevelObservable()
    }

    val puzzleListObservable: Observable<List<PuzzleSelectorItem>>
        get() = puzzleListSubject

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.coinCountObservable

    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.getAdsDisabledObservable().map { adsDisabled -> !adsDisabled }

    /**
     * `blockingFirst` waits on the calling thread for each stream's first value. Progress is the
     * number of true entries in `puzzleSolvedList`.
     */
    fun logScreenOpen() {
        analytics.log("view_sublevels",
                "game" to gameType.analyticsGameName,
                "level" to gameCoordinator.currentLevelIdObservable.blockingFirst(),
                "progress" to gameCoordinator.levelProgressObservable.blockingFirst()
                        .puzzleSolvedList.count { it })
    }

    fun close() {
        analytics.log("tap_back_sublevels",
                "game" to gameType.analyticsGameName)
        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: PuzzleSelectorItem) {
        analytics.log("tap_sublevel",
                "game" to gameType.analyticsGameName,
                "level" to gameCoordinator.currentLevelIdObservable.blockingFirst(),
                "sublevel" to puzzle.number,
                "status" to when {
                    // Locked is tested first, so a puzzle that is both locked and solved is logged
                    // as "locked".
                    puzzle.locked -> "locked"
                    puzzle.solved -> "passed"
                    else -> "open"
                })

        // A tap on a locked puzzle is still logged, but it opens nothing and emits no event.
        if (puzzle.locked) {
            return
        }

        // The coordinator opens the puzzle before the view is told to navigate.
        gameCoordinator.openPuzzle(puzzle.id)
        onOpenPuzzleSubject.onNext(Unit)
    }
}
