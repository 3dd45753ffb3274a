/*
 * Runs the Calculation puzzle game. It keeps the current level id and puzzle id in serialized
 * subjects and combines them with the level list and the solved-puzzle table to derive quick-start
 * mode, level progress and previous/next navigation flags. It handles the engine's success and
 * failure events by logging analytics, writing solved and unlocked rows, awarding coins and
 * scheduling delayed transitions to the next puzzle or the level-complete screen. Demo mode swaps
 * the level-based logic for the demo puzzle id list. init() must run once to start the derived
 * streams, and resume()/pause() attach and detach the engine result listeners.
 */
package com.oblatro.lines.calculation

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
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.calculation.database.CalculationSolvedPuzzleEntity
import com.oblatro.lines.calculation.database.CalculationUnlockedLevelEntity
import com.oblatro.lines.calculation.database.CalculationUnlockedPuzzleEntity
import com.oblatro.lines.calculation.demo.CalculationDemoContentProvider
import com.oblatro.lines.calculation.engine.CalculationPuzzleEngine
import com.oblatro.lines.calculation.engine.puzzle.Board
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.calculation.level.LevelColorScheme
import com.oblatro.lines.calculation.level.LevelDto
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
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
 * One instance per injection component, so the current level, puzzle and progress held in the
 * subjects below are shared by every screen that injects this coordinator.
 */
