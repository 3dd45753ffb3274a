/*
 * Runs the Save Dude puzzle game. The open level and puzzle ids live in serialized
 * BehaviorSubjects, and from them, the catalog and the solved and unlocked puzzle tables the class
 * derives progress, navigation flags and the level-complete state. init wires three combineLatest
 * pipelines that push into the derived subjects, and the public observables expose those subjects.
 * Navigation methods read the latest ids with blockingFirst, work out the neighbouring puzzle
 * across level boundaries in catalog order, and push new ids back, which re-runs the pipelines.
 * Solve, fail and skip paths schedule database writes and delayed follow-ups on Rx schedulers,
 * keeping each Disposable in a field so a newer action or dispose() can cancel it.
 */
package com.oblatro.lines.savedude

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
import com.oblatro.lines.RemoteConfig
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.savedude.catalog.LevelDto
import com.oblatro.lines.savedude.catalog.SaveDudeCatalogProvider
import com.oblatro.lines.savedude.database.SaveDudeDatabase
import com.oblatro.lines.savedude.database.SolvedPuzzleEntity
import com.oblatro.lines.savedude.database.UnlockedLevelEntity
import com.oblatro.lines.savedude.database.UnlockedPuzzleEntity
import io.reactivex.Observable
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
 * Singleton, so every injector shares one set of current ids and pipelines; the derived subjects
 * only move off their defaults after init has subscribed the pipelines.
 */
