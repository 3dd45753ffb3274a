/*
 * Runs one drawing calculation game session by keeping the current level id and puzzle id in
 * replaying subjects, and derives everything else from those two ids, the level catalog and the
 * solved-puzzle database. That derived state is the resolved level, the progress bar, the
 * prev/next flags and the lock on the next puzzle. init() wires these derivations once, resume()
 * and pause() attach and detach the engine's success and failure streams, and dispose() tears
 * everything down. Each success, failure or navigation call first picks the demo or the full-game
 * branch from getIsDemoMode(). It then writes solved or unlocked rows on the io scheduler and
 * moves on by emitting new ids, often after a 1 to 1.5 second delay.
 */
package com.oblatro.lines.drawingcalculation

import android.view.MotionEvent
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.GameAccessCoordinator
import com.oblatro.lines.GameDemoAccessCoordinator
import com.oblatro.lines.GameDiscountCoordinator
import com.oblatro.lines.GameSuggestionCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.OpenCoinShopDialogRequest
import com.oblatro.lines.OpenCoinShopDialogRequestCoordinator
import com.oblatro.lines.RemoteConfig
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider
import com.oblatro.lines.drawingcalculation.catalog.LevelDto
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase
import com.oblatro.lines.drawingcalculation.database.SolvedPuzzleEntity
import com.oblatro.lines.drawingcalculation.database.UnlockedLevelEntity
import com.oblatro.lines.drawingcalculation.database.UnlockedPuzzleEntity
import com.oblatro.lines.drawingcalculation.demo.DrawingCalculationDemoContentProvider
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every consumer observes the same subjects and the current level and puzzle persist
 * while the coordinator lives.
 */
