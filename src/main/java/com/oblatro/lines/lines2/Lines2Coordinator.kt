package com.oblatro.lines.lines2

import android.graphics.Color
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
import com.oblatro.lines.database.entities.lines2.Lines2SolvedPuzzleEntity
import com.oblatro.lines.database.entities.lines2.Lines2UnlockedLevelEntity
import com.oblatro.lines.database.entities.lines2.Lines2UnlockedPuzzleEntity
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.lines2.demo.Lines2DemoContentProvider
import com.oblatro.lines.game.lines2.engine.Board
import com.oblatro.lines.lines2.engine.Lines2PuzzleEngine
import com.oblatro.lines.lines2.level.LevelDto
import com.oblatro.lines.lines2.level.Lines2LevelProvider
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
 * One instance per injection scope, so the subjects below are the single shared session state that
 * screens observe and drive through the public open and navigate methods.
 */
@Singleton
class Lines2Coordinator
@Inject
constructor(
    private val levelProvider: Lines2LevelProvider,
    private val puzzleEngine: Lines2PuzzleEngine,
    private val demoContentProvider: Lines2DemoContentProvider,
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
    // Guards init() so its long-lived subscriptions are created once; nothing in this class sets
    // it back to false.
    private var initCalled = false
    // References to the subscriptions created in init(), kept for the lifetime of this instance.
    private var quickStartInfoDisposable: Disposable? = null
    private var currentLevelDisposable: Disposable? = null
    private var currentPuzzleDisposable: Disposable? = null
    private var solvedPuzzleIdListDisposable: Disposable? = null
    private var navigationDisposable: Disposable? = null
    // Handle of the io task that records a solve; each new solve overwrites it.
    private var markPuzzleSolved: Disposable? = null
    // Handles for delayed actions. The methods that set the level-complete, interstitial,
    // next-puzzle, unlock-dialog and close-game handles dispose the previous one first, so a quick
    // second solve replaces the pending action instead of stacking another.
    private var openLevelCompleteDelayedDisposable: Disposable? = null
    private var openInterstitialDelayedDisposable: Disposable? = null
    private var openNextPuzzleDelayedDisposable: Disposable? = null
    private var showUnlockGameDialogDelayedDisposable: Disposable? = null
    private var unlockAndOpenPuzzleDisposable: Disposable? = null
    private var closeGameDelayedDisposable: Disposable? = null

    // Starts at NO_ID until openLevel pushes a real id. It is serialized because onNext is called
    // from computation, io and main threads.
    private val currentLevelIdSubject = BehaviorSubject.createDefault(NO_ID).toSerialized()
    // Resolved level for the current id; absent until the init() level stream finds a match.
    private val currentLevelSubject = BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()
    // Every stream in init() that combines this id recomputes each time openPuzzleById pushes a
    // new value.
    private val currentPuzzleIdSubject = BehaviorSubject.createDefault(NO_ID).toSerialized()
    // Publish subjects deliver only events that arrive after a subscriber attaches; this one fires
    // in demo mode when openPuzzle is asked to announce the opening.
    private val openPuzzleSubject = PublishSubject.create<Unit>().toSerialized()
    // Fires instead of loading the puzzle when demo mode finds the tutorial enabled but not yet
    // solved.
    private val openTutorialSubject = PublishSubject.create<Unit>().toSerialized()
    // Cache from puzzle id to its index in all levels' puzzle lists flattened in order.
    // boardObservable fills it lazily.
    private val puzzlePositionByIdMap = mutableMapOf<Long, Int>()
    // Placeholder with position 0 and no puzzles until the init() progress stream emits.
    private val levelProgressSubject = BehaviorSubject.createDefault(LevelProgress(0, listOf())).toSerialized()
    // Set false while the level-complete state is pending and back to true by openPuzzleById.
    private val navigationVisibleSubject = BehaviorSubject.createDefault(true).toSerialized()
    private val hasPrevPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val hasNextPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()
    // Defaults to true, so until navigation is first computed, skipping forward takes the paid
    // unlock path.
    private val nextPuzzleLockedSubject = BehaviorSubject.createDefault(true).toSerialized()
    // Carries the coins awarded for a solve: the level reward on a first solve, 0 for a repeat
    // solve or any demo solve.
    private val onPuzzleSuccessSubject = PublishSubject.create<Int>().toSerialized()
    private val onOpenUnlockGameDialogSubject = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
    // Demo only: fires when the last demo puzzle is solved while the solved count is still below
    // the demo puzzle count.
    private val onLastPuzzleSolvedSubject = PublishSubject.create<Unit>().toSerialized()
    // Its flag is set true only by openLevelCompleteDelayed and reset to false by every
    // openPuzzleById.
    private val levelCompleteInfoSubject =
        BehaviorSubject.createDefault(
            LevelCompleteInfo(
                false
            )
        ).toSerialized()

    // Read from remote config once at construction; refreshTutorialStatus() re-reads it and pushes
    // the new value into the quick-start stream.
    private val tutorialEnabledSubject = BehaviorSubject.createDefault(
        remoteConfig.getBoolean(
            "lines_2_tutorial_enabled"
        )
    ).toSerialized()

    // Latest result of QuickStartInfoCombiner from init(), assigned on an io thread; it stays in
    // level-list mode until that stream first emits.
    @get:Synchronized
    var quickStartInfo = Lines2QuickStartInfo(Lines2QuickStartInfo.Mode.LEVEL_LIST)
        private set

    // Number of solved rows in the database, counting every level and the demo alike, refreshed by
    // the progress stream.
    @get:Synchronized
    var completePuzzleCount = 0
        private set

    // resume() adds the engine subscriptions here. pause() uses clear(), which disposes them but
    // keeps the bag usable for the next resume(); dispose() would make later adds dispose
    // immediately.
    private var puzzleMonitorDisposableBag = CompositeDisposable()

    val currentLevelIdObservable: Observable<Long> get() = currentLevelIdSubject
    val currentPuzzleIdObservable: Observable<Long> get() = currentPuzzleIdSubject
    val openPuzzleObservable: Observable<Unit> get() = openPuzzleSubject
    val openTutorialObservable: Observable<Unit> get() = openTutorialSubject
    val currentLevelObservable: Observable<Optional<LevelDto>> get() = currentLevelSubject
    val levelProgressObservable: Observable<LevelProgress> get() = levelProgressSubject
    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest>
        get() = onOpenUnlockGameDialogSubject
    val navigationVisibleObservable: Observable<Boolean> get() = navigationVisibleSubject
    // combineLatest emits only after all four sources have emitted. The three subjects have
    // defaults, so the first emission waits on the feature-access stream.
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = Observable.combineLatest(
            hasPrevPuzzleSubject,
            hasNextPuzzleSubject,
            nextPuzzleLockedSubject,
            featureAccessCoordinator.infiniteTipsEnabledObservable,
            LevelNavigationInfoCombiner
        )
    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() = levelCompleteInfoSubject
    val onLastPuzzleSolvedObservable: Observable<Unit> get() = onLastPuzzleSolvedSubject
    // Adds to each engine board its position across all levels. Example: levels [a, b] and [c, d,
    // e] give d position 3. An id found in no level caches -1. The first lookup of an id blocks
    // the emitting thread until the level list is available.
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map { board ->
            val position = puzzlePositionByIdMap.getOrPut(board.puzzleId) {
                levelProvider.levelListObservable
                    .blockingFirst()
                    .flatMap { it.puzzleIdList }
                    .indexOf(board.puzzleId)
            }
            board.copy(puzzlePosition = position)
        }
    val onPuzzleSuccessObservable: Observable<Int> get() = onPuzzleSuccessSubject

    // Passes engine failure events straight through; the analytics logging for failures runs
    // separately through the resume() subscription.
    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    val demoModeObservable: Observable<Boolean>
        get() = Observable.combineLatest(
            gameAccessCoordinator.unlockedGamesObservable,
            gameDemoAccessCoordinator.unlockedGamesDemoObservable
        ) { unlockedGames, unlockedGamesDemo ->
            DemoModeCombiner(unlockedGames, unlockedGamesDemo)
        }

    // Blocks until both unlocked-games streams have emitted. Callers decide between the demo and
    // default branch from the value at the moment of the call.
    fun getIsDemoMode() = demoModeObservable.blockingFirst()

    @Suppress("ComplexMethod")
    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // Solved puzzle ids, which feed the quick-start decision together with the tutorial flag,
        // level list, tutorial setting and demo mode.
        val unlockedData = localDatabase.lines2PuzzleDao().getSolvedPuzzleIdListObservable()
        val tutorialSolved = localDatabase.configurationDao()
            .getConfigurationEntryObservable(CONFIG_KEY_TUTORIAL_SOLVED)
            .map(ConfigEntryBooleanMapper)
        // The assignment runs on an io thread because of observeOn, so readers go through the
        // synchronized getter.
        quickStartInfoDisposable = Observable.combineLatest(
            unlockedData,
            tutorialSolved,
            levelProvider.levelListObservable,
            tutorialEnabledSubject,
            demoModeObservable,
            QuickStartInfoCombiner
        )
            .observeOn(Schedulers.io())
            .subscribe { quickStartInfo = it }
        // Resolves the current id to a level whenever either the id or the level list changes.
        currentLevelDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            levelProvider.levelListObservable,
            LevelByIdFinder
        )
            .subscribeOn(Schedulers.computation())
            .subscribe { level ->
                level.orNull()?.colorScheme?.mainColor?.let { mainColor ->
                    puzzleEngine.neutralBorderColor = Color.argb(
                            128,
                            Color.red(mainColor),
                            Color.green(mainColor),
                            Color.blue(mainColor)
                        )
                }

                // Pushed even when absent, so observers see the current level disappear when the
                // id matches no level.
                currentLevelSubject.onNext(level)
            }
        // Each valid id is loaded into the engine on the main thread; subscribeOn here only moves
        // the subscription step.
        currentPuzzleDisposable = currentPuzzleIdSubject.filter(ValidLevelIdFilter)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { puzzleId ->
                puzzleEngine.loadPuzzle(puzzleId)
            }

        // Rebuilds the progress bar whenever the level, the puzzle or the solved table changes.
        // The solved list comes from a second DAO query, not from the one used for quick start.
        solvedPuzzleIdListDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            currentPuzzleIdSubject,
            localDatabase.lines2PuzzleDao().getSolvedPuzzleIdListObservable()
        ) { levelId, currentPuzzleId, unlockedPuzzleIdList ->
            completePuzzleCount = unlockedPuzzleIdList.size
            // Blocks until the level list is available; that is only the case once the combined
            // streams are already emitting.
            val levelList = levelProvider.levelListObservable.blockingFirst()
            // True only when there is at least one puzzle and every id in every level is among the
            // solved ids; an empty level list reports false.
            val allPuzzlesSolved = levelList
                .asSequence()
                .flatMap { it.puzzleIdList }
                .toSet()
                .let { puzzleIdSet ->
                    puzzleIdSet.isNotEmpty() && unlockedPuzzleIdList.containsAll(puzzleIdSet)
                }
            analytics.setUserProperty(
                "allPuzzlesCompleted",
                allPuzzlesSolved
            )

            // Demo progress: the current position is the id's index in the demo list (-1 if it is
            // not there), with one solved flag per demo puzzle.
            if (getIsDemoMode()) {
                val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
                val currentPosition = demoPuzzleIds.indexOf(currentPuzzleId)
                val puzzleSolvedList = demoPuzzleIds.map { unlockedPuzzleIdList.contains(it) }
                LevelProgress(currentPosition, puzzleSolvedList)
            } else {
                // An id with no matching level yields the default LevelProgress instead of a
                // partial one.
                val level = levelProvider.getLevel(levelId) ?: return@combineLatest LevelProgress()

                // Example: level [10, 11, 12], current puzzle 11, solved {10} gives
                // LevelProgress(1, [true, false, false]). The position stays 0 if the current
                // puzzle is not in the level.
                var currentPosition = 0
                val puzzleSolvedList = mutableListOf<Boolean>()
                level.puzzleIdList.forEachIndexed { index, puzzleId ->
                    if (currentPuzzleId == puzzleId) {
                        currentPosition = index
                    }
                    puzzleSolvedList.add(unlockedPuzzleIdList.contains(puzzleId))
                }
                LevelProgress(currentPosition, puzzleSolvedList)
            }
        }
            .subscribeOn(Schedulers.computation())
            .subscribe { info -> levelProgressSubject.onNext(info) }

        // Recomputes the three navigation flags for every id or level-list change; the branch
        // follows demo mode at emission time.
        navigationDisposable = Observable.combineLatest(
            currentLevelIdSubject,
            currentPuzzleIdSubject,
            levelProvider.levelListObservable,
            NavigationComputeInfoCombiner
        )
            .observeOn(Schedulers.computation())
            .subscribe { info ->
                if (getIsDemoMode()) {
                    computeNavigationDemo(info)
                } else {
                    computeNavigationDefault(info)
                }
            }
    }

    // Example: demo ids [5, 6, 7] with current 6 give index 1, so hasPrev and hasNext are both
    // true, and the next puzzle 7 counts as locked unless its unlocked row exists.
    // getPuzzleUnlocked is a synchronous database read on the computation thread.
    private fun computeNavigationDemo(info: NavigationComputeInfo) {
        val currentPuzzleId = info.currentPuzzleId
        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()

        val puzzleIndex = demoPuzzleIds.indexOf(currentPuzzleId)
        hasPrevPuzzleSubject.onNext(puzzleIndex != 0)
        val hasNextPuzzle = puzzleIndex != demoPuzzleIds.size - 1
        hasNextPuzzleSubject.onNext(hasNextPuzzle)

        val nextPuzzleLocked = if (hasNextPuzzle) {
            val nextPuzzleId = demoPuzzleIds[puzzleIndex + 1]
            localDatabase.lines2PuzzleDao().getPuzzleUnlocked(nextPuzzleId)
                .not()
        } else {
            true
        }
        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
    }

    // Each early return leaves the previous navigation flags untouched.
    private fun computeNavigationDefault(info: NavigationComputeInfo) {
        val level = levelProvider.getLevel(info.currentLevelId) ?: return
        val levelIndex = info.levelList.indexOfFirst { it.id == info.currentLevelId }
        if (levelIndex == -1) return

        val currentPuzzleIndex = level.puzzleIdList.indexOf(info.currentPuzzleId)
        if (currentPuzzleIndex == -1) return

        // Going back is possible from any puzzle except the first puzzle of the first level.
        val hasPrev = levelIndex > 0 || currentPuzzleIndex > 0
        hasPrevPuzzleSubject.onNext(hasPrev)

        // Forward is unavailable only on the last puzzle of the last level. Example: with 3
        // levels, level index 2 and puzzle index 4 of 5 give hasNext false.
        val hasNext = !(levelIndex >= info.levelList.size - 1 &&
            currentPuzzleIndex >= level.puzzleIdList.size - 1)
        hasNextPuzzleSubject.onNext(hasNext)
        val nextPuzzleLocked = if (hasNext) {
            // The next puzzle is the following one in this level; past the end it is the first
            // puzzle of the next level, or null if that level has no puzzles.
            val nextPuzzleId = when {
                currentPuzzleIndex + 1 < level.puzzleIdList.size -> level.puzzleIdList[currentPuzzleIndex + 1]
                else -> {
                    val nextLevelIndex = info.levelList.indexOfFirst { it.id == info.currentLevelId }
                    if (nextLevelIndex != -1 && nextLevelIndex + 1 < info.levelList.size) {
                        info.levelList[nextLevelIndex + 1].puzzleIdList.firstOrNull()
                    } else {
                        null
                    }
                }
            }
            // A null next id, or one whose unlocked lookup is false, counts as locked.
            nextPuzzleId
                ?.let(localDatabase.lines2PuzzleDao()::getPuzzleUnlocked)
                ?.not()
                ?: true
        } else {
            true
        }
        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
        // Locked because showTip() increments the counter under the same monitor from another
        // thread.
        synchronized(this) {
            hintCount = 0
        }
    }

    // Re-reads the remote flag; the quick-start stream recombines with the new value.
    fun refreshTutorialStatus() {
        tutorialEnabledSubject.onNext(
            remoteConfig.getBoolean(
                "lines_2_tutorial_enabled"
            )
        )
    }

    // Calls should pair with pause(); a second resume() without pause() adds a second pair of
    // subscriptions, so each solve and failure would be handled twice.
    fun resume() {
        puzzleMonitorDisposableBag.add(
            puzzleEngine.onPuzzleSuccessObservable
                .subscribeOn(Schedulers.computation())
                .subscribe { onPuzzleSolved() }
        )

        puzzleMonitorDisposableBag.add(
            puzzleEngine.onPuzzleFailureObservable
                .subscribeOn(Schedulers.computation())
                .subscribe { onPuzzleFail() }
        )
    }

    fun pause() {
        puzzleMonitorDisposableBag.clear()
    }

    // Only pushes the id; the level, progress and navigation streams react to it.
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    @Suppress("ComplexMethod")
    fun openPuzzle(puzzleId: Long, requestOpenPuzzle: Boolean = false) {
        hintCount = 0
        if (getIsDemoMode()) {
            Schedulers.io().scheduleDirect {
                // A missing config entry, or any value other than "true" ignoring case, reads as
                // not solved.
                val tutorialSolved = localDatabase.configurationDao()
                    .getConfigurationEntry(CONFIG_KEY_TUTORIAL_SOLVED)
                    .orNull()
                    ?.value
                    ?.toBoolean() ?: false

                val tutorialEnabled = tutorialEnabledSubject.blockingFirst()
                if (!tutorialSolved && tutorialEnabled) {
                    openTutorialSubject.onNext(Unit)
                } else {
                    if (requestOpenPuzzle) {
                        openPuzzleSubject.onNext(Unit)
                    }
                    openPuzzleById(puzzleId)
                }
            }
        } else {
            openPuzzleById(puzzleId)
        }
    }

    // Clears the level-complete state and shows navigation before pushing the id, so observers see
    // a clean state by the time the new puzzle loads.
    private fun openPuzzleById(puzzleId: Long) {
        levelCompleteInfoSubject.onNext(
            LevelCompleteInfo(
                false
            )
        )
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    // Runs on whatever thread the engine emits success on, through the resume() subscription.
    private fun onPuzzleSolved() {
        if (getIsDemoMode()) {
            onPuzzleSolvedDemo()
        } else {
            onPuzzleSolvedDefault()
        }
    }

    private fun onPuzzleSolvedDemo() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        // Ids and position are read from the subjects before the io work, so the log describes the
        // puzzle just solved.
        analytics.log(
            "demo_game_feedback",
            "game" to "lines 2",
            "level" to currentLevelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        // The solved row is inserted only once; success always emits 0 because the demo awards no
        // coins.
        markPuzzleSolved = Schedulers.io().scheduleDirect {
            if (!localDatabase.lines2PuzzleDao().getSolvedPuzzleIdList().contains(currentPuzzleId)) {
                localDatabase.lines2PuzzleDao().insertSolvedPuzzle(
                    Lines2SolvedPuzzleEntity(puzzleId = currentPuzzleId)
                )
                onPuzzleSuccessSubject.onNext(0)
            } else {
                onPuzzleSuccessSubject.onNext(0)
            }

            val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
            // Compares the total count of solved rows with the demo list size. Example: 5 demo ids
            // and 5 solved rows show the unlock-game dialog 1500 ms later, after the board
            // solution is cleared.
            if (localDatabase.lines2PuzzleDao().getSolvedPuzzleIdList().size == demoPuzzleIds.size) {
                showUnlockGameDialogDelayedDisposable?.dispose()
                showUnlockGameDialogDelayedDisposable = Schedulers.computation().scheduleDirect(
                    {
                        puzzleEngine.clearSolution()

                        requestUnlockGameDialog(
                            ShowUnlockGameDialogRequest(
                                gameType = GameType.LINES_2,
                                source = ShowUnlockGameDialogRequestSource.PUZZLE,
                                sublevelPosition = demoPuzzleIds.indexOf(currentPuzzleId)
                            )
                        )
                    },
                    PUZZLE_SOLVE_TO_UNLOCK_DIALOG_DELAY,
                    TimeUnit.MILLISECONDS
                )
            } else {
                // The following demo id. Past the end getOrNull gives null, and an id missing from
                // the list gives index -1 + 1, the first demo puzzle.
                val nextPuzzleId = demoPuzzleIds.getOrNull(
                    demoPuzzleIds.indexOf(currentPuzzleId) + 1
                )
                if (nextPuzzleId == null) {
                    closeGameDelayedDisposable?.dispose()
                    closeGameDelayedDisposable = Schedulers.computation().scheduleDirect(
                        {
                            onLastPuzzleSolvedSubject.onNext(Unit)
                        },
                        PUZZLE_SOLVE_TO_UNLOCK_DIALOG_DELAY,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    // The unlocked row is written before the delayed open, so navigation computed
                    // for the next puzzle sees it as available.
                    localDatabase.lines2PuzzleDao().insertUnlockedPuzzle(
                        Lines2UnlockedPuzzleEntity(puzzleId = nextPuzzleId)
                    )
                    openNextPuzzleDelayedAfterSuccess(
                        null,
                        nextPuzzleId,
                        PUZZLE_SOLVE_TO_UNLOCK_NEXT_PUZZLE_DELAY
                    )
                }
            }
        }
    }

    // Ids and level list are read synchronously here; everything after the analytics event runs on
    // an io thread.
    private fun onPuzzleSolvedDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.levelListObservable.blockingFirst()

        analytics.log(
            "game_feedback",
            "game" to "lines 2",
            "level" to currentLevelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "success",
            "hint" to hintCount
        )

        markPuzzleSolved = Schedulers.io().scheduleDirect {
            val level = levelProvider.getLevel(currentLevelId) ?: return@scheduleDirect

            // New puzzle solved
            val unlockedPuzzleIdList = localDatabase.lines2PuzzleDao().getSolvedPuzzleIdList()
            if (!unlockedPuzzleIdList.contains(currentPuzzleId)) {
                // Coins are granted only on the first solve of a puzzle, before the solved row is
                // written.
                coinsCoordinator.addCoins(level.coinsReward)

                localDatabase.lines2PuzzleDao().insertSolvedPuzzle(
                    Lines2SolvedPuzzleEntity(puzzleId = currentPuzzleId)
                )
                onPuzzleSuccessSubject.onNext(level.coinsReward)
            } else {
                onPuzzleSuccessSubject.onNext(0)
            }

            // -1 means the current puzzle is not in the current level; the solve is recorded but
            // nothing else is opened.
            val currentPuzzleIndex = level.puzzleIdList.indexOf(currentPuzzleId)
            if (currentPuzzleIndex == -1) return@scheduleDirect

            // The solved list was read before this solve was inserted. If it already held the
            // whole level (a replay), the level counts as complete only when its last puzzle is
            // solved. Otherwise the list is read again to see whether this solve finished it.
            // Example: level [1, 2, 3] with {1, 3} solved; solving 2 re-reads {1, 2, 3} and gives
            // true.
            val allPuzzlesSolved =
                if (unlockedPuzzleIdList.containsAll(level.puzzleIdList.sorted())) {
                    currentPuzzleId != null && level.puzzleIdList.last() == currentPuzzleId
                } else {
                    localDatabase.lines2PuzzleDao().getSolvedPuzzleIdList()
                        .containsAll(level.puzzleIdList.sorted())
                }

            var nextLevelId: Long? = null
            var nextPuzzleId: Long? = null
            // Moves into the next level when this level is complete or the current puzzle is its
            // last.
            if (allPuzzlesSolved || currentPuzzleIndex + 1 >= level.puzzleIdList.size) {
                val levelIndex = levelList.indexOfFirst { it.id == currentLevelId }
                if (levelIndex == -1) return@scheduleDirect

                // The next level is unlocked, and its target is the first puzzle not in the
                // earlier solved list, else its first puzzle. A next level with no puzzles ends
                // the task here, before any level-complete or next-puzzle step.
                val nextLevel = levelList.getOrNull(levelIndex + 1)
                if (nextLevel != null) {
                    nextLevelId = nextLevel.id
                    localDatabase.lines2LevelDao().insertUnlockedLevel(
                        Lines2UnlockedLevelEntity(levelId = nextLevel.id)
                    )
                    nextPuzzleId = nextLevel.puzzleIdList.firstOrNull { puzzleId ->
                            !unlockedPuzzleIdList.contains(puzzleId)
                        } ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect

                    localDatabase.lines2PuzzleDao().insertUnlockedPuzzle(
                        Lines2UnlockedPuzzleEntity(puzzleId = nextPuzzleId)
                    )
                }
            } else {
                // Still inside the level: unlock and target the following puzzle.
                nextPuzzleId = level.puzzleIdList[currentPuzzleIndex + 1]
                localDatabase.lines2PuzzleDao().insertUnlockedPuzzle(
                    Lines2UnlockedPuzzleEntity(puzzleId = nextPuzzleId)
                )
            }
            // The final puzzle of the final level, used to show level-complete even when the level
            // as a whole is not complete.
            val lastPuzzleId = levelList.last().puzzleIdList.last()
            val solvedLastPuzzle = currentPuzzleId != null && lastPuzzleId == currentPuzzleId

            // Three outcomes: the level is complete (level-complete with the next ids), the game's
            // last puzzle was solved (level-complete flagged isLastPuzzle), or the next puzzle
            // opens after 1000 ms.
            if (allPuzzlesSolved) {
                navigationVisibleSubject.onNext(false)
                analytics.log(
                    "view_result",
                    "game" to "lines 2",
                    "level" to currentLevelId,
                    "win" to true
                )
                openLevelCompleteDelayed(level.name, nextLevelId, nextPuzzleId)
            } else if (solvedLastPuzzle) {
                navigationVisibleSubject.onNext(false)
                openLevelCompleteDelayed(level.name, isLastPuzzle = true)
            } else {
                openNextPuzzleDelayedAfterSuccess(
                    nextLevelId,
                    nextPuzzleId,
                    PUZZLE_SOLVE_TO_UNLOCK_NEXT_PUZZLE_DELAY
                )
            }
        }
    }

    // Only logs the failure with the current hint count; no state changes.
    private fun onPuzzleFail() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

        val analyticsEventName = if (getIsDemoMode()) "demo_game_feedback" else "game_feedback"
        analytics.log(
            analyticsEventName,
            "game" to "lines 2",
            "level" to currentLevelId,
            "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
            "id" to currentPuzzleId,
            "feedback" to "fail",
            "hint" to hintCount
        )
    }

    // After 1000 ms it clears the board solution, may request a discount or suggestion dialog,
    // then publishes the level-complete info.
    private fun openLevelCompleteDelayed(
        levelName: String,
        nextLevelId: Long? = null,
        nextPuzzleId: Long? = null,
        isLastPuzzle: Boolean = false
    ) {
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable = Schedulers.computation().scheduleDirect(
            {
                puzzleEngine.clearSolution()

                // The level id is read when the delay fires, not when the puzzle was solved.
                val levelId = currentLevelIdSubject.blockingFirst()

                // The config value is a comma-separated list of level ids. Entries that do not
                // parse as a Long are skipped.
                val discountLevels = remoteConfig.getString("sales_levels")
                    .split(",")
                    .mapNotNull { l -> l.trim().toLongOrNull() }

                // A discount dialog is requested only outside demo mode and only for levels listed
                // in config; its return value is treated as whether it was shown.
                val discountDialogShown = if (getIsDemoMode() || levelId !in discountLevels) {
                    false
                } else {
                    gameDiscountCoordinator.requestGameDiscountDialog(
                        sourceGameType = GameType.LINES_2,
                        sourceGameLevelId = levelId
                    )
                }

                val suggestionLevels = remoteConfig.getString("discover_games_levels")
                    .split(",")
                    .mapNotNull { l -> l.trim().toLongOrNull() }

                // The games-suggestion dialog is requested only when no discount dialog was shown,
                // so the two never appear together for one completion.
                if (!discountDialogShown && !getIsDemoMode() && levelId in suggestionLevels) {
                    gameSuggestionCoordinator.requestGameSuggestionDialog(
                        sourceGameType = GameType.LINES_2,
                        sourceGameLevelId = levelId
                    )
                }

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
            PUZZLE_SOLVE_TO_UNLOCK_LEVEL_COMPLETE_DELAY,
            TimeUnit.MILLISECONDS
        )
    }

    // The pending open is disposed before the null check, so a call with both ids null just
    // cancels it.
    private fun openNextPuzzleDelayedAfterSuccess(levelId: Long?, puzzleId: Long?, delay: Long) {
        openNextPuzzleDelayedDisposable?.dispose()
        if (levelId == null && puzzleId == null) return
        openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect(
            {
                // The level is pushed before the puzzle so level-based streams already have the
                // new level when the puzzle id arrives; an interstitial follows only when a puzzle
                // is opened outside demo mode.
                levelId?.let { openLevel(it) }
                puzzleId?.let {
                    openPuzzle(it)
                    if (!getIsDemoMode()) {
                        showInterstitial()
                    }
                }
            },
            delay,
            TimeUnit.MILLISECONDS
        )
    }

    // Requests a post-solve interstitial 500 ms after the next puzzle is opened, replacing any
    // pending request.
    private fun showInterstitial() {
        openInterstitialDelayedDisposable?.dispose()
        openInterstitialDelayedDisposable = Schedulers.computation().scheduleDirect(
            {
                interstitialRequestCoordinator.requestInterstitial(
                    InterstitialRequest(
                        type = InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                        placement = "inter_after_sublevels_success"
                    )
                )
            },
            INTERSTITIAL_DELAY,
            TimeUnit.MILLISECONDS
        )
    }

    fun openPrevPuzzle() {
        if (getIsDemoMode()) {
            openPrevPuzzleDemo()
        } else {
            openPrevPuzzleDefault()
        }
    }

    // Opens the demo id just before the current one.
    private fun openPrevPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        openPuzzle(demoPuzzleIds[demoPuzzleIds.indexOf(currentPuzzleId) - 1])
    }

    // Going back needs no coins or lock check. From a level's first puzzle it moves to the
    // previous level's last puzzle; on the very first puzzle nothing is opened.
    private fun openPrevPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.levelListObservable.blockingFirst()
        val level = levelProvider.getLevel(currentLevelId) ?: return
        val currentPuzzleIndex = level.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzleIndex == -1) return

        var prevLevelId: Long? = null
        var prevPuzzleId: Long? = null
        if (currentPuzzleIndex - 1 < 0) {
            val levelIndex = levelList.indexOfFirst { it.id == currentLevelId }
            if (levelIndex == -1) return

            val prevLevel = levelList.getOrNull(levelIndex - 1)
            if (prevLevel != null) {
                prevLevelId = prevLevel.id
                prevPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
            }
        } else {
            prevPuzzleId = level.puzzleIdList[currentPuzzleIndex - 1]
        }
        // Level first, then puzzle, the same order the forward methods use.
        prevLevelId?.let(::openLevel)
        prevPuzzleId?.let(::openPuzzle)
    }

    fun openNextPuzzle() {
        if (getIsDemoMode()) {
            openNextPuzzleDemo()
        } else {
            openNextPuzzleDefault()
        }
    }

    // A locked next puzzle costs 200 coins. On success the unlocked row is written on an io thread
    // before opening; otherwise the coin shop opens. The locked flag is the one last computed by
    // the navigation stream.
    private fun openNextPuzzleDemo() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
        val nextPuzzleId = demoPuzzleIds[demoPuzzleIds.indexOf(currentPuzzleId) + 1]

        val nextPuzzleLocked = nextPuzzleLockedSubject.blockingFirst()
        if (nextPuzzleLocked) {
            if (coinsCoordinator.spendCoins(200)) {
                unlockAndOpenPuzzleDisposable =
                    Schedulers.io().scheduleDirect {
                        localDatabase.lines2PuzzleDao()
                            .insertUnlockedPuzzle(Lines2UnlockedPuzzleEntity(nextPuzzleId))
                        openPuzzle(nextPuzzleId)
                    }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(
                    request = OpenCoinShopDialogRequest(
                        origin = OpenCoinShopDialogRequest.Origin.LINES_2_SKIP_PUZZLE
                    ),
                )
            }
        } else {
            openPuzzle(nextPuzzleId)
        }
    }

    // Finds the next puzzle as computeNavigationDefault does, but without the skip-to-unsolved
    // rule used after a solve.
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.levelListObservable.blockingFirst()
        val level = levelProvider.getLevel(currentLevelId) ?: return
        val currentPuzzleIndex = level.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzleIndex == -1) return

        var nextLevelId: Long? = null
        var nextPuzzleId: Long? = null
        if (currentPuzzleIndex + 1 >= level.puzzleIdList.size) {
            val levelIndex = levelList.indexOfFirst { it.id == currentLevelId }
            if (levelIndex == -1) return

            val nextLevel = levelList.getOrNull(levelIndex + 1)
            if (nextLevel != null) {
                nextLevelId = nextLevel.id
                nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
            }
        } else {
            nextPuzzleId = level.puzzleIdList[currentPuzzleIndex + 1]
        }

        val nextPuzzleLocked = nextPuzzleLockedSubject.blockingFirst()
        if (nextPuzzleLocked) {
            if (coinsCoordinator.spendCoins(200)) {
                // A paid skip across a level boundary unlocks both the next level and its first
                // puzzle before opening them.
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    nextLevelId?.let {
                        localDatabase.lines2LevelDao()
                            .insertUnlockedLevel(Lines2UnlockedLevelEntity(it))
                        openLevel(it)
                    }
                    nextPuzzleId?.let {
                        localDatabase.lines2PuzzleDao()
                            .insertUnlockedPuzzle(Lines2UnlockedPuzzleEntity(it))
                        openPuzzle(it)
                    }
                }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(
                    request = OpenCoinShopDialogRequest(
                        origin = OpenCoinShopDialogRequest.Origin.LINES_2_SKIP_PUZZLE
                    ),
                )
            }
        } else {
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let { openPuzzle(it) }
        }
    }

    // Reopens the level's first puzzle; solved and unlocked rows are left as they are.
    fun restartLevel() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val level = levelProvider.getLevel(currentLevelId) ?: return
        level.puzzleIdList.firstOrNull()?.let { openPuzzle(it) }
    }

    // Used when continuing from the level-complete state with the ids carried in
    // LevelCompleteInfo.
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    // Counts paid tips on the current puzzle and is sent with each success and failure event;
    // openPuzzle and the navigation recompute reset it to 0.
    private var hintCount = 0

    // With infinite tips enabled the tip is free and not counted. Otherwise it costs 100 coins and
    // increments hintCount, and a failed spend opens the coin shop.
    fun showTip() {
        val infiniteTipsEnabled =
            featureAccessCoordinator.infiniteTipsEnabledObservable
                .blockingFirst()

        if (infiniteTipsEnabled) {
            puzzleEngine.showTip()
            return
        }

        if (coinsCoordinator.spendCoins(100)) {
            synchronized(this) {
                hintCount++
            }
            puzzleEngine.showTip()
        } else {
            openCoinShopDialogRequestCoordinator.requestOpenDialog(
                request = OpenCoinShopDialogRequest(
                    origin = OpenCoinShopDialogRequest.Origin.LINES_2_TIP
                ),
            )
        }
    }

    // Writes every level's and puzzle's unlocked row in one database transaction on an io thread.
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList = levelProvider.levelListObservable.blockingFirst()

            val puzzlesIdList = mutableListOf<Long>()
            localDatabase.runInTransaction {
                for (level in levelList) {
                    puzzlesIdList.addAll(level.puzzleIdList)
                    localDatabase.lines2LevelDao()
                        .insertUnlockedLevel(Lines2UnlockedLevelEntity(level.id))
                }
                for (puzzleId in puzzlesIdList) {
                    localDatabase.lines2PuzzleDao()
                        .insertUnlockedPuzzle(Lines2UnlockedPuzzleEntity(puzzleId))
                }
            }
        }
    }

    // Inserts a solved row for every puzzle in one transaction; it writes no unlocked rows and
    // awards no coins.
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList = levelProvider.levelListObservable.blockingFirst()

            val puzzlesIdList = mutableListOf<Long>()
            localDatabase.runInTransaction {
                levelList.forEach { level ->
                    puzzlesIdList.addAll(level.puzzleIdList)
                }
                for (puzzleId in puzzlesIdList) {
                    localDatabase.lines2PuzzleDao()
                        .insertSolvedPuzzle(Lines2SolvedPuzzleEntity(puzzleId))
                }
            }
        }
    }

    // Also called by the demo solve path once every demo puzzle has been solved.
    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onOpenUnlockGameDialogSubject.onNext(request)
    }

    companion object {
        private const val CONFIG_KEY_TUTORIAL_SOLVED = "lines_2_tutorial_solved"
        /**
         * Marks the level and puzzle id subjects as not yet opened.
         */
        private const val NO_ID = -1L
        /**
         * Delays in milliseconds between a solve and the dialog, next-puzzle, level-complete or
         * interstitial step.
         */
        private const val PUZZLE_SOLVE_TO_UNLOCK_DIALOG_DELAY = 1500L
        private const val PUZZLE_SOLVE_TO_UNLOCK_NEXT_PUZZLE_DELAY = 1000L
        private const val PUZZLE_SOLVE_TO_UNLOCK_LEVEL_COMPLETE_DELAY = 1000L
        private const val INTERSTITIAL_DELAY = 500L
    }

    // Snapshot of the current ids and the level list, built by NavigationComputeInfoCombiner for
    // the navigation computations.
    data class NavigationComputeInfo(
        val currentLevelId: Long,
        val currentPuzzleId: Long,
        val levelList: List<LevelDto>
    )
}
