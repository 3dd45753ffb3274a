/*
 * Runs one session of the Classic Lines puzzle game. The current level id and puzzle id live in
 * serialized BehaviorSubjects, and the other state is derived from them. init() must run first. It
 * wires combineLatest pipelines that rebuild the quick-start mode, the current LevelDto, the
 * per-puzzle solved flags and the prev/next/locked navigation flags whenever those ids, the level
 * list or the solved-puzzle table change. It also forwards each real puzzle id to
 * PuzzleEngine.loadPuzzle. resume() and pause() attach and detach the engine's success stream, and
 * on each success onPuzzleSolved stores the solve, pays coins, unlocks what follows and, after a
 * delay, opens the next puzzle or publishes a LevelCompleteInfo. Navigation, tips and skipping go
 * through the coin and dialog coordinators.
 */
package com.oblatro.lines.classic

import android.view.MotionEvent
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.GameDiscountCoordinator
import com.oblatro.lines.GameSuggestionCoordinator
import com.oblatro.lines.GameType
import com.oblatro.lines.InterstitialRequest
import com.oblatro.lines.InterstitialRequestCoordinator
import com.oblatro.lines.LevelNavigationInfo
import com.oblatro.lines.OpenCoinShopDialogRequest
import com.oblatro.lines.OpenCoinShopDialogRequestCoordinator
import com.oblatro.lines.RateAppRequestCoordinator
import com.oblatro.lines.RemoteConfig
import com.oblatro.lines.classic.ClassicLinesQuickStartInfo.Mode
import com.oblatro.lines.classic.engine.PuzzleEngine
import com.oblatro.lines.classic.engine.PuzzleLayout
import com.oblatro.lines.classic.engine.PuzzleSolution
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider
import com.oblatro.lines.classic.level.LevelDto
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.database.entities.classic.ClassicSolvedPuzzleEntity
import com.oblatro.lines.database.entities.classic.ClassicUnlockedLevelEntity
import com.oblatro.lines.database.entities.classic.ClassicUnlockedPuzzleEntity
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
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
 * The coordinator for the game Classic Lines.
 * Only one session of the game is supported.
 */
