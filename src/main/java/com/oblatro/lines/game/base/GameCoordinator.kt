/*
 * Runs one game's session as a set of RxJava streams: the current level id, puzzle id and restart
 * iteration sit in BehaviorSubjects, and combineLatest pipelines join them with the catalog and
 * the DAO's unlocked and solved lists to derive level progress, navigation flags and quick-start
 * info. Callers must call init once; most derived streams wait until the catalog reports it is
 * loaded. A solved puzzle runs through a staged pipeline (feedback, mark solved, pick and unlock
 * the next puzzle, coins, purchase dialog) that ends in either the next puzzle or a level-complete
 * screen. Failure, manual navigation, tips and level restarts are plain methods that push new
 * values into the same subjects, so every derived stream recomputes.
 */
package com.oblatro.lines.game.base

import com.google.common.base.Optional
import com.oblatro.lines.ads.AdCoordinator
import com.oblatro.lines.ads.InterstitialRequest
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.coins.AddCoinsOutcome
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.coins.CoinsCoordinator
import com.oblatro.lines.featureaccess.FeatureAccessCoordinator
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.ShowUnlockGameDialogRequest
import com.oblatro.lines.game.base.catalog.GameCatalogProvider
import com.oblatro.lines.game.base.catalog.LevelDescription
import com.oblatro.lines.game.getAnalyticsGameName
import com.oblatro.lines.purchase.CoinShopDialogRequestCoordinator
import com.oblatro.lines.purchase.OpenCoinShopDialogRequest
import com.oblatro.lines.rateapp.RateAppRequestCoordinator
import com.oblatro.lines.utils.Initializable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements Initializable, and initializedObservable turns true once init has wired up the
 * monitoring subscriptions; catalog-dependent work inside those subscriptions still runs later,
 * once the catalog is loaded.
 */
