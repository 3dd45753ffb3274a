/*
 * Holds the state of one puzzle game and drives it with RxJava subjects. openLevel, openPuzzle and
 * the navigation methods push the current level id, puzzle id and restart iteration. The monitors
 * started by init combine these with GameDao lists and the loaded game catalog to produce level
 * progress, quick-start info, prev/next flags and the current level. onPuzzleSuccess runs a
 * chained pipeline: it shows feedback, marks the puzzle solved, unlocks what follows, awards
 * coins, may wait for a purchase dialog, and then opens either the next puzzle or the
 * level-complete state. Lasting state is held in BehaviorSubjects, so late subscribers get the
 * latest value, and methods read it with blockingFirst. One-shot events such as tips, clears and
 * dialog requests go through PublishSubjects.
 */
package com.oblatro.lines.gamecontainer

import com.oblatro.lines.game.base.LevelNavigationInfo
import com.oblatro.lines.game.base.LevelProgress
import com.oblatro.lines.game.base.PuzzleProgressStatus
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.AddCoinsOutcome
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.GameCatalogProvider
import com.oblatro.lines.game.base.GameDescriptionProvider
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.base.LevelDescription
import com.oblatro.lines.gamedao.GameDao
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.rateapp.RateAppRequestCoordinator
import com.oblatro.lines.shop.CoinShopDialogRequestCoordinator
import com.oblatro.lines.shop.OpenCoinShopDialogRequest
import com.oblatro.lines.utils.Initializable
import com.oblatro.lines.utils.ShowUnlockGameDialogRequest

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Unit

/**
 * This class contains game state (aka game model).
 */