@Singleton
class ClassicLinesCoordinator @Inject constructor(
        private val levelProvider: ClassicLinesLevelProvider,
        private val puzzleEngine: PuzzleEngine,
        private val localDatabase: LocalDatabase,
        private val analytics: Analytics,
        private val remoteConfig: RemoteConfig,
        private val coinsCoordinator: CoinsCoordinator,
        private val openCoinShopDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val rateAppRequestCoordinator: RateAppRequestCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val gameDiscountCoordinator: GameDiscountCoordinator,
        private val gameSuggestionCoordinator: GameSuggestionCoordinator
) {

    /**
     * Guards init() so its subscriptions are created only once; it is read and written only inside
     * the synchronized init().
     */
    private var initCalled: Boolean = false

    /**
     * Size of the solved-puzzle id list, refreshed each time the solved-puzzles pipeline in init()
     * recomputes; it stays 0 until that pipeline first emits.
     */
    var completePuzzleCount: Int = 0
        @Synchronized get
        private set

    /**
     * Starts as LEVEL_LIST and is replaced on an io thread whenever the quick-start pipeline in
     * init() emits.
     */
    var quickStartInfo: ClassicLinesQuickStartInfo = ClassicLinesQuickStartInfo(Mode.LEVEL_LIST)
        @Synchronized get
        private set

    /**
     * Id of the open level, NO_ID until openLevel runs. The subjects here are serialized because
     * onNext is called from io, computation and main threads below.
     */
    private val currentLevelIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()

    /**
     * Absent while the current id is NO_ID or is not found in the level list.
     */
    private val currentLevelSubject: Subject<Optional<LevelDto>> = BehaviorSubject.createDefault<Optional<LevelDto>>(Optional.absent()).toSerialized()

    /**
     * Id of the open puzzle; the init() pipeline drops NO_ID before anything reaches the engine.
     */
    private val currentPuzzleIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()

    /**
     * Position of the current puzzle inside its level plus one solved flag per puzzle, in level
     * order; seeded with position 0 and no flags.
     */
    private val levelProgressSubject: Subject<LevelProgress> = BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()

    /**
     * False hides navigation while a level-complete screen is pending; openPuzzle sets it back to
     * true.
     */
    private val navigationVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()

    private val hasPrevPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    private val hasNextPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Seeded true, so the next puzzle counts as locked until the navigation pipeline computes a
     * value.
     */
    private val nextPuzzleLockedSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * PublishSubject: it emits the coins awarded for each success, or 0 for an already-solved
     * puzzle, only to current subscribers and with no replay.
     */
    private val onPuzzleSuccessSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()

    /**
     * Starts as not complete; openPuzzle resets it to this value and openLevelCompleteDelayed
     * pushes a completed one.
     */
    private val levelCompleteInfoSubject: Subject<LevelCompleteInfo> = BehaviorSubject.createDefault(LevelCompleteInfo(false)).toSerialized()

    /**
     * Seeded from remote config when the coordinator is built; refreshTutorialStatus pushes a
     * fresh value, which reruns the quick-start pipeline.
     */
    private val tutorialEnabledSubject: Subject<Boolean> = BehaviorSubject
            .createDefault(remoteConfig.getBoolean("lines_1_tutorial_enabled"))
            .toSerialized()

    /**
     * Handle of the io task started by onPuzzleSolved.
     */
    private var markPuzzleSolvedDisposable: Disposable? = null

    /**
     * Disposed before each new schedule, so only the latest pending level-complete step can run.
     */
    private var openLevelCompleteDelayedDisposable: Disposable? = null

    /**
     * Disposed before each new schedule, so only the latest pending auto-advance can run.
     */
    private var openNextPuzzleDelayedDisposable: Disposable? = null

    /**
     * Target level of a paid skip, read later by the io task in openNextPuzzle.
     */
    private var unlockLevelId: Long? = null

    /**
     * Target puzzle of a paid skip, read later by the io task in openNextPuzzle.
     */
    private var unlockPuzzleId: Long? = null

    private var unlockAndOpenPuzzleDisposable: Disposable? = null

    private var monitorCurrentLevelDisposable: Disposable? = null

    private var monitorPuzzleSuccessDisposable: Disposable? = null

    private var monitorNextPrevPuzzlesDisposable: Disposable? = null

    private var monitorSolvedPuzzlesDisposable: Disposable? = null

    private var monitorQuickStartInfoDisposable: Disposable? = null

    /**
     * Synchronized, so two threads cannot both pass the initCalled check and build duplicate
     * pipelines.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        // Set before subscribing so a repeated call returns early. The pipelines below resolve the
        // current level (absent for NO_ID or an unknown id) and pass each puzzle id other than
        // NO_ID to the engine on the main thread. The seeded subjects let each pipeline emit once
        // the database and level-list sources have emitted.
        initCalled = true
        // quick start info
        monitorQuickStartInfoDisposable = Observable.combineLatest(
                localDatabase.classicPuzzleDao().getSolvedPuzzleIdListObservable(),
                localDatabase.configurationDao().getConfigurationEntryObservable("classic_lines_tutorial_shown").map { it.orNull()?.value?.toBoolean() ?: false },
                levelProvider.getLevelListObservable(),
                tutorialEnabledSubject,
                Function4<List<Long>, Boolean, List<LevelDto>, Boolean, ClassicLinesQuickStartInfo> { solvedPuzzleIdList, tutorialShown, levelList, tutorialEnabled ->
                    if (solvedPuzzleIdList.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty()) {
                        // Quick start applies only when nothing is solved and the first level has
                        // puzzles. The tutorial is chosen when remote config enables it and the
                        // configuration entry does not parse as true. Example: no solves, tutorial
                        // enabled and no entry gives TUTORIAL on the first level's first puzzle.
                        if (tutorialEnabled && !tutorialShown) {
                            ClassicLinesQuickStartInfo(Mode.TUTORIAL, levelId = levelList.first().id, puzzleId = levelList.first().puzzleIdList.first())
                        } else {
                            // With the tutorial disabled or already shown, the player starts
                            // straight on the same first puzzle.
                            ClassicLinesQuickStartInfo(Mode.FIRST_PUZZLE, levelId = levelList.first().id, puzzleId = levelList.first().puzzleIdList.first())
                        }
                    } else {
                        // Any solved puzzle, an empty level list or an empty first level sends the
                        // player to the level list.
                        ClassicLinesQuickStartInfo(Mode.LEVEL_LIST)
                    }
                })
                .observeOn(Schedulers.io())
                .subscribe { quickStartInfo ->
                    this.quickStartInfo = quickStartInfo
                }
        // current level
        monitorCurrentLevelDisposable = Observable.combineLatest(
                currentLevelIdSubject,
                levelProvider.getLevelListObservable(),
                BiFunction<Long, List<LevelDto>, Optional<LevelDto>> { levelId, levelList ->
                    Optional.fromNullable(levelList.find { level ->
                        level.id == levelId
                    })
                })
                .subscribeOn(Schedulers.computation())
                .subscribe { level ->
                    currentLevelSubject.onNext(level)
                }
        // open puzzle
        currentPuzzleIdSubject
                .filter { it != NO_ID }
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { puzzleId ->
                    puzzleEngine.loadPuzzle(puzzleId)
                }
        // monitor puzzles solved
        monitorSolvedPuzzlesDisposable = Observable.combineLatest(
                currentLevelIdSubject,
                currentPuzzleIdSubject,
                localDatabase.classicPuzzleDao().getSolvedPuzzleIdListObservable(),
                Function3<Long, Long, List<Long>, LevelProgress> { currentLevelId, currentPuzzleId, solvedPuzzleIdList ->
                    completePuzzleCount = solvedPuzzleIdList.size
                    // The user property is true when the solved ids cover every puzzle id across
                    // all levels. It blocks for the first level-list emission on each recompute.
                    analytics.setUserProperty("allFiguresCompleted", solvedPuzzleIdList.containsAll(levelProvider.getLevelListObservable().blockingFirst().asSequence().flatMap { it.puzzleIdList }.toSet()))
                    // An unknown level id, including NO_ID, yields the default LevelProgress.
                    val level = levelProvider.getLevel(currentLevelId) ?: return@Function3 LevelProgress()
                    // Walks the level's puzzles in order; the position stays 0 if the current
                    // puzzle is not in this level. Example: puzzles [10,11,12], current 11 and
                    // solved [10] give position 1 and flags [true,false,false].
                    var currentPuzzlePosition = 0
                    var position = 0
                    val puzzleStatusList = mutableListOf<Boolean>()
                    for (puzzleId in level.puzzleIdList) {
                        if (currentPuzzleId == puzzleId) {
                            currentPuzzlePosition = position
                        }
                        position++
                        puzzleStatusList.add(solvedPuzzleIdList.contains(puzzleId))
                    }
                    // Rebuilt whenever the level, the puzzle or the solved table changes, so flags
                    // update right after a solve is inserted.
                    LevelProgress(currentPuzzlePosition, puzzleStatusList)
                })
                .subscribeOn(Schedulers.computation())
                .subscribe({ progress ->
                    levelProgressSubject.onNext(progress)
                })
        // monitor next/previous puzzles
        monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
                currentLevelIdSubject,
                currentPuzzleIdSubject,
                levelProvider.getLevelListObservable(),
                Function3<Long, Long, List<LevelDto>, NavigationComputeInfo> { currentLevelId, currentPuzzleId, levelList -> NavigationComputeInfo(currentLevelId, currentPuzzleId, levelList) })
                .observeOn(Schedulers.computation())
                .subscribe { navigationComputeInfo ->
                    val level = levelProvider.getLevel(navigationComputeInfo.currentLevelId) ?: return@subscribe
                    // If the level or puzzle cannot be placed, nothing is emitted and the three
                    // navigation flags keep their previous values.
                    val levelPosition = navigationComputeInfo.levelList.indexOfFirst { it.id == navigationComputeInfo.currentLevelId }
                    if (levelPosition == -1) {
                        return@subscribe
                    }
                    // Index within the level, used both for the previous check and for finding the
                    // following puzzle.
                    val puzzlePosition = level.puzzleIdList.indexOf(navigationComputeInfo.currentPuzzleId)
                    if (puzzlePosition == -1) {
                        return@subscribe
                    }
                    // not the first puzzle of the first level
                    hasPrevPuzzleSubject.onNext(levelPosition > 0 || puzzlePosition > 0)
                    // not the last puzzle of the last level
                    val hasNextPuzzle = !(levelPosition >= navigationComputeInfo.levelList.size - 1 && puzzlePosition >= level.puzzleIdList.size - 1)
                    // Example with three levels: level index 2 at its last puzzle gives false; any
                    // earlier puzzle gives true.
                    hasNextPuzzleSubject.onNext(hasNextPuzzle)
                    // locked
                    if (hasNextPuzzle) {
                        // Inside the level, the next puzzle's unlock row decides;
                        // getPuzzleUnlocked is a blocking database read on the computation thread.
                        val nextPuzzleLocked = if (puzzlePosition + 1 < level.puzzleIdList.size) {
                            val puzzleId = level.puzzleIdList[puzzlePosition + 1]
                            !localDatabase.classicPuzzleDao().getPuzzleUnlocked(puzzleId)
                        } else {
                            // At the end of a level it finds the current level's index again and
                            // checks the first puzzle of the level after it. A missing following
                            // level or an empty one counts as locked.
                            val nextLevelPosition = navigationComputeInfo.levelList.indexOfFirst { it.id == navigationComputeInfo.currentLevelId }
                            if (nextLevelPosition == -1 || nextLevelPosition + 1 >= navigationComputeInfo.levelList.size) {
                                true
                            } else {
                                val nextLevel = navigationComputeInfo.levelList[nextLevelPosition + 1]
                                val puzzleId = nextLevel.puzzleIdList.firstOrNull()
                                if (puzzleId != null) {
                                    !localDatabase.classicPuzzleDao().getPuzzleUnlocked(puzzleId)
                                } else {
                                    true
                                }
                            }
                        }
                        nextPuzzleLockedSubject.onNext(nextPuzzleLocked)
                    } else {
                        // With no next puzzle, the lock flag is forced to true.
                        nextPuzzleLockedSubject.onNext(true)
                    }
                }
    }

    /**
     * Re-reads the tutorial flag so the quick-start mode can change after remote config updates.
     */
    fun refreshTutorialStatus() {
        tutorialEnabledSubject.onNext(remoteConfig.getBoolean("lines_1_tutorial_enabled"))
    }

    /**
     * Pair with pause(). Each engine success runs onPuzzleSolved on a computation thread.
     */
    fun resume() {
        // on puzzle solved
        monitorPuzzleSuccessDisposable = puzzleEngine.onPuzzleSuccessObservable
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    onPuzzleSolved()
                }
    }

    fun pause() {
        // Only the success stream is detached; the init() pipelines keep running.
        monitorPuzzleSuccessDisposable?.dispose()
    }

    val currentLevelIdObservable: Observable<Long>
        get() = currentLevelIdSubject

    val currentPuzzleIdObservable: Observable<Long>
        get() = currentPuzzleIdSubject

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = currentLevelSubject

    val levelProgressObservable: Observable<LevelProgress>
        get() = levelProgressSubject

    val navigationVisibleObservable: Observable<Boolean>
        get() = navigationVisibleSubject

    /**
     * Each access builds a new combined stream. It emits once all four sources have a value, which
     * the three seeded subjects always do.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo>
        get() = Observable.combineLatest(
                hasPrevPuzzleSubject,
                hasNextPuzzleSubject,
                nextPuzzleLockedSubject,
                featureAccessCoordinator.infiniteTipsEnabledObservable,
                Function4<Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> { hasPrevPuzzle, hasNextPuzzle, nextPuzzleLocked, infiniteTipsEnabled ->
                    LevelNavigationInfo(hasPrevPuzzle, hasNextPuzzle, nextPuzzleLocked, infiniteTipsEnabled)
                })

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo>
        get() = levelCompleteInfoSubject

    /**
     * Adds the puzzle's global index, counting puzzles across all levels in list order, or -1 if
     * no level holds the id. Example: levels [[10,11],[20,21]] and layout id 20 give position 2.
     */
    val puzzleLayoutObservable: Observable<PuzzleLayout>
        get() = puzzleEngine.puzzleLayoutObservable
                .map { puzzleLayout ->
                    val position = levelProvider.getLevelListObservable().blockingFirst().asSequence().flatMap { it.puzzleIdList }.indexOfFirst { it == puzzleLayout.id }
                    puzzleLayout.copy(position = position)
                }

    val puzzleSolutionObservable: Observable<PuzzleSolution>
        get() = puzzleEngine.puzzleSolutionObservable

    val onPuzzleSuccessObservable: Observable<Int>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    /**
     * The init() pipelines pick up the new id to refresh the current level, progress and
     * navigation.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * Re-enables input, clears any completed state and shows navigation before publishing the id.
     * The engine load happens through the init() pipeline, not here.
     */
    fun openPuzzle(puzzleId: Long) {
        synchronized(this) {
            inputDisabled = false
        }
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    /**
     * Set true when a success is handled and back to false by openPuzzle or a delayed step. Touch
     * events are dropped while it is true.
     */
    private var inputDisabled = false

    /**
     * Reads the latest values of the BehaviorSubjects without waiting, then does the database work
     * and routing on an io thread.
     */
    private fun onPuzzleSolved() {
        inputDisabled = true
        val levelId = currentLevelIdSubject.blockingFirst()
        val puzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.getLevelListObservable().blockingFirst()
        val levelProgress = levelProgressSubject.blockingFirst()

        // hint is the engine's tip progress scaled to a whole percent; for example 0.5 becomes 50.
        analytics.log("game_feedback",
                "game" to "lines 1",
                "level" to levelId,
                "sublevel" to levelProgress.currentPuzzlePosition,
                "id" to puzzleId,
                "feedback" to "success",
                "hint" to (puzzleEngine.tipProgress * 100).toInt()
        )

        // solvedPuzzleIdList below is read before this solve is inserted, so it tells first-time
        // solves from repeats.
        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            var nextLevelId: Long? = null
            var nextPuzzleId: Long? = null

            val level = levelProvider.getLevel(levelId) ?: return@scheduleDirect
            val solvedPuzzleIdList = localDatabase.classicPuzzleDao().getSolvedPuzzleIdList()

            // give coins
            if (!solvedPuzzleIdList.contains(puzzleId)) {
                // Coins are paid and the solve stored only the first time a puzzle is solved; a
                // repeat reports 0 coins to subscribers.
                coinsCoordinator.addCoins(level.coinsReward)
                localDatabase.classicPuzzleDao().insertSolvedPuzzle(ClassicSolvedPuzzleEntity(puzzleId))
                onPuzzleSuccessSubject.onNext(level.coinsReward)
            } else {
                onPuzzleSuccessSubject.onNext(0)
            }

            val puzzlePosition = level.puzzleIdList.indexOf(puzzleId)
            if (puzzlePosition == -1) {
                return@scheduleDirect
            }
            // If every puzzle was already solved before this run, the level counts as solved only
            // when this is its last puzzle. Otherwise the list is re-read after the insert.
            // Example: puzzles [1,2,3] with 1 and 3 solved earlier; solving 2 re-reads [1,2,3], so
            // the level is solved.
            val levelSolved = if (solvedPuzzleIdList.containsAll(level.puzzleIdList.sorted())) {
                level.puzzleIdList.last() == puzzleId
            } else {
                localDatabase.classicPuzzleDao().getSolvedPuzzleIdList().containsAll(level.puzzleIdList.sorted())
            }

            // unlock next puzzle
            if (!levelSolved && puzzlePosition + 1 < level.puzzleIdList.size) {
                // While the level is unfinished and has a following puzzle, that puzzle is
                // unlocked and becomes the next target.
                nextPuzzleId = level.puzzleIdList[puzzlePosition + 1]
                localDatabase.classicPuzzleDao().insertUnlockedPuzzle(ClassicUnlockedPuzzleEntity(nextPuzzleId))
            } else {
                // When the level is solved or this was its last puzzle, the next level is
                // unlocked, and its first unsolved puzzle (else its first) is unlocked and
                // targeted. On the last level both targets stay null.
                val levelPosition = levelList.indexOfFirst { it.id == levelId }
                if (levelPosition == -1) {
                    return@scheduleDirect
                }
                if (levelPosition + 1 < levelList.size) {
                    val nextLevel = levelList[levelPosition + 1]
                    nextLevelId = nextLevel.id
                    localDatabase.classicLevelDao().insertUnlockedLevel(ClassicUnlockedLevelEntity(nextLevel.id))
                    nextPuzzleId = (nextLevel.puzzleIdList.find { puzzleId -> !solvedPuzzleIdList.contains(puzzleId) }
                            ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect)
                    localDatabase.classicPuzzleDao().insertUnlockedPuzzle(ClassicUnlockedPuzzleEntity(nextPuzzleId))
                }
            }

            // Identifies the final puzzle of the whole game, the last puzzle of the last level.
            val lastPuzzleId = levelList.last().puzzleIdList.last()
            val lastPuzzle = lastPuzzleId == puzzleId

            // A solved level hides navigation and shows the complete screen with the next targets.
            // An unsolved final puzzle shows it flagged as last. Any other case opens the next
            // target after 1000 ms.
            if (levelSolved) {
                navigationVisibleSubject.onNext(false)
                analytics.log("view_result",
                        "game" to "lines 1",
                        "level" to levelId,
                        "win" to true)
                openLevelCompleteDelayed(level.name, nextLevelId, nextPuzzleId)
            } else {
                if (lastPuzzle) {
                    navigationVisibleSubject.onNext(false)
                    openLevelCompleteDelayed(level.name, lastPuzzle = lastPuzzle)
                } else {
                    openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId, 1000)
                }
            }
        }
    }

    /**
     * Cancels any pending complete screen. After 1000 ms it re-enables input, requests at most one
     * promotional dialog and publishes the completed info.
     */
    private fun openLevelCompleteDelayed(levelName: String, nextLevelId: Long? = null, nextPuzzleId: Long? = null, lastPuzzle: Boolean = false) {
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable = Schedulers.computation().scheduleDirect({
            synchronized(this) {
                inputDisabled = false
            }
            // Reads the level id when the delay ends, which is the id used for both remote-config
            // lists.
            val levelId = currentLevelIdSubject.blockingFirst()
            // Comma-separated level ids; entries that do not parse as a Long are skipped. Example:
            // "3,7,12" marks level 7 as discounted.
            val levelDiscounted = remoteConfig.getString("sales_levels").split(",").mapNotNull { it.toLongOrNull() }.contains(levelId)
            val dialogOpened = if (levelDiscounted) {
                gameDiscountCoordinator.requestGameDiscountDialog(GameType.CLASSIC_LINES, levelId)
            } else {
                false
            }
            // Uses the same comma-separated id format as sales_levels.
            val levelSuggestion = remoteConfig.getString("discover_games_levels").split(",").mapNotNull { it.toLongOrNull() }.contains(levelId)
            // The suggestion dialog is requested only when no discount dialog opened, so at most
            // one of the two is shown.
            if (!dialogOpened && levelSuggestion) {
                gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.CLASSIC_LINES, levelId)
            }
            // Navigation stays hidden until openPuzzle is called again, for example through
            // openNextLevel.
            levelCompleteInfoSubject.onNext(LevelCompleteInfo(true, levelName, nextLevelId, nextPuzzleId, lastPuzzle))
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * The previous pending step is cancelled first. If both targets are null, nothing new is
     * scheduled.
     */
    private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?, delay: Long) {
        openNextPuzzleDelayedDisposable?.dispose()
        if (nextLevelId == null && nextPuzzleId == null) {
            return
        }
        // Runs after the given delay, 1000 ms from onPuzzleSolved, so the success feedback can
        // show before the next puzzle loads.
        openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect({
            synchronized(this) {
                inputDisabled = false
            }
            // The level is opened before the puzzle, so pipelines combining both ids see the new
            // level with the new puzzle.
            nextLevelId?.let { levelId ->
                openLevel(levelId)
            }
            nextPuzzleId?.let { puzzleId ->
                openPuzzle(puzzleId)
                // Reaching the puzzle with id OPEN_RATE_APP_PUZZLE_ID this way shows the rate
                // dialog instead of an interstitial.
                if (puzzleId == OPEN_RATE_APP_PUZZLE_ID) {
                    rateAppRequestCoordinator.openRateAppDialog()
                } else {
                    interstitialRequestCoordinator.requestInterstitial(InterstitialRequest(InterstitialRequest.Type.POST_PUZZLE_SOLVED, "inter_after_sublevels_success"))
                }
            }
        }, delay, TimeUnit.MILLISECONDS)
    }

    /**
     * Steps back within the level, or to the last puzzle of the previous level; at the first
     * puzzle of the first level it does nothing. Going back never checks locks or coins.
     */
    fun openPrevPuzzle() {
        val levelId = currentLevelIdSubject.blockingFirst()
        val puzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.getLevelListObservable().blockingFirst()
        val level = levelProvider.getLevel(levelId) ?: return
        val puzzlePosition = level.puzzleIdList.indexOf(puzzleId)
        if (puzzlePosition == -1) {
            return
        }
        val targetPuzzleId: Long?
        val targetLevelId: Long?
        if (puzzlePosition - 1 < 0) {
            // go to previous level
            val levelPosition = levelList.indexOfFirst { it.id == levelId }
            if (levelPosition == -1) {
                return
            }
            if (levelPosition - 1 >= 0) {
                // not the first level
                val previousLevel = levelList[levelPosition - 1]
                // An empty previous level stops the move.
                targetPuzzleId = previousLevel.puzzleIdList.lastOrNull() ?: return
                targetLevelId = previousLevel.id
            } else {
                // first level, first puzzle
                targetPuzzleId = null
                targetLevelId = null
            }
        } else {
            // same level, previous puzzle
            targetPuzzleId = level.puzzleIdList[puzzlePosition - 1]
            targetLevelId = null
        }
        // The level is opened first for the same reason as in openNextPuzzle.
        targetLevelId?.let {
            openLevel(it)
        }
        targetPuzzleId?.let {
            openPuzzle(it)
        }
    }

    /**
     * Moves forward within the level or to the next level's first puzzle. A locked target must be
     * bought for 200 coins.
     */
    fun openNextPuzzle() {
        val levelId = currentLevelIdSubject.blockingFirst()
        val puzzleId = currentPuzzleIdSubject.blockingFirst()
        val levelList = levelProvider.getLevelListObservable().blockingFirst()
        val level = levelProvider.getLevel(levelId) ?: return
        val puzzlePosition = level.puzzleIdList.indexOf(puzzleId)
        if (puzzlePosition == -1) {
            return
        }
        val targetPuzzleId: Long?
        val targetLevelId: Long?
        if (puzzlePosition + 1 >= level.puzzleIdList.size) {
            // go to next level
            val levelPosition = levelList.indexOfFirst { it.id == levelId }
            if (levelPosition == -1) {
                return
            }
            if (levelPosition + 1 < levelList.size) {
                // not the last level
                val nextLevel = levelList[levelPosition + 1]
                // An empty next level stops the move before any coins are spent.
                targetPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
                targetLevelId = nextLevel.id
            } else {
                // last level, last puzzle
                targetPuzzleId = null
                targetLevelId = null
            }
        } else {
            // same level, next puzzle
            targetPuzzleId = level.puzzleIdList[puzzlePosition + 1]
            targetLevelId = null
        }
        // unlock and go to next puzzle
        val nextPuzzleLocked = nextPuzzleLockedSubject.blockingFirst()
        if (nextPuzzleLocked) {
            // buy puzzle
            if (coinsCoordinator.spendCoins(200)) {
                // The targets are stored in fields and read when the io task runs, so a second
                // purchase before then replaces them.
                unlockLevelId = targetLevelId
                unlockPuzzleId = targetPuzzleId
                unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                    unlockLevelId?.let { unlockedLevelId ->
                        localDatabase.classicLevelDao().insertUnlockedLevel(ClassicUnlockedLevelEntity(unlockedLevelId))
                        openLevel(unlockedLevelId)
                    }
                    unlockPuzzleId?.let { unlockedPuzzleId ->
                        localDatabase.classicPuzzleDao().insertUnlockedPuzzle(ClassicUnlockedPuzzleEntity(unlockedPuzzleId))
                        openPuzzle(unlockedPuzzleId)
                    }
                }
            } else {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.CLASSIC_LINES_SKIP_PUZZLE))
            }
        } else {
            // open puzzle
            targetLevelId?.let { id ->
                openLevel(id)
            }
            targetPuzzleId?.let { id ->
                openPuzzle(id)
            }
        }
    }

    /**
     * Reopens the current level's first puzzle without changing the level id; an unknown or empty
     * level does nothing.
     */
    fun restartLevel() {
        val levelId = currentLevelIdSubject.blockingFirst()
        val level = levelProvider.getLevel(levelId) ?: return
        level.puzzleIdList.firstOrNull()?.let { firstPuzzleId ->
            openPuzzle(firstPuzzleId)
        }
    }

    /**
     * Called with the targets from a LevelCompleteInfo; openPuzzle also shows navigation again and
     * resets the completed state.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    /**
     * Drops input between a success and the delayed follow-up so the solved board cannot be
     * changed.
     */
    fun onPuzzleMotionEvent(e: MotionEvent) {
        if (inputDisabled) return
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    val tipInProgress: Boolean
        get() = puzzleEngine.tipInProgress

    /**
     * With infinite tips the engine shows a tip for free. Otherwise 100 coins are spent first, and
     * the coin shop opens when they cannot be.
     */
    fun showTip() {
        // check if infinite tips enabled
        val infiniteTipsEnabled = featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()
        if (infiniteTipsEnabled) {
            puzzleEngine.showTip()
            return
        }
        val enoughCoins = coinsCoordinator.spendCoins(100)
        if (enoughCoins) {
            puzzleEngine.showTip()
        } else {
            openCoinShopDialogRequestCoordinator.requestOpenDialog((OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.CLASSIC_LINES_TIP)))
        }
    }

    fun clearSolution() {
        puzzleEngine.clearSolution()
    }

    /**
     * On an io thread, writes unlock rows for every level and every puzzle in one transaction.
     */
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList = levelProvider.getLevelListObservable().blockingFirst()
            val puzzlesIdList = mutableListOf<Long>()
            localDatabase.runInTransaction {
                levelList.forEach { level ->
                    puzzlesIdList.addAll(level.puzzleIdList)
                    localDatabase.classicLevelDao().insertUnlockedLevel(ClassicUnlockedLevelEntity(level.id))
                }
                puzzlesIdList.forEach { puzzleId ->
                    localDatabase.classicPuzzleDao().insertUnlockedPuzzle(ClassicUnlockedPuzzleEntity(puzzleId))
                }
            }
        }
    }

    /**
     * Inserts a solved row for every puzzle of every level in one transaction, with no coins paid.
     * The solved-list pipelines in init() consume the result.
     */
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val levelList = levelProvider.getLevelListObservable().blockingFirst()
            val puzzlesIdList = mutableListOf<Long>()
            localDatabase.runInTransaction {
                levelList.forEach { level ->
                    puzzlesIdList.addAll(level.puzzleIdList)
                }
                puzzlesIdList.forEach { puzzleId ->
                    localDatabase.classicPuzzleDao().insertSolvedPuzzle(ClassicSolvedPuzzleEntity(puzzleId))
                }
            }
        }
    }

    companion object {

        /**
         * Marker for "nothing open"; the init() pipelines filter or default on it.
         */
        private const val NO_ID = -1L

        /**
         * Puzzle id that, when opened automatically after a success, brings up the rate-app
         * dialog.
         */
        private const val OPEN_RATE_APP_PUZZLE_ID = 4L

    }

    /**
     * Bundles the three combined values so the navigation subscriber can read them as one item.
     */
    private data class NavigationComputeInfo(val currentLevelId: Long, val currentPuzzleId: Long, val levelList: List<LevelDto>)
}
