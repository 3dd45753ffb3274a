package com.oblatro.lines.lines3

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
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.lines3.Lines3SolvedPuzzleEntity
import com.oblatro.lines.database.entities.lines3.Lines3UnlockedLevelEntity
import com.oblatro.lines.database.entities.lines3.Lines3UnlockedPuzzleEntity
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.lines3.demo.Lines3DemoContentProvider
import com.oblatro.lines.lines3.engine.Lines3PuzzleEngine
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData
import com.oblatro.lines.lines3.level.LevelColorScheme
import com.oblatro.lines.lines3.level.LevelDto
import com.oblatro.lines.lines3.level.Lines3LevelProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single shared instance holds the mutable game state, so every screen that injects it sees the
 * same current level, puzzle and progress subjects.
 */
@Singleton
class Lines3Coordinator @Inject constructor(
    private val puzzleEngine: Lines3PuzzleEngine,
    private val levelProvider: Lines3LevelProvider,
    private val demoContentProvider: Lines3DemoContentProvider,
    private val localDatabase: LocalDatabase,
    private val analytics: Analytics,
    private val remoteConfig: RemoteConfig,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameAccessCoordinator: GameAccessCoordinator,
    private val gameDemoAccessCoordinator: GameDemoAccessCoordinator,
    private val openCoinShopDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator,
    private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val gameDiscountCoordinator: GameDiscountCoordinator,
    private val gameSuggestionCoordinator: GameSuggestionCoordinator
) {
    /**
     * Starts at -1 until openLevel is called; the level lookups in this class receive -1 until
     * then.
     */
    private val currentLevelIdSubject = BehaviorSubject.createDefault(-1L).toSerialized()
    private val currentLevelSubject = BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()
    /**
     * Carries the puzzle id together with the afterSuccess flag and extra moves passed to
     * openPuzzle; the default instance built here is passed through the same IsPuzzleSelected
     * filter before anything reaches the engine.
     */
    private val currentPuzzleIdSubject = BehaviorSubject.createDefault(Lines3PuzzleSubject()).toSerialized()
    /**
     * One-shot UI signals with no replay: a subscriber that attaches after openPuzzle fires misses
     * the event.
     */
    private val openPuzzleSubject = PublishSubject.create<Unit>().toSerialized()
    private val openTutorialSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Holds the position of the current puzzle inside its level, or inside the demo list, plus one
     * solved flag per puzzle; it stays at position 0 with an empty list until the monitor built in
     * init first emits.
     */
    private val levelProgressSubject = BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()
    private val navigationVisibleSubject = BehaviorSubject.createDefault(true).toSerialized()
    private val hasPrevPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val hasNextPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()
    /**
     * Defaults to locked so that, before navigation has been computed, openNextPuzzle takes the
     * paid branch rather than opening a puzzle for free.
     */
    private val nextPuzzleLockedSubject = BehaviorSubject.createDefault(true).toSerialized()
    /**
     * Emits the coin reward for a solve, or 0 when the puzzle was already solved or demo mode is
     * on; this is the coordinator's own value, not the engine's success event.
     */
    private val onPuzzleSuccessSubject = PublishSubject.create<Int>().toSerialized()
    private val onOpenUnlockGameDialogSubject = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
    private val onLastPuzzleSolvedSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * The first field is false while a puzzle is being played; openPuzzleById resets it to false
     * and openLevelCompleteDelayed sets it to true.
     */
    private val levelCompleteInfoSubject = BehaviorSubject.createDefault(LevelCompleteInfo(false)).toSerialized()
    /**
     * Holds only the two engine result subscriptions made in resume, so pause can drop them
     * without touching the monitors started in init.
     */
    private val monitorPuzzleResultCompositeDisposable = CompositeDisposable()

    /**
     * Counts paid tips used on the current puzzle and is reported in every feedback analytics
     * event; openPuzzle and computeNavigationDefault reset it to zero.
     */
    private var hintCount = 0
    private var monitorSolvedPuzzlesDisposable: Disposable? = null
    private var monitorCurrentPuzzleDisposable: Disposable? = null
    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorNextPrevPuzzlesDisposable: Disposable? = null
    private var markPuzzleSolvedDisposable: Disposable? = null
    /**
     * Each delayed-action handle below is disposed before being replaced, so only the latest
     * scheduled action of each kind can fire.
     */
    private var openLevelCompleteDelayedDisposable: Disposable? = null
    private var monitorQuickStartInfoDisposable: Disposable? = null
    private var openNextPuzzleDelayedDisposable: Disposable? = null
    private var unlockAndOpenPuzzleDisposable: Disposable? = null
    private var openInterstitialDelayedDisposable: Disposable? = null
    private var showUnlockGameDialogDelayedDisposable: Disposable? = null
    private var closeGameDelayedDisposable: Disposable? = null

    /**
     * Written on an io thread by the combined monitor in init and read through a synchronized
     * getter; it stays in LEVEL_LIST mode until all five inputs have emitted.
     */
    @get:Synchronized var quickStartInfo = Lines3QuickStartInfo(Lines3QuickStartInfo.Mode.LEVEL_LIST)
        private set

    /**
     * Set as a side effect inside the progress monitor to the total number of solved rows, not to
     * a per-level count.
     */
    @get:Synchronized var completePuzzleCount = 0
        private set

    /**
     * Seeded from remote config once at construction; refreshTutorialStatus pushes a fresh value
     * so the quick-start monitor and the demo tutorial check pick it up.
     */
    private val tutorialEnabledSubject: Subject<Boolean> = BehaviorSubject.createDefault(
        remoteConfig.getBoolean("lines_3_tutorial_enabled")
    ).toSerialized()

    /**
     * Builds a new combineLatest on every access, so each caller gets its own subscription, and
     * the stream emits only after both access streams have emitted at least once.
     */
    val demoModeObservable: Observable<Boolean>
        get() = Observable.combineLatest(
            gameAccessCoordinator.unlockedGamesObservable,
            gameDemoAccessCoordinator.unlockedGamesDemoObservable
        ) { unlockedGames, unlockedGamesDemo -> Lines3DemoModePredicate(unlockedGames, unlockedGamesDemo) }

    /**
     * Blocks the calling thread until both access streams have emitted, then returns the first
     * combined value; it is called from computation, io and caller threads throughout this class.
     */
    fun getIsDemoMode(): Boolean {
        return demoModeObservable.blockingFirst()
    }

    /**
     * A snapshot of level id, puzzle id and level list taken together, so that both navigation
     * calculations work from one consistent set of inputs.
     */
    data class NavigationComputeInfo(val currentLevelId: Long, val currentPuzzleId: Long, val levelList: List<LevelDto>)

    /**
     * Must run once before the other methods are used: it starts the monitors that feed
     * currentLevelSubject, levelProgressSubject and the prev/next subjects and that load each
     * selected puzzle into the engine. The returned disposables are stored but never disposed
     * here, so a second call would start duplicate monitors.
     */
    fun init() {
        /**
         * Re-emits the full solved id list whenever the solved-puzzle table changes, which makes
         * the quick-start info recompute after every solve.
         */
        val solvedPuzzlesObservable: Observable<List<Long>> = localDatabase.lines3PuzzleDao()
            .getSolvedPuzzleIdListObservable()

        val tutorialSolvedObservable: Observable<Boolean> = localDatabase.configurationDao()
            .getConfigurationEntryObservable("lines_3_tutorial_solved")
            .map { Lines3TutorialSolvedParser(it) }

        /**
         * Emits only after all five sources have emitted once, and then again whenever any one of
         * them changes.
         */
        monitorQuickStartInfoDisposable = Observable.combineLatest(
            solvedPuzzlesObservable,
            tutorialSolvedObservable,
            levelProvider.getLevelListObservable(),
            tutorialEnabledSubject,
            demoModeObservable,
            Function5 { solvedPuzzleIdList, tutorialSolved, levelList, tutorialEnabled, demoMode ->
                Lines3QuickStartInfoFactory(solvedPuzzleIdList, tutorialSolved, levelList, tutorialEnabled, demoMode)
            }
        )
            .observeOn(Schedulers.io())
            .subscribe({ quickStartInfo = it })

        /**
         * Re-selects the current level whenever the level id or the level list changes, so a list
         * arriving after openLevel still produces the right level.
         */
        monitorCurrentLevelDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            levelProvider.getLevelListObservable(),
            BiFunction { currentLevelId: Long, levelList: List<LevelDto> ->
                Lines3LevelSelector(currentLevelId, levelList)
            }
        )
            .subscribeOn(Schedulers.computation())
            .subscribe({ currentLevelSubject.onNext(it) })

        /**
         * The engine is only ever handed puzzles on the main thread; subscribeOn affects only
         * where the subscription is made.
         */
        monitorCurrentPuzzleDisposable = currentPuzzleIdSubject
            .filter { IsPuzzleSelected(it) }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { puzzleEngine.loadPuzzle(it) }

        /**
         * Recomputes progress on any change of level, puzzle or solved rows, for example right
         * after a solve inserts a new row.
         */
        monitorSolvedPuzzlesDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            currentPuzzleIdSubject,
            localDatabase.lines3PuzzleDao().getSolvedPuzzleIdListObservable(),
            Function3 { currentLevelId: Long, currentPuzzleId: Lines3PuzzleSubject, solvedPuzzleIdList: List<Long> ->
                completePuzzleCount = solvedPuzzleIdList.size

                // Takes the current level list synchronously inside the combiner rather than
                // combining it, so a change to the level list alone does not trigger this
                // recomputation.
                val levelList = levelProvider.getLevelListObservable().blockingFirst()
                val allPuzzleIdList = levelList
                    .flatMap { it.puzzleIdList }
                    .toSet()
                // With puzzles {1,2,3} across all levels and solved ids [1,2,3,9], the flag is
                // true; an empty level list always gives false because of the isNotEmpty check.
                val allMemoryCompleted = allPuzzleIdList.isNotEmpty() && solvedPuzzleIdList.containsAll(allPuzzleIdList)
                analytics.setUserProperty("allMemoryCompleted", allMemoryCompleted)

                // Demo progress is measured against the fixed demo id list, independent of the
                // current level id.
                if (getIsDemoMode()) {
                    val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
                    val puzzleIndex: Int = demoPuzzleIds.indexOf(currentPuzzleId.puzzleId)
                    val puzzleSolvedList: List<Boolean> = demoPuzzleIds.map { solvedPuzzleIdList.contains(it) }
                    LevelProgress(puzzleIndex, puzzleSolvedList)
                } else {
                    // An unknown level id yields a default LevelProgress instead of skipping the
                    // emission.
                    val level = levelProvider.getLevel(currentLevelId) ?: return@Function3 LevelProgress()
                    var puzzleIndex = 0
                    val puzzleSolvedList = mutableListOf<Boolean>()

                    // A single pass finds the current puzzle's index and builds the solved flags;
                    // if the puzzle is not in the level, the index stays 0.
                    level.puzzleIdList.forEachIndexed { index, s ->
                        if (currentPuzzleId.puzzleId == s) puzzleIndex = index
                        puzzleSolvedList.add(solvedPuzzleIdList.contains(s))
                    }

                    LevelProgress(puzzleIndex, puzzleSolvedList)
                }
            }
        )
            .subscribeOn(Schedulers.computation())
            .subscribe({ levelProgressSubject.onNext(it) })

        /**
         * Navigation state is recomputed on a computation thread whenever the level, the puzzle or
         * the level list changes.
         */
        monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            currentPuzzleIdSubject,
            levelProvider.getLevelListObservable(),
            Function3 { currentLevelId: Long, currentPuzzleId: Lines3PuzzleSubject, levelList: List<LevelDto> ->
                NavigationComputeInfo(
                    currentLevelId,
                    currentPuzzleId.puzzleId,
                    levelList
                )
            }
        )
            .observeOn(Schedulers.computation())
            .subscribe { if (getIsDemoMode()) computeNavigationDemo(it) else computeNavigationDefault(it) }
    }

    /**
     * Derives prev/next availability from the position of the current puzzle in the demo list; the
     * level id in the snapshot is not used.
     */
    private fun computeNavigationDemo(data: NavigationComputeInfo) {
        val playingPuzzleId = data.currentPuzzleId

        val puzzleIdList = demoContentProvider.getDemoPuzzleIds()

        val puzzleIndex = puzzleIdList.indexOf(playingPuzzleId)

        val hasPrevious = puzzleIndex != 0
        hasPrevPuzzleSubject.onNext(hasPrevious)

        // For a demo list of 4 ids, index 3 gives no next puzzle and index 0 gives no previous
        // one.
        val hasNext = puzzleIndex != puzzleIdList.size - 1
        hasNextPuzzleSubject.onNext(hasNext)

        // Stays locked when there is no next puzzle; otherwise the unlocked-puzzle table decides,
        // through a synchronous query on the current thread.
        var nextPuzzleLocked = true

        if (hasNext) {
            val nextPuzzleId = puzzleIdList[puzzleIndex + 1]
            nextPuzzleLocked = !localDatabase.lines3PuzzleDao().getPuzzleUnlocked(nextPuzzleId)
        }
        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
    }

    /**
     * Returns without emitting when the level or the puzzle cannot be located, leaving the
     * previous prev/next values in place.
     */
    private fun computeNavigationDefault(data: NavigationComputeInfo) {
        val currentLevel = levelProvider.getLevel(data.currentLevelId) ?: return

        val levelIndex = data.levelList.indexOfFirst { it.id == data.currentLevelId }
        if (levelIndex == -1) return

        val puzzleIndex = currentLevel.puzzleIdList.indexOf(data.currentPuzzleId)
        if (puzzleIndex == -1) return

        // Going back is possible anywhere except the first puzzle of the first level.
        val hasPrevious = levelIndex > 0 || puzzleIndex > 0
        hasPrevPuzzleSubject.onNext(hasPrevious)

        // With 2 levels of 3 puzzles, level index 1 and puzzle index 2 gives hasNext false; level
        // index 0 and puzzle index 2 gives true, and the next puzzle is then the first one of
        // level index 1.
        val hasNext = !(levelIndex >= data.levelList.size - 1 && puzzleIndex >= currentLevel.puzzleIdList.size - 1)
        hasNextPuzzleSubject.onNext(hasNext)

        var nextPuzzleLocked = true
        if (hasNext) {
            // At the end of a level the next puzzle is the first one of the following level; if
            // that level has no puzzles, the id is null and the lock stays true.
            val nextPuzzleId = if (puzzleIndex + 1 >= currentLevel.puzzleIdList.size) {
                val nextLevel: LevelDto? = if (levelIndex != -1 && levelIndex + 1 < data.levelList.size) {
                    data.levelList[levelIndex + 1]
                } else {
                    null
                }

                nextLevel?.puzzleIdList?.firstOrNull()
            } else {
                currentLevel.puzzleIdList[puzzleIndex + 1]
            }

            nextPuzzleLocked = nextPuzzleId?.let {
                !localDatabase.lines3PuzzleDao().getPuzzleUnlocked(it)
            } ?: nextPuzzleLocked
        }
        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)

        // Locks on the same monitor as the synchronized getters, and clears the paid-tip count
        // whenever navigation is recomputed for a new selection.
        synchronized(this) {
            hintCount = 0
        }
    }

    /**
     * Call after remote config has refreshed so the quick-start info and the demo tutorial check
     * use the new flag.
     */
    fun refreshTutorialStatus() {
        tutorialEnabledSubject.onNext(remoteConfig.getBoolean("lines_3_tutorial_enabled"))
    }

    /**
     * Must alternate with pause: each call adds a new pair of engine result subscriptions, and
     * only pause removes them.
     */
    fun resume() {
        puzzleEngine.resume()
        monitorPuzzleResultCompositeDisposable.add(
            puzzleEngine.onPuzzleSuccessObservable
                .subscribeOn(Schedulers.computation())
                .subscribe { this.onPuzzleSolved(it) })
        monitorPuzzleResultCompositeDisposable.add(
            puzzleEngine.onPuzzleFailureObservable
                .subscribeOn(Schedulers.computation())
                .subscribe { this.onPuzzleFail() })
    }

    /**
     * clear disposes the result subscriptions but keeps the container usable, so a later resume
     * can add to it again.
     */
    fun pause() {
        puzzleEngine.pause()
        monitorPuzzleResultCompositeDisposable.clear()
    }

    fun skipPreview() {
        puzzleEngine.skipPreview()
    }

    fun setupConfig(config: Lines3LayoutParams) {
        puzzleEngine.setupConfig(config)
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        puzzleEngine.setupColorScheme(colorScheme)
    }

    val currentLevelIdObservable: Observable<Long> get() {
        return currentLevelIdSubject
    }

    /**
     * Exposes only the puzzle id, hiding the afterSuccess flag and extra moves carried with it.
     */
    val currentPuzzleIdObservable: Observable<Long> get() {
        return currentPuzzleIdSubject.map { it.puzzleId }
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() {
        return currentLevelSubject
    }

    val levelProgressObservable: Observable<LevelProgress> get() {
        return levelProgressSubject
    }

    val openPuzzleObservable: Observable<Unit> get() {
        return openPuzzleSubject
    }

    val openTutorialObservable: Observable<Unit> get() {
        return openTutorialSubject
    }

    val navigationVisibleObservable: Observable<Boolean> get() {
        return navigationVisibleSubject
    }

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() {
        return onOpenUnlockGameDialogSubject
    }

    val onLastPuzzleSolvedObservable: Observable<Unit> get() {
        return onLastPuzzleSolvedSubject
    }

    val onShowTimerObservable: Observable<Unit> get() {
        return puzzleEngine.onShowTimerObservable
    }

    /**
     * Emits only once all four inputs have a value; the three local subjects start with defaults,
     * so the timing depends on the infinite-tips stream.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() {
        return Observable.combineLatest(
            hasPrevPuzzleSubject,
            hasNextPuzzleSubject,
            nextPuzzleLockedSubject,
            featureAccessCoordinator.infiniteTipsEnabledObservable,
            { hasPrev, hasNext, nextPuzzleLocked, infiniteTipsEnabled ->
                Lines3LevelNavigationInfoFactory(hasPrev, hasNext, nextPuzzleLocked, infiniteTipsEnabled)
            }
        )
    }

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() {
        return levelCompleteInfoSubject
    }

    val drawObservable: Observable<Lines3DrawData> get() {
        return puzzleEngine.drawObservable
    }

    /**
     * Success comes from the coordinator after its database writes and reward decision, whereas
     * the failure stream below is the engine's own, passed straight through.
     */
    val onPuzzleSuccessObservable: Observable<Int> get() {
        return onPuzzleSuccessSubject
    }

    val onPuzzleFailureObservable: Observable<Unit> get() {
        return puzzleEngine.onPuzzleFailureObservable
    }

    val onStartTimerObservable: Observable<Pair<Long, Long>> get() {
        return puzzleEngine.onStartTimerObservable
    }

    val onMovesCountUpdateObservable: Observable<Pair<Int, Boolean>> get() {
        return puzzleEngine.onMovesCountObservable
    }

    val onEndCountdownObservable: Observable<Unit> get() {
        return puzzleEngine.onEndCountdownObservable
    }

    val onInputDisabledObservable: Observable<Boolean> get() {
        return puzzleEngine.onInputDisabledObservable
    }

    /**
     * Changing the level id alone does not load a puzzle; callers follow it with openPuzzle, as
     * openNextLevel does.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * Outside demo mode the puzzle is selected at once on the caller's thread; in demo mode the
     * selection moves to an io thread, may be replaced by the tutorial, and so happens later than
     * the return.
     */
    fun openPuzzle(puzzleId: Long, afterSuccess: Boolean = false, extraMoves: Int = 0, requestOpenPuzzle: Boolean = false) {
        hintCount = 0
        if (getIsDemoMode()) {
            Schedulers.io().scheduleDirect {
                val tutorialSolved = localDatabase.configurationDao().getConfigurationEntry("lines_3_tutorial_solved")

                // The tutorial is shown only when the stored flag is not the text "true" (ignoring
                // case) and the tutorial is enabled; a missing entry counts as not solved.
                val showTutorial = !(tutorialSolved.orNull()?.value?.toBoolean() ?: false) &&
                        tutorialEnabledSubject.blockingFirst()
                if (showTutorial) {
                    openTutorialSubject.onNext(Unit)
                } else {
                    if (requestOpenPuzzle) {
                        openPuzzleSubject.onNext(Unit)
                    }
                    openPuzzleById(puzzleId, afterSuccess, extraMoves)
                }
            }
        } else {
            // This path never shows the tutorial and never emits openPuzzleSubject, whatever
            // requestOpenPuzzle is.
            openPuzzleById(puzzleId, afterSuccess, extraMoves)
        }
    }

    /**
     * The level-complete state is cleared and the navigation shown before the new puzzle is
     * pushed, so observers reacting to the puzzle change already see a playing state.
     */
    private fun openPuzzleById(puzzleId: Long, afterSuccess: Boolean, extraMoves: Int) {
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)

        // Pushing a new subject triggers the engine load, the progress recomputation and the
        // navigation recomputation set up in init.
        currentPuzzleIdSubject.onNext(Lines3PuzzleSubject(puzzleId, afterSuccess, extraMoves))
    }

    /**
     * Runs on a computation thread from the subscription made in resume, with the extra moves
     * reported by the engine.
     */
    private fun onPuzzleSolved(extraMoves: Int) {
        if (getIsDemoMode()) {
            onPuzzleSolvedDemo(extraMoves)
        } else {
            onPuzzleSolvedDefault(extraMoves)
        }
    }

    /**
     * Demo solves earn no coins; they either trigger the unlock-game dialog once every solved row
     * is counted, or advance along the demo list.
     */
    private fun onPuzzleSolvedDemo(extraMoves: Int) {
        val puzzleId: Long = currentPuzzleIdSubject.blockingFirst().puzzleId
        val levelId: Long = currentLevelIdSubject.blockingFirst()

        // Logged on the calling thread before any database write, so the sublevel reflects the
        // progress recorded before this solve.
        analytics.log(
            "demo_game_feedback",
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to puzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        // Database writes and follow-up decisions run on an io thread; the handle is replaced on
        // each solve.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            // Checking first prevents a second row for a puzzle that is being replayed.
            val puzzleSolved = localDatabase.lines3PuzzleDao().getSolvedPuzzleIdList().contains(puzzleId)
            if (!puzzleSolved) {
                localDatabase.lines3PuzzleDao().insertSolvedPuzzle(Lines3SolvedPuzzleEntity(puzzleId))
            }

            // Demo solves always report a reward of 0.
            onPuzzleSuccessSubject.onNext(0)

            val puzzleIdList = demoContentProvider.getDemoPuzzleIds()

            // Compares the count of every solved row with the length of the demo list; when they
            // match, the engine is restarted and the unlock dialog is requested 1.5 seconds later
            // with the solved puzzle's demo index.
            if (localDatabase.lines3PuzzleDao().getSolvedPuzzleIdList().size == puzzleIdList.size) {
                showUnlockGameDialogDelayedDisposable?.dispose()
                showUnlockGameDialogDelayedDisposable = Schedulers.computation()
                    .scheduleDirect(
                        {
                            puzzleEngine.restart()
                            val request = ShowUnlockGameDialogRequest(
                                GameType.LINES_3,
                                ShowUnlockGameDialogRequestSource.PUZZLE,
                                puzzleIdList.indexOf(puzzleId)
                            )
                            requestUnlockGameDialog(request)
                        },
                        1500,
                        TimeUnit.MILLISECONDS
                    )
            } else {
                // Solving the last demo id emits the last-puzzle signal after 1.5 seconds; any
                // earlier id unlocks its successor and opens it after the normal delay.
                val puzzleIndex = puzzleIdList.indexOf(puzzleId)
                val nextPuzzleId = puzzleIdList.getOrNull(puzzleIndex + 1)
                if (nextPuzzleId == null) {
                    closeGameDelayedDisposable?.dispose()
                    closeGameDelayedDisposable = Schedulers.computation()
                        .scheduleDirect(
                            { onLastPuzzleSolvedSubject.onNext(Unit) },
                            1500,
                            TimeUnit.MILLISECONDS
                        )
                } else {
                    // The successor is unlocked before it is opened, so the navigation lock
                    // computed for it reads as open.
                    localDatabase.lines3PuzzleDao().insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(nextPuzzleId))
                    openNextPuzzleDelayedAfterSuccess(null, nextPuzzleId, extraMoves)
                }
            }
        }
    }

    /**
     * Reads the level, the puzzle and the level list synchronously before switching to io, so the
     * values used are those at the moment of the solve.
     */
    private fun onPuzzleSolvedDefault(extraMoves: Int) {
        val levelId: Long = currentLevelIdSubject.blockingFirst()
        val puzzleId: Long = currentPuzzleIdSubject.blockingFirst().puzzleId
        val levelList: List<LevelDto> = levelProvider.getLevelListObservable().blockingFirst()

        analytics.log(
            "game_feedback",
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to puzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        // Every follow-up step needs the level, so an unknown level id ends the work before
        // anything is written.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            val level = levelProvider.getLevel(levelId) ?: return@scheduleDirect

            val solvedPuzzleIdList = localDatabase.lines3PuzzleDao().getSolvedPuzzleIdList()
            val puzzleSolved = solvedPuzzleIdList.contains(puzzleId)
            // Coins are granted and a row inserted only on the first solve of a puzzle; replays
            // skip both.
            if (!puzzleSolved) {
                coinsCoordinator.addCoins(level.coinsReward)
                localDatabase.lines3PuzzleDao()
                    .insertSolvedPuzzle(Lines3SolvedPuzzleEntity(puzzleId))
            }

            // For a level rewarding 50, a first solve emits 50 and a replay emits 0.
            onPuzzleSuccessSubject.onNext(if (!puzzleSolved) { level.coinsReward } else { 0 })

            val puzzleIndex = level.puzzleIdList.indexOf(puzzleId)

            if (puzzleIndex == -1) return@scheduleDirect

            // solvedPuzzleIdList was read before this solve was inserted. For level [10,11,12]
            // with {10,11} solved before, solving 12 fails the first test, the re-read list holds
            // all three, and the level counts as completed. If all three were already solved, only
            // replaying 12, the last puzzle, counts as completing it.
            val levelCompleted: Boolean =
                if (solvedPuzzleIdList.containsAll(level.puzzleIdList.sorted())) {
                    level.puzzleIdList.last() == puzzleId
                } else {
                    localDatabase.lines3PuzzleDao().getSolvedPuzzleIdList()
                        .containsAll(level.puzzleIdList.sorted())
                }

            var nextPuzzleId: Long?
            var nextLevelId: Long?

            val nextPuzzleIsNextLevelFirstPuzzle = (puzzleIndex + 1 >= level.puzzleIdList.size)
            // Completing the level or reaching its end both move on to the next level, which is
            // unlocked along with its chosen puzzle.
            if (levelCompleted || nextPuzzleIsNextLevelFirstPuzzle) {
                nextLevelId = null
                nextPuzzleId = null

                val levelIndex = levelList.indexOfFirst { it.id == levelId }
                if (levelIndex == -1) return@scheduleDirect

                if (levelIndex + 1 < levelList.size) {
                    val nextLevel = levelList[levelIndex + 1]
                    nextLevelId = nextLevel.id
                    localDatabase.lines3LevelDao()
                        .insertUnlockedLevel(Lines3UnlockedLevelEntity(nextLevel.id))

                    // Picks the first puzzle of the next level missing from the pre-solve list,
                    // falling back to its first puzzle; a level with no puzzles ends the work.
                    val nextPuzzle =
                        nextLevel.puzzleIdList.firstOrNull { !solvedPuzzleIdList.contains(it) }
                            ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
                    nextPuzzleId = nextPuzzle

                    localDatabase.lines3PuzzleDao()
                        .insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(nextPuzzle))
                } else {
                    nextLevelId = null
                    nextPuzzleId = null
                }
            } else {
                // Otherwise the next puzzle of the same level is unlocked and targeted without
                // changing the level.
                nextLevelId = null
                nextPuzzleId = level.puzzleIdList[puzzleIndex + 1]
                localDatabase.lines3PuzzleDao()
                    .insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(nextPuzzleId))
            }

            // Marks the final puzzle of the final level so the game can end with a level-complete
            // screen even when the level itself is not completed.
            val lastPuzzleOfLastLevel = levelList.last().puzzleIdList.last() == puzzleId

            // A completed level hides navigation, logs a win and shows the level-complete screen
            // carrying the next level and puzzle ids for the UI to offer.
            if (levelCompleted) {
                navigationVisibleSubject.onNext(false)

                analytics.log(
                    "view_result",
                    "game" to "lines 3",
                    "level" to levelId,
                    "win" to true)
                openLevelCompleteDelayed(level.name, nextLevelId, nextPuzzleId)
            } else if (lastPuzzleOfLastLevel) {
                navigationVisibleSubject.onNext(false)
                openLevelCompleteDelayed(level.name, isLastPuzzle = true)
            } else {
                // In every other case the game continues directly to the next puzzle after a short
                // delay; this does nothing when both ids are null.
                openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId, extraMoves)
            }
        }
    }

    /**
     * Logs the failure under the demo or the regular event name, reading every value from the
     * current subject state.
     */
    private fun onPuzzleFail() {
        val eventName = if (getIsDemoMode()) "demo_game_feedback" else "game_feedback"

        analytics.log(
            eventName,
            "game" to "lines 3",
            "level" to currentLevelIdSubject.blockingFirst(),
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleIdSubject.blockingFirst().puzzleId,
            "feedback" to "fail",
            "hint" to hintCount)
    }

    /**
     * Shows the level-complete state one second later, after restarting the engine and possibly
     * requesting a discount or game-suggestion dialog.
     */
    private fun openLevelCompleteDelayed(
        levelName: String,
        nextLevelId: Long? = null,
        nextPuzzleId: Long? = null,
        isLastPuzzle: Boolean = false
    ) {
        // A pending level-complete action is dropped, so only the latest one fires.
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable =
            Schedulers.computation()
                .scheduleDirect(
                    {
                        puzzleEngine.restart()

                        val currentLevelId = currentLevelIdSubject.blockingFirst()
                        // The remote value is a comma-separated list of level ids; for " 3, 7,x"
                        // the parse yields [3, 7], because entries that are not numbers are
                        // dropped.
                        val salesLevels = remoteConfig.getString("sales_levels").split(",").mapNotNull { it.trim().toLongOrNull() }
                        var showingDiscount = false
                        if (!getIsDemoMode() && salesLevels.contains(currentLevelId)) {
                            showingDiscount = gameDiscountCoordinator.requestGameDiscountDialog(GameType.LINES_3, currentLevelId)
                        }

                        val discoverGamesLevels = remoteConfig.getString("discover_games_levels").split(",").mapNotNull { it.trim().toLongOrNull() }
                        // The game suggestion is requested only when no discount dialog was shown,
                        // so at most one of the two is requested per completion.
                        if (!showingDiscount && !getIsDemoMode() && discoverGamesLevels.contains(currentLevelId)) {
                            gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.LINES_3, currentLevelId)
                        }

                        // Reads the current level id at fire time, which openLevel could have
                        // changed during the one-second delay.
                        levelCompleteInfoSubject.onNext(
                            LevelCompleteInfo(
                                true,
                                levelName,
                                nextLevelId,
                                nextPuzzleId,
                                isLastPuzzle
                            )
                        )
                    },
                    1000,
                    TimeUnit.MILLISECONDS
                )
    }

    fun onCountdownEnd() {
        puzzleEngine.onCountdownEnd()
    }

    /**
     * Opens the given level and puzzle 1.2 seconds after a solve, marking the puzzle as reached
     * after success and passing on the extra moves.
     */
    private fun openNextPuzzleDelayedAfterSuccess(
        nextLevelId: Long?,
        nextPuzzleId: Long?,
        extraMoves: Int
    ) {
        // Disposal happens before the null check, so a call with both ids null still cancels a
        // pending open.
        openNextPuzzleDelayedDisposable?.dispose()

        if (nextLevelId == null && nextPuzzleId == null) return

        openNextPuzzleDelayedDisposable =
            Schedulers.computation()
                .scheduleDirect(
                    {
                        // The level is switched before the puzzle so level-based observers already
                        // see the new level when the puzzle arrives.
                        nextLevelId?.let { openLevel(it) }
                        nextPuzzleId?.let {
                            openPuzzle(it, true, extraMoves)
                            // Outside demo mode an interstitial request follows each automatic
                            // advance to the next puzzle.
                            if (!getIsDemoMode()) {
                                showInterstitial()
                            }
                        }
                    },
                    1200,
                    TimeUnit.MILLISECONDS
                )
    }

    /**
     * The request fires 500 ms later, after the next puzzle has started opening; a newer request
     * replaces a pending one.
     */
    private fun showInterstitial() {
        openInterstitialDelayedDisposable?.dispose()
        openInterstitialDelayedDisposable =
            Schedulers.computation()
                .scheduleDirect(
                    {
                        interstitialRequestCoordinator.requestInterstitial(
                            InterstitialRequest(
                                InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                                "inter_after_sublevels_success"
                            )
                        )
                    },
                    500,
                    TimeUnit.MILLISECONDS
                )
    }

    /**
     * Chooses the demo or regular rule for moving back, judged by the demo state at the time of
     * the call.
     */
    fun openPrevPuzzle() {
        if (getIsDemoMode()) {
            openPrevPuzzleDemo()
        } else {
            openPrevPuzzleDefault()
        }
    }

    /**
     * Steps back one place in the demo list; the variable holds the previous id despite its name.
     */
    private fun openPrevPuzzleDemo() {
        val puzzleId = currentPuzzleIdSubject.blockingFirst().puzzleId
        val puzzleIdList = demoContentProvider.getDemoPuzzleIds()
        val nextPuzzleId = puzzleIdList[puzzleIdList.indexOf(puzzleId) - 1]
        openPuzzle(nextPuzzleId)
    }

    /**
     * Steps back one puzzle within the level, or from a level's first puzzle to the last puzzle of
     * the previous level; on the first puzzle of the first level nothing opens.
     */
    private fun openPrevPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst().puzzleId
        val levelList = levelProvider.getLevelListObservable().blockingFirst()

        val currentLevel = levelProvider.getLevel(currentLevelId) ?: return
        val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }

        val puzzlePositionOnLevel = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (puzzlePositionOnLevel == -1) return

        val prevPuzzleId: Long?
        val prevLevelId: Long?
        if (puzzlePositionOnLevel - 1 >= 0) {
            // Within a level only the puzzle changes; for level [10,11,12] on 11, the previous
            // puzzle is 10.
            prevPuzzleId = currentLevel.puzzleIdList[puzzlePositionOnLevel - 1]
            prevLevelId = null
        } else {
            if (currentLevelIndex == -1) return

            // Crossing a level boundary switches to the previous level and targets its last
            // puzzle; a previous level with no puzzles stops the move.
            if (currentLevelIndex - 1 >= 0) {
                val prevLevelDto = levelList[currentLevelIndex - 1]
                prevLevelId = prevLevelDto.id
                prevPuzzleId = prevLevelDto.puzzleIdList.lastOrNull() ?: return
            } else {
                prevPuzzleId = null
                prevLevelId = null
            }
        }

        // The level is opened first so the puzzle opens inside the right level.
        prevLevelId?.let { openLevel(it) }
        prevPuzzleId?.let { openPuzzle(it) }
    }

    /**
     * Chooses the demo or regular rule for moving forward, judged by the demo state at the time of
     * the call.
     */
    fun openNextPuzzle() {
        if (getIsDemoMode()) {
            openNextPuzzleDemo()
        } else {
            openNextPuzzleDefault()
        }
    }

    /**
     * Moves one place forward in the demo list, paying 200 coins first if the next puzzle is
     * locked.
     */
    private fun openNextPuzzleDemo() {
        val puzzleId = currentPuzzleIdSubject.blockingFirst().puzzleId
        val puzzleIdList = demoContentProvider.getDemoPuzzleIds()
        val nextPuzzleId = puzzleIdList[puzzleIdList.indexOf(puzzleId) + 1]

        // Uses the lock flag computed for the current position by computeNavigationDemo.
        if (nextPuzzleLockedSubject.blockingFirst()) {
            // Spending succeeds only when the coins are available; otherwise the coin shop is
            // requested for skipping a puzzle and nothing opens.
            if (coinsCoordinator.spendCoins(200)) {
                // The unlocked row is written before opening, so the recomputed navigation treats
                // the puzzle as open.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    localDatabase.lines3PuzzleDao()
                        .insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(nextPuzzleId))
                    openPuzzle(nextPuzzleId, true)
                }
            } else {
                openCoinShopDialogRequestCoordinator
                    .requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LINES_3_SKIP_PUZZLE))
            }
        } else {
            openPuzzle(nextPuzzleId)
        }
    }

    /**
     * Works out the next puzzle, crossing into the following level at a level's end, then opens it
     * or charges 200 coins to unlock it.
     */
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst().puzzleId
        val levelList = levelProvider.getLevelListObservable().blockingFirst()

        val currentLevel = levelProvider.getLevel(currentLevelId) ?: return

        val puzzleIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (puzzleIndex == -1) return

        var nextPuzzleId: Long?
        var nextLevelId: Long?

        val nextPuzzleIsNextLevelFirstPuzzle = (puzzleIndex + 1 >= currentLevel.puzzleIdList.size)
        // At the end of a level the target becomes the first puzzle of the next level; on the last
        // level both ids stay null.
        if (nextPuzzleIsNextLevelFirstPuzzle) {
            nextPuzzleId = null
            nextLevelId = null

            val levelIndex = levelList.indexOfFirst { it.id == currentLevelId }
            if (levelIndex == -1) return

            if (levelIndex + 1 < levelList.size) {
                val nextLevel = levelList[levelIndex + 1]
                nextLevelId = nextLevel.id
                nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
            }
        } else {
            nextPuzzleId = currentLevel.puzzleIdList[puzzleIndex + 1]
            nextLevelId = null
        }

        // The lock flag comes from computeNavigationDefault for the current position, which
        // selects the same next puzzle as this method.
        if (nextPuzzleLockedSubject.blockingFirst()) {
            if (coinsCoordinator.spendCoins(200)) {
                // On an io thread the level and puzzle are marked unlocked before each one is
                // opened, level first.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    nextLevelId?.let {
                        localDatabase.lines3LevelDao()
                            .insertUnlockedLevel(Lines3UnlockedLevelEntity(it))
                        openLevel(it)
                    }
                    nextPuzzleId?.let {
                        localDatabase.lines3PuzzleDao()
                            .insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(it))
                        openPuzzle(it)
                    }
                }
            } else {
                openCoinShopDialogRequestCoordinator
                    .requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LINES_3_SKIP_PUZZLE))
            }
        } else {
            // An unlocked next puzzle opens for free, switching the level first when needed.
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let { openPuzzle(it) }
        }
    }

    /**
     * Reopens the first puzzle of the current level; an unknown level or one without puzzles does
     * nothing.
     */
    fun restartLevel() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentLevel = levelProvider.getLevel(currentLevelId) ?: return

        val firstPuzzleId = currentLevel.puzzleIdList.firstOrNull()
        firstPuzzleId?.let { openPuzzle(it) }
    }

    /**
     * Used with the ids carried by LevelCompleteInfo; the level is set before the puzzle so
     * progress and navigation compute against the new level.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    /**
     * A tip is free when infinite tips are enabled, costs 100 coins otherwise, and opens the coin
     * shop when the coins cannot be spent.
     */
    fun showTip() {
        val infiniteTipsEnabled = featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()
        // Free tips do not count toward hintCount, so analytics records only paid tips.
        if (infiniteTipsEnabled) {
            puzzleEngine.showTip()
        } else if (coinsCoordinator.spendCoins(100)) {
            synchronized(this) { hintCount++ }
            puzzleEngine.showTip()
        } else {
            openCoinShopDialogRequestCoordinator
                .requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.LINES_3_TIP))
        }
    }

    /**
     * Marks every level and every puzzle from the current level list as unlocked on an io thread.
     */
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList: List<LevelDto> = levelProvider.getLevelListObservable().blockingFirst()

            val puzzlesIdList = mutableListOf<Long>()

            // All inserts share one runInTransaction call instead of one call per row.
            localDatabase.runInTransaction {
                levelList.forEach { level ->
                    puzzlesIdList.addAll(level.puzzleIdList)
                    localDatabase.lines3LevelDao().insertUnlockedLevel(Lines3UnlockedLevelEntity(level.id))
                }
                puzzlesIdList.forEach {
                    localDatabase.lines3PuzzleDao().insertUnlockedPuzzle(Lines3UnlockedPuzzleEntity(it))
                }
            }
        }
    }

    /**
     * Inserts a solved row for every puzzle on an io thread, with no coin reward and no unlock
     * rows; the solved-list observers then recompute progress and quick-start info.
     */
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList: List<LevelDto> = levelProvider.getLevelListObservable().blockingFirst()
            val puzzlesIdList = mutableListOf<Long>()

            // Collects ids from every level, then inserts them inside one runInTransaction call.
            localDatabase.runInTransaction {
                levelList.forEach { level ->
                    puzzlesIdList.addAll(level.puzzleIdList)
                }
                puzzlesIdList.forEach {
                    localDatabase.lines3PuzzleDao().insertSolvedPuzzle(Lines3SolvedPuzzleEntity(it))
                }
            }
        }
    }

    /**
     * Public entry for requesting the unlock-game dialog; the demo solve path calls it too when
     * every solved row is counted.
     */
    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onOpenUnlockGameDialogSubject.onNext(request)
    }
}