class GameCoordinator(
    val gameType: String,
    val tipsSupported: Boolean,
    private val gameDao: GameDao,
    private val gameCatalogProvider: GameCatalogProvider,
    private val analytics: Analytics,
    private val adCoordinator: AdCoordinator,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val gameDiscountDialogRequester: GameDiscountDialogRequester,
    private val gameSuggestionDialogRequester: GameSuggestionDialogRequester,
    private val openCoinShopDialogRequestCoordinator: CoinShopDialogRequestCoordinator,
    private val purchaseGameDialogRequester: PurchaseGameDialogRequester,
    private val rateAppRequestCoordinator: RateAppRequestCoordinator,
    private val gameDescriptionProvider: GameDescriptionProvider,
    private val remoteConfig: RemoteConfig
) : Initializable {

    /**
     * Size of the latest solved-puzzle list from the DAO. It is written inside the solved-puzzles
     * combineLatest function and stays 0 until init has run and every source of that monitor has
     * emitted.
     */
    var completePuzzleCount: Int = 0
        @Synchronized get
        private set

    /**
     * Subscriptions opened by the start methods that init calls; each start method stores its
     * handle in one of these fields.
     */
    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorSolvedPuzzlesDisposable: Disposable? = null
    private var monitorNextPrevPuzzlesDisposable: Disposable? = null
    private var monitorQuickStartInfoDisposable: Disposable? = null
    /**
     * Handle of the running success pipeline. onPuzzleSuccess disposes it before starting a new
     * one, so a second success call cancels a pipeline that is still waiting on feedback or
     * dialogs.
     */
    private var onPuzzleSuccessDisposable: Disposable? = null
    /**
     * Pending delayed interstitial request from openNextPuzzleAfterSuccess; a new success replaces
     * it.
     */
    private var openInterstitialDelayedDisposable: Disposable? = null
    // Restarts the current puzzle after a failure
    private var restartPuzzleDisposable: Disposable? = null
    /**
     * Pending io-thread job from a paid skip in openNextPuzzleDefault that unlocks and opens the
     * next puzzle or level.
     */
    private var unlockAndOpenPuzzleDisposable: Disposable? = null
    /**
     * Pending delayed level-complete dialog trigger. restartLevel, openNextLevel and each new
     * openLevelComplete dispose it, so a dialog scheduled for an earlier completion does not
     * appear after the player has moved on.
     */
    private var triggerLevelCompleteDialogDisposable: Disposable? = null
    /**
     * One-shot repair of the stored unlock state; it runs once, after the catalog first reports
     * loaded.
     */
    private var ensureUnlockedLevelsAndPuzzlesDisposable: Disposable? = null
    /**
     * Subscription that copies the DAO's unlocked level ids into unlockedLevelIdListSubject.
     */
    private var monitorUnlockedLevelIdListDisposable: Disposable? = null

    /**
     * Wrong answers since the last logged success. incrementFailureCount raises it, and
     * logPuzzleSuccess sends it as wrong_answers_count and then sets it back to 0.
     */
    private var failureCount: Int = 0

    /**
     * Tips paid for with coins on the current puzzle. showTip raises it only on a paid tip, and
     * openPuzzle and computeNavigationDefault reset it to 0.
     */
    private var hintCount: Int = 0

    /**
     * Guards init: getAndSet checks and sets the flag in one atomic step, so a second or
     * concurrent call cannot start duplicate subscriptions.
     */
    private val initCalled = AtomicBoolean(false)
    /**
     * Holds false until init has set up all monitors, then true. As a BehaviorSubject it replays
     * the latest value to late subscribers.
     */
    private val initializedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    override val initializedObservable: Observable<Boolean> get() = initializedSubject

    /**
     * The super offer config names its games by GameType; a game without one gets no offers.
     */
    private val offerGameType: GameType? = GameType.values().firstOrNull { it.name == gameType }

    /**
     * Latest quick-start choice. It defaults to the level list and
     * startGameQuickStartInfoMonitoring replaces it on a computation thread.
     */
    var quickStartInfo: GameQuickStartInfo =
        GameQuickStartInfo(GameQuickStartInfo.Mode.LEVEL_LIST)
        @Synchronized get
        private set

    companion object {
        /**
         * Initial value of the current level and puzzle id subjects, meaning nothing has been
         * opened yet. Catalog lookups find no level for it, and currentPuzzleInfoObservable
         * filters it out.
         */
        const val NO_ID = -1L
    }

    /**
     * Every subscription is made before initializedSubject turns true. The monitors wait on the
     * catalog-loaded streams themselves, so init does not need the catalog to be ready yet.
     */
    override fun init() {
        if (initCalled.getAndSet(true)) return

        ensureUnlockedLevelsAndPuzzlesConsistency()
        startGameQuickStartInfoMonitoring()
        startCurrentLevelMonitoring()
        startMonitoringSolvedPuzzles()
        startMonitoringNextPrevPuzzles()
        startMonitoringUnlockedLevelList()
        initializedSubject.onNext(true)
    }

    private fun ensureUnlockedLevelsAndPuzzlesConsistency() {
        // filter and take(1) wait for the first true. ignoreElements turns that into a
        // Completable, so the subscribe block is the completion action and runs once, on a
        // computation thread, rather than once per emission.
        ensureUnlockedLevelsAndPuzzlesDisposable =
            gameCatalogProvider.getGameCatalogLoadedObservable()
                .filter { it }
                .take(1)
                .ignoreElements()
                .observeOn(Schedulers.computation())
                .subscribe {
                    val gameCatalog = gameCatalogProvider.gameCatalog
                    // An empty catalog has no first level for levels.first() below, so the repair
                    // stops here and changes nothing.
                    if (gameCatalog.levels.isEmpty()) return@subscribe
                    // Snapshots taken before any deletion. The level list is read again further
                    // down, because the deletions below may change it.
                    val unlockedLevelIdSet = gameDao.getUnlockedLevelIdList()
                    val unlockedPuzzleIdSet = gameDao.getUnlockedPuzzleIdList()
                    // Unlocked levels that have no unlocked puzzle.
                    val orphanedLevels =
                        gameCatalog.levels.filter { unlockedLevelIdSet.contains(it.id) }
                            .filter {
                                // A level without puzzles can never have an unlocked puzzle, so it
                                // counts as orphaned whenever it is unlocked.
                                if (it.puzzleIdList.isEmpty()) {
                                    true
                                } else {
                                    !it.puzzleIdList.any { puzzleId ->
                                        unlockedPuzzleIdSet.contains(puzzleId)
                                    }
                                }
                            }
                    // The first level is deleted here too if it is orphaned; the steps below then
                    // unlock it again together with its first puzzle.
                    orphanedLevels.forEach { gameDao.deleteUnlockedLevel(it.id) }

                    // The first level and its first puzzle are always unlocked.
                    val firstLevel = gameCatalog.levels.first()
                    // This read comes after the deletions, so a first level removed above is
                    // marked unlocked again.
                    if (!gameDao.getUnlockedLevelIdList().contains(firstLevel.id)) {
                        gameDao.markLevelUnlocked(firstLevel.id)
                    }
                    if (firstLevel.puzzleIdList.isNotEmpty()) {
                        val firstPuzzleId = firstLevel.puzzleIdList.first()
                        if (!gameDao.getUnlockedPuzzleIdList().contains(firstPuzzleId)) {
                            gameDao.markPuzzleUnlocked(firstPuzzleId)
                        }
                    }
                }
    }

    /**
     * Chooses between opening the first puzzle directly and showing the level list. FIRST_PUZZLE
     * is chosen only while no puzzle is solved and the first level has at least one puzzle;
     * otherwise LEVEL_LIST is chosen. Example: solved [] and a first level with puzzles [7, 8]
     * give FIRST_PUZZLE with that level's id and puzzle 7. Once 7 is solved, the next DAO emission
     * switches the choice to LEVEL_LIST.
     */
    private fun startGameQuickStartInfoMonitoring() {
        val solvedPuzzles = gameDao.getSolvedPuzzleIdListObservable()

        // Re-read the levels each time the game catalog is loaded.
        val levels = gameCatalogProvider.onGameCatalogLoadedObservable
            .map { gameCatalogProvider.gameCatalog.levels }

        // combineLatest emits nothing until both the solved list and one catalog load have
        // arrived, so quickStartInfo keeps its LEVEL_LIST default until then.
        val monitorQuickStartInfoObservable =
            Observable.combineLatest(
                solvedPuzzles, levels,
                { solvedPuzzleIds: List<Long>, levelList: List<LevelDescription> ->
                    if (solvedPuzzleIds.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty()) {
                        val firstLevel = levelList.first()
                        val firstPuzzle = firstLevel.puzzleIdList.first()
                        GameQuickStartInfo(
                            GameQuickStartInfo.Mode.FIRST_PUZZLE,
                            firstLevel.id, firstPuzzle
                        )
                    } else {
                        GameQuickStartInfo(
                            GameQuickStartInfo.Mode.LEVEL_LIST
                        )
                    }
                }
            ).observeOn(Schedulers.computation())
        monitorQuickStartInfoDisposable =
            monitorQuickStartInfoObservable.subscribe {
                quickStartInfo = it
            }
    }

    /**
     * Resolves the current level id to its catalog entry and publishes it on currentLevelSubject
     * as an Optional. An id that is not in the catalog, NO_ID included, yields Optional.empty().
     */
    private fun startCurrentLevelMonitoring() {

        val currentLevelObservable = currentLevelIdSubject

        // Emits once, when the game catalog has been loaded.
        val levels = gameCatalogProvider.getGameCatalogLoadedObservable()
            .filter { it }
            .take(1)

        // The catalog stream completes after one item. combineLatest keeps that item and runs the
        // lookup again on every later level id change.
        val monitorCurrentLevelObservable =
            Observable.combineLatest(
                currentLevelObservable, levels,
                { currentLevelId2: Long, _: Boolean ->
                    Optional.ofNullable(gameCatalogProvider.gameCatalog.levels.firstOrNull {
                        it.id == currentLevelId2
                    })
                }
            ).subscribeOn(Schedulers.computation())
        monitorCurrentLevelDisposable =
            monitorCurrentLevelObservable.subscribe {
                currentLevelSubject.onNext(it)
            }
    }

    /**
     * Builds the LevelProgress of the current level from six inputs and publishes it on
     * levelProgressSubject. A change to the current level, the current puzzle, the unlocked
     * puzzles, the solved puzzles or the unlocked levels recomputes it. Each run also updates
     * completePuzzleCount and the allPuzzlesCompleted user property. No value appears until the
     * catalog has loaded, because the catalog input emits only then.
     */
    private fun startMonitoringSolvedPuzzles() {
        val currentLevelId = currentLevelIdSubject
        val currentPuzzleId = currentPuzzleIdSubject
        val unlockedPuzzles = gameDao.getUnlockedPuzzleIdListObservable()
        val solvedPuzzles = gameDao.getSolvedPuzzleIdListObservable()

        // Emits once, when the game catalog has been loaded.
        val levels = gameCatalogProvider.getGameCatalogLoadedObservable()
            .filter { it }
            .take(1)

        // Drops the first id of the DAO's unlocked level list before the filter below. An empty
        // list passes through unchanged, since subList(1, 0) would throw.
        val unlockedLevelIdList =
            unlockedLevelIdListSubject.map { if (it.isEmpty()) it else it.subList(1, it.size) }

        val monitorSolvedLevelsObservable = Observable.combineLatest(
            currentLevelId, currentPuzzleId,
            unlockedPuzzles, solvedPuzzles,
            levels, unlockedLevelIdList,
            { currentLevelId2: Long, currentPuzzleId2: Long, unlockedPuzzleIdList: List<Long>, solvedPuzzleIdList: List<Long>,
              _: Boolean, unlockedLevelIdList2: List<Long> ->

                completePuzzleCount = solvedPuzzleIdList.size

                val gameCatalog = gameCatalogProvider.gameCatalog
                val levels2 = gameCatalog.levels

                val allPuzzles = levels2.flatMap { it.puzzleIdList }.toSet()
                // A non-empty catalog is required, so an empty catalog never counts as all
                // completed. Example: catalog puzzles {1, 2, 3} and solved [1, 2, 3, 9] give true;
                // solved [1, 2] gives false.
                val allPuzzlesCompleted = allPuzzles.isNotEmpty() && solvedPuzzleIdList.containsAll(allPuzzles)
                analytics.setUserProperty("allPuzzlesCompleted", allPuzzlesCompleted)

                // The first unlocked level is left out; the others are kept when they are current or have progress.
                val showGameProgressRedundantLevels = unlockedLevelIdList2.filter { levelId ->
                    if (levelId == currentLevelId2) {
                        true
                    } else {
                        val levelDescription = gameCatalog.getLevel(levelId)
                        if (levelDescription != null) {
                            val levelIndex = gameCatalog.levels.indexOfFirst { it.id == levelId }
                            // The next level's puzzle ids go into getCompletionRatio together with
                            // this level's; the last level passes null.
                            val nextLevelDescription =
                                gameCatalog.levels.getOrNull(levelIndex + 1)
                            val levelCompletionRatio = LevelDescription.getCompletionRatio(
                                levelDescription.puzzleIdList,
                                unlockedPuzzleIdList.toSet(),
                                solvedPuzzleIdList.toSet(),
                                nextLevelDescription?.puzzleIdList
                            )
                            levelCompletionRatio > 0
                        } else {
                            // Level is not in the game catalog
                            false
                        }
                    }
                }

                // An unknown current level id, such as NO_ID before any level is opened, produces
                // an empty LevelProgress.
                val levelDescription = gameCatalog.getLevel(currentLevelId2)
                if (levelDescription != null) {
                    val levelIndex = gameCatalog.levels.indexOfFirst { it.id == levelDescription.id }
                    val nextLevelDescription = gameCatalog.levels.getOrNull(levelIndex + 1)
                    createLevelProgress(
                        levelDescription.tutorial, levelDescription.id, currentPuzzleId2,
                        levelDescription.puzzleIdList, unlockedPuzzleIdList, solvedPuzzleIdList,
                        nextLevelDescription?.puzzleIdList,
                        offerGameType?.let {
                            // Positions inside the current level that carry an offer. Without an
                            // offerGameType the list is empty, so no puzzle can get WITH_OFFER.
                            coinsCoordinator.getPuzzleWithOfferInLevelPositionList(it, currentLevelId2)
                        } ?: emptyList(), showGameProgressRedundantLevels
                    )
                } else {
                    LevelProgress()
                }
            }
        ).subscribeOn(Schedulers.computation())
        monitorSolvedPuzzlesDisposable =
            monitorSolvedLevelsObservable.subscribe {
                levelProgressSubject.onNext(it)
            }
    }

    /**
     * Maps each puzzle of the current level to a status and adds the level's completion ratio and
     * the last level index. Solved takes precedence over offer: the solved current puzzle shows
     * CURRENT and other solved puzzles show SOLVED. An unsolved puzzle with an offer shows
     * WITH_OFFER even when it is current. Example: puzzles [11, 12, 13], current 12, solved [11]
     * and offers at positions [1, 2] give [SOLVED, WITH_OFFER, WITH_OFFER].
     */
    private fun createLevelProgress(
        currentLevelTutorial: Boolean,
        currentLevelId: Long,
        currentPuzzleId: Long,
        currentLevelPuzzleIdList: List<Long>,
        unlockedPuzzleIdList: List<Long>,
        solvedPuzzleIdList: List<Long>,
        nextLevelPuzzleIdList: List<Long>? = null,
        puzzleWithOfferInLevelPositionList: List<Int> = emptyList(),
        showGameProgressRedundantLevels: List<Long> = emptyList()
    ): LevelProgress {
        // This is -1 when the current puzzle is not in this level; then no entry becomes CURRENT,
        // and the -1 is stored as the position.
        val currentLevelPuzzlePosition = currentLevelPuzzleIdList.indexOf(currentPuzzleId)
        val puzzleProgressStatuses: List<PuzzleProgressStatus> =
            currentLevelPuzzleIdList.mapIndexed { index, puzzleId ->
                val isPuzzleWithOffer: Boolean =
                    puzzleWithOfferInLevelPositionList.contains(index)
                val isPuzzleSolved = solvedPuzzleIdList.contains(puzzleId)
                val isCurrentPuzzle = currentLevelPuzzlePosition == index
                when {
                    // Solved puzzles never get the offer status.
                    isPuzzleSolved -> if (isCurrentPuzzle) PuzzleProgressStatus.CURRENT else PuzzleProgressStatus.SOLVED
                    isPuzzleWithOffer -> PuzzleProgressStatus.WITH_OFFER
                    isCurrentPuzzle -> PuzzleProgressStatus.CURRENT
                    else -> PuzzleProgressStatus.NOT_SOLVED
                }
            }
        val completionRatio = LevelDescription.getCompletionRatio(
            currentLevelPuzzleIdList,
            unlockedPuzzleIdList.toSet(), solvedPuzzleIdList.toSet(),
            nextLevelPuzzleIdList
        )
        // levels.size - 1 is the index of the last catalog level, not a count of levels.
        return LevelProgress(
            currentLevelTutorial,
            currentLevelId,
            gameCatalogProvider.gameCatalog.levels.size - 1,
            showGameProgressRedundantLevels,
            currentLevelPuzzlePosition,
            puzzleProgressStatuses,
            completionRatio
        )
    }

    /**
     * Recomputes the prev/next flags whenever the current level or puzzle id changes, once the
     * catalog has loaded. Handling runs on a computation thread, because it reads the DAO.
     */
    private fun startMonitoringNextPrevPuzzles() {
        val currentLevelId = currentLevelIdSubject
        val currentPuzzleId = currentPuzzleIdSubject

        // Emits once, when the game catalog has been loaded.
        val levels = gameCatalogProvider.getGameCatalogLoadedObservable()
            .filter { it }
            .take(1)

        val monitorNextPrevPuzzleObservable = Observable.combineLatest(
            currentLevelId, currentPuzzleId, levels,
            { currentLevelId2: Long, currentPuzzleId2: Long, _: Boolean ->
                val levels2 = gameCatalogProvider.gameCatalog.levels
                // The level list is captured at emission time, so computeNavigationDefault works
                // on that snapshot.
                NavigationComputeInfo(currentLevelId2, currentPuzzleId2, levels2)
            }
        ).observeOn(Schedulers.computation())
        monitorNextPrevPuzzlesDisposable =
            monitorNextPrevPuzzleObservable.subscribe {
                computeNavigationDefault(it)
            }
    }

    /**
     * Copies the DAO's unlocked level ids into unlockedLevelIdListSubject. That subject feeds
     * startMonitoringSolvedPuzzles and the pay check in openNextLevel.
     */
    private fun startMonitoringUnlockedLevelList() {
        val monitorUnlockedLevelIdListObservable = gameDao.getUnlockedLevelIdListObservable()
        monitorUnlockedLevelIdListDisposable = monitorUnlockedLevelIdListObservable.subscribe{
            unlockedLevelIdListSubject.onNext(it)
        }
    }

    /**
     * Derives the hasPrev, hasNext and next-locked flags from the current position. A previous
     * puzzle exists unless this is the first puzzle of the first level; a next one exists unless
     * this is the last puzzle of the last level. Example: 3 levels, current level index 1 with 4
     * puzzles, puzzle index 3. hasPrev is true and hasNext is true. The next puzzle is the first
     * one of level index 2, and it counts as locked unless the DAO reports it unlocked. An unknown
     * level or puzzle returns early and leaves all subjects unchanged.
     */
    private fun computeNavigationDefault(computeNavigationInfo: NavigationComputeInfo) {
        val levelDescription =
            gameCatalogProvider.gameCatalog.getLevel(computeNavigationInfo.currentLevelId) ?: return
        val levelIndex =
            computeNavigationInfo.levelList.indexOfFirst {
                it.id == computeNavigationInfo.currentLevelId
            }
        if (levelIndex == -1) return
        val puzzleIndex =
            levelDescription.puzzleIdList.indexOf(computeNavigationInfo.currentPuzzleId)
        if (puzzleIndex == -1) return
        hasPrevPuzzleSubject.onNext(levelIndex > 0 || puzzleIndex > 0)
        val hasNextPuzzle = !(
                levelIndex >= computeNavigationInfo.levelList.size-1 &&
                        puzzleIndex >= levelDescription.puzzleIdList.size -1
                )
        hasNextPuzzleSubject.onNext(hasNextPuzzle)
        val isNextPuzzleLocked = if (hasNextPuzzle) {
            val nextPuzzleId = puzzleIndex.let {
                val nextIndex = it + 1
                // Past the end of this level, the candidate is the first puzzle of the next level;
                // an empty next level yields null, which counts as locked.
                if (nextIndex >= levelDescription.puzzleIdList.size) {
                    // Try to fetch the next level's first puzzle
                    val currentLevelIndex = computeNavigationInfo.levelList.indexOfFirst {
                        it.id == computeNavigationInfo.currentLevelId
                    }
                    val nextLevelIndex = currentLevelIndex + 1
                    if (currentLevelIndex != -1 && nextLevelIndex < computeNavigationInfo.levelList.size) {
                        computeNavigationInfo.levelList[nextLevelIndex].puzzleIdList.firstOrNull()
                    } else {
                        null
                    }
                } else {
                    levelDescription.puzzleIdList[nextIndex]
                }
            }
            if (nextPuzzleId != null) {
                // Reads the unlock state directly from the DAO on each position change, so the
                // flag reflects unlocks written before this emission.
                !gameDao.getPuzzleUnlocked(nextPuzzleId)
            } else {
                // No next puzzle found: treat as locked
                true
            }
        } else {
            true
        }
        nextPuzzleLockedSubject.onNext(isNextPuzzleLocked)
        // hintCount resets only when none of the early returns above was taken, that is, when the
        // position was valid.
        synchronized(this) { hintCount = 0 }
    }

    /**
     * Serialized, so that calls from the UI and from scheduler callbacks such as the restart and
     * unlock jobs cannot overlap; it starts at NO_ID.
     */
    private val currentLevelIdSubject: Subject<Long> =
        BehaviorSubject.createDefault(NO_ID).toSerialized()

    val currentLevelIdObservable: Observable<Long> get() = currentLevelIdSubject

    /**
     * Emitting the same id again matters here: onPuzzleFailure pushes the current id once more as
     * part of a restart.
     */
    private val currentPuzzleIdSubject: Subject<Long> =
        BehaviorSubject.createDefault(NO_ID).toSerialized()

    val currentPuzzleIdObservable: Observable<Long> get() = currentPuzzleIdSubject

    // Incremented each time the current puzzle is restarted.
    private val currentPuzzleIterationSubject: Subject<Int> =
        BehaviorSubject.createDefault(0).toSerialized()

    // Cache for puzzle positions to avoid flatMap on every puzzle change
    private val puzzlePositionByIdMap: MutableMap<Long, Int> = mutableMapOf()

    /**
     * Emits once a real puzzle id and a present level both exist, and again on any change of
     * puzzle, iteration or level. Each access of this property builds a new combineLatest chain.
     * The level id and the 1-based position inside the level are read with blockingFirst at
     * emission time, so the position comes from the latest LevelProgress rather than from
     * puzzleId.
     */
    val currentPuzzleInfoObservable: Observable<CurrentPuzzleInfo> get() =
        Observable.combineLatest<Long, Int, Optional<LevelDescription>, CurrentPuzzleInfo>(
            currentPuzzleIdSubject.filter { it != NO_ID },
            currentPuzzleIterationSubject,
            currentLevelSubject.filter { it.isPresent },
            { puzzleId, puzzleIteration, currentLevelOptional ->
                val currentLevel = currentLevelOptional.get()
                // Use cached puzzle position to avoid flatMap on every invocation
                val puzzlePosition = puzzlePositionByIdMap.getOrPut(puzzleId) {
                    // The position is the index across all levels in catalog order. Example:
                    // levels with puzzles [5, 6] and [7] give position 2 for puzzle 7. An id found
                    // in no level stores -1 in the cache.
                    val allPuzzles = gameCatalogProvider.gameCatalog.levels.flatMap { it.puzzleIdList }
                    allPuzzles.indexOfFirst { it == puzzleId }
                }
                CurrentPuzzleInfo(
                    puzzleId, puzzleIteration, puzzlePosition,
                    currentLevel.colorScheme,
                    currentLevel.tutorial,
                    currentLevelIdSubject.blockingFirst(),
                    levelProgressSubject.blockingFirst().currentPuzzlePosition + 1,
                    coinsCoordinator.getCoinCount()
                )
            }
        )

    /**
     * Written only by startCurrentLevelMonitoring; it stays empty until a level id from the
     * catalog is opened.
     */
    private val currentLevelSubject: Subject<Optional<LevelDescription>> =
        BehaviorSubject.createDefault<Optional<LevelDescription>>(Optional.empty()).toSerialized()

    fun getCurrentLevelObservable(): Observable<Optional<LevelDescription>> = currentLevelSubject

    /**
     * While no level is current, the catalog's default color scheme is used.
     */
    val levelColorSchemeObservable: Observable<LevelColorScheme> get() = getCurrentLevelObservable()
        .map {
            val gameCatalog = gameCatalogProvider.gameCatalog
            it.orElse(null)?.colorScheme ?: gameCatalog.defaultLevelColorScheme
        }

    /**
     * Holds an empty LevelProgress until the solved-puzzles monitor first emits. The success, skip
     * and puzzle-info paths read its currentPuzzlePosition synchronously.
     */
    private val levelProgressSubject: Subject<LevelProgress> =
        BehaviorSubject.createDefault(LevelProgress()).toSerialized()

    val levelProgressObservable: Observable<LevelProgress> get() = levelProgressSubject

    /**
     * Set to false when the level-complete state opens and back to true by openPuzzle.
     */
    private val navigationVisibleSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(true).toSerialized()

    val navigationVisibleObservable: Observable<Boolean> get() = navigationVisibleSubject

    private val hasPrevPuzzleSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    private val hasNextPuzzleSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(false).toSerialized()

    /**
     * Starts true, so the next puzzle counts as locked until computeNavigationDefault has run.
     * openNextPuzzleDefault reads it to decide whether a skip must be paid for.
     */
    private val nextPuzzleLockedSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Set to false by onPuzzleSuccess and onPuzzleFailure. Only onPuzzleReadyToInteract can set it
     * back to true.
     */
    private val navigationEnabledSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(true).toSerialized()

    private val tipEnabledSubject: Subject<Boolean> =
        BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Each access builds a new combineLatest over the six flags. Five of them are BehaviorSubjects
     * with defaults, so the first value appears as soon as the infinite-tips stream emits.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() {
        val infiniteTipsEnabledObservable =
            featureAccessCoordinator.getInfiniteTipsEnabledObservable()
        return Observable.combineLatest(
            hasPrevPuzzleSubject, hasNextPuzzleSubject, nextPuzzleLockedSubject, infiniteTipsEnabledObservable,
            navigationEnabledSubject,
            tipEnabledSubject
        ) { hasPrevPuzzle: Boolean, hasNextPuzzle: Boolean, isNextPuzzleLocked: Boolean, isInfiniteTipsEnabled: Boolean,
            isNavigationEnabled: Boolean,
            isTipEnabled: Boolean ->
            LevelNavigationInfo(
                hasPrevPuzzle,
                hasNextPuzzle,
                isNextPuzzleLocked,
                isInfiniteTipsEnabled,
                isNavigationEnabled,
                isTipEnabled
            )
        }
    }

    /**
     * openPuzzle resets it to not complete. openLevelComplete fills it with the finished level and
     * the next level and puzzle ids.
     */
    private val levelCompleteInfoSubject: Subject<LevelCompleteInfo> =
        BehaviorSubject.createDefault<LevelCompleteInfo>(LevelCompleteInfo(false)).toSerialized()

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() = levelCompleteInfoSubject

    private val onLastPuzzleSolvedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onLastPuzzleSolvedObservable: Observable<Unit> get() = onLastPuzzleSolvedSubject

    private val onShowUnlockGameDialogRequestSubject: Subject<ShowUnlockGameDialogRequest> = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()

    private val onClearSolutionSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onClearSolutionObservable: Observable<Unit> get() = onClearSolutionSubject

    private val onShowTipSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onShowTipObservable: Observable<Unit> get() = onShowTipSubject

    private val onPuzzleNavigationClickSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    val onPuzzleNavigationClickObservable: Observable<Unit> get() =
        onPuzzleNavigationClickSubject

    private val onOpenPremiumLevelUnlockDialogSubject: Subject<PremiumLevelUnlockDialogRequest> =
        PublishSubject.create<PremiumLevelUnlockDialogRequest>().toSerialized()
    val onOpenPremiumLevelUnlockDialogObservable: Observable<PremiumLevelUnlockDialogRequest> get() =
        onOpenPremiumLevelUnlockDialogSubject

    /**
     * Starts empty. Until the DAO emits, openNextLevel treats every level as not unlocked.
     */
    private val unlockedLevelIdListSubject: Subject<List<Long>> =
        BehaviorSubject.createDefault(emptyList<Long>()).toSerialized()

    /**
     * Changes only the level id, and callers follow it with openPuzzle. Between the two calls the
     * monitors see the new level with the old puzzle id, and computeNavigationDefault returns
     * early on that pair because the puzzle is not in the level.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * Clears the level-complete state and shows navigation before emitting the new id, so
     * subscribers that react to the id already see both reset.
     */
    fun openPuzzle(puzzleId: Long) {
        hintCount = 0
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    private val hintSubject: Subject<Optional<String>> = BehaviorSubject.createDefault<Optional<String>>(Optional.empty()).toSerialized()
    val hintObservable: Observable<Optional<String>> get() = hintSubject

    /**
     * Ignores a hint equal to the one already shown, so subscribers get no duplicate emission;
     * blockingFirst returns the held value at once.
     */
    fun showHint(hint: String) {
        if(hintSubject.blockingFirst().orElse(null) == hint) {
            return
        }

        hintSubject.onNext(Optional.of(hint))
    }

    /**
     * Emits empty only while a hint is shown, so repeated calls cause no emission.
     */
    fun hideHint() {
        if(hintSubject.blockingFirst().orElse(null)===null) {
            return
        }

        hintSubject.onNext(Optional.empty())
    }

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() {
        return onShowUnlockGameDialogRequestSubject
    }

    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onShowUnlockGameDialogRequestSubject.onNext(request)
    }

    /**
     * Runs the success pipeline, replacing any earlier one, with the level id, puzzle id and
     * position captured up front. Stage one zips the success feedback with marking the puzzle
     * solved and picking the next puzzle on io. Stage two adds coins and, when coins were added,
     * waits for the coins feedback. Stage three may request a purchase dialog and wait for it to
     * open and close. Finally openNextPuzzleRegular opens the next puzzle or the level-complete
     * state. Navigation is disabled at the start and is not re-enabled here.
     */
    fun onPuzzleSuccess() {
        onPuzzleSuccessDisposable?.dispose()
        navigationEnabledSubject.onNext(false)
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition
        val eventSourceObservable = Observable.just(
            OnPuzzleSuccessContext(
                currentLevelId, currentPuzzleId,
                currentPuzzlePosition
            )
        )
        val observable = eventSourceObservable
            .doOnNext { eventContext ->
                adCoordinator.incrementPuzzleSolvedCount()
                logPuzzleSuccess(eventContext)
            }
            .flatMap { initialEventContext: OnPuzzleSuccessContext ->
                val feedbackObservable =
                    puzzleFeedbackCoordinator.showPuzzleFeedbackObservable(PuzzleFeedback.Type.SUCCESS)
                val markSolvedObservable = Observable
                    .fromCallable { markPuzzleSolved(initialEventContext) }
                val snapshotObservable =
                    markSolvedObservable.map(::determineNextPuzzleRegular)
                        .subscribeOn(Schedulers.io())
                // zip waits until the feedback has finished and the DAO work is done. take(1) ends
                // the stage after the first pair, so later feedback emissions have no effect.
                Observable.zip(feedbackObservable, snapshotObservable,
                    { _: Unit, secondEventContext: OnPuzzleSuccessContext -> secondEventContext }
                ).take(1)
            }
            .observeOn(Schedulers.io())
            .flatMap { context: OnPuzzleSuccessContext ->
                val coinsStage = addCoins(context)
                // Without a coin award there is no coins feedback to wait for, so the context
                // passes straight on.
                if (!coinsStage.addCoinsCalled) {
                    return@flatMap Observable.just(coinsStage)
                }
                coinsCoordinator.onCoinsFeedbackShownObservable
                    .take(1)
                    .map { coinsStage }
            }
            .flatMap { context: OnPuzzleSuccessContext ->
                val purchaseStage = requestInGameGamePurchaseDialog(context)
                if (!purchaseStage.gamePurchaseDialogShown) {
                    return@flatMap Observable.just(purchaseStage)
                }
                // Waits up to 2000 ms for the dialog to open, then for a close emission. A timeout
                // or any error returns the context unchanged, so the pipeline still reaches
                // openNextPuzzleRegular.
                purchaseGameDialogRequester.getOnPurchaseGameDialogOpenedObservable()
                    .take(1)
                    .timeout(2000L, TimeUnit.MILLISECONDS)
                    .switchMap { purchaseGameDialogRequester.getOnPurchaseGameDialogClosedObservable() }
                    .map { purchaseStage }
                    .onErrorReturnItem(purchaseStage)
            }
        onPuzzleSuccessDisposable = observable
            .subscribe { openNextPuzzleRegular(it) }
    }

    /**
     * Logs the solved puzzle with its 1-based position and the number of wrong answers since the
     * last success, then sets that count back to 0.
     */
    private fun logPuzzleSuccess(eventContext: OnPuzzleSuccessContext) {
        analytics.log(
            "game_level_complete",
            "game" to gameDescriptionProvider.get(gameType).analyticsGameName,
            "level" to eventContext.currentLevelId,
            "sublevel" to eventContext.currentPuzzlePosition + 1,
            "id" to eventContext.currentPuzzleId,
            "wrong_answers_count" to failureCount
        )
        failureCount = 0
    }

    /**
     * puzzleBecomeSolved is true only on the first solve. Solving the puzzle again leaves the DAO
     * unchanged and later makes addCoins award nothing.
     */
    private fun markPuzzleSolved(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        val puzzleBecomeSolved = if (!gameDao.getSolvedPuzzleIdList().contains(eventContext.currentPuzzleId)) {
            gameDao.markPuzzleSolved(eventContext.currentPuzzleId)
            true
        } else {
            false
        }
        return eventContext.copy(puzzleBecomeSolved = puzzleBecomeSolved)
    }

    /**
     * Chooses what follows the solved puzzle and unlocks it in the DAO. After the last puzzle of a
     * level, the next level is picked along with its first unsolved puzzle. If that level is not
     * unlocked yet, shouldOpenLevelComplete is set, and the level stays locked when its id is at
     * least premiumLevelComplexity and unlock-all is off. Example: premiumLevelComplexity 20, next
     * level id 20 not unlocked, unlock-all off. The level-complete state opens and neither the
     * level nor its puzzle is unlocked.
     */
    private fun determineNextPuzzleRegular(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        val gameCatalog = gameCatalogProvider.gameCatalog
        val currentLevelDescription = gameCatalog.getLevel(eventContext.currentLevelId)!!
        var shouldOpenLevelComplete = false
        var nextLevelPremiumLocked = false
        var nextLevelId: Long? = null
        val nextPuzzleId: Long?
        val solvedPuzzleIdList = gameDao.getSolvedPuzzleIdList()
        val premiumLevelComplexity = remoteConfig.getLong("premiumLevelComplexity")
        val unlockAllEnabled: Boolean = featureAccessCoordinator.getUnlockAllEnabledObservable().blockingFirst()
        // Compares with the level's last puzzle id, so this branch does not depend on the captured
        // position.
        if (currentLevelDescription.puzzleIdList.last() == eventContext.currentPuzzleId) {
            val currentLevelIndex =
                gameCatalog.levels.indexOfFirst { it.id == eventContext.currentLevelId }
            if (currentLevelIndex != -1 && currentLevelIndex < gameCatalog.levels.size - 1) {
                val nextLevelDescription = gameCatalog.levels[currentLevelIndex + 1]
                nextLevelId = nextLevelDescription.id
                // First unsolved puzzle of the next level, or its first puzzle.
                nextPuzzleId = nextLevelDescription.puzzleIdList
                    .find { !solvedPuzzleIdList.contains(it) }
                    ?: nextLevelDescription.puzzleIdList.firstOrNull()
            } else {
                nextPuzzleId = null
            }
        } else {
            val currentPuzzlePosition = eventContext.currentPuzzlePosition
            // Inside a level the next puzzle is the following position, taken from the position
            // captured from LevelProgress before the pipeline started.
            nextPuzzleId = currentLevelDescription.puzzleIdList[currentPuzzlePosition + 1]
        }
        // A next level that is already unlocked is entered directly, without the level-complete
        // state.
        if (nextLevelId != null && !gameDao.getUnlockedLevelIdList().contains(nextLevelId)) {
            shouldOpenLevelComplete = true
            if (nextLevelId >= premiumLevelComplexity && !unlockAllEnabled) {
                nextLevelPremiumLocked = true
            } else {
                gameDao.markLevelUnlocked(nextLevelId)
            }
        }
        // A premium-locked next level also keeps its puzzle locked. A puzzle unlocked before (a
        // replay) is not inserted again, as the same check guards the level above.
        if (nextPuzzleId != null && !nextLevelPremiumLocked && !gameDao.getUnlockedPuzzleIdList().contains(nextPuzzleId)) {
            gameDao.markPuzzleUnlocked(nextPuzzleId)
        }
        // Nothing left to open: the last puzzle of the game was solved.
        if (nextLevelId == null && nextPuzzleId == null) {
            shouldOpenLevelComplete = true
        }
        return eventContext.copy(
            currentLevelName = currentLevelDescription.name,
            isTutorial = currentLevelDescription.tutorial,
            shouldOpenLevelComplete = shouldOpenLevelComplete,
            nextLevelId = nextLevelId,
            nextPuzzleId = nextPuzzleId
        )
    }

    /**
     * Awards the level's coinsReward only on a first solve and only when
     * subscription_monetization_enabled is off. Offer params are sent only when no offer has been
     * shown yet and an offerGameType exists. A POSTPONED_FOR_OFFER outcome sets offerShown, which
     * later suppresses the purchase dialog, the delayed level-complete dialogs and the
     * interstitial.
     */
    private fun addCoins(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        if (remoteConfig.getBoolean("subscription_monetization_enabled")) {
            return eventContext
        }
        if (!eventContext.puzzleBecomeSolved) return eventContext

        val offerParams = if (eventContext.offerShown) null else offerGameType?.let {
            AddCoinsRequest.OfferParams(
                it,
                eventContext.currentLevelId,
                eventContext.currentPuzzlePosition
            )
        }

        val level = gameCatalogProvider.gameCatalog.getLevel(eventContext.currentLevelId)!!
        val coinsAddOutcome = coinsCoordinator.addCoins(
            AddCoinsRequest(level.coinsReward, offerParams = offerParams)
        )
        // This when is used as an expression, so it must cover every AddCoinsOutcome; a new
        // outcome value stops compilation here.
        val offerShownInCoinsCoordinator = when (coinsAddOutcome) {
            AddCoinsOutcome.ADDED -> false
            AddCoinsOutcome.POSTPONED_FOR_OFFER -> true
        }

        return eventContext.copy(
            addCoinsCalled = true,
            offerShown = offerShownInCoinsCoordinator
        )
    }

    /**
     * Requests the purchase dialog only when coins were added, no offer was shown and no
     * level-complete state is pending. The requester's result sets both gamePurchaseDialogShown
     * and offerShown, so a shown dialog also suppresses the interstitial.
     */
    private fun requestInGameGamePurchaseDialog(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {

        val offerAlreadyShown = eventContext.offerShown
        val shouldSkip = offerAlreadyShown || !eventContext.addCoinsCalled || eventContext.shouldOpenLevelComplete
        if (shouldSkip) return eventContext

        val gamePurchaseDialogRequested =
            purchaseGameDialogRequester.requestInGameGamePurchaseDialog(gameType)
        return eventContext.copy(
            gamePurchaseDialogShown = gamePurchaseDialogRequested,
            offerShown = gamePurchaseDialogRequested
        )
    }

    /**
     * Last stage of the success pipeline. When the level-complete state is due, it logs
     * view_result, hides navigation and opens that state; otherwise it moves to the next puzzle.
     */
    private fun openNextPuzzleRegular(
        eventContext: OnPuzzleSuccessContext
    ) {
        if (eventContext.shouldOpenLevelComplete) {
            analytics.log(
                "view_result",
                "game" to gameDescriptionProvider.get(gameType).analyticsGameName,
                "level" to eventContext.currentLevelId,
                "win" to true
            )

            // An extra analytics event is sent only when the completed level's id is 5.
            if (eventContext.currentLevelId == 5L) {
                analytics.log("complete_level_5", "send_to_apps_flyer" to true)
            }
            navigationVisibleSubject.onNext(false)

            openLevelComplete(eventContext)
        } else {
            openNextPuzzleAfterSuccess(eventContext)
        }
    }

    /**
     * Clears the solution, publishes the completion info and, 1200 ms later, asks for a follow-up
     * dialog unless an offer was shown. The paid skip in openNextPuzzleDefault also calls this
     * method with a context it builds itself.
     */
    private fun openLevelComplete(
        eventContext: OnPuzzleSuccessContext
    ) {
        triggerLevelCompleteDialogDisposable?.dispose()
        onClearSolutionSubject.onNext(Unit)
        levelCompleteInfoSubject.onNext(
            LevelCompleteInfo(
                true,
                eventContext.currentLevelId,
                gameCatalogProvider.gameCatalog.levels.size - 1,
                eventContext.currentLevelName,
                eventContext.isTutorial,
                eventContext.nextLevelId,
                eventContext.nextPuzzleId
            )
        )
        if (eventContext.offerShown) return
        // Level complete dialogs are requested after a short delay
        triggerLevelCompleteDialogDisposable =
            Schedulers.computation().scheduleDirect({
                triggerLevelCompleteDialog(eventContext.currentLevelId)
            }, 1200, TimeUnit.MILLISECONDS)
    }

    /**
     * At most one dialog is requested. The rate-app request is tried first, the discount request
     * only if that one declined (|| short-circuits), and the suggestion dialog only if both
     * declined.
     */
    private fun triggerLevelCompleteDialog(levelId: Long) {
        val discountRequested = rateAppRequestCoordinator.requestRateAppDialog(levelId)
                || gameDiscountDialogRequester.requestGameDiscountDialog(gameType, levelId)
        if (discountRequested) return
        gameSuggestionDialogRequester.requestGameSuggestionDialogOnLevelComplete(gameType, levelId)
    }

    /**
     * Opens the next level if there is one, then the next puzzle, and schedules an interstitial
     * 500 ms later unless an offer was shown. levelIndex is computed before openLevel, so it
     * refers to the level just finished.
     */
    private fun openNextPuzzleAfterSuccess(
        eventContext: OnPuzzleSuccessContext
    ) {
        if (eventContext.nextLevelId != null || eventContext.nextPuzzleId != null) {
            val levelIndex =
                gameCatalogProvider.gameCatalog.levels.indexOfFirst { it.id == eventContext.currentLevelId }
            eventContext.nextLevelId?.let {
                openLevel(it)
            }
            eventContext.nextPuzzleId?.let {
                openPuzzle(it)
            }
            if (eventContext.offerShown) return
            openInterstitialDelayedDisposable?.dispose()
            openInterstitialDelayedDisposable =
                Schedulers.computation()
                    .scheduleDirect({
                        adCoordinator.requestInterstitial(
                            InterstitialRequest(
                                InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                                "inter_after_sublevels_success",
                                levelIndex,
                                eventContext.currentPuzzlePosition
                            )
                        )
                    }, 500, TimeUnit.MILLISECONDS)
        }
    }

    fun incrementFailureCount() {
        failureCount++
    }

    /**
     * Disables navigation and, 1000 ms later, emits the same puzzle id again and raises the
     * iteration, so the puzzle restarts. For MEMORY_ECLIPSE and EQUIVALENT only navigation is
     * disabled. The id is captured now, so the restart targets the failed puzzle. A newer failure
     * replaces a pending restart, and moving to the previous or next puzzle cancels it.
     */
    fun onPuzzleFailure() {
        navigationEnabledSubject.onNext(false)
        if (gameType == "MEMORY_ECLIPSE" || gameType == "EQUIVALENT") return
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        restartPuzzleDisposable?.dispose()
        restartPuzzleDisposable =
            Schedulers.computation().scheduleDirect({
                currentPuzzleIdSubject.onNext(currentPuzzleId)
                incrementPuzzleIteration()
            }, 1000L, TimeUnit.MILLISECONDS)
    }

    private fun incrementPuzzleIteration() {
        // The new iteration is the held value plus 1, read and written in two separate steps.
        currentPuzzleIterationSubject.onNext(currentPuzzleIterationSubject.blockingFirst() + 1)
    }

    fun openPrevPuzzle() {
        onPuzzleNavigationClickSubject.onNext(Unit)
        openPrevPuzzleDefault()
    }

    /**
     * Steps back one puzzle, or to the last puzzle of the previous level at the start of a level.
     * On the first puzzle of the first level nothing opens. Example: level index 1, puzzle index 0
     * opens the previous level and its last puzzle. Unlock state is not checked when moving
     * backwards.
     */
    private fun openPrevPuzzleDefault() {
        restartPuzzleDisposable?.dispose()
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val gameCatalog = gameCatalogProvider.gameCatalog
        val levelDescription = gameCatalog.getLevel(currentLevelId) ?: return
        val puzzleIndex = levelDescription.puzzleIdList.indexOf(currentPuzzleId)
        if (puzzleIndex == -1) return
        val prevPuzzleIndex = puzzleIndex - 1
        var nextLevelId: Long? = null
        val nextPuzzleId = if (prevPuzzleIndex < 0) {
            val currentLevelIndex = gameCatalog.levels.indexOfFirst { it.id == currentLevelId }
            if (currentLevelIndex == -1) return
            val nextLevelIndex = currentLevelIndex - 1
            if (nextLevelIndex >= 0) {
                val nextLevelDescription = gameCatalog.levels[nextLevelIndex].also {
                    nextLevelId = it.id
                }
                // An empty previous level stops the move entirely, so the level is not opened
                // either.
                nextLevelDescription.puzzleIdList.lastOrNull() ?: return
            } else {
                null
            }
        } else {
            levelDescription.puzzleIdList[prevPuzzleIndex]
        }
        nextLevelId?.let {
            openLevel(it)
        }
        nextPuzzleId?.let {
            openPuzzle(it)
        }
    }

    fun openNextPuzzle() {
        onPuzzleNavigationClickSubject.onNext(Unit)
        openNextPuzzleDefault()
    }

    /**
     * Moves forward one puzzle, or to the first puzzle of the next level. When the next puzzle is
     * flagged as locked, spendCoins(200) is tried first. If that fails, the coin shop is requested
     * with origin SKIP_PUZZLE and nothing moves. Both paths cancel a pending restart before
     * opening anything.
     */
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val gameCatalog = gameCatalogProvider.gameCatalog
        val levelDescription = gameCatalog.getLevel(currentLevelId)
        if (levelDescription != null) {
            val puzzleIndex = levelDescription.puzzleIdList.indexOf(currentPuzzleId)
            if (puzzleIndex == -1) return
            var nextLevelId: Long? = null
            val nextPuzzleId = puzzleIndex.let {
                val nextIndex = it + 1
                if (nextIndex >= levelDescription.puzzleIdList.size) {
                    // Try to fetch the next level's first puzzle
                    val currentLevelIndex =
                        gameCatalog.levels.indexOfFirst { it.id == currentLevelId }
                    if (currentLevelIndex == -1) return
                    val nextLevelIndex = currentLevelIndex + 1
                    if (nextLevelIndex < gameCatalog.levels.size) {
                        val nextLevelDescription = gameCatalog.levels[nextLevelIndex]
                        nextLevelId = nextLevelDescription.id
                        nextLevelDescription.puzzleIdList.first()
                    }
                    else null
                } else levelDescription.puzzleIdList[nextIndex]
            }
            // The lock flag comes from the last computeNavigationDefault run, not from a fresh DAO
            // read.
            if (nextPuzzleLockedSubject.blockingFirst()) {
                val spendResult = coinsCoordinator.spendCoins(200)
                if (!spendResult) {
                    openCoinShopDialogRequestCoordinator.requestOpenDialog(
                        OpenCoinShopDialogRequest(
                            OpenCoinShopDialogRequest.Origin.SKIP_PUZZLE,
                            gameType
                        )
                    )
                    return
                }
                restartPuzzleDisposable?.dispose()
                unlockAndOpenPuzzleDisposable =
                    Schedulers.io().scheduleDirect {
                        val unlockedLevelIdList = gameDao.getUnlockedLevelIdList()
                        val levelIdToUnlock = nextLevelId
                        if (levelIdToUnlock != null && !unlockedLevelIdList.contains(levelIdToUnlock)) {
                            gameDao.markLevelUnlocked(levelIdToUnlock)
                            gameDao.markPuzzleUnlocked(nextPuzzleId!!)
                            val currentLevelId = currentLevelIdSubject.blockingFirst()
                            val currentLevelDescription = gameCatalogProvider.gameCatalog.getLevel(currentLevelId)!!
                            val eventContext = OnPuzzleSuccessContext(
                                currentLevelId,
                                currentPuzzleId = currentPuzzleIdSubject.blockingFirst(),
                                currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition,
                                currentLevelName = currentLevelDescription.name,
                                isTutorial = currentLevelDescription.tutorial,
                                nextLevelId = levelIdToUnlock,
                                nextPuzzleId = nextPuzzleId
                            )
                            openLevelComplete(eventContext)
                        } else {
                            levelIdToUnlock?.let {
                                gameDao.markLevelUnlocked(it)
                                openLevel(it)
                            }
                            nextPuzzleId?.let {
                                gameDao.markPuzzleUnlocked(it)
                                openPuzzle(it)
                            }
                        }
                    }
                return
            }
            // Free path: the next puzzle is already unlocked, so it opens without any DAO writes.
            restartPuzzleDisposable?.dispose()
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let { openPuzzle(it) }
        }
    }

    /**
     * Opens the first puzzle of the current level again and cancels a pending level-complete
     * dialog. When that puzzle is already current, the iteration is raised as well, so subscribers
     * see a restart of the same puzzle.
     */
    fun restartLevel() {
        triggerLevelCompleteDialogDisposable?.dispose()
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val levelDescription =
            gameCatalogProvider.gameCatalog.getLevel(currentLevelId)!!
        val firstPuzzleIdInLevel: Long? = levelDescription.puzzleIdList.firstOrNull()
        if (firstPuzzleIdInLevel != null) {
            val firstPuzzleId = firstPuzzleIdInLevel
            val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
            if (currentPuzzleId == firstPuzzleId) {
                incrementPuzzleIteration()
            }
            openPuzzle(firstPuzzleId)
        }
    }

    /**
     * Opens the level only when it is in the unlocked list or ignorePremiumRestrictions is set.
     * Otherwise it returns, first emitting a premium unlock request when levelId is at least
     * premiumLevelComplexity. Example: with a threshold of 20, a locked level 15 opens nothing and
     * requests nothing, while a locked level 25 emits a request for level 25 and the given puzzle.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long, ignorePremiumRestrictions: Boolean = false) {
        triggerLevelCompleteDialogDisposable?.dispose()
        val unlockedLevelIdList = unlockedLevelIdListSubject.blockingFirst()
        val shouldShowPaydialog = !ignorePremiumRestrictions && !unlockedLevelIdList.contains(levelId)
        if (shouldShowPaydialog) {
            val premiumLevelComplexity = remoteConfig.getLong("premiumLevelComplexity")
            val shouldOpenSubscriptionPayDialog = levelId >= premiumLevelComplexity
            if(shouldOpenSubscriptionPayDialog) {
                onOpenPremiumLevelUnlockDialogSubject.onNext(PremiumLevelUnlockDialogRequest(levelId,puzzleId))
            }
            return
        }
        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    /**
     * Ignored for games without tipsSupported. With infinite tips the tip is shown free. Otherwise
     * spendCoins(100) is tried: success adds to hintCount and shows the tip, and failure requests
     * the coin shop with origin TIP. The tip-enabled flag is not checked here.
     */
    fun showTip() {
        if(!tipsSupported) return
        val infiniteTipsEnabled =
            featureAccessCoordinator.getInfiniteTipsEnabledObservable().blockingFirst()
        if(infiniteTipsEnabled) {
            onShowTipSubject.onNext(Unit)
            return
        }
        val spendResult = coinsCoordinator.spendCoins(100)
        if (spendResult) {
            synchronized(this) {
                hintCount += 1
            }
            onShowTipSubject.onNext(Unit)
            return
        }
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
            OpenCoinShopDialogRequest(
                OpenCoinShopDialogRequest.Origin.TIP,
                gameType
            )
        )
    }

    /**
     * Snapshot that the navigation monitor hands to computeNavigationDefault.
     */
    private data class NavigationComputeInfo(
        val currentLevelId: Long,
        val currentPuzzleId: Long,
        val levelList: List<LevelDescription>
    )

    /**
     * Immutable state passed through the success pipeline. Each stage returns a copy with its own
     * fields set, so later stages see what earlier ones decided: first solve, coins added, offer
     * or dialog shown, level complete and the next ids.
     */
    private data class OnPuzzleSuccessContext(
        val currentLevelId: Long,
        val currentPuzzleId: Long,
        val currentPuzzlePosition: Int,
        val puzzleBecomeSolved: Boolean = false,
        val addCoinsCalled: Boolean = false,
        val gamePurchaseDialogShown: Boolean = false,
        val offerShown: Boolean = false,
        val currentLevelName: String = "",
        val isTutorial: Boolean = false,
        val shouldOpenLevelComplete: Boolean = false,
        val nextLevelId: Long? = null,
        val nextPuzzleId: Long? = null
    )

    /**
     * Only path that can turn navigation back on after a success or failure has turned it off.
     */
    fun onPuzzleReadyToInteract(isReady: Boolean) {
        navigationEnabledSubject.onNext(isReady)
    }

    /**
     * Feeds the tip flag of levelNavigationInfoObservable; showTip does not read it.
     */
    fun setTipEnabled(enabled: Boolean) {
        tipEnabledSubject.onNext(enabled)
    }
}
