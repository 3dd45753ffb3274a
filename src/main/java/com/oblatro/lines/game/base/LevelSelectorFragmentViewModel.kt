/*
 * Builds the live list of level tiles for a game's level picker from its catalog and saved
 * progress, and turns the screen's taps into analytics events and navigation signals. init binds
 * the per-game coordinator, catalog and DAO, then subscribes a combined stream whose results are
 * pushed into a subject that replays the latest list. init must run before gameNameResId,
 * logScreenOpen, close or openLevel, because they read lateinit fields. onCleared disposes the
 * subscription.
 */
package com.oblatro.lines.game.base

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.featureaccess.GameAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.analyticsGameName
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.GameCatalogProviderProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameCoordinatorProvider: GameCoordinatorProvider,
    private val gameCatalogProviderProvider: GameCatalogProviderProvider,
    private val gameDaoProvider: GameDaoProvider,
    private val gameDescriptionProvider: GameDescriptionProvider
) : ViewModel() {

    /**
     * Makes init run once, so repeat calls return without rebinding or subscribing a second time.
     */
    private val initCalled: AtomicBoolean = AtomicBoolean(false)

    lateinit var gameType: GameType
    val gameNameResId: Int
        get() = gameDescriptionProvider[gameType].gameNameResId
    private lateinit var gameCoordinator: GameCoordinator
    private lateinit var gameCatalogProvider: GameCatalogProvider
    private lateinit var gameDao: GameDao

    private var monitorLevelListDisposable: Disposable? = null

    /**
     * Starts with an empty list so a new subscriber gets a value at once, and later replays the
     * latest list; serialized because lists arrive on the computation scheduler.
     */
    private val levelListSubject: Subject<List<LevelSelectorItem>> =
        BehaviorSubject.createDefault(emptyList<LevelSelectorItem>()).toSerialized()
    /**
     * Publish subjects keep no value: a subscriber sees only events sent after it subscribes.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init(gameType: GameType) {
        if (initCalled.getAndSet(true)) {
            return
        }

        this.gameType = gameType
        this.gameCoordinator = gameCoordinatorProvider[gameType]
        this.gameCatalogProvider = gameCatalogProviderProvider[gameType]
        this.gameDao = gameDaoProvider[gameType]

        // Rebuild the level list once the catalog is loaded and whenever progress changes
        val levelListObservable: Observable<List<LevelSelectorItem>> = Observable.combineLatest(
            gameCatalogProvider.gameCatalogLoadedObservable.filter { it }.take(1),
            gameDao.getUnlockedLevelIdListObservable().map { it.toSet() },
            gameDao.getUnlockedPuzzleIdListObservable().map { it.toSet() },
            gameDao.getSolvedPuzzleIdListObservable().map { it.toSet() },
            Function4 { _, unlockedLevelIds, unlockedPuzzleIds, solvedPuzzleIds ->
                val levels = gameCatalogProvider.gameCatalog.levels
                // combineLatest waits until the loaded catalog (taken once) and all three progress
                // sets have emitted, then rebuilds the whole list on every later progress change.
                // Each level gets the next level's puzzle ids for its completion ratio, or null
                // for the last level. first() needs every level to have at least one puzzle.
                levels.asSequence().mapIndexed { index, level ->
                    LevelSelectorItem(
                        id = level.id,
                        name = level.name,
                        colorScheme = level.colorScheme,
                        firstPuzzleId = level.puzzleIdList.first(),
                        locked = !unlockedLevelIds.contains(level.id),
                        completionRatio = level.getCompletionRatio(
                            unlockedPuzzleIds,
                            solvedPuzzleIds,
                            levels.getOrNull(index + 1)?.puzzleIdList
                        ),
                        puzzleSolvedCount = level.puzzleIdList.count { solvedPuzzleIds.contains(it) }
                    )
                }.toList()
            }
        ).observeOn(Schedulers.computation())

        // Forwards each rebuilt list into levelListSubject, which the screen reads through
        // levelListObservable.
        monitorLevelListDisposable = levelListObservable.subscribe { levelList ->
            levelListSubject.onNext(levelList)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Null-safe because onCleared can run without init ever having been called.
        monitorLevelListDisposable?.dispose()
    }

    val levelListObservable: Observable<List<LevelSelectorItem>>
        get() = levelListSubject

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenPuzzleSelectorObservable: Observable<Unit>
        get() = onOpenPuzzleSelectorSubject

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.getAdsDisabledObservable().map { !it }

    fun logScreenOpen() {
        analytics.log("view_levels",
            "game" to gameType.analyticsGameName,
            "progress" to gameCoordinator.completePuzzleCount
        )
    }

    fun close() {
        analytics.log("tap_back_levels", "game" to gameType.analyticsGameName)
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: LevelSelectorItem) {
        analytics.log("tap_level",
            "game" to gameType.analyticsGameName,
            "level" to level.id,
            "locked" to level.locked
        )

        // A tap on a locked level is still logged above but opens nothing.
        if (level.locked) {
            return
        }

        // Marks the level as open before any puzzle is chosen.
        gameCoordinator.openLevel(level.id)

        // A level with no solved puzzles goes straight to its first puzzle; otherwise the user
        // picks one from the puzzle selector.
        if (level.puzzleSolvedCount == 0) {
            gameCoordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }
}