@Singleton
class SaveDudeCoordinator @Inject constructor(
        private val catalogProvider: SaveDudeCatalogProvider,
        private val saveDudeDatabase: SaveDudeDatabase,
        private val analytics: Analytics,
        private val coinsCoordinator: CoinsCoordinator,
        private val openCoinShopDialogRequestCoordinator: OpenCoinShopDialogRequestCoordinator,
        private val interstitialRequestCoordinator: InterstitialRequestCoordinator,
        private val featureAccessCoordinator: FeatureAccessCoordinator,
        private val remoteConfig: RemoteConfig,
        private val gameDiscountCoordinator: GameDiscountCoordinator,
        private val gameSuggestionCoordinator: GameSuggestionCoordinator
) {

    /**
     * Use this observable to monitor current opened level id
     */
    private val currentLevelIdSubject = BehaviorSubject.createDefault(NO_ID).toSerialized()

    /**
     * Use this observable to monitor current opened level catalog
     */
    private val currentLevelSubject = BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()

    /**
     * Use this observable to monitor current opened puzzle id
     */
    private val currentPuzzleIdSubject = BehaviorSubject.createDefault(NO_ID).toSerialized()

    /**
     * Use this observable to monitor current level progress
     */
    private val levelProgressSubject = BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()

    /**
     * Whether the navigation hud is visible
     */
    private val navigationVisibleSubject = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Set by the navigation pipeline in init: true unless the open puzzle is the first puzzle of
     * the first catalog level.
     */
    private val hasPrevPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * False only when the open puzzle is the last puzzle of the last level; it also stays false
     * until the navigation pipeline first emits.
     */
    private val hasNextPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()

    /**
     * True unless the neighbouring puzzle is stored as unlocked. openNextPuzzle reads it to decide
     * whether a skip costs coins, and because it starts true, a skip before the pipeline emits is
     * treated as locked.
     */
    private val nextPuzzleLockedSubject = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Hidden again by every openPuzzle call and shown only by the task in
     * openLevelCompleteDelayed.
     */
    private val levelCompleteInfoSubject = BehaviorSubject.createDefault(LevelCompleteInfo(visible = false)).toSerialized()

    /**
     * Event streams without replay: a subscriber only sees events emitted after it subscribes,
     * unlike the BehaviorSubjects above.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Carries the coins granted for the solve, or 0 when the puzzle was already in the solved
     * table.
     */
    private val onPuzzleSuccessSubject = PublishSubject.create<Int>().toSerialized()

    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Guards init so the pipelines are subscribed only once; it is read and written under the
     * object's monitor.
     */
    private var initCalled = false

    /**
     * Subscriptions created by init and released by dispose().
     */
    private var monitorCurrentLevelDisposable: Disposable? = null

    private var monitorSolvedPuzzlesDisposable: Disposable? = null

    private var monitorNextPrevPuzzlesDisposable: Disposable? = null

    /**
     * Handles to pending one-shot work, kept so a later call or dispose() can cancel that work
     * before it runs.
     */
    private var markPuzzleSolvedDisposable: Disposable? = null

    private var restartPuzzleDisposable: Disposable? = null

    private var openLevelCompleteDelayedDisposable: Disposable? = null

    private var openNextPuzzleDelayedDisposable: Disposable? = null

    private var unlockAndOpenPuzzleDisposable: Disposable? = null

    /**
     * Target level of a paid skip, read later inside the io task of openNextPuzzle; null means the
     * skip stays in the current level.
     */
    private var unlockLevelId: Long? = null

    /**
     * Target puzzle of a paid skip; when null the io task opens and unlocks no puzzle.
     */
    private var unlockPuzzleId: Long? = null

    /**
     * Number of solved puzzles. Threading-safe.
     */
    var completePuzzleCount = 0
        /**
         * Written from the solved-puzzle pipeline with the size of each list emitted by the solved
         * id stream, so it counts stored solves across all levels, not just the open one.
         */
        @Synchronized get
        private set

    /**
     * Repeat calls return at once, because initCalled is checked and set while holding the lock.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            // Already initialized
            return
        }
        initCalled = true

        // Re-resolves the level when either the id changes or the catalog emits a new list, so a
        // catalog that loads after openLevel still fills currentLevelSubject; the list value is
        // ignored and getLevel is asked instead.
        val currentLevelObservable = Observable
                .combineLatest(currentLevelIdSubject, catalogProvider.levelListObservable, BiFunction<Long, List<LevelDto>, Long> { levelId, _ -> levelId })
        monitorCurrentLevelDisposable = currentLevelObservable.subscribe { levelId ->
            val level = catalogProvider.getLevel(levelId)
            // Absent whenever getLevel finds no level for the id.
            currentLevelSubject.onNext(Optional.fromNullable(level))
        }

        // Recomputes progress on the computation scheduler whenever the level id, the puzzle id or
        // the stored solved list changes, including when the same puzzle id is pushed again.
        val solvedPuzzleObservable = Observable.combineLatest(
                currentLevelIdSubject.observeOn(Schedulers.computation()),
                currentPuzzleIdSubject.observeOn(Schedulers.computation()),
                saveDudeDatabase.puzzleDao().getSolvedPuzzleIdListObservable().observeOn(Schedulers.computation()),
                Function3<Long, Long, List<Long>, LevelProgress> { currentLevelId, currentPuzzleId, solvedPuzzleIds ->
                    completePuzzleCount = solvedPuzzleIds.size

                    // Blocks this computation thread until the catalog stream has emitted at least
                    // once, then uses that list.
                    val currentLevelList = catalogProvider.levelListObservable.blockingFirst()
                    val allPuzzleIdSet = currentLevelList.flatMap { it.puzzleIdList }.toSet()
                    // An empty catalog never counts as completed, because containsAll over an
                    // empty set would otherwise return true.
                    val allDudeCompleted = allPuzzleIdSet.isNotEmpty() && solvedPuzzleIds.containsAll(allPuzzleIdSet)
                    analytics.setUserProperty("allDudeCompleted", allDudeCompleted)

                    // An unknown level, for example while the id is still NO_ID, yields a default
                    // LevelProgress.
                    val level = catalogProvider.getLevel(currentLevelId)
                            ?: return@Function3 LevelProgress()
                    // Example: puzzles [5, 7, 9], current 7 and solved [5, 9] give position 1 and
                    // flags [true, false, true]; a current id not found in the level leaves the
                    // position at 0.
                    var currentPuzzlePosition = 0
                    val solvedList = ArrayList<Boolean>()
                    level.puzzleIdList.forEachIndexed { index, puzzleId ->
                        if (currentPuzzleId == puzzleId) {
                            currentPuzzlePosition = index
                        }
                        solvedList += solvedPuzzleIds.contains(puzzleId)
                    }
                    LevelProgress(currentPuzzlePosition, solvedList)
                }
        )
        monitorSolvedPuzzlesDisposable = solvedPuzzleObservable.subscribe { progress ->
            levelProgressSubject.onNext(progress)
        }

        // distinctUntilChanged drops repeated ids, so the same puzzle id pushed again by
        // onPuzzleFailure does not recompute navigation; the trailing observeOn keeps the
        // subscriber, including its database lookup, on a computation thread.
        val nextPrevPuzzleObservable = Observable.combineLatest(
                currentLevelIdSubject.distinctUntilChanged().observeOn(Schedulers.computation()),
                currentPuzzleIdSubject.distinctUntilChanged().observeOn(Schedulers.computation()),
                catalogProvider.levelListObservable.observeOn(Schedulers.computation()),
                Function3<Long, Long, List<LevelDto>, NavigationComputeInfo> { currentLevelId, currentPuzzleId, currentLevelList ->
                    NavigationComputeInfo(
                            currentLevelId = currentLevelId,
                            currentPuzzleId = currentPuzzleId,
                            levelList = currentLevelList,
                    )
                }
        ).observeOn(Schedulers.computation())

        // When the level or puzzle cannot be located, all three navigation flags keep their
        // previous values.
        monitorNextPrevPuzzlesDisposable = nextPrevPuzzleObservable.subscribe { info ->
            val level = catalogProvider.getLevel(info.currentLevelId) ?: return@subscribe
            val currentLevelIndex = info.levelList.indexOfFirst { it.id == info.currentLevelId }
            if (currentLevelIndex == -1) {
                return@subscribe
            }
            val currentPuzzleIndex = level.puzzleIdList.indexOf(info.currentPuzzleId)
            if (currentPuzzleIndex == -1) {
                return@subscribe
            }
            // A previous puzzle exists unless the open one is index 0 in catalog level 0.
            hasPrevPuzzleSubject.onNext(currentLevelIndex > 0 || currentPuzzleIndex > 0)
            // Example: 3 levels, open level index 2 holding 4 puzzles, open puzzle index 3: both
            // indices are at their last positions, so hasNext is false.
            val hasNext = !(currentLevelIndex >= info.levelList.size - 1 && currentPuzzleIndex >= level.puzzleIdList.size - 1)
            hasNextPuzzleSubject.onNext(hasNext)
            var locked = true
            if (hasNext) {
                // The neighbour is the next puzzle in this level or, after its last one, the first
                // puzzle of the next level; a next level with no puzzles gives null, which leaves
                // locked true.
                val nextPuzzleId = when {
                    currentPuzzleIndex + 1 >= level.puzzleIdList.size -> if (currentLevelIndex + 1 < info.levelList.size) info.levelList[currentLevelIndex + 1].puzzleIdList.firstOrNull() else null
                    else -> level.puzzleIdList[currentPuzzleIndex + 1]
                }
                if (nextPuzzleId != null) {
                    // Synchronous database query run on the computation thread that delivers the
                    // navigation info.
                    locked = !saveDudeDatabase.puzzleDao().getPuzzleUnlocked(nextPuzzleId)
                }
            }
            nextPuzzleLockedSubject.onNext(locked)
        }
    }

    /**
     * Cancels the pipelines and any pending delayed or io work; the subjects keep their last
     * values.
     */
    @Synchronized
    fun dispose() {
        monitorCurrentLevelDisposable?.dispose()
        monitorSolvedPuzzlesDisposable?.dispose()
        monitorNextPrevPuzzlesDisposable?.dispose()
        markPuzzleSolvedDisposable?.dispose()
        restartPuzzleDisposable?.dispose()
        openLevelCompleteDelayedDisposable?.dispose()
        openNextPuzzleDelayedDisposable?.dispose()
        unlockAndOpenPuzzleDisposable?.dispose()
    }

    /**
     * The subjects are returned typed as Observable, so callers get the streams without the onNext
     * API.
     */
    val currentLevelIdObservable: Observable<Long> get() {
        return currentLevelIdSubject
    }

    /**
     * Emits Optional.absent() until a level id is resolved against the catalog.
     */
    fun getCurrentLevelObservable(): Observable<Optional<LevelDto>> {
        return currentLevelSubject
    }

    val currentPuzzleIdObservable: Observable<Long> get() {
        return currentPuzzleIdSubject
    }

    val levelProgressObservable: Observable<LevelProgress> get() {
        return levelProgressSubject
    }

    val navigationVisibleObservable: Observable<Boolean> get() {
        return navigationVisibleSubject
    }

    /**
     * Built anew on each access. combineLatest waits for all four inputs; the three
     * BehaviorSubjects always hold a value, so the first emission depends on the infinite tips
     * stream.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() {
        return Observable.combineLatest(
                hasPrevPuzzleSubject,
                hasNextPuzzleSubject,
                nextPuzzleLockedSubject,
                featureAccessCoordinator.infiniteTipsEnabledObservable,
                Function4<Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> { hasPrevPuzzle, hasNextPuzzle, nextPuzzleLocked, infiniteTips ->
                    LevelNavigationInfo(
                            hasPrevPuzzle = hasPrevPuzzle,
                            hasNextPuzzle = hasNextPuzzle,
                            nextPuzzleLocked = nextPuzzleLocked,
                            infiniteTips = infiniteTips,
                    )
                }
        )
    }

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() {
        return levelCompleteInfoSubject
    }

    val onInteractedObservable: Observable<Unit> get() {
        return onInteractedSubject
    }

    val onPuzzleSuccessObservable: Observable<Int> get() {
        return onPuzzleSuccessSubject
    }

    val onPuzzleFailureObservable: Observable<Unit> get() {
        return onPuzzleFailureSubject
    }

    /**
     * Changes only the level id and leaves the puzzle id alone, so callers that switch levels
     * follow it with openPuzzle.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * Hides the level-complete screen and shows the navigation HUD before emitting the new id,
     * which then drives the progress and navigation pipelines.
     */
    fun openPuzzle(puzzleId: Long) {
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    /**
     * Cancels a pending failure restart and a pending level-complete screen, so neither can
     * override the puzzle opened here.
     */
    fun openPrevPuzzle() {
        restartPuzzleDisposable?.dispose()
        openLevelCompleteDelayedDisposable?.dispose()

        // On a BehaviorSubject blockingFirst returns the current value at once; on the catalog
        // stream it waits for a first emission.
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentLevelList = catalogProvider.levelListObservable.blockingFirst()

        val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return
        val currentPuzzleIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzleIndex == -1) {
            return
        }

        val prevPuzzleId: Long?
        var prevLevelId: Long? = null
        // Example: at puzzle index 0 of level index 2 this opens the last puzzle of level index 1;
        // at puzzle index 0 of level index 0 nothing opens.
        if (currentPuzzleIndex - 1 < 0) {
            val currentLevelIndex: Int = currentLevelList.indexOfFirst { it.id == currentLevelId }
            if (currentLevelIndex == -1) {
                return
            }
            if (currentLevelIndex - 1 >= 0) {
                val prevLevel = currentLevelList[currentLevelIndex - 1]
                prevLevelId = prevLevel.id
                // A previous level without puzzles aborts the whole move, so the level id is not
                // changed either.
                prevPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
            } else {
                prevPuzzleId = null
            }
        } else {
            prevPuzzleId = currentLevel.puzzleIdList[currentPuzzleIndex - 1]
        }
        // Level first, then puzzle, so both pipelines already have the new level id when the
        // puzzle id arrives.
        prevLevelId?.let { openLevel(it) }
        prevPuzzleId?.let { openPuzzle(it) }
    }

    /**
     * Works like openPrevPuzzle in the forward direction, but moving to a locked puzzle costs 200
     * coins and stores it as unlocked.
     */
    fun openNextPuzzle() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentLevelList = catalogProvider.levelListObservable.blockingFirst()

        val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return
        val currentPuzzleIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (currentPuzzleIndex == -1) {
            return
        }

        val nextPuzzleId: Long?
        var nextLevelId: Long? = null
        // Past the level's last puzzle, the target is the first puzzle of the next level in
        // catalog order.
        if (currentPuzzleIndex + 1 >= currentLevel.puzzleIdList.size) {
            val index = currentLevelList.indexOfFirst { it.id == currentLevelId }
            if (index == -1) {
                return
            }
            if (index + 1 < currentLevelList.size) {
                val nextLevel = currentLevelList[index + 1]
                nextLevelId = nextLevel.id
                nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
            } else {
                // Last level and last puzzle
                nextPuzzleId = null
            }
        } else {
            nextPuzzleId = currentLevel.puzzleIdList[currentPuzzleIndex + 1]
        }

        // Uses the last flag published by the navigation pipeline instead of querying the database
        // here.
        val nextPuzzleLocked = nextPuzzleLockedSubject.blockingFirst()
        if (nextPuzzleLocked) {
            // When spendCoins returns false, the coin shop is requested and nothing is opened or
            // cancelled.
            if (!coinsCoordinator.spendCoins(200)) {
                openCoinShopDialogRequestCoordinator.requestOpenDialog(OpenCoinShopDialogRequest(
                        origin = OpenCoinShopDialogRequest.Origin.SAVE_DUDE_SKIP_PUZZLE))
                return
            }

            restartPuzzleDisposable?.dispose()
            openLevelCompleteDelayedDisposable?.dispose()

            // Kept in fields because the io task below reads them when it runs.
            unlockLevelId = nextLevelId
            unlockPuzzleId = nextPuzzleId

            // On the io scheduler, each unlock row is written before its id is opened; a null
            // level id means the target is in the same level, so only the puzzle step runs.
            unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
                unlockLevelId?.let { levelId ->
                    saveDudeDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(levelId = levelId))
                    openLevel(levelId)
                }

                unlockPuzzleId?.let { puzzleId ->
                    saveDudeDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId = puzzleId))
                    openPuzzle(puzzleId)
                }
            }

        } else {
            // The next puzzle is already unlocked, so it opens at once with no charge.
            restartPuzzleDisposable?.dispose()
            openLevelCompleteDelayedDisposable?.dispose()
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let { openPuzzle(it) }
        }
    }

    /**
     * Reopens the level's first puzzle; rows in the solved table are left untouched.
     */
    fun restartLevel() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return
        currentLevel.puzzleIdList.firstOrNull()?.let { openPuzzle(it) }
    }

    /**
     * Opens the level before the puzzle, the same order used by the other navigation methods.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    fun onInteracted() {
        onInteractedSubject.onNext(Unit)
    }

    /**
     * Ids are captured on the caller's thread before scheduling, so the io task works on the
     * puzzle that was solved even if the player navigates meanwhile.
     */
    fun onPuzzleSuccess() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentLevelList = catalogProvider.levelListObservable.blockingFirst()

        analytics.log("game_feedback", "game" to "dude", "level" to currentLevelId, "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition, "id" to currentPuzzleId, "feedback" to "success")

        markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
            val currentLevel = catalogProvider.getLevel(currentLevelId) ?: return@scheduleDirect

            // Snapshot taken before this puzzle is inserted; the reward is granted only when the
            // puzzle is missing from it.
            val solvedPuzzleIdList = saveDudeDatabase.puzzleDao().getSolvedPuzzleIdList()
            // Example: with a level reward of 5, the first solve adds 5 coins and emits 5, and a
            // replay emits 0.
            val coinReward = if (!solvedPuzzleIdList.contains(currentPuzzleId)) {
                saveDudeDatabase.puzzleDao().insertSolvedPuzzle(SolvedPuzzleEntity(puzzleId = currentPuzzleId))
                currentLevel.coinsReward.also {
                    coinsCoordinator.addCoins(it)
                }
            } else {
                0
            }

            onPuzzleSuccessSubject.onNext(coinReward)

            val currentPuzzleIndex = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
            if (currentPuzzleIndex == -1) {
                // Current PuzzleId not found in current Level
                return@scheduleDirect
            }

            // Example: puzzles [10, 11, 12]. On a replay where all three are already solved,
            // levelComplete is true only for 12. If the snapshot lacked a puzzle, the fresh read
            // taken after the insert decides, so solving the last missing puzzle completes the
            // level whatever its position.
            val levelComplete = if (solvedPuzzleIdList.containsAll(currentLevel.puzzleIdList.sorted())) {
                // All puzzles in this Level were already solved, so according to local cache the Level is complete
                currentLevel.puzzleIdList.last() == currentPuzzleId
            } else {
                // Retrieve a fresh list of solved puzzles, check again, then set levelComplete flag
                val freshSolvedPuzzleIdList = saveDudeDatabase.puzzleDao().getSolvedPuzzleIdList()
                freshSolvedPuzzleIdList.containsAll(currentLevel.puzzleIdList.sorted())
            }

            val nextPuzzleId: Long?
            val nextLevelId: Long?
            if (levelComplete || currentPuzzleIndex + 1 >= currentLevel.puzzleIdList.size) {
                // Last puzzle in the level completed
                val currentLevelIndex: Int = currentLevelList.indexOfFirst { it.id == currentLevelId }
                if (currentLevelIndex == -1) {
                    return@scheduleDirect
                }
                if (currentLevelIndex + 1 < currentLevelList.size) {
                    val nextLevel = currentLevelList[currentLevelIndex + 1]
                    nextLevelId = nextLevel.id
                    saveDudeDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(levelId = nextLevel.id))
                    // Picks the first puzzle of the next level not in the pre-insert snapshot and
                    // falls back to its first puzzle; an empty next level ends the task here
                    // without showing any screen.
                    nextPuzzleId = nextLevel.puzzleIdList.firstOrNull { !solvedPuzzleIdList.contains(it) }
                            ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
                    saveDudeDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId = nextPuzzleId))
                } else {
                    // Last level and last puzzle
                    nextLevelId = null
                    nextPuzzleId = null
                }
            } else {
                nextLevelId = null
                // Inside the level, the following puzzle is stored as unlocked even when it is
                // already solved.
                nextPuzzleId = currentLevel.puzzleIdList[currentPuzzleIndex + 1].also {
                    saveDudeDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId = it))
                }
            }
            // True only when the solved puzzle is the very last puzzle of the last catalog level.
            val allPuzzlesUnlocked = currentLevelList.last().puzzleIdList.last() == currentPuzzleId
            // The level-complete screen takes priority; otherwise solving the game's final puzzle
            // shows it with isLastPuzzle; otherwise the next puzzle opens after one second.
            if (levelComplete) {
                // display level complete screen
                navigationVisibleSubject.onNext(false)
                analytics.log("view_result", "game" to "dude", "level" to currentLevelId, "win" to true)
                openLevelCompleteDelayed(levelName = currentLevel.name,
                        nextLevelId = nextLevelId, nextPuzzleId = nextPuzzleId)
            } else if (allPuzzlesUnlocked) {
                // Player finished the game
                navigationVisibleSubject.onNext(false)
                openLevelCompleteDelayed(levelName = currentLevel.name, isLastPuzzle = true)
            } else {
                // Open the next puzzle
                openNextPuzzleDelayedAfterSuccess(nextLevelId = nextLevelId, nextPuzzleId = nextPuzzleId, delay = 1000L)
            }
        }
    }

    /**
     * Logs the failure and emits the failure event, then pushes the same puzzle id again after one
     * second so the puzzle restarts; a newer failure replaces the pending restart, and the
     * navigation methods cancel it.
     */
    fun onPuzzleFailure() {
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        analytics.log("game_feedback", "game" to "dude", "level" to currentLevelId, "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition, "id" to currentPuzzleId, "feedback" to "fail")
        onPuzzleFailureSubject.onNext(Unit)

        restartPuzzleDisposable?.dispose()
        restartPuzzleDisposable = Schedulers.computation().scheduleDirect({
            currentPuzzleIdSubject.onNext(currentPuzzleId)
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * After one second, consults remote config to maybe request a discount dialog or, failing
     * that, a game suggestion dialog for this level, then shows the level-complete info. A second
     * call cancels the first call's pending task.
     */
    private fun openLevelCompleteDelayed(levelName: String, nextLevelId: Long? = null, nextPuzzleId: Long? = null, isLastPuzzle: Boolean = false) {
        openLevelCompleteDelayedDisposable?.dispose()
        openLevelCompleteDelayedDisposable = Schedulers.computation().scheduleDirect({
            // The level id is read when the task fires, not when it is scheduled.
            val currentLevelId = currentLevelIdSubject.blockingFirst()
            // Comma-separated level ids. Entries that do not parse as a Long are skipped.
            val levelsWithDiscount = remoteConfig.getString("sales_levels").split(",").mapNotNull { it.toLongOrNull() }
            // The suggestion dialog is requested only when requestGameDiscountDialog did not
            // report a request, so this task asks for at most one of the two.
            var dialogRequested = false
            if (levelsWithDiscount.contains(currentLevelId)) {
                dialogRequested = gameDiscountCoordinator.requestGameDiscountDialog(GameType.SAVE_DUDE, currentLevelId)
            }

            val levelsWithSuggestion = remoteConfig.getString("discover_games_levels").split(",").mapNotNull { it.toLongOrNull() }
            if (!dialogRequested && levelsWithSuggestion.contains(currentLevelId)) {
                gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.SAVE_DUDE, currentLevelId)
            }

            levelCompleteInfoSubject.onNext(LevelCompleteInfo(visible = true, levelName = levelName,
                    nextLevelId = nextLevelId, nextPuzzleId = nextPuzzleId, isLastPuzzle = isLastPuzzle))
        }, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * Cancels any earlier pending advance. Nothing is scheduled when both ids are null, and the
     * interstitial is requested only when a puzzle is actually opened.
     */
    private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?, delay: Long) {
        openNextPuzzleDelayedDisposable?.dispose()
        if (nextLevelId != null || nextPuzzleId != null) {
            openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect({
                nextLevelId?.let { openLevel(it) }
                nextPuzzleId?.let {
                    openPuzzle(it)
                    interstitialRequestCoordinator.requestInterstitial(InterstitialRequest(type = InterstitialRequest.Type.POST_PUZZLE_SOLVED, placement = "inter_after_sublevels_success"))
                }
            }, delay, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Stores every catalog level and puzzle as unlocked in one transaction on the io scheduler;
     * the open puzzle is not changed.
     */
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val currentLevelList = catalogProvider.levelListObservable.blockingFirst()
            val allPuzzles = currentLevelList.flatMap { it.puzzleIdList }
            saveDudeDatabase.runInTransaction {
                currentLevelList.forEach {
                    saveDudeDatabase.levelDao().insertUnlockedLevel(UnlockedLevelEntity(levelId = it.id))
                }
                allPuzzles.forEach {
                    saveDudeDatabase.puzzleDao().insertUnlockedPuzzle(UnlockedPuzzleEntity(puzzleId = it))
                }
            }
        }
    }

    /**
     * Stores every catalog puzzle as solved in one transaction on the io scheduler; unlike
     * onPuzzleSuccess it grants no coins and unlocks nothing.
     */
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val currentLevelList = catalogProvider.levelListObservable.blockingFirst()
            val allPuzzles = currentLevelList.flatMap { it.puzzleIdList }
            saveDudeDatabase.runInTransaction {
                allPuzzles.forEach {
                    saveDudeDatabase.puzzleDao().insertSolvedPuzzle(SolvedPuzzleEntity(puzzleId = it))
                }
            }
        }
    }

    companion object {

        /**
         * Marks that no level or puzzle is open yet; both id subjects start with it.
         */
        private const val NO_ID = -1L
    }

    /**
     * Holds the three navigation inputs of one combineLatest emission, which the subscriber in
     * init reads to compute the navigation flags.
     */
    private data class NavigationComputeInfo(
            val currentLevelId: Long,
            val currentPuzzleId: Long,
            val levelList: List<LevelDto>,
    )
}