@Singleton
class CalculationCoordinator @Inject constructor(
    private val puzzleEngine: CalculationPuzzleEngine,
    private val levelProvider: CalculationLevelProvider,
    private val calculationDatabase: CalculationDatabase,
    private val demoContentProvider: CalculationDemoContentProvider,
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
         * Sentinel for "nothing selected yet". It is the default of both id subjects, and the
         * puzzle-loading stream filters it out so the engine never loads it.
         */
        private const val NO_ID = -1L
    }

    /**
     * The getter is synchronized because the quick-start stream in init assigns this from an io
     * thread while UI code reads it. It stays LEVEL_LIST until that stream first emits.
     */
    @get:Synchronized
    var quickStartInfo: CalculationQuickStartInfo = CalculationQuickStartInfo(
        CalculationQuickStartInfo.Mode.LEVEL_LIST
    )
        private set

    /**
     * Set inside the solved-puzzles combiner to the size of the whole solved-id list, so it counts
     * solved puzzles across all levels, not only the current one.
     */
    @get:Synchronized
    var completePuzzleCount: Int = 0
        private set

    /**
     * Serialized so that onNext can be called from the main, io and computation threads used
     * throughout this class. The BehaviorSubject replays the latest id, which lets blockingFirst()
     * return at once.
     */
    private val currentLevelIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
    /**
     * Absent when the current id is NO_ID or is not in the level list.
     */
    private val currentLevelSubject: Subject<Optional<LevelDto>> = BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()
    private val currentPuzzleIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
    /**
     * Starts as position 0 with an empty solved list until the progress stream computes a real
     * value.
     */
    private val levelProgressSubject: Subject<LevelProgress> = BehaviorSubject.createDefault(LevelProgress(0, listOf())).toSerialized()
    /**
     * Set to false when the level-complete or last-puzzle screen is scheduled. openPuzzle and
     * restartLevel set it back to true.
     */
    private val navigationVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
    private val hasPrevPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val hasNextPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    /**
     * Defaults to true, so if no navigation value has been computed yet, skipping forward goes
     * down the coin-spending branch.
     */
    private val nextPuzzleLockedSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
    /**
     * Carries the coin reward for a solve: the level's reward on a first solve, 0 on a repeat or
     * in demo. It is a PublishSubject, so late subscribers miss earlier solves.
     */
    private val onPuzzleSuccessSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    private val onOpenUnlockGameDialogSubject: Subject<ShowUnlockGameDialogRequest> = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
    private val onLastPuzzleSolvedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * Reset to not-complete by openPuzzle and restartLevel. Set to complete by
     * openLevelCompleteDelayed after its one-second delay.
     */
    private val levelCompleteInfoSubject: Subject<LevelCompleteInfo> = BehaviorSubject.createDefault(
        LevelCompleteInfo(false)
    ).toSerialized()

    /**
     * Handles for init's streams and for delayed tasks. Each delayed task disposes its previous
     * handle before scheduling again, so only the newest pending task of that kind fires.
     */
    private var monitorQuickStartInfoDisposable: Disposable? = null
    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorCurrentPuzzleDisposable: Disposable? = null
    private var markPuzzleSolvedDisposable: Disposable? = null
    private var closeGameDelayedDisposable: Disposable? = null
    private var openLevelCompleteDelayedDisposable: Disposable? = null
    private var openNextPuzzleDelayedDisposable: Disposable? = null
    private var monitorSolvedPuzzlesDisposable: Disposable? = null
    private var monitorNextPrevPuzzlesDisposable: Disposable? = null
    private var unlockAndOpenPuzzleDisposable: Disposable? = null
    private var showUnlockGameDialogDelayedDisposable: Disposable? = null
    /**
     * Cleared on pause so that the next resume subscribes to the engine results again without
     * leaving duplicate listeners behind.
     */
    private val monitorPuzzleResultCompositeDisposable = CompositeDisposable()
    /**
     * Number of paid tips since the last puzzle opened or the last navigation recompute. It is
     * reported as "hint" in the demo success log and in every failure log.
     */
    private var hintCount = 0

    /**
     * True only when Calculation is missing from the fully unlocked games and present in the
     * demo-unlocked games. For example, unlocked={} and demo={CALCULATION} gives true, while any
     * set containing CALCULATION in unlocked gives false.
     */
    fun getDemoModeObservable(): Observable<Boolean> = Observable.combineLatest(
        gameAccessCoordinator.unlockedGamesObservable,
        gameDemoAccessCoordinator.unlockedGamesDemoObservable,
        { unlockedGames, unlockedDemoGames ->
            !unlockedGames.contains(GameType.CALCULATION) && unlockedDemoGames.contains(GameType.CALCULATION)
        }
    )

    /**
     * Builds a fresh combineLatest and blocks the calling thread until both access streams have
     * emitted once. Every mode check in this class goes through here.
     */
    fun getIsDemoMode(): Boolean = getDemoModeObservable().blockingFirst()

    /**
     * Starts the five long-lived derived streams. It must run before the subjects' values are
     * mapped into progress, navigation or puzzle loading.
     */
    fun init() {
        monitorQuickStartInfoDisposable = Observable.combineLatest(
            calculationDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
            levelProvider.levelListObservable,
            getDemoModeObservable(),
            { solvedPuzzleIdList, levelList, demoMode ->
                if (demoMode) {
                    // Demo mode wins over every other condition, whatever the solved list
                    // contains.
                    CalculationQuickStartInfo(
                        CalculationQuickStartInfo.Mode.DEMO
                    )
                } else if (solvedPuzzleIdList.isNotEmpty() || levelList.isEmpty() || levelList.first().puzzleIdList.isEmpty()) {
                    // Falls back to the level list when the player has solved anything, when there
                    // are no levels, or when the first level is empty. The last two checks guard
                    // the first() calls in the else branch.
                    CalculationQuickStartInfo(
                        CalculationQuickStartInfo.Mode.LEVEL_LIST
                    )
                } else {
                    // Only a player with nothing solved reaches this branch: quick start goes
                    // straight to the first puzzle of the first level.
                    val firstLevel = levelList.first()
                    CalculationQuickStartInfo(
                        CalculationQuickStartInfo.Mode.FIRST_PUZZLE,
                        firstLevel.id,
                        firstLevel.puzzleIdList.first()
                    )
                }
            }
        ).observeOn(Schedulers.io())
            .subscribe {
                // This assignment runs on an io thread because of observeOn, which is why the
                // getter is synchronized.
                quickStartInfo = it
            }

        // Re-resolves the level object whenever the id or the level list changes. Looking up NO_ID
        // finds nothing and yields Optional.absent.
        monitorCurrentLevelDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            levelProvider.levelListObservable,
            { currentLevelId, levelList ->
                Optional.fromNullable(
                    levelList.firstOrNull { it.id == currentLevelId }
                )
            }
        ).subscribeOn(Schedulers.computation())
            .subscribe {
                currentLevelSubject.onNext(it)
            }

        // Every non-sentinel id pushed by openPuzzle loads into the engine on the main thread,
        // including the same id again. That is how restartLevel reloads a puzzle. For example,
        // openPuzzle(42) leads to loadPuzzle(42, false).
        monitorCurrentPuzzleDisposable = currentPuzzleIdSubject
            .filter { it != NO_ID }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                puzzleEngine.loadPuzzle(it, false)
            }

        // Recomputes progress whenever the level, the puzzle or the solved-id list changes. As a
        // side effect it updates completePuzzleCount and the analytics user property.
        monitorSolvedPuzzlesDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            currentPuzzleIdSubject,
            calculationDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
            { currentLevelId, currentPuzzleId, solvedPuzzleIdList ->
                completePuzzleCount = solvedPuzzleIdList.size

                // Blocks for the latest level list inside the combiner and flattens every level's
                // puzzle ids into one set.
                val allPuzzleIds = levelProvider.levelListObservable.blockingFirst()
                    .map { it.puzzleIdList }
                    .flatten()
                    .toSet()
                // An empty id set is never counted as complete. For example, ids {1,2,3} with
                // solved [1,2,3,9] gives true, and no levels at all gives false.
                val allPuzzlesCompleted = allPuzzleIds.isNotEmpty() && solvedPuzzleIdList.containsAll(allPuzzleIds)
                analytics.setUserProperty("allPuzzlesCompleted", allPuzzlesCompleted)

                // In demo mode, position is the index within the demo id list and is -1 if the
                // current puzzle is not in it. The solved flags follow the demo list order.
                return@combineLatest if (getIsDemoMode()) {
                    val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
                    LevelProgress(
                        currentPuzzlePosition = demoPuzzleIds.indexOf(currentPuzzleId),
                        puzzleSolvedList = demoPuzzleIds.map { puzzleId ->
                            puzzleId in solvedPuzzleIdList
                        }
                    )
                } else {
                    // An unknown level, including NO_ID, yields the default LevelProgress.
                    val level = levelProvider.getLevel(currentLevelId)
                        ?: return@combineLatest LevelProgress()

                    // Stays 0 if the current puzzle is not in the level.
                    var currentPuzzlePosition = 0
                    val solvedStatusList: MutableList<Boolean> = mutableListOf()

                    // One pass fills both values. For example, level [10,11,12], current 11 and
                    // solved [10] gives position 1 and flags [true,false,false].
                    level.puzzleIdList.forEachIndexed { index, id ->
                        if (currentPuzzleId == id) {
                            currentPuzzlePosition = index
                        }

                        solvedStatusList.add(id in solvedPuzzleIdList)
                    }

                    LevelProgress(
                        currentPuzzlePosition = currentPuzzlePosition,
                        puzzleSolvedList = solvedStatusList
                    )
                }
            }
        ).subscribeOn(Schedulers.computation())
            .subscribe {
                levelProgressSubject.onNext(it)
            }

        // Bundles the latest ids and level list so the subscriber can choose the demo or default
        // computation per emission.
        monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            currentPuzzleIdSubject,
            levelProvider.levelListObservable,
            { currentLevelId, currentPuzzleId, levelList ->
                NavigationComputeInfo(
                    currentLevelId = currentLevelId,
                    currentPuzzleId = currentPuzzleId,
                    levelList = levelList
                )
            }
        ).observeOn(Schedulers.computation())
            .subscribe { info ->
                if (getIsDemoMode()) {
                    // The mode is checked again on each emission with a blocking read, so a change
                    // of access state applies from the next id or list change onward.
                    computeNavigationDemo(info)
                } else {
                    computeNavigationDefault(info)
                }
            }
    }

    /**
     * Publishes the prev/next/locked flags from the demo id order. For example, demo ids [5,6,7]
     * with current 6 gives hasPrev true, hasNext true, and locked = !unlocked(7).
     */
    private fun computeNavigationDemo(info: NavigationComputeInfo) {
        val currentPuzzleId = info.currentPuzzleId
        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val currentPuzzlePosition = demoPuzzleIds.indexOf(currentPuzzleId)
        // A puzzle outside the demo list gives position -1. That makes hasPrev true, and the
        // "next" puzzle becomes demo index 0.
        val hasPrevPuzzle = currentPuzzlePosition != 0
        hasPrevPuzzleSubject.onNext(hasPrevPuzzle)

        val hasNextPuzzle = currentPuzzlePosition != demoPuzzleIds.size - 1
        hasNextPuzzleSubject.onNext(hasNextPuzzle)

        val nextPuzzleLocked = if (hasNextPuzzle) {
            val nextPuzzleId = demoPuzzleIds[currentPuzzlePosition + 1]
            // A synchronous DAO read on the computation thread. The next puzzle counts as locked
            // unless an unlocked-puzzle row exists for it.
            !calculationDatabase.puzzleDao().getPuzzleUnlocked(nextPuzzleId)
        } else {
            // With no next puzzle, the flag is forced to locked.
            true
        }

        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
    }

    /**
     * Publishes the flags for the level sequence. It returns early, leaving the previous flags in
     * place, when the level or the puzzle cannot be resolved.
     */
    private fun computeNavigationDefault(info: NavigationComputeInfo) {
        val currentLevel = levelProvider.getLevel(info.currentLevelId) ?: return
        val currentLevelPosition = info.levelList.indexOfFirst { it.id == info.currentLevelId }
        if (currentLevelPosition == -1) return

        val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(info.currentPuzzleId)
        if (currentPuzzlePosition == -1) return

        // A previous puzzle exists everywhere except the first puzzle of the first level.
        val hasPrevPuzzle = currentLevelPosition > 0 || currentPuzzlePosition > 0
        hasPrevPuzzleSubject.onNext(hasPrevPuzzle)

        // A next puzzle exists everywhere except the last puzzle of the last level. For example,
        // with 3 levels, level index 2 and puzzle index 4 of 5 gives false.
        val hasNextPuzzle = !(currentLevelPosition >= info.levelList.size - 1 && currentPuzzlePosition >= currentLevel.puzzleIdList.size - 1)
        hasNextPuzzleSubject.onNext(hasNextPuzzle)

        val nextPuzzleLocked = if (hasNextPuzzle) {
            val nextPuzzleId = when {
                // The next puzzle is either the following one in this level or the first puzzle of
                // the following level.
                currentPuzzlePosition + 1 < currentLevel.puzzleIdList.size -> {
                    currentLevel.puzzleIdList[currentPuzzlePosition + 1]
                }
                else -> {
                    val index = info.levelList.indexOfFirst { it.id == info.currentLevelId }
                    // If the following level has no puzzles, nextPuzzleId is null and the next
                    // puzzle is treated as locked.
                    if (index == -1 || index + 1 >= info.levelList.size) null
                    else info.levelList[index + 1].puzzleIdList.firstOrNull()
                }
            }

            if (nextPuzzleId == null) true
            else !calculationDatabase.puzzleDao().getPuzzleUnlocked(nextPuzzleId)
        } else {
            true
        }

        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
        // Locked because showTip increments the counter from another thread. This resets it on
        // every level, puzzle or list change.
        synchronized(this) {
            hintCount = 0
        }
    }

    /**
     * Must be paired with pause. Each call adds two subscriptions to the composite, and success
     * routes into onPuzzleSolved on a computation thread.
     */
    fun resume() {
        puzzleEngine.resume()
        monitorPuzzleResultCompositeDisposable.add(
            puzzleEngine.onPuzzleSuccessObservable
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    onPuzzleSolved()
                }
        )
        monitorPuzzleResultCompositeDisposable.add(
            puzzleEngine.onPuzzleFailureObservable
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    onPuzzleFail()
                }
        )
    }

    /**
     * clear() disposes the subscriptions but keeps the composite usable, so a later resume can add
     * to it again.
     */
    fun pause() {
        puzzleEngine.pause()
        monitorPuzzleResultCompositeDisposable.clear()
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        puzzleEngine.setupColorScheme(colorScheme)
    }

    val currentLevelIdObservable: Observable<Long>
        get() = currentLevelIdSubject

    /**
     * The map returns a derived Observable rather than the subject itself.
     */
    val currentPuzzleIdObservable: Observable<Long>
        get() = currentPuzzleIdSubject.map { it }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = currentLevelSubject

    val levelProgressObservable: Observable<LevelProgress>
        get() = levelProgressSubject

    val navigationVisibleObservable: Observable<Boolean>
        get() = navigationVisibleSubject

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = onOpenUnlockGameDialogSubject

    /**
     * Built on each access and emits once all four sources have a value. The three subjects replay
     * at once, so in practice it waits only on the infinite-tips flag.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = Observable.combineLatest(
            hasPrevPuzzleSubject,
            hasNextPuzzleSubject,
            nextPuzzleLockedSubject,
            featureAccessCoordinator.infiniteTipsEnabledObservable,
            { hasPrevPuzzle, hasNextPuzzle, nextPuzzleLocked, infiniteTips ->
                LevelNavigationInfo(
                    hasPrevPuzzle = hasPrevPuzzle,
                    hasNextPuzzle = hasNextPuzzle,
                    nextPuzzleLocked = nextPuzzleLocked,
                    infiniteTips = infiniteTips
                )
            }
        )

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = levelCompleteInfoSubject

    val onLastPuzzleSolvedObservable: Observable<Unit>
        get() = onLastPuzzleSolvedSubject

    /**
     * Passed straight through from the engine.
     */
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable

    /**
     * Comes straight from the engine, while onPuzzleSuccessObservable emits only after the solved
     * row has been handled on an io thread.
     */
    val onPuzzleSuccessFeedbackObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessFeedbackObservable

    /**
     * Emits on an io thread with the coin reward, after the solved-row check and insert.
     */
    val onPuzzleSuccessObservable: Observable<Int>
        get() = onPuzzleSuccessSubject

    /**
     * Passed straight through from the engine. onPuzzleFail logs analytics from its own
     * subscription to the same source.
     */
    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    /**
     * Changes only the level id. Callers open a puzzle separately, and they push the level first
     * so the derived streams see a matching pair.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * Clears the hint counter and the overlays before pushing the id. The puzzle load, progress
     * and navigation triggered by the id therefore run after the screen state is reset.
     */
    fun openPuzzle(puzzleId: Long) {
        hintCount = 0
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    /**
     * Chooses the demo or default solve handling by the current access state.
     */
    private fun onPuzzleSolved() {
        if (getIsDemoMode()) {
            onPuzzleSolvedDemo()
        } else {
            onPuzzleSolvedDefault()
        }
    }

    /**
     * Reads the current ids and position from the BehaviorSubjects on the calling thread, then
     * does the database work on io.
     */
    private fun onPuzzleSolvedDemo() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition

        analytics.log(
            "demo_game_feedback",
            "game" to "calculation",
            "level" to currentLevelId,
            "sublevel" to currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        // The handle is replaced on every solve, so a newer solve overwrites the reference to an
        // earlier task.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            // Skips the insert if this puzzle was already solved, so a repeat solve writes no
            // duplicate row.
            if (!calculationDatabase.puzzleDao().getSolvedPuzzleIdList().contains(currentPuzzleId)) {
                calculationDatabase.puzzleDao().insertSolvedPuzzle(
                    CalculationSolvedPuzzleEntity(currentPuzzleId)
                )
            }

            // Demo solves never pay coins, so the reward is always 0.
            onPuzzleSuccessSubject.onNext(0)

            // Complete close dialog / unlock next
            val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
            // Compares the total number of solved rows, across all puzzles, with the demo list
            // size. For example, 3 demo ids and 3 solved rows triggers the unlock dialog.
            val solvedAllDemoPuzzles = calculationDatabase.puzzleDao().getSolvedPuzzleIdList().size == demoPuzzleIds.size

            if (solvedAllDemoPuzzles) {
                showUnlockGameDialogDelayedDisposable?.dispose()
                // Shows the unlock dialog after 1.5 s, cancelling any earlier pending dialog
                // request.
                showUnlockGameDialogDelayedDisposable = Schedulers.computation().scheduleDirect(
                    {
                        requestUnlockGameDialog(
                            ShowUnlockGameDialogRequest(
                                gameType = GameType.CALCULATION,
                                source = ShowUnlockGameDialogRequestSource.PUZZLE,
                                sublevelPosition = demoPuzzleIds.indexOf(currentPuzzleId)
                            )
                        )
                    },
                    1500,
                    TimeUnit.MILLISECONDS
                )
            } else {
                // Null after the last demo id. If the current id is not in the list, indexOf gives
                // -1, so this picks the first demo id.
                val nextPuzzleId = demoPuzzleIds.getOrNull(demoPuzzleIds.indexOf(currentPuzzleId) + 1)

                if (nextPuzzleId == null) { // Welp, you solved 'em all!
                    closeGameDelayedDisposable?.dispose()
                    closeGameDelayedDisposable = Schedulers.computation().scheduleDirect(
                        {
                            onLastPuzzleSolvedSubject.onNext(Unit)
                        },
                        1500,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    // Writes the unlock row first, so the next puzzle is already unlocked when it
                    // opens after the delay.
                    calculationDatabase.puzzleDao().insertUnlockedPuzzle(
                        CalculationUnlockedPuzzleEntity(nextPuzzleId)
                    )
                    openNextPuzzleDelayedAfterSuccess(
                        nextLevelId = null,
                        nextPuzzleId = nextPuzzleId
                    )
                }
            }

            // Unlock the next level once a single-puzzle level is solved
            fun unlockLevel() {
                val allLevels = calculationDatabase.let {
                    levelProvider.levelListObservable.blockingFirst()
                }

                // Finds the level that contains the solved puzzle. If no level contains it, no
                // level is unlocked.
                val currentLevel = allLevels.firstOrNull { level ->
                    currentPuzzleId in level.puzzleIdList
                } ?: return

                // Applies only to a level made of exactly this one puzzle. For example, solving 20
                // in level [20] unlocks the level after it, if one exists.
                if (currentLevel.puzzleIdList.size == 1 && currentLevel.puzzleIdList.first() == currentPuzzleId) {
                    val nextLevel = allLevels.getOrNull(allLevels.indexOf(currentLevel) + 1) ?: return
                    val nextLevelId = nextLevel.id

                    // Checks the unlocked list before inserting, so an already-unlocked level gets
                    // no second row.
                    if (nextLevelId !in calculationDatabase.levelDao().getUnlockedLevelIdList()) {
                        calculationDatabase.levelDao().insertUnlockedLevel(
                            CalculationUnlockedLevelEntity(nextLevelId)
                        )
                    }
                }
            }

            // Runs last, still on the io thread, after the dialog or next-puzzle task has been
            // scheduled.
            unlockLevel()
        }
    }

    /**
     * Handles a normal solve: log, reward, unlock next, then show the level-complete screen or
     * advance.
     */
    private fun onPuzzleSolvedDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        // These values are captured before the io hop, so a navigation change during the database
        // work does not change which puzzle is recorded.
        val levels = levelProvider.levelListObservable.blockingFirst()
        val currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition

        analytics.log(
            "game_feedback",
            "game" to "calculation",
            "level" to currentLevelId,
            "sublevel" to currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "success"
        )

        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            // An unknown level stops the task before any reward or success event.
            val currentLevel = levelProvider.getLevel(currentLevelId) ?: return@scheduleDirect
            // Snapshot taken before this solve's insert. It decides below whether the level was
            // already complete beforehand.
            val solvedPuzzleIdList = calculationDatabase.puzzleDao().getSolvedPuzzleIdList()

            if (!solvedPuzzleIdList.contains(currentPuzzleId)) {
                // Coins are paid only on the first solve of a puzzle, before its solved row is
                // written.
                coinsCoordinator.addCoins(currentLevel.coinsReward)
                calculationDatabase.puzzleDao().insertSolvedPuzzle(
                    CalculationSolvedPuzzleEntity(currentPuzzleId)
                )
                onPuzzleSuccessSubject.onNext(currentLevel.coinsReward)
            } else {
                onPuzzleSuccessSubject.onNext(0)
            }

            // A puzzle not in the current level stops here, after the reward, with no unlock or
            // transition.
            val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
            if (currentPuzzlePosition == -1) return@scheduleDirect

            // If the level was already fully solved, it counts as completed again only when its
            // last puzzle is solved. Otherwise the table is re-read after the insert. For example,
            // with level [1,2,3] and snapshot [1,3], solving 2 re-reads [1,2,3] and completes the
            // level.
            val levelsCompleted = if (solvedPuzzleIdList.containsAll(currentLevel.puzzleIdList.sorted())) {
                currentPuzzleId == currentLevel.puzzleIdList.last()
            } else {
                calculationDatabase.puzzleDao().getSolvedPuzzleIdList().containsAll(currentLevel.puzzleIdList.sorted())
            }

            var nextPuzzleId: Long?
            var nextLevelId: Long?

            if (levelsCompleted || currentPuzzlePosition + 1 >= currentLevel.puzzleIdList.size) {
                // The flow moves to the next level both when the level is complete and when the
                // solved puzzle is the last in its level.
                val currentLevelPosition = levels.indexOfFirst { it.id == currentLevelId }
                if (currentLevelPosition == -1) return@scheduleDirect

                // A next level exists, so it is unlocked. Its first unsolved puzzle is chosen, or
                // its first puzzle if all are solved. An empty next level ends the task without
                // any transition.
                if (currentLevelPosition + 1 < levels.size) {
                    val nextLevel = levels[currentLevelPosition + 1]

                    nextLevelId = nextLevel.id
                    calculationDatabase.levelDao().insertUnlockedLevel(
                        CalculationUnlockedLevelEntity(nextLevel.id)
                    )

                    nextPuzzleId = nextLevel.puzzleIdList.firstOrNull { it !in solvedPuzzleIdList }
                    if (nextPuzzleId == null) {
                        nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
                    }

                    calculationDatabase.puzzleDao().insertUnlockedPuzzle(
                        CalculationUnlockedPuzzleEntity(nextPuzzleId)
                    )
                } else {
                    // At the last level there is nothing further to open.
                    nextPuzzleId = null
                    nextLevelId = null
                }
            } else {
                // Inside a level, the following puzzle is unlocked and chosen whether or not it is
                // already solved.
                nextPuzzleId = currentLevel.puzzleIdList[currentPuzzlePosition + 1]
                nextLevelId = null

                calculationDatabase.puzzleDao().insertUnlockedPuzzle(
                    CalculationUnlockedPuzzleEntity(nextPuzzleId)
                )
            }

            // Assumes the level list and its last level are non-empty. Solving that final puzzle
            // marks the end of the game.
            val lastPuzzleId = levels.last().puzzleIdList.last()
            val lastPuzzleSolved = currentPuzzleId == lastPuzzleId

            // Level completion takes precedence. Otherwise solving the final puzzle shows the
            // last-puzzle screen, and any other solve auto-advances.
            if (levelsCompleted) {
                navigationVisibleSubject.onNext(false)
                analytics.log(
                    "view_result",
                    "game" to "calculation",
                    "level" to currentLevelId
                )
                // The next ids travel inside LevelCompleteInfo, so the complete screen can
                // continue through openNextLevel.
                openLevelCompleteDelayed(currentLevel.name, nextLevelId, nextPuzzleId)
            } else if (lastPuzzleSolved) {
                navigationVisibleSubject.onNext(false)
                // Final puzzle without a completed level: the screen is flagged as the last puzzle
                // and carries no next ids.
                openLevelCompleteDelayed(currentLevel.name, isLastPuzzle = true)
            } else {
                // Open next puzzle after X seconds
                openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId)
            }
        }
    }

    /**
     * Logs a failure in either mode. The event name depends on demo state, and the hint count is
     * included in both.
     */
    private fun onPuzzleFail() {
        val eventName = if (getIsDemoMode()) {
            "demo_game_feedback"
        } else {
            "game_feedback"
        }

        analytics.log(
            eventName,
            "game" to "calculation",
            "level" to currentLevelIdSubject.blockingFirst(),
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleIdSubject.blockingFirst(),
            "feedback" to "fail",
            "hint" to hintCount
        )
    }

    /**
     * Publishes the completion state after one second and cancels any pending one. The level id is
     * read when the task fires, not when it was scheduled.
     */
    private fun openLevelCompleteDelayed(
        levelName: String,
        nextLevelId: Long? = null,
        nextPuzzleId: Long? = null,
        isLastPuzzle: Boolean = false
    ) {
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable = Schedulers.computation()
            .scheduleDirect(
                {
                    var gameDiscountStartedIntentRequested = false
                    // Holds the current level id, which is compared against the remote-config id
                    // lists.
                    val currentLevel = currentLevelIdSubject.blockingFirst()
                    // The config value is a comma-separated list of level ids; entries that do not parse are skipped.
                    val salesLevels = remoteConfig.getString("sales_levels").split(",").mapNotNull { it.trim().toLongOrNull() }
                    // The discount dialog is requested only outside demo, for listed levels. Its
                    // result suppresses the suggestion dialog. For example, with sales "3, 7" and
                    // discover "7" at level 7, a true result means no suggestion.
                    if (!getIsDemoMode() && salesLevels.contains(currentLevel)) {
                        gameDiscountStartedIntentRequested = gameDiscountCoordinator.requestGameDiscountDialog(
                            sourceGameType = GameType.CALCULATION,
                            sourceGameLevelId = currentLevel
                        )
                    }

                    val discoverGamesLevels = remoteConfig.getString("discover_games_levels").split(",").mapNotNull { it.trim().toLongOrNull() }
                    if (!gameDiscountStartedIntentRequested && !getIsDemoMode() && discoverGamesLevels.contains(currentLevel)) {
                        gameSuggestionCoordinator.requestGameSuggestionDialog(
                            sourceGameType = GameType.CALCULATION,
                            sourceGameLevelId = currentLevel
                        )
                    }

                    // Emitted after any dialog requests, on a computation thread.
                    levelCompleteInfoSubject.onNext(
                        LevelCompleteInfo(true, levelName, nextLevelId, nextPuzzleId, isLastPuzzle)
                    )
                },
                1000,
                TimeUnit.MILLISECONDS
            )
    }

    /**
     * Cancels the pending advance before the null check, so a call with two nulls still cancels an
     * earlier scheduled advance.
     */
    private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?) {
        openNextPuzzleDelayedDisposable?.dispose()

        if (nextLevelId == null && nextPuzzleId == null) {
            return
        }

        // Advances after 1.75 s. The level is opened before the puzzle so the derived streams see
        // a matching level and puzzle.
        openNextPuzzleDelayedDisposable = Schedulers.computation()
            .scheduleDirect(
                {
                    if (nextLevelId != null) {
                        openLevel(nextLevelId)
                    }

                    if (nextPuzzleId != null) {
                        openPuzzle(nextPuzzleId)
                        // An interstitial is requested only outside demo, and only when a puzzle
                        // is actually opened.
                        if (!getIsDemoMode()) {
                            interstitialRequestCoordinator.requestInterstitial(InterstitialRequest(
                                type = InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                                placement = "inter_after_sublevels_success"
                            ))
                        }
                    }
                },
                1750,
                TimeUnit.MILLISECONDS
            )
    }

    /**
     * Chooses the demo or default previous-puzzle logic.
     */
    fun openPrevPuzzle() {
        if (getIsDemoMode()) {
            openPrevPuzzleDemo()
        } else {
            openPrevPuzzleDefault()
        }
    }

    /**
     * Callers must respect hasPrevPuzzle. At demo position 0 or -1, the index below is negative
     * and the lookup throws.
     */
    private fun openPrevPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val currentPuzzlePosition = demoPuzzleIds.indexOf(currentPuzzleId)
        val prevPuzzleId = demoPuzzleIds[currentPuzzlePosition - 1]
        openPuzzle(prevPuzzleId)
    }

    /**
     * Steps back one puzzle, crossing into the previous level's last puzzle when at a level's
     * first puzzle.
     */
    private fun openPrevPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levels = levelProvider.levelListObservable.blockingFirst()

        val currentLevel = levelProvider.getLevel(currentLevelId) ?: return
        val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzlePosition == -1) return

        var prevLevelId: Long? = null
        var prevPuzzleId: Long?

        if (currentPuzzlePosition - 1 < 0) {
            // Previous level found: switch to it and take its last puzzle. An empty previous level
            // makes this a no-op.
            val currentLevelPosition = levels.indexOfFirst { it.id == currentLevelId }
            if (currentLevelPosition == -1) return

            if (currentLevelPosition - 1 >= 0) {
                val prevLevel = levels[currentLevelPosition - 1]
                prevLevelId = prevLevel.id
                prevPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
            } else {
                // At the first puzzle of the first level, nothing is opened.
                prevPuzzleId = null
            }
        } else {
            prevPuzzleId = currentLevel.puzzleIdList[currentPuzzlePosition - 1]
        }

        // The level is pushed before the puzzle, matching the order used everywhere else.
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
     * Skips forward in demo mode. A locked next puzzle costs 200 coins, or opens the coin shop if
     * the player cannot pay.
     */
    private fun openNextPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val currentPuzzlePosition = demoPuzzleIds.indexOf(currentPuzzleId)
        // Callers must respect hasNextPuzzle. At the last demo id, the index runs past the end and
        // the lookup throws.
        val nextPuzzleId = demoPuzzleIds[currentPuzzlePosition + 1]

        // The cached flag from the navigation stream for the current puzzle, not a fresh database
        // read.
        val locked = nextPuzzleLockedSubject.blockingFirst()
        if (locked) {
            // Returns whether the 200 coins were deducted. Only then is the puzzle unlocked.
            val canSpendCoins = coinsCoordinator.spendCoins(200)
            if (canSpendCoins) {
                // The unlock row is written on io before the puzzle opens, so the navigation
                // recompute sees it as unlocked.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    calculationDatabase.puzzleDao().insertUnlockedPuzzle(
                        CalculationUnlockedPuzzleEntity(nextPuzzleId)
                    )
                    openPuzzle(nextPuzzleId)
                }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(
                    OpenCoinShopDialogRequest(
                        origin = OpenCoinShopDialogRequest.Origin.CALCULATION_SKIP_PUZZLE
                    )
                )
            }
        } else {
            openPuzzle(nextPuzzleId)
        }
    }

    /**
     * Skips forward in the level sequence, with the same coin rule as demo mode.
     */
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levels = levelProvider.levelListObservable.blockingFirst()

        val currentLevel = levelProvider.getLevel(currentLevelId) ?: return
        val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzlePosition == -1) return

        var nextLevelId: Long? = null
        var nextPuzzleId: Long? = null

        // At a level's last puzzle, the target is the first puzzle of the next level. At the last
        // level, both ids stay null.
        if (currentPuzzlePosition + 1 >= currentLevel.puzzleIdList.size) {
            val currentLevelPosition = levels.indexOfFirst { it.id == currentLevelId }
            if (currentLevelPosition == -1) return

            if (currentLevelPosition + 1 < levels.size) {
                val nextLevel = levels[currentLevelPosition + 1]

                nextLevelId = nextLevel.id
                // An empty next level makes this a no-op, with no charge.
                nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
            }
        } else {
            nextPuzzleId = currentLevel.puzzleIdList[currentPuzzlePosition + 1]
        }

        // The cached lock flag decides between paying and opening directly.
        val locked = nextPuzzleLockedSubject.blockingFirst()
        if (locked) {
            val canSpendCoins = coinsCoordinator.spendCoins(200)

            if (canSpendCoins) {
                // After payment, each target is unlocked before it is opened, with the level first
                // so its id is current when the puzzle loads.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    if (nextLevelId != null) {
                        calculationDatabase.levelDao().insertUnlockedLevel(
                            CalculationUnlockedLevelEntity(nextLevelId)
                        )
                        openLevel(nextLevelId)
                    }

                    if (nextPuzzleId != null) {
                        calculationDatabase.puzzleDao().insertUnlockedPuzzle(
                            CalculationUnlockedPuzzleEntity(nextPuzzleId)
                        )
                        openPuzzle(nextPuzzleId)
                    }
                }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(
                    OpenCoinShopDialogRequest(
                        origin = OpenCoinShopDialogRequest.Origin.CALCULATION_SKIP_PUZZLE
                    )
                )
            }
        } else {
            // An unlocked next puzzle opens directly, with no coins spent and no database write.
            if (nextLevelId != null) {
                openLevel(nextLevelId)
            }

            if (nextPuzzleId != null) {
                openPuzzle(nextPuzzleId)
            }
        }
    }

    /**
     * Resets the overlays, then reloads the first puzzle of the current level. An unknown or empty
     * level only resets the overlays.
     */
    fun restartLevel() {
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)

        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentLevel = levelProvider.getLevel(currentLevelId) ?: return
        val puzzleId = currentLevel.puzzleIdList.firstOrNull()

        if (puzzleId != null) {
            openPuzzle(puzzleId)
        }
    }

    /**
     * Used with the next ids carried in LevelCompleteInfo. The level is pushed first so the
     * derived streams see a consistent pair.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    /**
     * Passed straight to the engine.
     */
    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    /**
     * Infinite tips are free and not counted. Otherwise each tip costs 100 coins and increments
     * the hint counter, or opens the coin shop if the player cannot pay.
     */
    fun showTip() {
        val infiniteTips = featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()
        if (infiniteTips) {
            puzzleEngine.showTip()
            return
        }

        val canSpendCoins = coinsCoordinator.spendCoins(100)
        if (canSpendCoins) {
            // Locked because computeNavigationDefault resets the counter on a computation thread.
            synchronized(this) {
                hintCount++
            }

            puzzleEngine.showTip()
        } else {
            openCoinShopDialogRequestCoordinator.requestOpenDialog(
                OpenCoinShopDialogRequest(
                    origin = OpenCoinShopDialogRequest.Origin.CALCULATION_TIP
                )
            )
        }
    }

    /**
     * On an io thread and in one transaction, writes an unlocked row for every level and then for
     * every puzzle of every level.
     */
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levels = levelProvider.levelListObservable.blockingFirst()
            val puzzles = mutableListOf<Long>()

            calculationDatabase.runInTransaction {
                levels.forEach { level ->
                    puzzles.addAll(level.puzzleIdList)
                    calculationDatabase.levelDao().insertUnlockedLevel(
                        CalculationUnlockedLevelEntity(level.id)
                    )
                }

                puzzles.forEach {
                    calculationDatabase.puzzleDao().insertUnlockedPuzzle(
                        CalculationUnlockedPuzzleEntity(it)
                    )
                }
            }
        }
    }

    /**
     * Marks every puzzle of every level as solved in one transaction on an io thread. No coins are
     * awarded and no success event is emitted.
     */
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levels = levelProvider.levelListObservable.blockingFirst()
            val puzzles = mutableListOf<Long>()

            calculationDatabase.runInTransaction {
                levels.forEach { level ->
                    puzzles.addAll(level.puzzleIdList)
                }

                puzzles.forEach {
                    calculationDatabase.puzzleDao().insertSolvedPuzzle(
                        CalculationSolvedPuzzleEntity(it)
                    )
                }
            }
        }
    }

    /**
     * Public entry point, also called by the demo solve path once all demo puzzles are solved.
     * Observers receive it through onShowUnlockGameDialogObservable.
     */
    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onOpenUnlockGameDialogSubject.onNext(request)
    }

    /**
     * Snapshot of the latest level id, puzzle id and level list passed from the navigation
     * combiner to the demo or default computation.
     */
    private data class NavigationComputeInfo(
        val currentLevelId: Long,
        val currentPuzzleId: Long,
        val levelList: List<LevelDto>
    )
}
