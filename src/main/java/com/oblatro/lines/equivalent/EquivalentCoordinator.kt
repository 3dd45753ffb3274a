/*
 * Manages one puzzle game's session: the open level and puzzle, progress through the level,
 * previous and next availability, solved and unlocked records in the database, coins spent on tips
 * and skips, and the timed steps after each solve. init() wires reactive pipelines that combine
 * the current level and puzzle id subjects with the level list and the solved-puzzle list. These
 * pipelines publish progress, navigation flags and the quick-start mode, and load each chosen
 * puzzle into the engine. resume() subscribes to the engine's success and failure streams; a solve
 * writes to the database on the io scheduler, then schedules opening the next puzzle or the
 * level-complete popup. Demo mode (demo access without full access) switches the paired
 * demo/default methods to the demo puzzle id list.
 */
package com.oblatro.lines.equivalent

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
import com.oblatro.lines.equivalent.database.EquivalentDatabase
import com.oblatro.lines.equivalent.database.EquivalentSolvedPuzzleEntity
import com.oblatro.lines.equivalent.database.EquivalentUnlockedLevelEntity
import com.oblatro.lines.equivalent.database.EquivalentUnlockedPuzzleEntity
import com.oblatro.lines.equivalent.demo.EquivalentDemoContentProvider
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleEngine
import com.oblatro.lines.equivalent.engine.puzzle.Board
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import com.oblatro.lines.equivalent.level.LevelColorScheme
import com.oblatro.lines.equivalent.level.LevelDto
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance holds every subject, so all observers of this game see the same level,
 * puzzle and navigation state.
 */