class GameCoordinator(
        val gameType: GameType,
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
        internal val purchaseGameDialogRequester: PurchaseGameDialogRequester,
        private val rateAppRequestCoordinator: RateAppRequestCoordinator)
    : Initializable {

    /**
     * getAndSet makes init run once, even under concurrent calls; a second call returns before
     * subscribing again.
     */
    private val initCalled = AtomicBoolean(false)

    /**
     * A BehaviorSubject, so late subscribers get the current flag at once: false until init has
     * finished subscribing, then true.
     */
    private val initializedSubject: Subject<Boolean> = BehaviorSubject.createDefault(false)

    private var ensureUnlockedLevelsAndPuzzlesDisposable: Disposable? = null

    private var monitorQuickStartInfoDisposable: Disposable? = null

    private var monitorCurrentLevelDisposable: Disposable? = null

    private var monitorSolvedPuzzlesDisposable: Disposable? = null

    private var monitorNextPrevPuzzlesDisposable: Disposable? = null

    private var monitorUnlockedLevelIdListDisposable: Disposable? = null

    /**
     * The one-shot action handles (success pipeline, delayed restart, level-complete trigger,
     * delayed interstitial) are disposed before they are reassigned, so only the latest pending
     * action of each kind runs.
     */
    private var onPuzzleSuccessDisposable: Disposable? = null

    private var restartPuzzleDisposable: Disposable? = null

    private var triggerLevelCompleteDialogDisposable: Disposable? = null

    private var openInterstitialDelayedDisposable: Disposable? = null

    private var unlockAndOpenPuzzleDisposable: Disposable? = null

    /**
     * Read under the instance lock and written only by the quick-start monitor; it reports the
     * level-list mode until that monitor first emits.
     */
    @get:Synchronized
    var quickStartInfo: GameQuickStartInfo = GameQuickStartInfo(GameQuickStartInfo.Mode.LEVEL_LIST)
        private set

    /**
     * NO_ID until openLevel is called; toSerialized lets the computation and io scheduler threads
     * call onNext concurrently without breaking Rx's serial-emission rule.
     */
    private val currentLevelIdSubject = BehaviorSubject.createDefault(NO_ID).toSerialized()

    private val currentPuzzleIdSubject = BehaviorSubject.createDefault(NO_ID).toSerialized()

    /**
     * Restart counter for the current puzzle; bumping it makes currentPuzzleInfoObservable emit
     * again even when the puzzle id is unchanged.
     */
    private val currentPuzzleIterationSubject = BehaviorSubject.createDefault(0).toSerialized()

    /**
     * Fed only by startCurrentLevelMonitoring; absent while the level id is NO_ID or not found in
     * the catalog.
     */
    private val currentLevelSubject = BehaviorSubject.createDefault(Optional.absent<LevelDescription>()).toSerialized()

    /**
     * Fed by startMonitoringSolvedPuzzles; onPuzzleSuccess, onPuzzleFailure and
     * openNextPuzzleDefault read its currentPuzzlePosition as the puzzle's index within its level.
     */
    private val levelProgressSubject = BehaviorSubject.createDefault(LevelProgress()).toSerialized()

    /**
     * Absent means no hint is shown; showHint and hideHint skip emissions that would not change
     * the value.
     */
    private val hintSubject = BehaviorSubject.createDefault(Optional.absent<String>()).toSerialized()

    private val navigationVisibleSubject = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * This flag and the next two are written only by computeNavigationDefault; next-puzzle-locked
     * starts true, so openNextPuzzleDefault treats the next puzzle as locked until navigation has
     * been computed.
     */
    private val hasPrevPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val hasNextPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()

    private val nextPuzzleLockedSubject = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Turned off when a success or failure is handled and back on only through
     * onPuzzleReadyToInteract.
     */
    private val navigationEnabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    private val tipEnabledSubject = BehaviorSubject.createDefault(true).toSerialized()

    /**
     * Reset to "not complete" by every openPuzzle; openLevelComplete publishes the filled-in
     * version.
     */
    private val levelCompleteInfoSubject = BehaviorSubject.createDefault(LevelCompleteInfo(false)).toSerialized()

    private val onLastPuzzleSolvedSubject = PublishSubject.create<Unit>().toSerialized()

    private val onShowUnlockGameDialogRequestSubject = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()

    private val onClearSolutionSubject = PublishSubject.create<Unit>().toSerialized()

    private val onShowTipSubject = PublishSubject.create<Unit>().toSerialized()

    private val onPuzzleNavigationClickSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Caches each puzzle's index in the catalog flattened across all levels; filled lazily by
     * currentPuzzleInfoObservable, with -1 stored for ids not in the catalog.
     */
    private val puzzlePositionByIdMap = mutableMapOf<Long, Int>()

    /**
     * Mirrors the DAO's unlocked level list; starts empty so the progress combiner can emit before
     * the DAO does.
     */
    private val unlockedLevelIdListSubject = BehaviorSubject.createDefault(listOf<Long>()).toSerialized()

    /**
     * Set inside the progress combiner to the number of solved puzzle ids on every recomputation.
     */
    @get:Synchronized
    var completePuzzleCount: Int = 0
        private set

    /**
     * Counts tips paid for with coins on the current puzzle; success and failure analytics log it,
     * and opening a puzzle or recomputing navigation resets it to zero.
     */
    private var hintCount: Int = 0

    /**
     * The repair of persisted unlocks is started first, then the monitors, and initialization is
     * signalled last; the repair itself runs asynchronously once the catalog loads, and its DAO
     * writes reach the monitors through the DAO observables.
     */
    override fun init() {
        if (initCalled.getAndSet(true)) {
            return
        }
        ensureUnlockedLevelsAndPuzzlesConsistency()

        startGameQuickStartInfoMonitoring()
        startCurrentLevelMonitoring()
        startMonitoringSolvedPuzzles()
        startMonitoringNextPrevPuzzles()
        startMonitoringUnlockedLevelList()

        initializedSubject.onNext(true)
    }

    /**
     * The cast hands out the subject as a plain Observable, so callers cannot push values into it.
     */
    override val initializedObservable get() = initializedSubject as Observable<Boolean>

    /**
     * Repairs the persisted unlock state once per process, after the catalog first reports it is
     * loaded.
     */
    private fun ensureUnlockedLevelsAndPuzzlesConsistency() {
        // filter, take(1) and ignoreElements turn the catalog-loaded flag into a Completable that
        // completes on the first true; the subscribe block runs on completion on a computation
        // thread.
        ensureUnlockedLevelsAndPuzzlesDisposable = gameCatalogProvider.gameCatalogLoadedObservable
                .filter { it }
                .take(1)
                .ignoreElements()
                .observeOn(Schedulers.computation())
                .subscribe {
                    val catalog = gameCatalogProvider.gameCatalog
                    // An empty catalog has nothing to repair, and returning here also keeps the
                    // levels[0] read below from throwing.
                    if (catalog.levels.isEmpty()) {
                        return@subscribe
                    }
                    // These snapshots are taken before the deletions; the checks further down
                    // query the DAO again so they see the updated lists.
                    val unlockedLevelIdList = gameDao.getUnlockedLevelIdList()
                    val unlockedPuzzleIdList = gameDao.getUnlockedPuzzleIdList()

                    // unlocked levels without any unlocked puzzle are locked again
                    catalog.levels.asSequence()
                            .filter { unlockedLevelIdList.contains(it.id) }
                            .filter { level -> level.puzzleIdList.none { unlockedPuzzleIdList.contains(it) } }
                            .forEach { gameDao.deleteUnlockedLevel(it.id) }

                    // The first catalog level is re-unlocked if missing. Example: level A is
                    // unlocked but none of its puzzles are; the pass above deletes it, this step
                    // unlocks it again, and the next step unlocks its first puzzle, so a fresh
                    // install always has a playable start.
                    val firstHardcodedUnlockedLevel = catalog.levels[0]
                    if (!gameDao.getUnlockedLevelIdList().contains(firstHardcodedUnlockedLevel.id)) {
                        gameDao.markLevelUnlocked(firstHardcodedUnlockedLevel.id)
                    }

                    // A first level with no puzzles gets only the level unlocked.
                    if (firstHardcodedUnlockedLevel.puzzleIdList.isNotEmpty()) {
                        val firstHardcodedUnlockedPuzzle = firstHardcodedUnlockedLevel.puzzleIdList[0]
                        if (!gameDao.getUnlockedPuzzleIdList().contains(firstHardcodedUnlockedPuzzle)) {
                            gameDao.markPuzzleUnlocked(firstHardcodedUnlockedPuzzle)
                        }
                    }
                }
    }

    /**
     * A first play, with nothing solved, starts at the first puzzle of the first level; otherwise
     * the level list opens.
     */
    private fun startGameQuickStartInfoMonitoring() {
        // Emits again on every change of the solved list once the catalog has loaded;
        // QuickStartInfoSelector does the mode choice, and the result is stored on a computation
        // thread.
        monitorQuickStartInfoDisposable = Observable.combineLatest(gameDao.getSolvedPuzzleIdListObservable(),
                gameCatalogProvider.gameCatalogLoadedObservable
                        .filter { it }
                        .take(1)
                        .map { gameCatalogProvider.gameCatalog.levels },
                BiFunction(QuickStartInfoSelector))
                .observeOn(Schedulers.computation())
                .subscribe { quickStartInfo = it }
    }

    private fun startCurrentLevelMonitoring() {
        // Resolves the current level id to its catalog entry on every id change after the catalog
        // loads; an unknown id or NO_ID gives absent.
        monitorCurrentLevelDisposable = Observable.combineLatest(
                currentLevelIdSubject,
                gameCatalogProvider.gameCatalogLoadedObservable
                        .filter { it }
                        .take(1),
                BiFunction<Long, Boolean, Optional<LevelDescription>> { levelId, _ ->
                    Optional.fromNullable(gameCatalogProvider.gameCatalog.levels.firstOrNull { it.id == levelId })
                })
                .subscribeOn(Schedulers.computation())
                .subscribe { currentLevelSubject.onNext(it) }
    }

    /**
     * Rebuilds LevelProgress whenever the level id, puzzle id, unlocked puzzles, solved puzzles or
     * unlocked levels change, but only after the catalog has loaded. It also updates
     * completePuzzleCount and an analytics user property as side effects of the combiner.
     */
    private fun startMonitoringSolvedPuzzles() {
        monitorSolvedPuzzlesDisposable = Observable.combineLatest(
                currentLevelIdSubject,
                currentPuzzleIdSubject,
                gameDao.getUnlockedPuzzleIdListObservable(),
                gameDao.getSolvedPuzzleIdListObservable(),
                gameCatalogProvider.gameCatalogLoadedObservable
                        .filter { it }
                        .take(1),
                unlockedLevelIdListSubject.map { it.sorted() },
                Function6<Long, Long, List<Long>, List<Long>, Boolean, List<Long>, LevelProgress> { currentLevelId, currentPuzzleId, unlockedPuzzleIdList, solvedPuzzleIdList, _, unlockedLevelIdList ->
                    completePuzzleCount = solvedPuzzleIdList.size
                    val catalog = gameCatalogProvider.gameCatalog
                    val allPuzzleIds = catalog.levels.asSequence().flatMap { it.puzzleIdList }.toSet()
                    // True only if the catalog has at least one puzzle and every catalog puzzle id
                    // is in the solved list; an empty catalog reports false.
                    analytics.setUserProperty("allPuzzlesCompleted",
                            allPuzzleIds.isNotEmpty() && solvedPuzzleIdList.containsAll(allPuzzleIds))

                    // Keeps the current level, plus any unlocked level with at least one unlocked
                    // or solved puzzle. Example: sorted unlocked ids [1, 2, 3], current level 2,
                    // level 3 with no unlocked or solved puzzle → [1, 2].
                    val filteredUnlockedLevelIdList = unlockedLevelIdList.asSequence()
                            .filter { levelId ->
                                levelId == currentLevelId || catalog.getLevel(levelId)?.puzzleIdList
                                        ?.any { unlockedPuzzleIdList.contains(it) || solvedPuzzleIdList.contains(it) } == true
                            }
                            .toList()

                    // With no matching level (e.g. before openLevel, while the id is NO_ID) a
                    // default LevelProgress is emitted.
                    catalog.getLevel(currentLevelId)?.let { currentLevel ->

                        val currentIndex = catalog.levels.indexOfFirst { it.id == currentLevel.id }
                        // getOrNull yields null when the current level is last in the catalog, so
                        // the completion ratio gets no next-level list.
                        val nextLevel = catalog.levels.getOrNull(currentIndex + 1)

                        createLevelProgress(currentLevel.tutorial, currentLevel.id, currentPuzzleId,
                                currentLevel.puzzleIdList, unlockedPuzzleIdList, solvedPuzzleIdList,
                                nextLevel?.puzzleIdList,
                                coinsCoordinator.getPuzzleWithOfferInLevelPositionList(this.gameType, currentLevelId),
                                filteredUnlockedLevelIdList)
                    } ?: LevelProgress()
                })
                .subscribeOn(Schedulers.computation())
                .subscribe { levelProgressSubject.onNext(it) }
    }

    /**
     * Builds per-puzzle statuses with precedence current > solved > offer > not solved. Example:
     * puzzles [a, b, c, d], current c, solved [a], offer positions [3] → [SOLVED, NOT_SOLVED,
     * CURRENT, WITH_OFFER]. If the current puzzle is not in this level, its position is -1 and no
     * entry is CURRENT.
     */
    private fun createLevelProgress(isTutorial: Boolean,
                                    currentLevelId: Long,
                                    currentPuzzleId: Long,
                                    levelPuzzleIdList: List<Long>,
                                    unlockedPuzzleIdList: List<Long>,
                                    solvedPuzzleIdList: List<Long>,
                                    nextLevelPuzzleIdList: List<Long>? = null,
                                    puzzleWithOfferInLevelPositionList: List<Int> = emptyList(),
                                    unlockedLevelIdList: List<Long> = emptyList()): LevelProgress {

        val currentPuzzlePosition = levelPuzzleIdList.indexOf(currentPuzzleId)
        val puzzleStatusList = levelPuzzleIdList.asSequence()
                .mapIndexed { index, puzzleId ->
                    when {
                        index == currentPuzzlePosition -> PuzzleProgressStatus.CURRENT
                        solvedPuzzleIdList.contains(puzzleId) -> PuzzleProgressStatus.SOLVED
                        puzzleWithOfferInLevelPositionList.contains(index) -> PuzzleProgressStatus.WITH_OFFER
                        else -> PuzzleProgressStatus.NOT_SOLVED
                    }
                }
                .toList()
        // The id lists become sets for the ratio calculation, which is delegated to
        // LevelDescription.
        val completionRatio = LevelDescription.getCompletionRatio(levelPuzzleIdList, unlockedPuzzleIdList.toSet(), solvedPuzzleIdList.toSet(), nextLevelPuzzleIdList)
        // Passes the level count minus one (11 catalog levels → 10); openLevelComplete passes the
        // same derived value.
        val totalLevelCount = gameCatalogProvider.gameCatalog.levels.size - 1
        return LevelProgress(isTutorial, currentLevelId, totalLevelCount, unlockedLevelIdList,
                currentPuzzlePosition, puzzleStatusList, completionRatio)
    }

    /**
     * Recomputes navigation flags on every level or puzzle id change; observeOn moves the work to
     * a computation thread because computeNavigationDefault queries the DAO synchronously.
     */
    private fun startMonitoringNextPrevPuzzles() {
        monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
                currentLevelIdSubject,
                currentPuzzleIdSubject,
                gameCatalogProvider.gameCatalogLoadedObservable
                        .filter { it }
                        .take(1),
                Function3<Long, Long, Boolean, NavigationComputeInfo> { currentLevelId, currentPuzzleId, _ ->
                    NavigationComputeInfo(currentLevelId, currentPuzzleId, gameCatalogProvider.gameCatalog.levels)
                })
                .observeOn(Schedulers.computation())
                .subscribe { computeNavigationDefault(it) }
    }

    /**
     * No scheduler is applied, so values are forwarded on whatever thread the DAO observable emits
     * on.
     */
    private fun startMonitoringUnlockedLevelList() {
        monitorUnlockedLevelIdListDisposable = gameDao.getUnlockedLevelIdListObservable()
                .subscribe { unlockedLevelIdListSubject.onNext(it) }
    }

    /**
     * Derives the prev, next and next-locked flags for the current pair. openLevel and openPuzzle
     * emit separately, so the in-between pair (new level, old puzzle) fails the indexOf check and
     * returns early, and the flags keep their previous values until the pair matches.
     */
    private fun computeNavigationDefault(info: NavigationComputeInfo) {
        val currentLevel = gameCatalogProvider.gameCatalog.getLevel(info.currentLevelId) ?: return
        val currentLevelPosition = info.levelList.indexOfFirst { it.id == info.currentLevelId }
        if (currentLevelPosition == -1) {
            return
        }
        val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(info.currentPuzzleId)
        if (currentPuzzlePosition == -1) {
            return
        }
        // A previous puzzle exists unless this is the first puzzle of the first level.
        hasPrevPuzzleSubject.onNext(currentLevelPosition > 0 || currentPuzzlePosition > 0)

        // Example: 3 levels, current level at position 2 with 5 puzzles; at puzzle position 3
        // hasNext is true, and at position 4 it is false.
        val hasNext = currentLevelPosition < info.levelList.size - 1 || currentPuzzlePosition < currentLevel.puzzleIdList.size - 1
        hasNextPuzzleSubject.onNext(hasNext)
        // Defaults to locked, so "no next puzzle" and "next level has no puzzles" both report
        // locked.
        var nextNextPuzzleLocked = true
        if (hasNext) {
            // Past the level's last puzzle the target is the next level's first puzzle, or null
            // when that level is empty.
            val nextPuzzleIdOrNull = if (currentPuzzlePosition + 1 >= currentLevel.puzzleIdList.size) {
                // next level's first puzzle
                val currentLevelPosition = info.levelList.indexOfFirst { it.id == info.currentLevelId }
                val nextLevelPosition = currentLevelPosition + 1
                if (currentLevelPosition != -1 && nextLevelPosition < info.levelList.size) {
                    val nextLevelDescription = info.levelList[nextLevelPosition]
                    nextLevelDescription.puzzleIdList.firstOrNull()
                } else null
            } else {
                // next puzzle of current level
                currentLevel.puzzleIdList[currentPuzzlePosition + 1]
            }
            // The lock state comes straight from the DAO's unlock record for the target puzzle.
            nextPuzzleIdOrNull?.let { nextNextPuzzleLocked = !gameDao.getPuzzleUnlocked(it) }
        }
        nextPuzzleLockedSubject.onNext(nextNextPuzzleLocked)
        // Taken under the same instance lock that showTip uses to increment the counter.
        synchronized(this) {
            hintCount = 0
        }
    }

    val currentLevelIdObservable: Observable<Long> get() = currentLevelIdSubject

    val currentPuzzleIdObservable: Observable<Long> get() = currentPuzzleIdSubject

    /**
     * Each read builds a new combined stream; NO_ID is filtered out, and the iteration lets a
     * restart of the same puzzle emit again. The position is the index in the catalog's puzzles
     * flattened level by level: levels [p1, p2] and [p3] give p3 position 2.
     */
    val currentPuzzleInfoObservable: Observable<CurrentPuzzleInfo> get() =
            Observable.combineLatest(
                    currentPuzzleIdSubject.filter { it != NO_ID },
                    currentPuzzleIterationSubject,
                    BiFunction<Long, Int, CurrentPuzzleInfo> { puzzleId, iteration ->
                        val puzzlePosition = puzzlePositionByIdMap[puzzleId] ?: {
                            val catalog = gameCatalogProvider.gameCatalog
                            val index = catalog.levels.asSequence().flatMap { it.puzzleIdList }.indexOfFirst { it == puzzleId }
                            puzzlePositionByIdMap[puzzleId] = index
                            index
                        }()
                        CurrentPuzzleInfo(puzzleId, iteration, puzzlePosition)
                    })

    fun getCurrentLevelObservable(): Observable<Optional<LevelDescription>> = currentLevelSubject

    val levelColorSchemeObservable: Observable<LevelColorScheme> get() =
            getCurrentLevelObservable().map {
                val catalog = gameCatalogProvider.gameCatalog
                // Falls back to the catalog's default color scheme while no level is resolved.
                it.orNull()?.colorScheme ?: catalog.defaultLevelColorScheme
            }

    val levelProgressObservable: Observable<LevelProgress> get() = levelProgressSubject

    val navigationVisibleObservable: Observable<Boolean> get() = navigationVisibleSubject

    /**
     * Emits only after every source has emitted once; the subjects have defaults, so the first
     * value waits on the infinite-tips observable.
     */
    val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() {
        val combiner = Function6<Boolean, Boolean, Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> { hasPrev, hasNext, nextLocked, infiniteTipsEnabled, navigationEnabled, tipEnabled ->
            LevelNavigationInfo(hasPrev, hasNext, nextLocked, infiniteTipsEnabled, navigationEnabled, tipEnabled)
        }
        return Observable.combineLatest(
                hasPrevPuzzleSubject,
                hasNextPuzzleSubject,
                nextPuzzleLockedSubject,
                featureAccessCoordinator.getInfiniteTipsEnabledObservable(),
                navigationEnabledSubject,
                tipEnabledSubject,
                combiner
        )
    }

    val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() = levelCompleteInfoSubject

    val onLastPuzzleSolvedObservable: Observable<Unit> get() = onLastPuzzleSolvedSubject

    val onClearSolutionObservable: Observable<Unit> get() = onClearSolutionSubject

    val onShowTipObservable: Observable<Unit> get() = onShowTipSubject

    val onPuzzleNavigationClickObservable: Observable<Unit> get() = onPuzzleNavigationClickSubject

    /**
     * Only changes the level id; callers that change level also call openPuzzle, and the level,
     * progress and navigation monitors react to each emission.
     */
    fun openLevel(levelId: Long) {
        currentLevelIdSubject.onNext(levelId)
    }

    /**
     * The reset values go out before the new puzzle id, so subscribers reacting to the puzzle id
     * already see the level-complete flag cleared and navigation shown.
     */
    fun openPuzzle(puzzleId: Long) {
        hintCount = 0
        levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
        navigationVisibleSubject.onNext(true)
        currentPuzzleIdSubject.onNext(puzzleId)
    }

    val hintObservable: Observable<Optional<String>> get() = hintSubject

    fun showHint(hint: String) {
        // blockingFirst returns at once because the BehaviorSubject always holds a value; the same
        // hint is not re-emitted.
        if (hintSubject.blockingFirst().orNull() == hint) {
            return
        }
        hintSubject.onNext(Optional.of(hint))
    }

    fun hideHint() {
        // Emits only when a hint is currently shown.
        if (hintSubject.blockingFirst().orNull() == null) {
            return
        }
        hintSubject.onNext(Optional.absent())
    }

    val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() = onShowUnlockGameDialogRequestSubject

    fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
        onShowUnlockGameDialogRequestSubject.onNext(request)
    }

    /**
     * Disposing the previous pipeline means a second success before the first finishes cancels the
     * earlier one. Navigation is disabled, and the level id, puzzle id and position are captured
     * now, so later navigation cannot change what this success refers to.
     */
    fun onPuzzleSuccess() {
        onPuzzleSuccessDisposable?.dispose()

        navigationEnabledSubject.onNext(false)

        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition

        onPuzzleSuccessDisposable = Observable.just(OnPuzzleSuccessContext(currentLevelId, currentPuzzleId, currentPuzzlePosition))
                .doOnNext {
                    adCoordinator.incrementPuzzleSolvedCount()
                    logPuzzleSuccess(it)
                }
                .flatMap {
                    // zip waits for both the success feedback and the io-thread work (mark solved,
                    // then pick and unlock the next puzzle), and keeps the context from the
                    // second; take(1) finishes after the first pair.
                    Observable.zip(puzzleFeedbackCoordinator.showPuzzleFeedbackObservable(PuzzleFeedback.Type.SUCCESS),
                            Observable.fromCallable {
                                markPuzzleSolved(it)
                            }
                                    .map(this::determineNextPuzzleRegular)
                                    .subscribeOn(Schedulers.io()),
                            BiFunction<Any, OnPuzzleSuccessContext, OnPuzzleSuccessContext> { _, context -> context }).take(1)
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    (addCoins(it).takeIf { it.addCoinsCalled }
                            ?. let { context ->
                                coinsCoordinator.onCoinsFeedbackShownObservable.take(1).map { context }
                            }
                            ?: Observable.just(it))
                }
                .flatMap {
                    (requestInGameGamePurchaseDialog(it).takeIf { it.gamePurchaseDialogShown }
                            ?. let { context ->
                                purchaseGameDialogRequester.onPurchaseGameDialogOpenedObservable
                                        .take(1)
                                        .timeout(2000, TimeUnit.MILLISECONDS)
                                        .switchMap { purchaseGameDialogRequester.onPurchaseGameDialogClosedObservable.take(1) }
                                        .map { context }
                                        .onErrorReturnItem(context)
                            }
                            ?: Observable.just(it))
                }
                .subscribe { openNextPuzzleRegular(it) }
    }

    private fun logPuzzleSuccess(eventContext: OnPuzzleSuccessContext) {
        analytics.log("game_feedback",
                "game" to gameType.getAnalyticsGameName(),
                "level" to eventContext.currentLevelId,
                "sublevel" to eventContext.currentPuzzlePosition,
                "id" to eventContext.currentPuzzleId,
                "feedback" to "success",
                "hint" to hintCount)
    }

    /**
     * puzzleBecomeSolved is true only on the first solve of a puzzle; re-solving an already solved
     * puzzle gives false, and addCoins then grants nothing.
     */
    private fun markPuzzleSolved(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        val puzzleBecomeSolved = if (gameDao.getSolvedPuzzleIdList().contains(eventContext.currentPuzzleId).not()) {
            gameDao.markPuzzleSolved(eventContext.currentPuzzleId)
            true
        } else {
            false
        }
        return eventContext.copy(puzzleBecomeSolved = puzzleBecomeSolved)
    }

    /**
     * Picks where to go after a solve and writes the unlocks. Example: levels L1 [a, b] and L2 [c,
     * d] with c solved; solving b gives next level L2 and puzzle d, and if L2 was not yet unlocked
     * it is unlocked and shouldOpenLevelComplete is set. Solving the last puzzle of the last level
     * gives no target and only the level-complete flag.
     */
    internal fun determineNextPuzzleRegular(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        val gameCatalog = gameCatalogProvider.gameCatalog
        // The level must exist in the catalog, or the !! throws.
        val currentLevel = gameCatalog.getLevel(eventContext.currentLevelId)!!

        var shouldOpenLevelComplete = false

        var nextLevelId: Long? = null
        var nextPuzzleId: Long? = null
        val solvedPuzzleIds = gameDao.getSolvedPuzzleIdList()
        if (currentLevel.puzzleIdList.last() == eventContext.currentPuzzleId) {
            val currentLevelPosition = gameCatalog.levels.indexOfFirst { it.id == eventContext.currentLevelId }
            if (currentLevelPosition != -1 && currentLevelPosition < gameCatalog.levels.size - 1) {
                val nextHardcodedUnlockedLevelPosition = currentLevelPosition + 1
                val nextHardcodedUnlockedLevel = gameCatalog.levels[nextHardcodedUnlockedLevelPosition]
                nextLevelId = nextHardcodedUnlockedLevel.id
                val firstUnsolvedPuzzleInNextLevel = nextHardcodedUnlockedLevel.puzzleIdList.firstOrNull { solvedPuzzleIds.contains(it).not() }
                nextPuzzleId = firstUnsolvedPuzzleInNextLevel
                        ?: nextHardcodedUnlockedLevel.puzzleIdList.firstOrNull()
            } else {
                shouldOpenLevelComplete = true
            }
        } else {
            // Relies on currentPuzzlePosition, captured from level progress, matching the puzzle's
            // index within this level.
            nextPuzzleId = currentLevel.puzzleIdList[eventContext.currentPuzzlePosition + 1]
        }

        // Entering a level that was not unlocked yet is what turns a level change into a
        // level-complete screen; an already unlocked next level is opened directly.
        if (nextLevelId != null && gameDao.getUnlockedLevelIdList().contains(nextLevelId).not()) {
            shouldOpenLevelComplete = true
            gameDao.markLevelUnlocked(nextLevelId)
        }

        if (nextPuzzleId != null) {
            gameDao.markPuzzleUnlocked(nextPuzzleId)
        }
        // With no next level and no next puzzle there is nowhere to go, so the level-complete
        // screen is chosen.
        if (nextLevelId == null && nextPuzzleId == null) {
            shouldOpenLevelComplete = true
        }

        return eventContext.copy(currentLevelName = currentLevel.name,
                isTutorial = currentLevel.tutorial,
                shouldOpenLevelComplete = shouldOpenLevelComplete,
                nextLevelId = nextLevelId,
                nextPuzzleId = nextPuzzleId)
    }

    /**
     * Grants the level's coin reward only on a first solve. When the outcome is
     * POSTPONED_FOR_OFFER, offerShown becomes true, and later stages then skip the purchase
     * dialog, the follow-up level-complete dialogs and the interstitial.
     */
    private fun addCoins(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        if (eventContext.puzzleBecomeSolved.not()) {
            return eventContext
        }

        var offerParams: AddCoinsRequest.OfferParams? = null
        // Offer parameters are sent only while no offer has been shown in this context.
        if (eventContext.offerShown.not()) {
            offerParams = AddCoinsRequest.OfferParams(gameType, eventContext.currentLevelId, eventContext.currentPuzzlePosition)
        }

        val catalog = gameCatalogProvider.gameCatalog
        val currentLevel = catalog.getLevel(eventContext.currentLevelId)!!

        val addCoinsOutcome = coinsCoordinator.addCoins(AddCoinsRequest(currentLevel.coinsReward,
                offerParams = offerParams))

        return eventContext.copy(addCoinsCalled = true, offerShown = when (addCoinsOutcome) {
            AddCoinsOutcome.ADDED -> false
            AddCoinsOutcome.POSTPONED_FOR_OFFER -> true
        })
    }

    /**
     * Asks for the in-game purchase dialog only after coins were credited, with no offer showing,
     * and when the next step is another puzzle; the requester's answer sets both
     * gamePurchaseDialogShown and offerShown.
     */
    private fun requestInGameGamePurchaseDialog(eventContext: OnPuzzleSuccessContext): OnPuzzleSuccessContext {
        if (eventContext.offerShown) {
            return eventContext
        }

        if (eventContext.addCoinsCalled.not()) {
            return eventContext
        }

        if (eventContext.shouldOpenLevelComplete) {
            return eventContext
        }

        val gamePurchaseDialogRequested = purchaseGameDialogRequester.requestInGameGamePurchaseDialog(gameType)

        return eventContext.copy(gamePurchaseDialogShown = gamePurchaseDialogRequested,
                offerShown = gamePurchaseDialogRequested)

    }

    /**
     * Chooses between the level-complete screen and opening the next puzzle from the flag set by
     * determineNextPuzzleRegular.
     */
    private fun openNextPuzzleRegular(eventContext: OnPuzzleSuccessContext) {
        if (eventContext.shouldOpenLevelComplete) {
            analytics.log("view_result",
                    "game" to gameType.getAnalyticsGameName(),
                    "level" to eventContext.currentLevelId,
                    "win" to true)

            // An extra event is logged when the completed level's id is 5.
            if (eventContext.currentLevelId == 5L) {
                analytics.log("complete_level_5", "send_to_apps_flyer" to true)
            }

            // Puzzle navigation is hidden while the level-complete screen shows; openPuzzle shows
            // it again.
            navigationVisibleSubject.onNext(false)
            openLevelComplete(eventContext)
        } else {
            openNextPuzzleAfterSuccess(eventContext)
        }
    }

    /**
     * Cancels a pending dialog trigger, clears the board, then publishes the completion info with
     * the next ids so openNextLevel can be called from it.
     */
    private fun openLevelComplete(eventContext: OnPuzzleSuccessContext) {

        triggerLevelCompleteDialogDisposable?.dispose()

        onClearSolutionSubject.onNext(Unit)

        levelCompleteInfoSubject.onNext(LevelCompleteInfo(true,
                eventContext.currentLevelId,
                gameCatalogProvider.gameCatalog.levels.size - 1,
                eventContext.currentLevelName,
                eventContext.isTutorial,
                eventContext.nextLevelId,
                eventContext.nextPuzzleId))

        // With an offer or purchase dialog already up, the delayed follow-up dialogs are skipped.
        if (eventContext.offerShown) {
            return
        }

        // The follow-up dialogs start 1200 ms after the screen is published, on a computation
        // thread.
        triggerLevelCompleteDialogDisposable =
                Schedulers.computation().scheduleDirect({ triggerLevelCompleteDialog(eventContext.currentLevelId) }, 1200, TimeUnit.MILLISECONDS)

    }

    /**
     * The first requester that accepts wins: rate-app, then game discount, then game suggestion.
     */
    private fun triggerLevelCompleteDialog(currentLevelId: Long) {
        if (rateAppRequestCoordinator.requestRateAppDialog(currentLevelId)) {
            return
        }

        if (gameDiscountDialogRequester.requestGameDiscountDialog(gameType, currentLevelId)) {
            return
        }

        gameSuggestionDialogRequester.requestGameSuggestionDialogOnLevelComplete(gameType, currentLevelId)
    }

    /**
     * Does nothing without a target. The level index is read before openLevel changes the current
     * level, so the interstitial request carries the solved puzzle's level index.
     */
    private fun openNextPuzzleAfterSuccess(eventContext: OnPuzzleSuccessContext) {
        if (eventContext.nextLevelId == null && eventContext.nextPuzzleId == null) {
            return
        }

        val currentLevelIndex = gameCatalogProvider.gameCatalog.levels.indexOfFirst { it.id == eventContext.currentLevelId }

        eventContext.nextLevelId?.let { openLevel(it) }
        eventContext.nextPuzzleId?.let { openPuzzle(it) }

        // Unless an offer is showing, an interstitial is requested 500 ms later; any still-pending
        // request is cancelled first.
        if (eventContext.offerShown.not()) {
            openInterstitialDelayedDisposable?.dispose()
            openInterstitialDelayedDisposable = Schedulers.computation().scheduleDirect({
                adCoordinator.requestInterstitial(InterstitialRequest(InterstitialRequest.Type.POST_PUZZLE_SOLVED, "inter_after_sublevels_success",
                        currentLevelIndex, eventContext.currentPuzzlePosition))
            }, 500, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Logs the failure and disables navigation until onPuzzleReadyToInteract re-enables it. For
     * most game types the puzzle restarts after 1000 ms: the same id is re-emitted, which
     * recomputes navigation (resetting hintCount), and the iteration bump makes the puzzle info
     * emit a new iteration.
     */
    fun onPuzzleFailure() {
        navigationEnabledSubject.onNext(false)

        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val currentPuzzlePosition = levelProgressSubject.blockingFirst().currentPuzzlePosition
        analytics.log("game_feedback",
                "game" to gameType.getAnalyticsGameName(),
                "level" to currentLevelId,
                "sublevel" to currentPuzzlePosition,
                "id" to currentPuzzleId,
                "feedback" to "fail",
                "hint" to hintCount)
        when (gameType) {
            GameType.MEMORY_ECLIPSE -> {
                // no automatic restart for this game type
            }
            GameType.EQUIVALENT -> {
                // no automatic restart for this game type
            }
            else -> {
                restartPuzzleDisposable?.dispose()
                restartPuzzleDisposable = Schedulers.computation().scheduleDirect({
                    currentPuzzleIdSubject.onNext(currentPuzzleId)
                    incrementPuzzleIteration()
                }, 1000, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Reads the current iteration and emits it plus one.
     */
    private fun incrementPuzzleIteration() {
        val puzzleIteration = currentPuzzleIterationSubject.blockingFirst()
        currentPuzzleIterationSubject.onNext(puzzleIteration + 1)
    }

    fun openPrevPuzzle() {
        // The click event is emitted before navigating.
        onPuzzleNavigationClickSubject.onNext(Unit)
        openPrevPuzzleDefault()
    }

    /**
     * The pending failure restart is cancelled so it cannot reopen the old puzzle afterwards. From
     * a level's first puzzle it moves to the previous level's last puzzle; from the first puzzle
     * of the first level nothing happens. An empty previous level makes the `?: return` leave the
     * whole method without navigating. Lock state is not checked going backwards.
     */
    private fun openPrevPuzzleDefault() {
        restartPuzzleDisposable?.dispose()
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levels = gameCatalogProvider.gameCatalog

        val currentLevel = levels.getLevel(currentLevelId) ?: return

        val prevPuzzlePosition = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (prevPuzzlePosition == -1) {
            return
        }

        var prevPuzzleId: Long? = null
        var prevLevelId: Long? = null
        if (prevPuzzlePosition - 1 < 0) {
            val currentLevelPosition = levels.levels.indexOfFirst { it.id == currentLevelId }
            if (currentLevelPosition == -1) {
                return
            }
            val prevLevelPosition = currentLevelPosition - 1
            if (prevLevelPosition >= 0) {
                levels.levels[prevLevelPosition].let { prevLevel ->
                    prevLevelId = prevLevel.id
                    prevPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
                }
            }
        } else {
            prevPuzzleId = currentLevel.puzzleIdList[prevPuzzlePosition - 1]
        }

        prevLevelId?.let { openLevel(it) }
        prevPuzzleId?.let { openPuzzle(it) }
    }

    fun openNextPuzzle() {
        onPuzzleNavigationClickSubject.onNext(Unit)
        openNextPuzzleDefault()
    }

    /**
     * Finds the target the same way as computeNavigationDefault. If navigation flagged it
     * unlocked, it opens directly. Otherwise skipping costs coins: without enough coins the coin
     * shop opens; with enough, the unlock and open happen on an io thread.
     */
    private fun openNextPuzzleDefault() {
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        val levels = gameCatalogProvider.gameCatalog

        val currentLevel = levels.getLevel(currentLevelId) ?: return

        val nextPuzzlePosition = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        if (nextPuzzlePosition == -1) {
            return
        }

        var nextPuzzleId: Long? = null
        var nextLevelId: Long? = null
        if (nextPuzzlePosition + 1 >= currentLevel.puzzleIdList.size) {
            val currentLevelPosition = levels.levels.indexOfFirst { it.id == currentLevelId }
            if (currentLevelPosition == -1) {
                return
            }
            val nextLevelPosition = currentLevelPosition + 1
            if (nextLevelPosition < levels.levels.size) {
                levels.levels[nextLevelPosition].let { nextLevel ->
                    nextLevelId = nextLevel.id
                    // first() throws if the next level has no puzzles.
                    nextPuzzleId = nextLevel.puzzleIdList.first()
                }
            }
        } else {
            nextPuzzleId = currentLevel.puzzleIdList[nextPuzzlePosition + 1]
        }

        // Uses the flag computed by computeNavigationDefault rather than querying the DAO again.
        if (nextPuzzleLockedSubject.blockingFirst().not()) {
            restartPuzzleDisposable?.dispose()
            nextLevelId?.let { openLevel(it) }
            nextPuzzleId?.let { openPuzzle(it) }
            return
        }

        // Skipping costs 100 * 2 = 200 coins, twice the 100-coin tip price in showTip.
        if (coinsCoordinator.spendCoins(100 * 2).not()) {
            openCoinShopDialogRequestCoordinator.requestOpenDialog(
                    OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.SKIP_PUZZLE, gameType = gameType))
            return
        }

        restartPuzzleDisposable?.dispose()

        unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
            val unlockedLevelIdList = gameDao.getUnlockedLevelIdList()
            // Staying in the same level, or moving into a level that is already unlocked, unlocks
            // the puzzle and opens it; nextLevelId is a captured var, so !! is needed after the
            // null check.
            if (nextLevelId == null || unlockedLevelIdList.contains(nextLevelId!!)) {
                nextLevelId?.let { levelId ->
                    gameDao.markLevelUnlocked(levelId)
                    openLevel(levelId)
                }
                nextPuzzleId?.let { puzzleId ->
                    gameDao.markPuzzleUnlocked(puzzleId)
                    openPuzzle(puzzleId)
                }
            } else {
                // Crossing into a locked level unlocks it and its first puzzle, then shows the
                // level-complete screen with those ids instead of opening the level directly.
                nextLevelId?.let { levelId ->
                    gameDao.markLevelUnlocked(levelId)
                    gameDao.markPuzzleUnlocked(nextPuzzleId!!)

                    // The current ids and position are re-read when the io task runs, not when the
                    // skip was requested.
                    val currentLevelId = currentLevelIdSubject.blockingFirst()
                    val currentLevel = gameCatalogProvider.gameCatalog.getLevel(currentLevelId)!!
                    openLevelComplete(OnPuzzleSuccessContext(currentLevelId,
                            currentPuzzleIdSubject.blockingFirst(),
                            levelProgressSubject.blockingFirst().currentPuzzlePosition,
                            currentLevelName = currentLevel.name,
                            isTutorial = currentLevel.tutorial,
                            nextLevelId = nextLevelId,
                            nextPuzzleId = nextPuzzleId))
                }
            }
        }
    }

    /**
     * Returns to the first puzzle of the current level. If that puzzle is already open, the
     * iteration bump makes subscribers see a new iteration for the same id. A level with no
     * puzzles returns early, and the current level must exist or the !! throws.
     */
    fun restartLevel() {
        triggerLevelCompleteDialogDisposable?.dispose()

        val currentLevelId = currentLevelIdSubject.blockingFirst()
        val levels = gameCatalogProvider.gameCatalog
        val targetLevel = levels.getLevel(currentLevelId)!!
        val targetPuzzleId = targetLevel.puzzleIdList.firstOrNull() ?: return

        val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
        if (currentPuzzleId == targetPuzzleId) {
            incrementPuzzleIteration()
        }
        openPuzzle(targetPuzzleId)
    }

    /**
     * Cancels any pending follow-up dialog before switching, so it cannot appear over the new
     * level.
     */
    fun openNextLevel(levelId: Long, puzzleId: Long) {
        triggerLevelCompleteDialogDisposable?.dispose()

        openLevel(levelId)
        openPuzzle(puzzleId)
    }

    /**
     * Does nothing when tips are unsupported. With infinite tips the tip is free and not counted;
     * otherwise it costs 100 coins and increments hintCount under the instance lock. With too few
     * coins the coin shop opens instead.
     */
    fun showTip() {
        if (tipsSupported.not()) {
            return
        }
        val enabled = featureAccessCoordinator.getInfiniteTipsEnabledObservable().blockingFirst()
        if (enabled) {
            onShowTipSubject.onNext(Unit)
            return
        }

        if (coinsCoordinator.spendCoins(100)) {
            synchronized(this) {
                hintCount++
            }
            onShowTipSubject.onNext(Unit)
            return
        }

        openCoinShopDialogRequestCoordinator.requestOpenDialog(
                OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.TIP, gameType = gameType))
    }

    /**
     * Bulk-unlocks every catalog level and puzzle on an io thread; the DAO observables then push
     * the change to the monitors.
     */
    fun unlockAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val allLevelList = gameCatalogProvider.gameCatalog.levels
            gameDao.markLevelListUnlocked(allLevelList.asSequence().map { it.id }.toList())
            gameDao.markPuzzleListUnlocked(allLevelList.asSequence().flatMap { it.puzzleIdList }.toList())
        }
    }

    /**
     * Only marks puzzles solved, not unlocked, and bypasses the success pipeline, so no coins or
     * dialogs follow.
     */
    fun solveAllPuzzles() {
        Schedulers.io().scheduleDirect {
            val gameCatalog = gameCatalogProvider.gameCatalog
            gameDao.markPuzzleListSolved(gameCatalog.levels.asSequence().flatMap { it.puzzleIdList }.toList())
        }
    }

    /**
     * The only path that re-enables navigation after a success or failure disables it.
     */
    fun onPuzzleReadyToInteract(ready: Boolean) {
        navigationEnabledSubject.onNext(ready)
    }

    /**
     * Feeds the tip flag combined into levelNavigationInfoObservable.
     */
    fun setTipEnabled(enabled: Boolean) {
        tipEnabledSubject.onNext(enabled)
    }

    /**
     * Snapshot of the current ids and the catalog's level list passed to computeNavigationDefault.
     */
    private data class NavigationComputeInfo(
            val currentLevelId: Long,
            val currentPuzzleId: Long,
            val levelList: List<LevelDescription>
    )

    /**
     * Immutable state carried through the success pipeline; each stage returns a copy.
     * puzzleBecomeSolved gates coins, addCoinsCalled gates the coin-feedback wait and the purchase
     * dialog, offerShown suppresses later prompts, and shouldOpenLevelComplete picks the final
     * branch.
     */
    internal data class OnPuzzleSuccessContext(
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

    companion object {
        /**
         * Initial value of the level and puzzle ids, meaning nothing is open yet;
         * currentPuzzleInfoObservable filters it out.
         */
        const val NO_ID = -1L
    }
}