@Singleton
class DrawingCalculationCoordinator @Inject constructor(
    private val gameEngine: DrawingCalculationEngine,
    private val catalogProvider: DrawingCalculationCatalogProvider,
    private val demoContentProvider: DrawingCalculationDemoContentProvider,
    private val gameDatabase: DrawingCalculationDatabase,
    private val analytics: Analytics,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameDemoAccessCoordinator: GameDemoAccessCoordinator,
    private val openCoinShopDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator,
    private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val remoteConfig: RemoteConfig,
    private val gameDiscountCoordinator: GameDiscountCoordinator,
    private val gameSuggestionCoordinator: GameSuggestionCoordinator
) {

    companion object {
        /**
         * Opening this level id, or resuming while it is current, emits a tutorial overlay
         * request.
         */
        private const val TUTORIAL_LEVEL_ID = 1L
        /**
         * Sentinel held by both id subjects until a real id is emitted; the puzzle loader filters
         * it out.
         */
        private const val NO_ID = -1L
    }

    /**
     * Snapshot of the latest level id, puzzle id and catalog, so one navigation computation sees
     * one consistent set of values.
     */
    internal data class NavigationComputeInfo(
        val currentLevelId: Long,
        val currentPuzzleId: Long,
        val levelList: List<LevelDto>
    )

    // Demo mode: the full game is not unlocked, only its demo
    val demoModeObservable: Observable<Boolean>
        get() = Observable.combineLatest(
            gameAccessCoordinator.unlockedGamesObservable,
            gameDemoAccessCoordinator.unlockedGamesDemoObservable) { unlockedGames, unlockedDemoGames ->
                !unlockedGames.contains(GameType.DRAWING_CALCULATION) && unlockedDemoGames.contains(GameType.DRAWING_CALCULATION)
            }

    /**
     * Builds a fresh combineLatest and blocks until both access observables have emitted. The mode
     * is therefore re-read on every call and can change between calls.
     */
    fun getIsDemoMode() = demoModeObservable.blockingFirst()

    /**
     * Serialized because ids are emitted from the caller's thread, from io tasks and from delayed
     * computation tasks.
     */
    private val currentLevelIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
    val currentLevelIdObservable: Observable<Long>
        get() = currentLevelIdSubject

    /**
     * Absent until init() resolves the id, and absent again whenever the id is NO_ID or unknown to
     * the catalog.
     */
    private val currentLevelSubject: Subject<Optional<LevelDto>> = BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()
    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = currentLevelSubject

    /**
     * Re-emitting the same id is meaningful: the puzzle loader has no distinct filter, so it
     * reloads the puzzle in the engine.
     */
    private val currentPuzzleIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
    val currentPuzzleIdObservable: Observable<Long>
        get() = currentPuzzleIdSubject

    /**
     * Placeholder progress shown until the solved-puzzles monitor computes the first real value.
     */
    private val levelProgressSubject: Subject<LevelProgress> = BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()
    val levelProgressObservable: Observable<LevelProgress>
        get() = levelProgressSubject

    /**
     * Set to false when the level-complete panel is about to show, and back to true by
     * openPuzzle().
     */
    private val navigationVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
    val navigationVisibleObservable: Observable<Boolean>
        get() = navigationVisibleSubject

    /**
     * The defaults describe "no neighbours, next locked" until a navigation computation emits real
     * values.
     */
    private val hasPrevPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val hasNextPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault( false).toSerialized()
    private val nextPuzzleLockedSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * PublishSubject: a request reaches only subscribers present at the moment of emission;
     * nothing is replayed to later subscribers.
     */
    private val onOpenUnlockGameDialogSubject: Subject<ShowUnlockGameDialogRequest> = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = onOpenUnlockGameDialogSubject

    /**
     * The three navigation subjects have defaults, so the first emission waits only for
     * infiniteTipsEnabledObservable. After that, any single change re-emits all four values.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = Observable.combineLatest(
            hasPrevPuzzleSubject,
            hasNextPuzzleSubject,
            nextPuzzleLockedSubject,
            featureAccessCoordinator.infiniteTipsEnabledObservable) { hasPrev, hasNext, nextPuzzleLocked, infiniteTipsEnabled ->
                LevelNavigationInfo(hasPrev, hasNext, nextPuzzleLocked, infiniteTipsEnabled)
            }

    /**
     * Fires 1.5 s after the last demo puzzle in the list is solved while some demo puzzles remain
     * unsolved.
     */
    private val onLastPuzzleSolvedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = onLastPuzzleSolvedSubject

    /**
     * Replays the latest panel state. openPuzzle() hides it, and openLevelCompleteDelayed() shows
     * it with the next ids.
     */
    private val levelCompleteInfoSubject: Subject<LevelCompleteInfo> = BehaviorSubject.createDefault(LevelCompleteInfo(visible = false)).toSerialized()
    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = levelCompleteInfoSubject

    private val onShowTutorialOverlaySubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Carries the coins awarded for the success: always 0 in demo mode, and 0 in full mode when
     * the puzzle was already solved.
     */
    private val onPuzzleSuccessSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Total number of solved puzzles across the whole catalog, not only the current level. It is
     * written by the solved-puzzles monitor on a computation thread and read through a
     * synchronized getter.
     */
    @get:Synchronized
    var completePuzzleCount = 0
        private set

    /**
     * Makes init() run only once. dispose() never resets it, so a later init() does nothing.
     */
    private var initCalled = false
    /**
     * Paid tips used on the current puzzle, reported with each feedback event. It is reset when a
     * puzzle opens and when full-mode navigation is recomputed.
     */
    private var hintCount = 0

    /**
     * Each slot holds the latest subscription or scheduled task of one kind. A new task of the
     * same kind usually disposes the old one first, so only one is pending at a time.
     */
    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorCurrentPuzzleDisposable: Disposable? = null
    private var monitorSolvedPuzzlesDisposable: Disposable? = null
    private var monitorNextPrevPuzzlesDisposable: Disposable? = null
    private var markPuzzleSolvedDisposable: Disposable? = null
    private var restartPuzzleDisposable: Disposable? = null
    private var openLevelCompleteDelayedDisposable: Disposable? = null
    private var openNextPuzzleDelayedDisposable: Disposable? = null
    private var unlockAndOpenPuzzleDisposable: Disposable? = null
    private var showUnlockGameDialogDelayedDisposable: Disposable? = null
    private var closeGameDelayedDisposable: Disposable? = null

    /**
     * pause() clears this composite so it stays reusable. dispose() disposes it for good, after
     * which anything resume() adds is disposed at once.
     */
    private val monitorPuzzleResultCompositeDisposable = CompositeDisposable()

    @Synchronized
    fun init() {
        // Guards against wiring the subscriptions twice, which would load every puzzle twice and
        // duplicate emissions.
        if (initCalled) {
            return
        }
        initCalled = true

        // The engine is initialised before any subscription below can call loadPuzzle on it.
        gameEngine.init()

        val levelListObservable = catalogProvider.getLevelListObservable()

        // Combining with the level list re-resolves the level whenever the catalog emits a new
        // list, even if the id did not change.
        val currentLevelObservable = Observable.combineLatest(
            currentLevelIdSubject,
            levelListObservable) { currentLevelId, _ ->
                currentLevelId
            }

        // No scheduler is set, so the lookup runs on whichever thread emitted the id or the
        // catalog.
        monitorCurrentLevelDisposable = currentLevelObservable
            .subscribe { currentLevelId ->
                val currentLevel = catalogProvider.getLevel(currentLevelId)
                // fromNullable turns a missing level, including the NO_ID lookup, into absent
                // instead of null.
                currentLevelSubject.onNext(Optional.fromNullable(currentLevel))
            }

        // Both ids must be real before the engine is asked to load anything.
        val currentLevelWithValidId = currentLevelIdSubject.filter { it != NO_ID }
        val currentLevelListObservable = catalogProvider.getLevelListObservable()
        val currentPuzzlesObservable = currentPuzzleIdSubject.filter { it != NO_ID }
        // The non-null assertion requires every real level id to exist in the catalog. The engine
        // receives the whole level, and the latest puzzle id acts only as a trigger.
        monitorCurrentPuzzleDisposable = Observable.combineLatest(currentLevelWithValidId, currentLevelListObservable, currentPuzzlesObservable) { currentLevelId, _, _ ->
            catalogProvider.getLevel(currentLevelId)!!
        }.subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { level ->
                gameEngine.loadPuzzle(level)
            }

        // Recomputes the progress bar on any change of level id, puzzle id or solved list. The
        // level id is not filtered here, so NO_ID reaches the full-mode branch and yields an empty
        // LevelProgress.
        monitorSolvedPuzzlesDisposable = Observable.combineLatest(
            currentLevelIdSubject.observeOn(Schedulers.computation()),
            currentPuzzleIdSubject.observeOn(Schedulers.computation()),
            gameDatabase.puzzleDao().getSolvedPuzzleIdListObservable().observeOn(Schedulers.computation())) { currentLevelId, currentPuzzleId, solvedList ->

                completePuzzleCount = solvedList.size

                // Blocks for the first catalog list; it runs on a computation thread because all
                // three sources are observed there.
                val allLevels = catalogProvider.getLevelListObservable().blockingFirst()
                val allPuzzleIds = allLevels.asSequence().flatMap { it.puzzleIdList }.toSet()
                // The isNotEmpty check is needed because containsAll of an empty set is true,
                // which would flag an empty catalog as all completed.
                val allPuzzlesCompleted = allPuzzleIds.isNotEmpty() && solvedList.containsAll(allPuzzleIds)
                analytics.setUserProperty("allDrawingCalculationCompleted",allPuzzlesCompleted)

                // Example: demo ids [5, 9, 12], current 9, solved {5} gives position 1 and solved
                // list [true, false, false]. A current puzzle outside the demo list gives position
                // -1.
                if (getIsDemoMode()) {
                    val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
                    val indexOfCurrentPuzzle = demoPuzzleIds.indexOf(currentPuzzleId)

                    val puzzlesSolved = demoPuzzleIds.map { solvedList.contains(it) }

                    LevelProgress(
                        currentPuzzlePosition = indexOfCurrentPuzzle,
                        puzzleSolvedList = puzzlesSolved)
                } else {
                    // An unknown level, including NO_ID, yields the default LevelProgress instead
                    // of failing the stream.
                    val level = catalogProvider.getLevel(currentLevelId)
                        ?: return@combineLatest LevelProgress()

                    // Stays 0 when the current puzzle is not in this level, so the first slot is
                    // marked current.
                    var currentPuzzlePosition = 0

                    val puzzlesSolved = level.puzzleIdList.mapIndexed { index, puzzleId ->
                        if (currentPuzzleId == puzzleId) {
                            currentPuzzlePosition = index
                        }

                        solvedList.contains(puzzleId)
                    }

                    LevelProgress(
                        currentPuzzlePosition = currentPuzzlePosition,
                        puzzleSolvedList = puzzlesSolved)
                }
            }.subscribe { levelProgressSubject.onNext(it) }

        // distinctUntilChanged means the failure retry, which re-emits the same puzzle id, does
        // not recompute navigation and so does not reset hintCount.
        monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
            currentLevelIdSubject.distinctUntilChanged().observeOn(Schedulers.computation()),
            currentPuzzleIdSubject.distinctUntilChanged().observeOn(Schedulers.computation()),
            catalogProvider.getLevelListObservable().observeOn(Schedulers.computation())) { levelId, puzzleId, levelList ->
                NavigationComputeInfo(
                    currentLevelId = levelId,
                    currentPuzzleId = puzzleId,
                    levelList = levelList)
            }.observeOn(Schedulers.computation()).subscribe { info ->
                if (getIsDemoMode()) {
                    computeNavigationDemo(info)
                } else {
                    computeNavigationDefault(info)
                }
            }
    }

    /**
     * Example: demo ids [5, 9, 12]. Current 9 gives prev true, next true, and the lock read from
     * the database for 12. Current 12 gives next false and locked true. A current id outside the
     * list gives index -1, which counts as having both neighbours, with puzzle 5 as the next one.
     */
    private fun computeNavigationDemo(info: NavigationComputeInfo) {
        val currentPuzzleId = info.currentPuzzleId

        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val indexOfPuzzle = demoPuzzleIds.indexOf(currentPuzzleId)

        val hasPrevious = indexOfPuzzle != 0
        hasPrevPuzzleSubject.onNext(hasPrevious)

        val hasNext = indexOfPuzzle != demoPuzzleIds.size - 1
        hasNextPuzzleSubject.onNext(hasNext)

        val isNextPuzzleLocked = if (hasNext) {
            val nextPuzzleId = demoPuzzleIds[indexOfPuzzle + 1]
            // A synchronous database read on the computation thread that runs the navigation
            // subscriber.
            !gameDatabase.puzzleDao().getPuzzleUnlocked(nextPuzzleId)
        } else {
            true
        }
        nextPuzzleLockedSubject.onNext(isNextPuzzleLocked)
    }

    private fun computeNavigationDefault(info: NavigationComputeInfo) {
        // An unknown level, or a level or puzzle missing from the snapshot, returns early without
        // emitting. The previous flags remain in place.
        val currentLevel = catalogProvider.getLevel(info.currentLevelId) ?: return

        val indexOfLevel = info.levelList.indexOfFirst { it.id == info.currentLevelId }
        if (indexOfLevel == -1) {
            return
        }

        val indexOfPuzzle = currentLevel.puzzleIdList.indexOf(info.currentPuzzleId)
        if (indexOfPuzzle == -1) {
            return
        }

        // A previous puzzle exists everywhere except on the first puzzle of the first level.
        val hasPrevious = indexOfLevel > 0 || indexOfPuzzle > 0
        hasPrevPuzzleSubject.onNext(hasPrevious)

        val lastLevelIndex = info.levelList.size - 1
        val lastPuzzleIndex = currentLevel.puzzleIdList.size - 1
        // Example: 3 levels, current level index 1 with 4 puzzles, puzzle index 3. The level index
        // is below 2, so hasNext is true, and the next puzzle is the first of level index 2.
        val hasNext = indexOfLevel < lastLevelIndex || indexOfPuzzle < lastPuzzleIndex
        hasNextPuzzleSubject.onNext(hasNext)

        val isNextPuzzleLocked = if (hasNext) {
            var nextPuzzleIdOfCurrentLevel: Long? = null

            // Past the last puzzle of this level, the next puzzle is the first puzzle of the
            // following catalog level.
            if (indexOfPuzzle + 1 >= currentLevel.puzzleIdList.size) {
                val indexOfLevel = info.levelList.indexOfFirst { it.id == info.currentLevelId }
                if (indexOfLevel != -1) {
                    val nextLevelIndex = indexOfLevel + 1
                    if (nextLevelIndex < info.levelList.size) {
                        val nextLevel = info.levelList[nextLevelIndex]
                        nextPuzzleIdOfCurrentLevel = nextLevel.puzzleIdList.firstOrNull()
                    }
                }
            } else {
                nextPuzzleIdOfCurrentLevel = currentLevel.puzzleIdList[indexOfPuzzle + 1]
            }

            // An empty next level leaves the id null, which counts as locked.
            nextPuzzleIdOfCurrentLevel?.let {
                !gameDatabase.puzzleDao().getPuzzleUnlocked(it)
            } ?: true
        } else {
            true
        }

        nextPuzzleLockedSubject.onNext(isNextPuzzleLocked)

        // Locked on this instance, like the increment in showTip(), because this runs on a
        // computation thread.
        synchronized(this) {
            hintCount = 0
        }
    }

    /**
     * Does not cancel a pending unlock-game dialog or last-puzzle notification; those tasks still
     * fire after their delay.
     */
    @Synchronized
    fun dispose() {
        gameEngine.dispose()
        monitorCurrentLevelDisposable?.dispose()
        monitorCurrentPuzzleDisposable?.dispose()
        monitorSolvedPuzzlesDisposable?.dispose()
        monitorNextPrevPuzzlesDisposable?.dispose()
        markPuzzleSolvedDisposable?.dispose()
        restartPuzzleDisposable?.dispose()
        openLevelCompleteDelayedDisposable?.dispose()
        openNextPuzzleDelayedDisposable?.dispose()
        unlockAndOpenPuzzleDisposable?.dispose()
        monitorPuzzleResultCompositeDisposable.dispose()
    }

    /**
     * These getters return the engine's streams directly, so subscribers see engine emissions
     * without any coordinator processing.
     */
    val problemObservable: Observable<String> get() {
        return gameEngine.problemObservable
    }

    val timeoutProgressObservable: Observable<Float> get() {
        return gameEngine.timeoutProgressObservable
    }

    val recognizedTextObservable: Observable<String> get() {
        return gameEngine.recognizedTextObservable
    }

    val onShowTutorialOverlayObservable: Observable<Unit> get() {
        return onShowTutorialOverlaySubject
    }

    val onPuzzleSuccessObservable: Observable<Int> get() {
        return onPuzzleSuccessSubject
    }

    val onPuzzleFailureObservable: Observable<Unit> get() {
        return onPuzzleFailureSubject
    }

    /**
     * Only changes the level. The puzzle loader waits for a puzzle id, so callers follow this with
     * openPuzzle(). The tutorial request is emitted before the id.
     */
    fun openLevel(levelId: Long) {
        if (levelId == TUTORIAL_LEVEL_ID) {
            onShowTutorialOverlaySubject.onNext(Unit)
        }

        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * The owning level is emitted before the puzzle so the loaders combine the new puzzle with its
     * real level, not the previous one.
     */
    fun openDemoPuzzle(puzzleId: Long) {
        currentLevelIdSubject.onNext(getPuzzleLevelId(puzzleId))
        openPuzzle(puzzleId)
    }

    /**
     * first() throws NoSuchElementException when no catalog level contains the puzzle id.
     */
    private fun getPuzzleLevelId(puzzleId: Long): Long {
        val catalog = catalogProvider.getLevelListObservable().blockingFirst()
        val levelForPuzzleId = catalog.first { puzzleId in it.puzzleIdList }

        return levelForPuzzleId.id
    }

    /**
     * Resets the tip count, hides the complete panel and shows navigation before emitting the id.
     * The id emission triggers loadPuzzle through the subscription made in init().
     */
    fun openPuzzle(puzzleId: Long) {
        hintCount = 0
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(visible = false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    /**
     * The mode is read at call time, so the same call can take either branch.
     */
    fun openPrevPuzzle() {
        if (getIsDemoMode()) {
            openPrevPuzzleDemo()
        } else {
            openPrevPuzzleDefault()
        }
    }

    /**
     * Requires the current puzzle to be a demo puzzle after the first; otherwise index -1 or -2
     * throws IndexOutOfBoundsException. No lock is checked going backwards.
     */
    private fun openPrevPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val currentPuzzleIndex = demoPuzzleIds.indexOf(currentPuzzleId)

        val prevPuzzleId = demoPuzzleIds[currentPuzzleIndex - 1]

        openDemoPuzzle(prevPuzzleId)
    }

    private fun openPrevPuzzleDefault() {
        // Cancels a pending failure retry and level-complete panel so they cannot override the
        // puzzle opened here.
        restartPuzzleDisposable?.dispose()
        openLevelCompleteDelayedDisposable?.dispose()

        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val catalog = catalogProvider.getLevelListObservable().blockingFirst()
        val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return

        val currentIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (currentIndex == -1) {
            return
        }

        val prevLevelId: Long?
        val prevPuzzleId: Long?

        val prevIndex = currentIndex - 1
        // Stepping back from the first puzzle of a level lands on the last puzzle of the previous
        // catalog level. Example: from level index 2, puzzle index 0, it goes to the last puzzle
        // of level index 1.
        if (prevIndex < 0) {
            val currentLevelIndex = catalog.indexOfFirst { it.id == currentLevelId }
            if (currentLevelIndex == -1) {
                return
            }

            val prevLevelIndex = currentLevelIndex - 1
            if (prevLevelIndex >= 0) {
                val prevLevel = catalog[prevLevelIndex]
                prevLevelId = prevLevel.id

                // An empty previous level aborts without opening anything.
                prevPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
            } else {
                // On the first puzzle of the first level both ids stay null, so nothing is opened.
                prevLevelId = null
                prevPuzzleId = null
            }
        } else {
            prevLevelId = null

            prevPuzzleId = currentLevel.puzzleIdList[prevIndex]
        }

        // The level is emitted before the puzzle so the puzzle loads against its own level.
        if (prevLevelId != null) {
            openLevel(prevLevelId)
        }
        if (prevPuzzleId != null) {
            openPuzzle(prevPuzzleId)
        }
    }

    fun openNextPuzzle() {
        if (getIsDemoMode()) {
            openNextPuzzleDemo()
        } else {
            openNextPuzzleDefault()
        }
    }

    /**
     * Requires a demo puzzle before the last, or the index lookup throws. The lock comes from the
     * latest navigation computation, and a locked next puzzle costs 200 coins to skip.
     */
    private fun openNextPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val currentPuzzleIndex = demoPuzzleIds.indexOf(currentPuzzleId)

        val nextPuzzleId = demoPuzzleIds[currentPuzzleIndex + 1]

        val isNextPuzzleLocked = nextPuzzleLockedSubject.blockingFirst()
        if (isNextPuzzleLocked) {
            // Treated as true only when the coins were spent.
            val canSpend = coinsCoordinator.spendCoins(200)
            if (canSpend) {
                // The unlocked row is written before the puzzle opens, so the next navigation
                // computation sees it as unlocked.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    gameDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(nextPuzzleId))
                    openDemoPuzzle(nextPuzzleId)
                }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_SKIP_PUZZLE))
            }
        } else {
            openDemoPuzzle(nextPuzzleId)
        }
    }

    /**
     * Finds the next puzzle the same way computeNavigationDefault does: the next index in this
     * level, or else the first puzzle of the next catalog level.
     */
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val catalog = catalogProvider.getLevelListObservable().blockingFirst()
        val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return

        val currentIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (currentIndex == -1) {
            return
        }

        val nextLevelId: Long?
        val nextPuzzleId: Long?

        val nextIndex = currentIndex + 1
        // Example: a level with puzzles [3, 4], current 4. nextIndex 2 is past the end, so the
        // target is the next level's first puzzle.
        if (nextIndex >= currentLevel.puzzleIdList.size) {
            val currentLevelIndex = catalog.indexOfFirst { it.id == currentLevelId }
            if (currentLevelIndex == -1) {
                return
            }

            val nextLevelIndex = currentLevelIndex + 1
            if (nextLevelIndex < catalog.size) {
                val nextLevel = catalog[nextLevelIndex]
                nextLevelId = nextLevel.id

                // An empty next level aborts without opening anything.
                nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
            } else {
                nextLevelId = null
                nextPuzzleId = null
            }
        } else {
            nextLevelId = null

            nextPuzzleId = currentLevel.puzzleIdList[nextIndex]
        }

        // Moving to an unlocked puzzle is free. The pending retry and panel are cancelled only on
        // this path and the paid path, not when the coin shop opens.
        if (!nextPuzzleLockedSubject.blockingFirst()) {
            restartPuzzleDisposable?.dispose()
            openLevelCompleteDelayedDisposable?.dispose()
            if (nextLevelId != null) {
                openLevel(nextLevelId)
            }
            if (nextPuzzleId != null) {
                openPuzzle(nextPuzzleId)
            }
        } else {
            // Skipping a locked puzzle costs 200 coins. When the move crosses a level boundary,
            // the next level is unlocked as well as its first puzzle.
            val canUnlock = coinsCoordinator.spendCoins(200)
            if (canUnlock) {
                restartPuzzleDisposable?.dispose()
                openLevelCompleteDelayedDisposable?.dispose()

                // The database writes and the opening run on an io thread; the serialized subjects
                // accept emissions from there.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    if (nextLevelId != null) {
                        gameDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(nextLevelId))
                        openLevel(nextLevelId)
                    }
                    if (nextPuzzleId != null) {
                        gameDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(nextPuzzleId))
                        openPuzzle(nextPuzzleId)
                    }
                }
            } else {
                // Without enough coins nothing moves; the coin shop is requested with the
                // skip-puzzle origin instead.
                openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_SKIP_PUZZLE))
            }
        }
    }

    /**
     * Reopens the level's first puzzle without clearing solved records. An unknown level or an
     * empty level does nothing.
     */
    fun restartLevel() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return

        val firstPuzzle = currentLevel.puzzleIdList.firstOrNull() ?: return
        openPuzzle(firstPuzzle)
    }

    /**
     * Emits the level before the puzzle, matching the order used by every other level change.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    /**
     * The tutorial overlay repeats on every resume while level 1 is current. Each call adds two
     * new subscriptions, so without pause() in between, every success or failure would be handled
     * twice.
     */
    fun resume() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        if (currentLevelId != null && currentLevelId == TUTORIAL_LEVEL_ID) {
            onShowTutorialOverlaySubject.onNext(Unit)
        }

        monitorPuzzleResultCompositeDisposable.add(gameEngine.onPuzzleSuccessObservable.subscribeOn(Schedulers.computation())
            .subscribe { onPuzzleSuccess() })

        monitorPuzzleResultCompositeDisposable.add(gameEngine.onPuzzleFailureObservable.subscribeOn(Schedulers.computation())
            .subscribe { onPuzzleFailure() })
    }

    /**
     * clear() rather than dispose(), so a later resume() can add subscriptions again.
     */
    fun pause() {
        monitorPuzzleResultCompositeDisposable.clear()
    }

    /**
     * Input and check requests go straight to the engine; results come back through the success
     * and failure subscriptions made in resume().
     */
    fun onTouchEvent(event: MotionEvent) {
        gameEngine.onTouchEvent(event)
    }

    fun undo() {
        gameEngine.undo()
    }

    fun check() {
        gameEngine.check()
    }

    /**
     * The mode is re-read on each success, so the reward and navigation rules follow the current
     * access state.
     */
    private fun onPuzzleSuccess() {
        if (getIsDemoMode()) {
            onPuzzleSuccessDemo()
        } else {
            onPuzzleSuccessDefault()
        }
    }

    /**
     * Demo successes never award coins and always emit 0. The solved row is written only once per
     * puzzle.
     */
    private fun onPuzzleSuccessDemo() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        analytics.log(
            "demo_game_feedback",
            "game" to "drawing calculation",
            "level" to currentLevelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        // The ids are captured on the calling thread; the database work runs on io.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            val solvedPuzzleIdList = gameDatabase.puzzleDao().getSolvedPuzzleIdList()

            if (currentPuzzleId !in solvedPuzzleIdList) {
                gameDatabase.puzzleDao().insertSolvedPuzzle(SolvedPuzzleEntity(currentPuzzleId))
            }

            onPuzzleSuccessSubject.onNext(0)

            val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()

            // Compares the count of every solved row in the database with the number of demo
            // puzzles, not only demo rows.
            val allPuzzlesSolved = gameDatabase.puzzleDao().getSolvedPuzzleIdList().size == demoPuzzleIds.size
            if (allPuzzlesSolved) {
                showUnlockGameDialogDelayedDisposable?.dispose()
                // After 1.5 s, requests the unlock-game dialog with the solved puzzle's position
                // in the demo list; any earlier pending request is cancelled.
                showUnlockGameDialogDelayedDisposable = Schedulers.computation().scheduleDirect(
                    {
                        requestUnlockGameDialog(ShowUnlockGameDialogRequest(
                            GameType.DRAWING_CALCULATION,
                            ShowUnlockGameDialogRequestSource.PUZZLE,
                            demoPuzzleIds.indexOf(
                                currentPuzzleId
                            ))
                        )
                    },
                    1500,
                    TimeUnit.MILLISECONDS)
            } else {
                // getOrNull yields null past the end of the demo list. Otherwise the next demo
                // puzzle is unlocked and opened after 1 s together with its owning level.
                val nextPuzzleId = demoPuzzleIds.getOrNull(demoPuzzleIds.indexOf(currentPuzzleId) + 1)
                if (nextPuzzleId != null) {
                    gameDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(nextPuzzleId))

                    openNextPuzzleDelayedAfterSuccess(
                        nextLevelId = getPuzzleLevelId(nextPuzzleId),
                        nextPuzzleId = nextPuzzleId,
                        delayInMillis = 1000)
                } else {
                    // Last puzzle solved
                    closeGameDelayedDisposable?.dispose()
                    // Reached when the last demo puzzle in the list is solved while others remain
                    // unsolved; the notification fires after 1.5 s.
                    closeGameDelayedDisposable = Schedulers.computation().scheduleDirect(
                        {
                            onLastPuzzleSolvedSubject.onNext(Unit)
                        },
                        1500,
                        TimeUnit.MILLISECONDS)
                }
            }

            // When the solved puzzle is the only puzzle of its level, the following catalog level
            // is unlocked if it is not already; the last level has no follower and nothing is
            // written.
            val catalog = catalogProvider.getLevelListObservable().blockingFirst()
            val currentLevel = catalog.firstOrNull { currentPuzzleId in it.puzzleIdList }
            if (currentLevel != null && currentLevel.puzzleIdList.size == 1) {
                val currentPuzzleIdOfLevel = currentLevel.puzzleIdList.first()

                if (currentPuzzleIdOfLevel == currentPuzzleId) {
                    val currentLevelIndexOfLevel = catalog.indexOf(currentLevel)
                    val nextLevelIdOfLevel = catalog.getOrNull(currentLevelIndexOfLevel + 1)?.id
                    if (nextLevelIdOfLevel != null) {
                        // Unlock the next level
                        val unlockedLevelIdList = gameDatabase.levelDao().getUnlockedLevelIdList()
                        if (nextLevelIdOfLevel !in unlockedLevelIdList) {
                            gameDatabase.levelDao()
                                .insertUnlockedLevel(UnlockedLevelEntity(nextLevelIdOfLevel))
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids and catalog are read on the calling thread, so a later id change cannot alter which
     * puzzle is recorded.
     */
    private fun onPuzzleSuccessDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val catalog = catalogProvider.getLevelListObservable().blockingFirst()

        analytics.log(
            "game_feedback",
            "game" to "drawing calculation",
            "level" to currentLevelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        // The solved rows, coin reward, unlocks and next step are all handled on an io thread.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return@scheduleDirect

            // Holds the solved ids read before this success is inserted. The checks below rely on
            // that earlier state.
            val unlockedPuzzleIdList = gameDatabase.puzzleDao().getSolvedPuzzleIdList()

            val coinsReward: Int
            // Example: with a level reward of 10, the first success emits 10 and adds 10 coins;
            // replaying an already solved puzzle emits 0 and adds nothing.
            if (currentPuzzleId !in unlockedPuzzleIdList) {
                gameDatabase.puzzleDao().insertSolvedPuzzle(SolvedPuzzleEntity(currentPuzzleId))
                coinsReward = currentLevel.coinsReward

                coinsCoordinator.addCoins(coinsReward)
            } else {
                coinsReward = 0
            }

            onPuzzleSuccessSubject.onNext(coinsReward)

            val currentPuzzleIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
            if (currentPuzzleIndex == -1) {
                // Current puzzle is not in current level
                // This is an illegal state
                return@scheduleDirect
            }

            // If the level was already fully solved before this success, only replaying its last
            // puzzle counts as completing it. Otherwise the list is read again after the insert.
            // Example: level [3, 4, 5], earlier solved {3, 5}, current 4 gives {3, 4, 5} and so
            // true.
            val puzzlesAreSolved = if (unlockedPuzzleIdList.containsAll(currentLevel.puzzleIdList.sorted())) {
                val lastPuzzleId = currentLevel.puzzleIdList.last()
                if (currentPuzzleId == lastPuzzleId) {
                    true
                } else {
                    // puzzleId was solved before but another one from the level was solved
                    false
                }
            } else {
                val solvedPuzzleIdList = gameDatabase.puzzleDao().getSolvedPuzzleIdList()
                solvedPuzzleIdList.containsAll(currentLevel.puzzleIdList.sorted())
            }

            var nextLevelId: Long? = null
            var nextPuzzleId: Long? = null
            // The next level is unlocked when the level is now complete or the current puzzle is
            // its last one, even if earlier puzzles are unsolved.
            if (puzzlesAreSolved || currentPuzzleIndex + 1 >= currentLevel.puzzleIdList.size) {
                // Puzzle and subsequent puzzles are already solved (it was the last puzzle)
                // We need to unlock the next level

                val currentLevelIndex = catalog.indexOfFirst { it.id == currentLevelId }
                if (currentLevelIndex == -1) {
                    // Current level is not in the catalog
                    // This is an illegal state
                    return@scheduleDirect
                }

                val nextLevelIndex = currentLevelIndex + 1
                if (nextLevelIndex < catalog.size) {
                    val nextLevel = catalog[nextLevelIndex]
                    nextLevelId = nextLevel.id
                    gameDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(nextLevelId))

                    // Prefers the next level's first puzzle missing from the earlier solved list,
                    // falls back to its first puzzle, and aborts silently when that level is
                    // empty.
                    nextPuzzleId = nextLevel.puzzleIdList.firstOrNull(
                        predicate = { nextPuzzleId -> nextPuzzleId !in unlockedPuzzleIdList }) ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
                    gameDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(nextPuzzleId))
                } else {
                    // Next level is not in the catalog, it is the last level
                }
            } else {
                // Unlock the next puzzle

                nextPuzzleId = currentLevel.puzzleIdList[currentPuzzleIndex + 1]
                // Within the level, the following puzzle is unlocked whether or not the level is
                // complete.
                gameDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(nextPuzzleId))
            }

            // Throws if the catalog or its last level is empty. Only the final puzzle of the final
            // level matches.
            val lastPuzzleId = catalog.last().puzzleIdList.last()
            val isLastPuzzleSolved = currentPuzzleId == lastPuzzleId

            // A completed level shows the panel with the next ids. The game's final puzzle in a
            // still incomplete level shows the panel with isLastPuzzle. Anything else advances
            // after 1 s.
            if (puzzlesAreSolved) {
                navigationVisibleSubject.onNext(false)

                analytics.log(
                    "view_result",
                    "game" to "drawing calculation",
                    "level" to currentLevelId,
                    "win" to true
                )

                openLevelCompleteDelayed(currentLevel.name, nextLevelId, nextPuzzleId)
            } else if (isLastPuzzleSolved) {
                // Last puzzle is solved
                navigationVisibleSubject.onNext(false)

                openLevelCompleteDelayed(currentLevel.name, isLastPuzzle = true)
            } else {
                openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId, 1000)
            }
        }
    }

    /**
     * Logs under the demo or full event name, notifies subscribers, then restarts the same puzzle.
     */
    private fun onPuzzleFailure() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        val eventName = if (getIsDemoMode()) {
            "demo_game_feedback"
        } else {
            "game_feedback"
        }

        analytics.log(
            eventName,
            "game" to "drawing calculation",
            "level" to currentLevelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "fail",
            "hint" to hintCount
        )

        onPuzzleFailureSubject.onNext(Unit)

        restartPuzzleDisposable?.dispose()
        // After 1 s the same puzzle id is re-emitted. The loader reloads the puzzle, while
        // navigation ignores the repeat because of distinctUntilChanged. A newer failure cancels
        // the pending retry.
        restartPuzzleDisposable = Schedulers.computation().scheduleDirect(
            {
                currentPuzzleIdSubject.onNext(currentPuzzleId)
            },
            1000,
            TimeUnit.MILLISECONDS)
    }

    /**
     * Shows the panel after 1 s, reading the level id when the task fires. Before that it may
     * request a discount dialog or a game suggestion dialog, but never both, and only in full
     * mode.
     */
    private fun openLevelCompleteDelayed(levelName: String, nextLevelId: Long? = null, nextPuzzleId: Long? = null, isLastPuzzle: Boolean = false) {
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable = Schedulers.computation().scheduleDirect(
            {
                val currentLevelId = currentLevelIdSubject.blockingFirst()

                // Comma-separated level ids; entries that do not parse as a Long are skipped.
                val discountLevels = remoteConfig.getString("sales_levels").split(",").mapNotNull { it.toLongOrNull() }
                // Example: sales_levels "3,7" parses to [3, 7]. Completing level 7 requests the
                // discount dialog, and a true result suppresses the suggestion dialog.
                val requestedGameDiscountDialog = if (!getIsDemoMode() && discountLevels.contains(currentLevelId)) {
                    gameDiscountCoordinator.requestGameDiscountDialog(GameType.DRAWING_CALCULATION, currentLevelId!!)
                } else {
                    false
                }

                val suggestionDemoLevels = remoteConfig.getString("discover_games_levels").split(",").mapNotNull { it.toLongOrNull() }
                if (!requestedGameDiscountDialog && !getIsDemoMode() && suggestionDemoLevels.contains(currentLevelId)) {
                    gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.DRAWING_CALCULATION, currentLevelId!!)
                }

                // Emitted in every branch, whether or not a dialog was requested.
                levelCompleteInfoSubject.onNext(
                    LevelCompleteInfo(
                        visible = true,
                        levelName = levelName,
                        nextLevelId = nextLevelId,
                        nextPuzzleId = nextPuzzleId,
                        isLastPuzzle = isLastPuzzle))
            },
            1000,
            TimeUnit.MILLISECONDS)
    }

    /**
     * Any pending advance is cancelled even when both ids are null and nothing new is scheduled.
     */
    private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?, delayInMillis: Long) {
        openNextPuzzleDelayedDisposable?.dispose()
        if (nextPuzzleId == null && nextLevelId == null) {
            return
        }

        openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect(
            {
                if (nextLevelId != null) {
                    openLevel(nextLevelId)
                }
                if (nextPuzzleId != null) {
                    openPuzzle(nextPuzzleId)

                    // The interstitial is requested only when a puzzle is actually opened in full
                    // mode.
                    if (!getIsDemoMode()) {
                        interstitialRequestCoordinator.requestInterstitial(InterstitialRequest(
                            InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                            "inter_after_sublevels_success"))
                    }
                }
            },
        delayInMillis,
        TimeUnit.MILLISECONDS)
    }

    /**
     * With infinite tips the tip is free and hintCount does not change. Otherwise each tip costs
     * 100 coins and is counted, and without enough coins the coin shop opens with the tip origin.
     */
    fun showTip() {
        val infiniteTipsEnabled = featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()
        if (infiniteTipsEnabled) {
            gameEngine.showTip()
        } else {
            val canSpend = coinsCoordinator.spendCoins(100)
            if (canSpend) {
                synchronized(this) {
                    hintCount++
                }

                gameEngine.showTip()
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.DRAWING_CALCULATION_TIP))
            }
        }
    }

    /**
     * Unlocks every level and every puzzle in a single transaction on io. The task is not kept in
     * a disposable, so dispose() cannot cancel it.
     */
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val catalog = catalogProvider.getLevelListObservable().blockingFirst()
            val catalogLevelIds = catalog.asSequence().flatMap { it.puzzleIdList }.toList()

            gameDatabase.runInTransaction {
                catalog.forEach { level ->
                    gameDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(level.id))
                }

                catalogLevelIds.forEach { puzzleId ->
                    gameDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId))
                }
            }
        }
    }

    /**
     * Marks every catalog puzzle solved in one transaction, without unlocking anything.
     */
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val catalog = catalogProvider.getLevelListObservable().blockingFirst()
            val catalogLevelIds = catalog.asSequence().flatMap { it.puzzleIdList }.toList()

            gameDatabase.runInTransaction {
                catalogLevelIds.forEach { puzzleId ->
                    gameDatabase.puzzleDao().insertSolvedPuzzle(SolvedPuzzleEntity(puzzleId))
                }
            }
        }
    }

    /**
     * Public entry for emitting an unlock-game request. Subscribers that arrive later do not
     * receive it.
     */
    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onOpenUnlockGameDialogSubject.onNext(request)
    }

    /**
     * Only forwards to the engine. Unlike resume() and pause(), it leaves the success and failure
     * subscriptions untouched.
     */
    fun resumeGame() {
        gameEngine.resume()
    }

    fun pauseGame() {
        gameEngine.pause()
    }
}