@Singleton
class EquivalentCoordinator @Inject constructor(
    private val puzzleEngine: EquivalentPuzzleEngine,
    private val levelProvider: EquivalentLevelProvider,
    private val equivalentDatabase: EquivalentDatabase,
    private val demoContentProvider: EquivalentDemoContentProvider,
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
         * Sentinel for "no level or puzzle chosen yet". It is the default of both id subjects, and
         * the puzzle loader filters it out.
         */
        private const val NO_ID = -1L
    }

    /**
     * Written by the solved-puzzle monitor on the computation scheduler. It counts every solved id
     * in the database, across all levels.
     */
    @get:Synchronized
    var completePuzzleCount: Int = 0
        private set

    /**
     * Every subject is serialized because onNext arrives from the main, computation and io
     * threads. BehaviorSubjects keep a current value, so blockingFirst() returns it at once
     * instead of waiting for the next emission.
     */
    private val currentLevelIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
    /**
     * Derived in init() from the level id and the level list. It is absent while the id is NO_ID
     * or matches no level.
     */
    private val currentLevelSubject: Subject<Optional<LevelDto>> =
            BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()
    private val currentPuzzleIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
    /**
     * Starts at position 0 with an empty solved list until the progress monitor computes real
     * values.
     */
    private val levelProgressSubject: Subject<LevelProgress> =
            BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()
    /**
     * Set false while the level-complete popup is pending or shown. openPuzzle() sets it back to
     * true.
     */
    private val navigationVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
    /**
     * The three navigation flags start as "no previous, no next, next locked". They keep their
     * last values whenever the default computation bails out early.
     */
    private val hasPrevPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val hasNextPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
    private val nextPuzzleLockedSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
    /**
     * Carries the coin reward of a solve, or 0 for a repeat solve or any demo solve. As a
     * PublishSubject it reaches only subscribers present at the time of emission.
     */
    private val onPuzzleSuccessSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
    private val onOpenUnlockGameDialogSubject: Subject<ShowUnlockGameDialogRequest> =
            PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
    /**
     * Fires once the last demo puzzle is solved while the demo is not yet finished.
     */
    private val onLastPuzzleSolvedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * The default hides the popup, and openPuzzle() re-emits this hidden state each time a puzzle
     * opens.
     */
    private val levelCompleteInfoSubject: Subject<LevelCompleteInfo> =
            BehaviorSubject.createDefault(LevelCompleteInfo(visible = false)).toSerialized()


    /**
     * Recomputed by the quick-start monitor on the io scheduler. Readers go through the
     * synchronized getter.
     */
    @get:Synchronized
    var quickStartInfo: EquivalentQuickStartInfo = EquivalentQuickStartInfo(EquivalentQuickStartInfo.Mode.LEVEL_LIST)
        private set

    /**
     * True only when the game is not fully unlocked but is unlocked as a demo. Each read builds a
     * new combined observable.
     */
    val demoModeObservable: Observable<Boolean>
        get() = Observable.combineLatest(
                gameAccessCoordinator.unlockedGamesObservable,
                gameDemoAccessCoordinator.unlockedGamesDemoObservable,
                BiFunction { unlockedGames: List<GameType>, unlockedDemoGames: List<GameType> ->
                    !unlockedGames.contains(GameType.EQUIVALENT) && unlockedDemoGames.contains(GameType.EQUIVALENT)
                })

    /**
     * Blocks the calling thread until both access streams have emitted at least once.
     */
    fun getIsDemoMode(): Boolean = demoModeObservable.blockingFirst()

    /**
     * Counts paid tips since the puzzle was opened. It is included in demo analytics and in
     * failure analytics, and reset by openPuzzle() and by the default navigation recompute.
     */
    private var hintCount = 0
    /**
     * Each delayed or io action keeps its Disposable. Before scheduling a new one of the same
     * kind, the code disposes the old, so a pending action is replaced rather than run twice.
     */
    private var markPuzzleSolvedDisposable: Disposable? = null
    private var unlockAndOpenPuzzleDisposable: Disposable? = null
    private var openNextPuzzleDelayedDisposable: Disposable? = null
    private var openLevelCompleteDelayedDisposable: Disposable? = null

    private var showUnlockGameDialogDelayedDisposable: Disposable? = null
    private var closeGameDelayedDisposable: Disposable? = null

    /**
     * Subscriptions created by init().
     */
    private var monitorQuickStartInfoDisposable: Disposable? = null
    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorCurrentPuzzleDisposable: Disposable? = null
    private var monitorNextPrevPuzzlesDisposable: Disposable? = null
    private var monitorSolvedPuzzlesDisposable: Disposable? = null
    /**
     * Holds the engine result subscriptions added in resume(). pause() clears it, which disposes
     * them but leaves the composite usable for the next resume().
     */
    private val monitorPuzzleResultCompositeDisposable = CompositeDisposable()


    /**
     * Snapshot of the combined level id, puzzle id and level list, passed to the navigation
     * computation.
     */
    private data class NavigationComputeInfo(
            val currentLevelId: Long,
            val currentPuzzleId: Long,
            val levelList: List<LevelDto>
    )

    /**
     * Must be called before the derived observables carry computed values. Each pipeline below
     * recomputes whenever any of its sources emits.
     */
    fun init() {
        val solvedPuzzleIdListObservable = equivalentDatabase.puzzleDao().getSolvedPuzzleIdListObservable()
        val levelListObservable = levelProvider.getLevelListObservable()
        val demoModeObservable = this.demoModeObservable

        // Picks the entry mode from solved puzzles, levels and demo state. For example, levels [A
        // with puzzles 10, 11; B] and no solved puzzles give FIRST_PUZZLE with A's id and puzzle
        // 10.
        monitorQuickStartInfoDisposable = Observable.combineLatest(
                solvedPuzzleIdListObservable,
                levelListObservable,
                demoModeObservable,
                Function3 { solvedPuzzleIdList: List<Long>, levelList: List<LevelDto>, demoMode: Boolean ->
                    when {
                        // Demo takes precedence over everything else, whatever has been solved.
                        demoMode -> {
                            EquivalentQuickStartInfo(EquivalentQuickStartInfo.Mode.DEMO)
                        }
                        // Only a first run with a non-empty first level jumps straight to a
                        // puzzle.
                        solvedPuzzleIdList.isEmpty() &&
                                levelList.isNotEmpty() &&
                                levelList.first().puzzleIdList.isNotEmpty() -> {
                            val firstLevelDto = levelList.first()
                            EquivalentQuickStartInfo(
                                    EquivalentQuickStartInfo.Mode.FIRST_PUZZLE,
                                    firstLevelDto.id,
                                    firstLevelDto.puzzleIdList.first()
                            )
                        }
                        else -> {
                            // Covers an empty level list, an empty first level and any player who
                            // has already solved something.
                            EquivalentQuickStartInfo(EquivalentQuickStartInfo.Mode.LEVEL_LIST)
                        }
                    }
                }).observeOn(Schedulers.io()).subscribe {
            quickStartInfo = it
        }

        // Re-resolves the level whenever either the id or the level list changes.
        monitorCurrentLevelDisposable = Observable.combineLatest(currentLevelIdSubject,
                levelProvider.getLevelListObservable(),
                BiFunction<Long, List<LevelDto>, Optional<LevelDto>> { levelId, levelList ->
                    Optional.fromNullable(levelList.firstOrNull {
                        it.id == levelId
                    })
                }).subscribeOn(Schedulers.computation()).subscribe {
            currentLevelSubject.onNext(it)
        }

        // Skips the NO_ID default and loads each chosen puzzle on the main thread. Emitting the
        // same id again reloads that puzzle.
        monitorCurrentPuzzleDisposable = currentPuzzleIdSubject
                .filter { it != NO_ID }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    puzzleEngine.loadPuzzle(it)
                }

        // Rebuilds level progress whenever the level id, puzzle id or solved list changes. It also
        // updates completePuzzleCount and an analytics user property.
        monitorSolvedPuzzlesDisposable = Observable.combineLatest(currentLevelIdSubject,
                currentPuzzleIdSubject,
                equivalentDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
                Function3 { currentLevelId: Long,
                            currentPuzzleId: Long,
                            solvedPuzzleIds: List<Long> ->
                    completePuzzleCount = solvedPuzzleIds.size

                    // Blocks inside the combiner until the level list observable yields a value.
                    val levelList = levelProvider.getLevelListObservable().blockingFirst()
                    val allPuzzleIdSet = levelList.flatMap { it.puzzleIdList }.toSet()
                    // Stays false when there are no puzzles at all. Extra solved ids that belong
                    // to no level do not affect the result.
                    val allPuzzlesCompleted = allPuzzleIdSet.isNotEmpty() && solvedPuzzleIds.containsAll(allPuzzleIdSet)
                    analytics.setUserProperty("allPuzzlesCompleted", allPuzzlesCompleted)

                    val isDemoMode = getIsDemoMode()
                    // In demo mode the position is the puzzle's index in the demo list, or -1 when
                    // the current puzzle is not a demo puzzle.
                    if (isDemoMode) {
                        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
                        val indexOf = demoPuzzleIds.indexOf(currentPuzzleId)
                        LevelProgress(
                                currentPuzzlePosition = indexOf,
                                puzzleSolvedList = demoPuzzleIds.map { solvedPuzzleIds.contains(it) }
                        )
                    } else {
                        // An unknown level id yields the default progress.
                        val level = levelProvider.getLevel(currentLevelId) ?: return@Function3 LevelProgress()
                        var currentPuzzlePosition = 0
                        val progressFlagList = mutableListOf<Boolean>()
                        // Example: puzzles [5, 7, 9], current 7, solved [5, 9] give position 1 and
                        // flags [true, false, true]. The position stays 0 when the current puzzle
                        // is not in the level.
                        level.puzzleIdList.forEachIndexed { index, puzzleId ->
                            if (currentPuzzleId == puzzleId) currentPuzzlePosition = index
                            progressFlagList.add(solvedPuzzleIds.contains(puzzleId))
                        }
                        LevelProgress(
                                currentPuzzlePosition = currentPuzzlePosition,
                                puzzleSolvedList = progressFlagList
                        )
                    }
                }).subscribeOn(Schedulers.computation()).subscribe {
            levelProgressSubject.onNext(it)
        }

        // Recomputes previous and next availability and the lock of the next puzzle whenever the
        // level, puzzle or level list changes.
        monitorNextPrevPuzzlesDisposable = Observable.combineLatest(currentLevelIdSubject,
                currentPuzzleIdSubject,
                levelProvider.getLevelListObservable(),
                Function3 { currentLevelId: Long,
                            currentPuzzleId: Long,
                            levelList: List<LevelDto> ->
                    NavigationComputeInfo(currentLevelId, currentPuzzleId, levelList)
                })
                .observeOn(Schedulers.computation())
                .subscribe {
                    // Demo mode is read at each emission. A change in demo mode alone does not
                    // trigger a recompute.
                    if (getIsDemoMode()) computeNavigationDemo(it) else computeNavigationDefault(it)
                }
    }

    /**
     * Example: demo ids [3, 8, 12] with current 8 give index 1. Previous and next both exist, and
     * the lock comes from whether puzzle 12 is unlocked.
     */
    private fun computeNavigationDemo(info: NavigationComputeInfo) {
        val currentPuzzleId = info.currentPuzzleId

        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val indexOf = demoPuzzleIds.indexOf(currentPuzzleId)

        val hasPrevPuzzle = indexOf != 0
        hasPrevPuzzleSubject.onNext(hasPrevPuzzle)

        val hasNextPuzzle = indexOf != demoPuzzleIds.size - 1
        hasNextPuzzleSubject.onNext(hasNextPuzzle)

        val nextPuzzleLocked = if (hasNextPuzzle) {
            // A synchronous DAO read on the computation scheduler.
            !equivalentDatabase.puzzleDao().getPuzzleUnlocked(demoPuzzleIds[indexOf + 1])
        } else true
        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
    }

    /**
     * Returns without emitting when the level is unknown, missing from the list, or does not
     * contain the puzzle.
     */
    private fun computeNavigationDefault(info: NavigationComputeInfo) {
        val level = levelProvider.getLevel(info.currentLevelId) ?: return
        val levelIndex = info.levelList.indexOfFirst { it.id == info.currentLevelId }
        if (levelIndex == -1) return
        val puzzleIndex = level.puzzleIdList.indexOf(info.currentPuzzleId)
        if (puzzleIndex == -1) return

        // A previous puzzle exists everywhere except at the first puzzle of the first level.
        val hasPrevPuzzle = levelIndex > 0 || puzzleIndex > 0
        hasPrevPuzzleSubject.onNext(hasPrevPuzzle)

        // A next puzzle exists everywhere except at the last puzzle of the last level. For
        // example, with 3 levels, level index 2 and the last puzzle index, this is false.
        val hasNextPuzzle = !(levelIndex >= info.levelList.size - 1 && puzzleIndex >= level.puzzleIdList.size - 1)
        hasNextPuzzleSubject.onNext(hasNextPuzzle)

        val nextPuzzleLocked = if (hasNextPuzzle) {
            val nextPuzzleId =
                    if (puzzleIndex + 1 >= level.puzzleIdList.size) {
                        val currentLevelIndex = info.levelList.indexOfFirst { it.id == info.currentLevelId }
                        if (currentLevelIndex != -1 && currentLevelIndex + 1 < info.levelList.size) {
                            info.levelList[currentLevelIndex + 1].puzzleIdList.firstOrNull()
                        } else null
                    } else {
                        level.puzzleIdList[puzzleIndex + 1]
                    }
            nextPuzzleId?.let { !equivalentDatabase.puzzleDao().getPuzzleUnlocked(it) } ?: true
        } else true
        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)

        // reset hint count
        synchronized(this) {
            // Uses the same lock as the increment in showTip().
            hintCount = 0
        }
    }

    /**
     * Each call adds one success subscription and one failure subscription. pause() removes them.
     */
    fun resume() {
        puzzleEngine.resume()

        monitorPuzzleResultCompositeDisposable.add(puzzleEngine.onPuzzleSuccessObservable
                .subscribeOn(Schedulers.computation())
                .subscribe { onPuzzleSolved() })

        monitorPuzzleResultCompositeDisposable.add(puzzleEngine.onPuzzleFailureObservable
                .subscribeOn(Schedulers.computation())
                .subscribe { onPuzzleFail() })
    }

    fun pause() {
        puzzleEngine.pause()
        // After this, engine results are ignored until the next resume().
        monitorPuzzleResultCompositeDisposable.clear()
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        puzzleEngine.setupColorScheme(colorScheme)
    }

    val currentLevelIdObservable: Observable<Long> get() = currentLevelIdSubject

    /**
     * map returns a derived observable, so the subject itself is not handed to callers.
     */
    val currentPuzzleIdObservable: Observable<Long> get() = currentPuzzleIdSubject.map { it }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = currentLevelSubject

    val levelProgressObservable: Observable<LevelProgress> get() = levelProgressSubject

    val navigationVisibleObservable: Observable<Boolean> get() = navigationVisibleSubject

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = onOpenUnlockGameDialogSubject

    /**
     * Emits only after all four sources have emitted, including the infinite-tips flag.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() = Observable.combineLatest(
            hasPrevPuzzleSubject,
            hasNextPuzzleSubject,
            nextPuzzleLockedSubject,
            featureAccessCoordinator.infiniteTipsEnabledObservable,
            Function4 { hasPrevPuzzle: Boolean,
                        hasNextPuzzle: Boolean,
                        nextPuzzleLocked: Boolean,
                        infiniteTipsEnabled: Boolean ->
                LevelNavigationInfo(
                        hasPrevPuzzle = hasPrevPuzzle,
                        hasNextPuzzle = hasNextPuzzle,
                        nextPuzzleLocked = nextPuzzleLocked,
                        infiniteTips = infiniteTipsEnabled
                )
            })

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() = levelCompleteInfoSubject

    val onLastPuzzleSolvedObservable: Observable<Unit> get() = onLastPuzzleSolvedSubject

    val boardObservable: Observable<Board> get() = puzzleEngine.boardObservable

    /**
     * Emitted after the solve is recorded in the database, carrying the reward. Failure, below, is
     * forwarded straight from the engine instead.
     */
    val onPuzzleSuccessObservable: Observable<Int> get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit> get() = puzzleEngine.onPuzzleFailureObservable

    /**
     * Only sets the level id. Callers open a puzzle separately, as openNextLevel() does.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * The popup is hidden and navigation shown before the id is emitted. Emitting the id triggers
     * the engine load and the progress and navigation recomputes.
     */
    fun openPuzzle(puzzleId: Long) {
        // reset hint count
        hintCount = 0
        // reset complete popup info
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(visible = false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    private fun onPuzzleSolved() {
        // Runs on the computation scheduler, from the engine's success stream.
        if (getIsDemoMode()) onPuzzleSolvedDemo() else onPuzzleSolvedDefault()
    }

    private fun onPuzzleSolvedDemo() {
        // The ids are captured now, so the io work below records the puzzle that was solved even
        // if the player navigates meanwhile.
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        // log analytics event
        analytics.log(
                "demo_game_feedback",
                "game" to "equivalent",
                "level" to currentLevelId,
                "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
                "id" to currentPuzzleId,
                "feedback" to "success",
                "hint" to hintCount
        )

        // Database writes and the follow-up decisions run on the io scheduler.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            // mark puzzle as solved
            if (!equivalentDatabase.puzzleDao().getSolvedPuzzleIdList().contains(currentPuzzleId)) {
                equivalentDatabase.puzzleDao().insertSolvedPuzzle(
                        EquivalentSolvedPuzzleEntity(puzzleId = currentPuzzleId))
            }

            // Demo solves never pay coins.
            onPuzzleSuccessSubject.onNext(0)

            val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
            // Compares the count of all solved ids in the database with the number of demo
            // puzzles.
            val demoFinished = equivalentDatabase.puzzleDao().getSolvedPuzzleIdList().size == demoPuzzleIds.size
            if (demoFinished) {
                // request unlock game dialog
                showUnlockGameDialogDelayedDisposable?.dispose()
                // Shows the unlock dialog 1.5 s after the solve, replacing any pending request.
                showUnlockGameDialogDelayedDisposable = Schedulers.computation().scheduleDirect({
                    requestUnlockGameDialog(ShowUnlockGameDialogRequest(
                            gameType = GameType.EQUIVALENT,
                            source = ShowUnlockGameDialogRequestSource.PUZZLE,
                            sublevelPosition = demoPuzzleIds.indexOf(currentPuzzleId)
                    ))
                }, 1500L, TimeUnit.MILLISECONDS)
            } else {
                // unlock next puzzle
                val nextPuzzleId = demoPuzzleIds.getOrNull(demoPuzzleIds.indexOf(currentPuzzleId) + 1)
                // The last demo puzzle is solved while some demo puzzles remain unsolved, so only
                // the close signal is sent.
                if (nextPuzzleId == null) {
                    // notify that the last demo puzzle is solved
                    closeGameDelayedDisposable?.dispose()
                    closeGameDelayedDisposable = Schedulers.computation().scheduleDirect({
                        onLastPuzzleSolvedSubject.onNext(Unit)
                    }, 1500L, TimeUnit.MILLISECONDS)
                } else {
                    // Unlocks the next demo puzzle, then opens it after the shared delay without
                    // changing the level.
                    equivalentDatabase.puzzleDao().insertUnlockedPuzzle(EquivalentUnlockedPuzzleEntity(nextPuzzleId))
                    openNextPuzzleDelayedAfterSuccess(null, nextPuzzleId)
                }
            }

            // unlock the next level when the solved puzzle is the only one of its level
            val levelList = levelProvider.getLevelListObservable().blockingFirst()
            // A level of exactly one puzzle is completed by this solve. For example, levels [L1:
            // 4] and [L2: 6, 7] with puzzle 4 solved unlock L2 if it is not already unlocked.
            val completedLevel = levelList.firstOrNull { ids -> ids.puzzleIdList.contains(currentPuzzleId) }
            if (completedLevel != null && completedLevel.puzzleIdList.size == 1) {
                val completedPuzzleId = completedLevel.puzzleIdList.first()
                if (currentPuzzleId == completedPuzzleId) {
                    val nextLevel = levelList.getOrNull(levelList.indexOf(completedLevel) + 1)
                    nextLevel?.let {
                        if (!equivalentDatabase.levelDao().getUnlockedLevelIdList().contains(it.id)) {
                            equivalentDatabase.levelDao().insertUnlockedLevel(
                                    EquivalentUnlockedLevelEntity(levelId = it.id))
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the solve, pays the reward on a first solve, unlocks what comes next, and then
     * either shows the level-complete popup or opens the next puzzle.
     */
    private fun onPuzzleSolvedDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.getLevelListObservable().blockingFirst()
        // Position is read before the io work, for the analytics event.
        val currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition

        // log analytics event
        analytics.log(
                "game_feedback",
                "game" to "equivalent",
                "level" to currentLevelId,
                "sublevel" to currentPuzzlePosition,
                "id" to currentPuzzleId,
                "feedback" to "success"
        )

        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            // For an unknown level nothing is written and no success event is emitted.
            val level = levelProvider.getLevel(currentLevelId) ?: return@scheduleDirect
            // This snapshot is taken before the insert below, so it tells a first solve from a
            // repeat.
            val solvedPuzzleIds = equivalentDatabase.puzzleDao().getSolvedPuzzleIdList()

            // check if puzzle already solved to prevent adding duplicate entity
            val firstTimePuzzleSolved = !solvedPuzzleIds.contains(currentPuzzleId)
            // Example: a coinsReward of 20 adds 20 coins and emits 20 on the first solve. Solving
            // the same puzzle again emits 0.
            if (firstTimePuzzleSolved) {
                // add coin reward
                coinsCoordinator.addCoins(level.coinsReward)

                // mark puzzle as solved
                equivalentDatabase.puzzleDao().insertSolvedPuzzle(
                        EquivalentSolvedPuzzleEntity(puzzleId = currentPuzzleId))

                onPuzzleSuccessSubject.onNext(level.coinsReward)
            } else {
                onPuzzleSuccessSubject.onNext(0)
            }

            val nextPuzzleList = level.puzzleIdList
            val currentPuzzleIndex = nextPuzzleList.indexOf(currentPuzzleId)
            // A puzzle outside its level stops here, after the reward.
            if (currentPuzzleIndex == -1) return@scheduleDirect
            val lastPuzzle = nextPuzzleList.last()

            // If the level was already fully solved before this solve (a replay), completion
            // counts only at the level's last puzzle. Otherwise the list is re-read after the
            // insert. Example: puzzles [4, 5, 6] with [4, 6] solved, then solving 5, completes the
            // level.
            val puzzleSetSolvedAfterUpdate = if (solvedPuzzleIds.containsAll(level.puzzleIdList.sorted())) {
                lastPuzzle == currentPuzzleId
            } else {
                equivalentDatabase.puzzleDao().getSolvedPuzzleIdList().containsAll(level.puzzleIdList.sorted())
            }

            // When the level is done or its last puzzle was reached, the next level and its first
            // unsolved puzzle (else its first puzzle) are unlocked. Otherwise only the next puzzle
            // in the level is unlocked. Both ids are null after the last level.
            var (nextLevelId, nextPuzzleId) =
                    if (puzzleSetSolvedAfterUpdate || currentPuzzleIndex + 1 >= level.puzzleIdList.size) {
                        var nextPuzzleId: Long? = null
                        var nextLevelId: Long? = null
                        val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }
                        if (currentLevelIndex == -1) return@scheduleDirect
                        if (currentLevelIndex + 1 < levelList.size) {
                            val nextLevel = levelList[currentLevelIndex + 1]
                            nextLevelId = nextLevel.id
                            equivalentDatabase.levelDao().insertUnlockedLevel(
                                EquivalentUnlockedLevelEntity(levelId = nextLevel.id)
                            )
                            nextPuzzleId = nextLevel.puzzleIdList.firstOrNull { !solvedPuzzleIds.contains(it) }
                                ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
                            equivalentDatabase.puzzleDao().insertUnlockedPuzzle(
                                EquivalentUnlockedPuzzleEntity(puzzleId = nextPuzzleId)
                            )
                        }
                        Pair(nextLevelId, nextPuzzleId)
                    } else {
                        val nextPuzzleId = nextPuzzleList[currentPuzzleIndex + 1]
                        equivalentDatabase.puzzleDao().insertUnlockedPuzzle(
                                EquivalentUnlockedPuzzleEntity(puzzleId = nextPuzzleId)
                        )
                        // A null level id means the level stays the same.
                        Pair(null, nextPuzzleId)
                    }

            // check if the last puzzle of the last level was solved
            val finalPuzzleSolved = levelList.last().puzzleIdList.last() == currentPuzzleId

            // Navigation is hidden, and the popup offers the next level and puzzle chosen above.
            if (puzzleSetSolvedAfterUpdate) {
                navigationVisibleSubject.onNext(false)
                // log analytics event
                analytics.log("view_result",
                        "game" to "equivalent",
                        "level" to currentLevelId
                )
                openLevelCompleteDelayed(level.name, nextLevelId, nextPuzzleId)
            } else if (finalPuzzleSolved) {
                navigationVisibleSubject.onNext(false)
                // At the last puzzle of the last level without the level complete, the popup is
                // shown in last-puzzle mode with no next ids.
                openLevelCompleteDelayed(level.name, migrationMode = true)
            } else {
                // open next puzzle after delay
                openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId)
            }
        }
    }

    /**
     * Reads the current ids and progress at the time of the failure. The hint count is included in
     * both demo and default events.
     */
    private fun onPuzzleFail() {
        // log analytics event
        analytics.log(
                if (getIsDemoMode()) "demo_game_feedback" else "game_feedback",
                "game" to "equivalent",
                "level" to currentLevelIdSubject.blockingFirst(),
                "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
                "id" to currentPuzzleIdSubject.blockingFirst(),
                "feedback" to "fail",
                "hint" to hintCount
        )
    }

    /**
     * Shows the popup 1 s later, replacing any pending one. The level id is read when the timer
     * fires, not when the puzzle was solved.
     */
    private fun openLevelCompleteDelayed(
            levelName: String,
            nextLevelId: Long? = null,
            nextPuzzleId: Long? = null,
            migrationMode: Boolean = false
    ) {
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable = Schedulers.computation().scheduleDirect({

            val currentLevelId = currentLevelIdSubject.blockingFirst()

            // The config value is a comma-separated list of level ids. Entries that do not parse
            // as a Long are skipped.
            val discountLevels = remoteConfig.getString("sales_levels")
                    .split(",")
                    .mapNotNull { it.trim().toLongOrNull() }
            // The && chain requests the discount dialog only outside demo and only for listed
            // levels. Its Boolean result decides whether the suggestion dialog may follow.
            val discountShowed = !getIsDemoMode() && discountLevels.contains(currentLevelId) &&
                    gameDiscountCoordinator.requestGameDiscountDialog(GameType.EQUIVALENT, currentLevelId)

            val suggestionLevels = remoteConfig.getString("discover_games_levels")
                    .split(",")
                    .mapNotNull { it.trim().toLongOrNull() }
            // At most one of the two dialogs is requested for a level.
            if (!discountShowed && !getIsDemoMode() && suggestionLevels.contains(currentLevelId)) {
                gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.EQUIVALENT, currentLevelId)
            }

            // The popup is emitted after any dialog request.
            levelCompleteInfoSubject.onNext(
                    LevelCompleteInfo(
                            visible = true,
                            levelName = levelName,
                            nextLevelId = nextLevelId,
                            nextPuzzleId = nextPuzzleId,
                            isLastPuzzle = migrationMode
                    )
            )
        }, 1000L, TimeUnit.MILLISECONDS)
    }

    /**
     * Any pending open is cancelled first, so a call with no target also cancels an earlier
     * scheduled open.
     */
    private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?) {
        openNextPuzzleDelayedDisposable?.dispose()

        if (nextLevelId == null && nextPuzzleId == null) return

        // After 1750 ms the level is set before the puzzle, so the monitors see the new level
        // together with its puzzle. An interstitial is requested only outside demo, and only when
        // a puzzle opens.
        openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect({
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let {
                openPuzzle(it)
                if (!getIsDemoMode()) {
                    interstitialRequestCoordinator.requestInterstitial(InterstitialRequest(
                            InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                            "inter_after_sublevels_success"
                    ))
                }
            }
        }, 1750L, TimeUnit.MILLISECONDS)
    }

    fun openPrevPuzzle() {
        if (getIsDemoMode()) openPrevPuzzleDemo() else openPrevPuzzleDefault()
    }

    /**
     * Expects the current puzzle to be a demo puzzle other than the first, which is the case while
     * the previous flag is true.
     */
    private fun openPrevPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        openPuzzle(demoPuzzleIds[demoPuzzleIds.indexOf(currentPuzzleId) - 1])
    }

    /**
     * Example: from the first puzzle of level index 2, this opens level index 1 at its last
     * puzzle. From the first puzzle of the first level nothing opens.
     */
    private fun openPrevPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.getLevelListObservable().blockingFirst()

        val level = levelProvider.getLevel(currentLevelId) ?: return
        val currentPuzzleIndex = level.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzleIndex == -1) return

        var prevLevelId: Long? = null
        val prevPuzzleId =
                if (currentPuzzleIndex - 1 < 0) {
                    val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }
                    if (currentLevelIndex == -1) return
                    if (currentLevelIndex - 1 >= 0) {
                        val prevLevel = levelList[currentLevelIndex - 1]
                        prevLevelId = prevLevel.id
                        prevLevel.puzzleIdList.lastOrNull() ?: return
                    } else null
                } else {
                    level.puzzleIdList[currentPuzzleIndex - 1]
                }

        // The level is set before the puzzle, matching the other navigation paths.
        prevLevelId?.let { openLevel(it) }
        prevPuzzleId?.let { openPuzzle(it) }
    }

    fun openNextPuzzle() {
        if (getIsDemoMode()) openNextPuzzleDemo() else openNextPuzzleDefault()
    }

    /**
     * Expects a following demo puzzle to exist. The lock state comes from the navigation monitor.
     */
    private fun openNextPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val nextPuzzleId = demoPuzzleIds[demoPuzzleIds.indexOf(currentPuzzleId) + 1]

        // open next puzzle, spending coins to unlock it if it is locked
        if (nextPuzzleLockedSubject.blockingFirst()) {
            // Skipping a locked puzzle costs 200 coins. The unlock is written on the io scheduler
            // before the puzzle opens.
            if (coinsCoordinator.spendCoins(200)) {
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    equivalentDatabase.puzzleDao().insertUnlockedPuzzle(EquivalentUnlockedPuzzleEntity(nextPuzzleId))
                    openPuzzle(nextPuzzleId)
                }
            } else {
                // Not enough coins opens the coin shop instead.
                openCoinShopDialogRequestCoordinator.requestOpenDialog(
                        OpenCoinShopDialogRequest(origin = OpenCoinShopDialogRequest.Origin.EQUIVALENT_SKIP_PUZZLE))
            }
        } else {
            openPuzzle(nextPuzzleId)
        }
    }

    /**
     * Example: at the last puzzle of level index 1 of 3, the target is the first puzzle of level
     * index 2. If locked, paying 200 coins unlocks both that level and that puzzle, then opens
     * them.
     */
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.getLevelListObservable().blockingFirst()

        val level = levelProvider.getLevel(currentLevelId) ?: return
        val currentPuzzleIndex = level.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzleIndex == -1) return

        var nextLevelId: Long? = null
        val nextPuzzleId =
                if (currentPuzzleIndex + 1 >= level.puzzleIdList.size) {
                    val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }
                    if (currentLevelIndex == -1) return
                    if (currentLevelIndex + 1 < levelList.size) {
                        val nextLevel = levelList[currentLevelIndex + 1]
                        nextLevelId = nextLevel.id
                        nextLevel.puzzleIdList.firstOrNull() ?: return
                    } else null
                } else {
                    level.puzzleIdList[currentPuzzleIndex + 1]
                }

        // open next puzzle, spending coins to unlock it if it is locked
        if (nextPuzzleLockedSubject.blockingFirst()) {
            if (coinsCoordinator.spendCoins(200)) {
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    nextLevelId?.let {
                        equivalentDatabase.levelDao().insertUnlockedLevel(EquivalentUnlockedLevelEntity(it))
                        openLevel(it)
                    }
                    nextPuzzleId?.let {
                        equivalentDatabase.puzzleDao().insertUnlockedPuzzle(EquivalentUnlockedPuzzleEntity(it))
                        openPuzzle(it)
                    }
                }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(
                        OpenCoinShopDialogRequest(origin = OpenCoinShopDialogRequest.Origin.EQUIVALENT_SKIP_PUZZLE))
            }
        } else {
            // An unlocked target opens at once, with no coins spent and nothing written.
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let { openPuzzle(it) }
        }
    }

    /**
     * Reopens the first puzzle of the current level. Nothing happens for an unknown or empty
     * level.
     */
    fun restartLevel() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()

        val level = levelProvider.getLevel(currentLevelId) ?: return

        level.puzzleIdList.firstOrNull()?.let { openPuzzle(it) }
    }

    /**
     * Opens the given level and puzzle without unlocking anything or spending coins.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    /**
     * With infinite tips, a tip is free and not counted in hintCount.
     */
    fun showTip() {
        if (featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()) {
            puzzleEngine.showTip()
            return
        }

        // Otherwise a tip costs 100 coins, and only paid tips are counted. Without enough coins
        // the coin shop opens.
        if (coinsCoordinator.spendCoins(100)) {
            synchronized(this) { hintCount++ }
            puzzleEngine.showTip()
        } else {
            openCoinShopDialogRequestCoordinator.requestOpenDialog(
                    OpenCoinShopDialogRequest(origin = OpenCoinShopDialogRequest.Origin.EQUIVALENT_TIP))
        }
    }

    @Suppress("unused")
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList = levelProvider.getLevelListObservable().blockingFirst()

            val puzzleIdList = ArrayList<Long>()
            equivalentDatabase.runInTransaction {
                levelList.forEach {
                    puzzleIdList.addAll(it.puzzleIdList)
                    equivalentDatabase.levelDao().insertUnlockedLevel(EquivalentUnlockedLevelEntity(it.id))
                }
                puzzleIdList.forEach {
                    equivalentDatabase.puzzleDao().insertUnlockedPuzzle(EquivalentUnlockedPuzzleEntity(it))
                }
            }
        }
    }

    @Suppress("unused")
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList = levelProvider.getLevelListObservable().blockingFirst()

            val puzzleIdList = ArrayList<Long>()
            equivalentDatabase.runInTransaction {
                levelList.forEach {
                    puzzleIdList.addAll(it.puzzleIdList)
                }
                puzzleIdList.forEach {
                    equivalentDatabase.puzzleDao().insertSolvedPuzzle(EquivalentSolvedPuzzleEntity(it))
                }
            }
        }
    }

    /**
     * Also used when the demo is finished, after a 1.5 s delay.
     */
    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onOpenUnlockGameDialogSubject.onNext(request)
    }
}
