/*
 * Runs the memory eclipse game. The current level id and puzzle id live in serialized RxJava
 * subjects, and init() subscribes to them together with the level list, the solved-puzzle table
 * and demo mode. From these it derives quick-start info, the current level, level progress and the
 * prev/next navigation flags. resume() and pause() attach and detach the puzzle engine's success
 * and failure streams. A success is recorded in the local database on the io scheduler, and that
 * step also unlocks what follows. After a delay it then opens the next puzzle or publishes a
 * level-complete state. Demo mode swaps the level structure for the demo content provider's flat
 * puzzle list in solving, progress and navigation.
 */
package com.oblatro.lines.memory_eclipse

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
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseSolvedPuzzleEntity
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedLevelEntity
import com.oblatro.lines.database.entities.memory_eclipse.MemoryEclipseUnlockedPuzzleEntity
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.memory_eclipse.demo.MemoryEclipseDemoContentProvider
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleEngine
import com.oblatro.lines.memory_eclipse.engine.puzzle.Board
import com.oblatro.lines.memory_eclipse.level.LevelColorScheme
import com.oblatro.lines.memory_eclipse.level.LevelDto
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider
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

@Singleton
class MemoryEclipseCoordinator @Inject constructor(
  private val puzzleEngine: MemoryEclipsePuzzleEngine,
  private val levelProvider: MemoryEclipseLevelProvider,
  private val demoContentProvider: MemoryEclipseDemoContentProvider,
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
   * Level and puzzle ids start at NO_ID until openLevel/openPuzzle push a value. BehaviorSubject
   * keeps the last value, so the blockingFirst() calls in the handlers return at once.
   * toSerialized() keeps onNext calls from computation, io and main threads from overlapping.
   */
  private val currentLevelIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
  /**
   * Only the current-level monitor in init() writes this. It stays absent until the level id
   * matches a level.
   */
  private val currentLevelSubject: Subject<Optional<LevelDto>> = BehaviorSubject.createDefault(Optional.absent<LevelDto>()).toSerialized()
  private val currentPuzzleIdSubject: Subject<Long> = BehaviorSubject.createDefault(NO_ID).toSerialized()
  /**
   * Position 0 with an empty solved-flag list until the progress monitor in init() first emits.
   */
  private val levelProgressSubject: Subject<LevelProgress> = BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()

  private val navigationVisibleSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()
  private val hasPrevPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
  private val hasNextPuzzleSubject: Subject<Boolean> = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * The next puzzle counts as locked until computeNavigationDemo/Default publishes. Before that,
   * openNextPuzzle takes the paid 200-coin path.
   */
  private val nextPuzzleLockedSubject: Subject<Boolean> = BehaviorSubject.createDefault(true).toSerialized()

  /**
   * PublishSubjects reach only current subscribers. The Int is the coin reward just granted, which
   * is 0 in demo mode or for a puzzle already solved.
   */
  private val onPuzzleSuccessSubject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
  private val onOpenUnlockGameDialogSubject: Subject<ShowUnlockGameDialogRequest> = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
  private val onLastPuzzleSolvedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  /**
   * openPuzzle resets this to not-complete. openLevelCompleteDelayed sets it to complete with the
   * level name and the ids to continue with.
   */
  private val levelCompleteInfoSubject: Subject<LevelCompleteInfo> = BehaviorSubject.createDefault(LevelCompleteInfo(false)).toSerialized()

  // Demo mode: the full game is not unlocked, only its demo
  val demoModeObservable: Observable<Boolean>
    get() = Observable.combineLatest(gameAccessCoordinator.unlockedGamesObservable, gameDemoAccessCoordinator.unlockedGamesDemoObservable,
      BiFunction<Collection<GameType>, Collection<GameType>, Boolean> { unlockedGames, unlockedGamesDemo ->
        !unlockedGames.contains(GameType.MEMORY_ECLIPSE) && unlockedGamesDemo.contains(GameType.MEMORY_ECLIPSE)
      }
    )

  /**
   * Blocks the calling thread until both access streams have emitted. The getter above builds a
   * new combineLatest each time, so every call reflects the current unlock state.
   */
  fun getIsDemoMode() = demoModeObservable.blockingFirst()

  /**
   * pause() clears this composite and resume() refills it. The nullable handles below each keep
   * only the most recent subscription or task of their kind.
   */
  private var monitorPuzzleResultCompositeDisposable = CompositeDisposable()
  private var monitorQuickStartInfoDisposable: Disposable? = null
  private var monitorCurrentLevelDisposable: Disposable? = null
  private var monitorCurrentPuzzleDisposable: Disposable? = null
  private var monitorSolvedPuzzlesDisposable: Disposable? = null
  private var monitorNextPrevPuzzlesDisposable: Disposable? = null

  private var markPuzzleSolvedDisposable: Disposable? = null

  /**
   * Before scheduling, the four delayed tasks (unlock dialog, next puzzle, level complete, close
   * game) dispose any pending task of the same kind. As a result, only the latest one runs.
   */
  private var showUnlockGameDialogDelayedDisposable: Disposable? = null
  private var openNextPuzzleDelayedDisposable: Disposable? = null
  private var openLevelCompleteDelayedDisposable: Disposable? = null
  private var unlockAndOpenPuzzleDisposable: Disposable? = null
  private var closeGameDelayedDisposable: Disposable? = null

  /**
   * Count of every solved puzzle id in the table, across all levels. It is set inside the progress
   * combiner each time that stream emits.
   */
  @get:Synchronized
  var completePuzzleCount: Int = 0
    private set

  /**
   * Paid tips used on the current puzzle, reported as "hint" in the feedback events. openPuzzle
   * and computeNavigationDefault reset it to 0. Tips under infinite tips do not increase it.
   */
  private var hintCount: Int = 0

  /**
   * Stays in LEVEL_LIST mode until the quick-start stream in init() first delivers a factory
   * result.
   */
  @get:Synchronized
  var quickStartInfo = MemoryEclipseQuickStartInfo(MemoryEclipseQuickStartInfo.Mode.LEVEL_LIST)
    private set

  /**
   * Must run before the coordinator is used. Until it subscribes, current level, progress and
   * navigation flags keep their defaults, and puzzle ids pushed by openPuzzle never reach the
   * engine.
   */
  fun init() {
    // Recomputed whenever the solved list, the level list or the demo state changes. The result is
    // stored for synchronous reads through the synchronized getter.
    monitorQuickStartInfoDisposable = Observable.combineLatest(
      localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdListObservable(),
      levelProvider.getLevelListObservable(),
      demoModeObservable,
      Function3<List<Long>, List<LevelDto>, Boolean, MemoryEclipseQuickStartInfo> { solvedPuzzleIdList, levelList, isDemoMode ->
        MemoryEclipseQuickStartInfoFactory(solvedPuzzleIdList, levelList, isDemoMode)
      }
    )
      .observeOn(Schedulers.io())
      .subscribe {
        quickStartInfo = it
      }

    // Re-resolves on either input. A level list that arrives after openLevel still produces the
    // matching level.
    monitorCurrentLevelDisposable = Observable.combineLatest(
      currentLevelIdSubject,
      levelProvider.getLevelListObservable(),
      BiFunction<Long, List<LevelDto>, Optional<LevelDto>> { levelId, levelList ->
        LevelByIdFinder(levelId, levelList)
      }
    )
      .subscribeOn(Schedulers.computation())
      .subscribe { currentLevelSubject.onNext(it) }

    // Only ids accepted by IsValidPuzzleId are passed on. observeOn moves loadPuzzle onto the
    // Android main thread.
    monitorCurrentPuzzleDisposable = currentPuzzleIdSubject
      .filter { IsValidPuzzleId(it) }
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { puzzleEngine.loadPuzzle(it) }

    // Reruns on a change of level id, puzzle id or solved ids. Besides building LevelProgress, it
    // updates completePuzzleCount and the allMemoryCompleted analytics property as side effects.
    monitorSolvedPuzzlesDisposable = Observable.combineLatest(
      currentLevelIdSubject,
      currentPuzzleIdSubject,
      localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdListObservable(),
      Function3<Long, Long, List<Long>, LevelProgress> { currentLevelId: Long, currentPuzzleId: Long, solvedPuzzleIds: List<Long> ->
        completePuzzleCount = solvedPuzzleIds.size

        // Reads the latest level list synchronously on the computation thread rather than
        // combining it as a fourth source.
        val levels = levelProvider.getLevelListObservable().blockingFirst()
        val allPuzzleIdSet = levels.asSequence().flatMap { it.puzzleIdList.asSequence() }.toSet()
        // The isNotEmpty check matters because containsAll of an empty set is true. Without it, an
        // empty catalogue would report everything completed.
        val allMemoryCompleted = allPuzzleIdSet.isNotEmpty()
          && solvedPuzzleIds.containsAll(allPuzzleIdSet)
        analytics.setUserProperty("allMemoryCompleted", allMemoryCompleted)

        // In demo mode, progress follows the demo list, and the position is -1 if the current
        // puzzle is not in it. Example: demo ids [5, 8, 9], current 8, solved [5] gives
        // LevelProgress(1, [true, false, false]).
        if (getIsDemoMode()) {
          val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
          val currentPuzzlePosition = demoPuzzleIds.indexOf(currentPuzzleId)
          LevelProgress(
            currentPuzzlePosition,
            demoPuzzleIds.map { solvedPuzzleIds.contains(it) }
          )
        } else {
          // When no level matches the id (for example NO_ID before openLevel), a default
          // LevelProgress is published.
          val level = levelProvider.getLevel(currentLevelId)

          if (level == null) {
            LevelProgress()
          } else {
            // lastIndexOf is clamped at 0, so a puzzle id absent from the level shows position 0
            // instead of -1.
            val currentPuzzlePosition = level.puzzleIdList
              .lastIndexOf(currentPuzzleId)
              .coerceAtLeast(0)
            LevelProgress(
              currentPuzzlePosition,
              level.puzzleIdList.map { solvedPuzzleIds.contains(it) }
            )
          }
        }
      }
    )
      .subscribeOn(Schedulers.computation())
      .subscribe { levelProgressSubject.onNext(it) }

    // Navigation flags are recomputed on the computation scheduler for every change of level id,
    // puzzle id or level list. The demo choice is made per emission.
    monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
      currentLevelIdSubject,
      currentPuzzleIdSubject,
      levelProvider.getLevelListObservable(),
      Function3<Long, Long, List<LevelDto>, NavigationComputeInfo> { currentLevelId, currentPuzzleId, levelList ->
        NavigationComputeInfo(currentLevelId, currentPuzzleId, levelList)
      }
    )
      .observeOn(Schedulers.computation())
      .subscribe {
        if (getIsDemoMode()) {
          computeNavigationDemo(it)
        } else {
          computeNavigationDefault(it)
        }
      }
  }

  /**
   * Each call adds a new pair of result subscriptions, so calls need to alternate with pause().
   * Otherwise a success would be handled twice.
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
      getOnPuzzleFailureObservable()
        .subscribeOn(Schedulers.computation())
        .subscribe {
          onPuzzleFail()
        }
    )
  }

  fun pause() {
    puzzleEngine.pause()
    // clear() disposes the subscriptions but leaves the composite usable for the next resume().
    // dispose() would reject later additions.
    monitorPuzzleResultCompositeDisposable.clear()
  }

  fun setupColorScheme(colorScheme: LevelColorScheme) {
    puzzleEngine.setupColorScheme(colorScheme)
  }

  val currentLevelIdObservable: Observable<Long> get() {
    return currentLevelIdSubject
  }

  val currentPuzzleIdObservable: Observable<Long> get() {
    // map { it } hands out a derived observable instead of the subject itself.
    return currentPuzzleIdSubject.map { it }
  }

  val currentLevelObservable: Observable<Optional<LevelDto>> get() {
    return currentLevelSubject
  }

  val levelProgressObservable: Observable<LevelProgress> get() {
    return levelProgressSubject
  }

  val navigationVisibleObservable: Observable<Boolean> get() {
    return navigationVisibleSubject
  }

  val onShowUnlockGameDialogObservable: Observable<ShowUnlockGameDialogRequest> get() {
    return onOpenUnlockGameDialogSubject
  }

  /**
   * The subjects all have defaults, so this first emits once the infinite-tips stream has produced
   * a value.
   */
  val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() {
    return Observable.combineLatest(
      hasPrevPuzzleSubject,
      hasNextPuzzleSubject,
      nextPuzzleLockedSubject,
      featureAccessCoordinator.infiniteTipsEnabledObservable,
      Function4<Boolean, Boolean, Boolean, Boolean, LevelNavigationInfo> { hasPrevLevel, hasNextLevel, nextLevelLocked, infiniteTipsEnabled ->
        LevelNavigationInfo(
          hasPrevLevel, hasNextLevel, nextLevelLocked, infiniteTipsEnabled
        )
      }
    )
  }

  val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() {
    return levelCompleteInfoSubject
  }

  val onLastPuzzleSolvedObservable: Observable<Unit> get() {
    return onLastPuzzleSolvedSubject
  }

  val boardObservable: Observable<Board> get() {
    return puzzleEngine.boardObservable
  }

  val onPuzzleSuccessObservable: Observable<Int> get() {
    return onPuzzleSuccessSubject
  }

  fun getOnPuzzleFailureObservable(): Observable<Unit> {
    return puzzleEngine.onPuzzleFailureObservable
  }

  /**
   * Changes only the level id. The puzzle must be set separately with openPuzzle, as openNextLevel
   * does.
   */
  fun openLevel(levelId: Long) {
    currentLevelIdSubject.onNext(levelId)
  }

  /**
   * The puzzle id is pushed last, so the monitors reacting to it see the hint count, the
   * level-complete state and navigation visibility already reset.
   */
  fun openPuzzle(puzzleId: Long) {
    hintCount = 0
    levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
    navigationVisibleSubject.onNext(true)
    currentPuzzleIdSubject.onNext(puzzleId)
  }

  private fun onPuzzleSolved() {
    if (getIsDemoMode()) {
      onPuzzleSolvedDemo()
    } else {
      onPuzzleSolvedDefault()
    }
  }

  /**
   * Ids and progress position are captured before the io task. The database work then applies to
   * the puzzle just solved even if another one opens meanwhile.
   */
  private fun onPuzzleSolvedDemo() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

    analytics.log(
      "demo_game_feedback",
      "game" to "memory eclipse",
      "level" to currentLevelId,
      "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
      "id" to currentPuzzleId,
      "feedback" to "success",
      "hint" to hintCount
    )

    // The solved row is inserted only if absent. Success is signalled with 0 coins, because demo
    // solves award none.
    markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
      if (!localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdList().contains(currentPuzzleId)) {
        localDatabase.memoryEclipsePuzzleDao().insertSolvedPuzzle(
          MemoryEclipseSolvedPuzzleEntity(currentPuzzleId)
        )
      }

      onPuzzleSuccessSubject.onNext(0)

      val demoPuzzleIdList = demoContentProvider.getDemoPuzzleIds()
      // Compares the total number of solved ids in the table with the demo list length. Example:
      // three demo puzzles and three solved ids show the unlock dialog 1500 ms later, carrying the
      // solved puzzle's demo index.
      val demoCompleted = localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdList().size == demoPuzzleIdList.size
      if (demoCompleted) {
        showUnlockGameDialogDelayedDisposable?.dispose()
        showUnlockGameDialogDelayedDisposable = Schedulers.computation().scheduleDirect(
          {
            requestUnlockGameDialog(
              ShowUnlockGameDialogRequest(
                GameType.MEMORY_ECLIPSE,
                ShowUnlockGameDialogRequestSource.PUZZLE,
                demoPuzzleIdList.indexOf(currentPuzzleId)
              )
            )
          },
          1500, TimeUnit.MILLISECONDS
        )
      } else {
        // If the current puzzle is not in the demo list, indexOf gives -1, so getOrNull(0) picks
        // the first demo puzzle.
        val nextPuzzleId = demoPuzzleIdList.getOrNull(demoPuzzleIdList.indexOf(currentPuzzleId) + 1)
        // null means the last demo puzzle was solved while the demo is still incomplete.
        // onLastPuzzleSolved fires 1500 ms later.
        if (nextPuzzleId == null) {
          closeGameDelayedDisposable?.dispose()
          closeGameDelayedDisposable = Schedulers.computation().scheduleDirect(
            { onLastPuzzleSolvedSubject.onNext(Unit) }, 1500, TimeUnit.MILLISECONDS
          )
        } else {
          // The next demo puzzle is unlocked before it is scheduled to open 1750 ms later, without
          // a level change.
          localDatabase.memoryEclipsePuzzleDao().insertUnlockedPuzzle(
            MemoryEclipseUnlockedPuzzleEntity(nextPuzzleId)
          )
          openNextPuzzleDelayedAfterSuccess(null, nextPuzzleId)
        }
      }

      // A level made of a single puzzle unlocks the following level once solved
      val levelList = levelProvider.getLevelListObservable().blockingFirst()
      // Example: levels [A: [1], B: [2, 3]] and solved puzzle 1 unlock B if it is not already
      // unlocked. When the solved level is the last one, the task ends here.
      val level = levelList.firstOrNull { it.puzzleIdList.contains(currentPuzzleId) }
      if (level != null && level.puzzleIdList.size == 1 && currentPuzzleId == level.puzzleIdList.first()) {
        val nextLevel = levelList.getOrNull(levelList.indexOf(level) + 1)
          ?: return@scheduleDirect
        if (!localDatabase.memoryEclipseLevelDao().getUnlockedLevelIdList().contains(nextLevel.id)) {
          localDatabase.memoryEclipseLevelDao().insertUnlockedLevel(
            MemoryEclipseUnlockedLevelEntity(nextLevel.id)
          )
        }
      }
    }
  }

  /**
   * Ids and the level list are read synchronously on the engine's result thread. The io task below
   * then works from that snapshot.
   */
  private fun onPuzzleSolvedDefault() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val levelList = levelProvider.getLevelListObservable().blockingFirst()

    analytics.log(
      "game_feedback",
      "game" to "memory eclipse",
      "level" to currentLevelId,
      "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
      "id" to currentPuzzleId,
      "feedback" to "success",
      "hint" to hintCount
    )

    markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
      // An unknown level ends the task. The solve is then not stored, although the analytics event
      // above has already been logged.
      val currentLevel = levelProvider.getLevel(currentLevelId)
        ?: return@scheduleDirect

      // This snapshot is taken before the insert below. It answers "was the level already
      // complete" and picks the next level's first unsolved puzzle.
      val solvedPuzzleIdList = localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdList()
      if (!solvedPuzzleIdList.contains(currentPuzzleId)) {
        // Coins are paid only on the first solve. Example: coinsReward 10 on a new puzzle adds 10
        // coins and emits 10. Replaying it emits 0 and adds nothing.
        coinsCoordinator.addCoins(currentLevel.coinsReward)
        localDatabase.memoryEclipsePuzzleDao()
          .insertSolvedPuzzle(MemoryEclipseSolvedPuzzleEntity(currentPuzzleId))
        onPuzzleSuccessSubject.onNext(currentLevel.coinsReward)
      } else {
        onPuzzleSuccessSubject.onNext(0)
      }

      // A puzzle id missing from its level stops here, with nothing unlocked or opened.
      val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(currentPuzzleId)
        .takeIf { it != -1 } ?: return@scheduleDirect
      // If the level was already complete before this puzzle, it only counts as completed again on its last puzzle
      val levelCompleted = if (solvedPuzzleIdList.containsAll(currentLevel.puzzleIdList.sorted())) {
        currentLevel.puzzleIdList.last() == currentPuzzleId
      } else {
        // Re-reads the table after the insert so the puzzle just solved counts. Example: level [3,
        // 4] with [3] solved before and 4 just solved reads back [3, 4], so the level is
        // completed. sorted() does not change the containsAll result.
        localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdList().containsAll(currentLevel.puzzleIdList.sorted())
      }

      var nextLevelId: Long? = null
      var nextPuzzleId: Long? = null
      // Moves on to the next level when the level is completed or the current puzzle is its last.
      // Example: a three-puzzle level finished by solving position 0, with positions 1 and 2
      // solved earlier, jumps straight to the next level.
      if (levelCompleted || currentPuzzlePosition + 1 >= currentLevel.puzzleIdList.size) {
        val currentLevelPosition = levelList.indexOfFirst { it.id == currentLevelId }
          .takeIf { it != -1 } ?: return@scheduleDirect

        // On the last level, nextLevelId and nextPuzzleId stay null, so nothing further is
        // unlocked or opened.
        if (currentLevelPosition + 1 < levelList.size) {
          val nextLevel = levelList[currentLevelPosition + 1]
          nextLevelId = nextLevel.id
          localDatabase.memoryEclipseLevelDao()
            .insertUnlockedLevel(MemoryEclipseUnlockedLevelEntity(nextLevel.id))

          // Opens the first puzzle of the next level not in the pre-insert snapshot, else its
          // first puzzle. An empty next level ends the task after the level itself is unlocked.
          nextPuzzleId = nextLevel.puzzleIdList.firstOrNull { !solvedPuzzleIdList.contains(it) }
            ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
          localDatabase.memoryEclipsePuzzleDao()
            .insertUnlockedPuzzle(MemoryEclipseUnlockedPuzzleEntity(nextPuzzleId))
        }
      } else {
        nextPuzzleId = currentLevel.puzzleIdList[currentPuzzlePosition + 1]
        localDatabase.memoryEclipsePuzzleDao()
          .insertUnlockedPuzzle(MemoryEclipseUnlockedPuzzleEntity(nextPuzzleId))
      }

      // True only for the final puzzle of the final level in the list.
      val lastPuzzle = currentPuzzleId == levelList.last().puzzleIdList.last()
      // On completion, navigation is hidden and the level-complete state carries the next ids. On
      // the last puzzle of an unfinished level, it carries isLastPuzzle. Otherwise the next puzzle
      // opens after 1750 ms.
      if (levelCompleted) {
        navigationVisibleSubject.onNext(false)
        analytics.log(
          "view_result",
          "game" to "memory eclipse",
          "level" to currentLevelId,
          "win" to true
        )
        openLevelCompleteDelayed(currentLevel.name, nextLevelId, nextPuzzleId)
      } else if (lastPuzzle) {
        navigationVisibleSubject.onNext(false)
        openLevelCompleteDelayed(currentLevel.name, isLastPuzzle = true)
      } else {
        openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId)
      }
    }
  }

  /**
   * Failure only logs the feedback event. It changes no state and grants no coins.
   */
  private fun onPuzzleFail() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

    val event = if (getIsDemoMode()) "demo_game_feedback" else "game_feedback"

    analytics.log(
      event,
      "game" to "memory eclipse",
      "level" to currentLevelId,
      "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
      "id" to currentPuzzleId,
      "feedback" to "fail",
      "hint" to hintCount
    )
  }

  /**
   * After 1000 ms, this may request a discount or game-suggestion dialog and then publishes the
   * level-complete state. The level id is read when the task runs, not when the puzzle was solved.
   */
  private fun openLevelCompleteDelayed(
    levelName: String,
    nextLevelId: Long? = null,
    nextPuzzleId: Long? = null,
    isLastPuzzle: Boolean = false
  ) {
    openLevelCompleteDelayedDisposable?.dispose()
    openLevelCompleteDelayedDisposable = Schedulers.computation()
      .scheduleDirect({
        val currentLevelId = currentLevelIdSubject.blockingFirst()
        // Comma-separated entries that do not parse as a Long are skipped.
        val salesLevels = remoteConfig.getString("sales_levels")
          .split(",").mapNotNull { it.toLongOrNull() }

        // Example: sales_levels "3,7" with current level 7 outside demo mode requests the discount
        // dialog. Its Boolean result decides whether the suggestion dialog may follow.
        val discountShown = if (!getIsDemoMode() && salesLevels.contains(currentLevelId)) {
          gameDiscountCoordinator.requestGameDiscountDialog(GameType.MEMORY_ECLIPSE, currentLevelId)
        } else {
          false
        }

        val discoverLevels = remoteConfig.getString("discover_games_levels")
          .split(",").mapNotNull { it.toLongOrNull() }
        // The suggestion dialog is only requested when no discount dialog was shown, so at most
        // one of the two is requested per completion.
        if (!discountShown && !getIsDemoMode() && discoverLevels.contains(currentLevelId)) {
          gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.MEMORY_ECLIPSE, currentLevelId)
        }

        levelCompleteInfoSubject.onNext(
          LevelCompleteInfo(true, levelName, nextLevelId, nextPuzzleId, isLastPuzzle)
        )
      }, 1000, TimeUnit.MILLISECONDS)
  }

  private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?) {
    // The pending task is disposed before the early return. A call with both ids null therefore
    // still cancels an already scheduled open.
    openNextPuzzleDelayedDisposable?.dispose()

    if (nextLevelId == null && nextPuzzleId == null) return

    openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect(
      {
        // The level id is pushed before the puzzle id, so monitors combining both see the new
        // level when the new puzzle arrives.
        if (nextLevelId != null) {
          openLevel(nextLevelId)
        }

        if (nextPuzzleId != null) {
          openPuzzle(nextPuzzleId)

          // The interstitial is requested only outside demo mode, right after the next puzzle
          // opens.
          if (!getIsDemoMode()) {
            interstitialRequestCoordinator.requestInterstitial(
              InterstitialRequest(
                InterstitialRequest.Type.POST_PUZZLE_SOLVED,
                "inter_after_sublevels_success"
              )
            )
          }
        }
      },
      1750, TimeUnit.MILLISECONDS
    )
  }

  /**
   * Example: demo ids [5, 8, 9] with current 9 gives prev true, next false and locked true. With
   * current 5, next is true and the lock follows getPuzzleUnlocked(8). A puzzle outside the list
   * has position -1, so prev is true.
   */
  private fun computeNavigationDemo(info: NavigationComputeInfo) {
    val currentPuzzleId = info.currentPuzzleId
    val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()

    val currentPuzzlePosition = demoPuzzleIds.indexOf(currentPuzzleId)

    hasPrevPuzzleSubject.onNext(currentPuzzlePosition != 0)

    val hasNextPuzzle = currentPuzzlePosition != demoPuzzleIds.size - 1
    hasNextPuzzleSubject.onNext(hasNextPuzzle)

    if (hasNextPuzzle) {
      val nextPuzzleId = demoPuzzleIds[currentPuzzlePosition + 1]
      nextPuzzleLockedSubject.onNext(
        !localDatabase.memoryEclipsePuzzleDao().getPuzzleUnlocked(nextPuzzleId)
      )
    } else {
      nextPuzzleLockedSubject.onNext(true)
    }
  }

  /**
   * Returns without publishing when the level or puzzle cannot be found, so the previous flags
   * remain. hasNext is false only at the last puzzle of the last level.
   */
  private fun computeNavigationDefault(info: NavigationComputeInfo) {
    val level = levelProvider.getLevel(info.currentLevelId) ?: return
    val currentLevelPosition = info.levelList.indexOfFirst { it.id == info.currentLevelId }
      .takeIf { it != -1 } ?: return
    val currentPuzzlePosition = level.puzzleIdList.indexOf(info.currentPuzzleId)
      .takeIf { it != -1 } ?: return

    hasPrevPuzzleSubject.onNext(currentLevelPosition > 0 || currentPuzzlePosition > 0)

    // Example: two levels, current level at index 0 on its last puzzle: currentLevelPosition 0 <
    // 1, so hasNext is true and the next puzzle is the first puzzle of level index 1.
    val hasNextPuzzle = !(currentLevelPosition >= info.levelList.size - 1 && currentPuzzlePosition >= level.puzzleIdList.size - 1)
    hasNextPuzzleSubject.onNext(hasNextPuzzle)

    if (hasNextPuzzle) {
      var nextPuzzleId: Long? = null
      val puzzlePosition = currentPuzzlePosition + 1
      if (puzzlePosition >= level.puzzleIdList.size) {
        val nextLevelPosition = info.levelList.indexOfFirst { it.id == info.currentLevelId }
        if (nextLevelPosition != -1 && nextLevelPosition + 1 < info.levelList.size) {
          nextPuzzleId = info.levelList[nextLevelPosition + 1].puzzleIdList.firstOrNull()
        }
      } else {
        nextPuzzleId = level.puzzleIdList[puzzlePosition]
      }
      // If there is no next puzzle id, for example when the next level is empty, the flag reports
      // locked.
      nextPuzzleLockedSubject.onNext(
        !(nextPuzzleId?.let {
          localDatabase.memoryEclipsePuzzleDao().getPuzzleUnlocked(it)
        } ?: false)
      )
    } else {
      nextPuzzleLockedSubject.onNext(true)
    }

    // Runs on every navigation recomputation, that is every level or puzzle id change. It is
    // synchronized like the increment in showTip.
    synchronized(this) { hintCount = 0 }
  }

  fun openPrevPuzzle() {
    if (getIsDemoMode()) {
      openPrevPuzzleDemo()
    } else {
      openPrevPuzzleDefault()
    }
  }

  private fun openPrevPuzzleDemo() {
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val puzzleIds = demoContentProvider.getDemoPuzzleIds()
    val currentPuzzlePosition = puzzleIds.indexOf(currentPuzzleId)
    // Expects the current puzzle to be a demo puzzle after the first, which is the case
    // hasPrevPuzzleObservable reports as true.
    openPuzzle(puzzleIds[currentPuzzlePosition - 1])
  }

  /**
   * Steps back within the level. From a level's first puzzle it crosses to the last puzzle of the
   * previous level. On the first puzzle of the first level, nothing opens.
   */
  private fun openPrevPuzzleDefault() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val levelList = levelProvider.getLevelListObservable().blockingFirst()

    val level = levelProvider.getLevel(currentLevelId) ?: return
    val currentPuzzlePosition = level.puzzleIdList.indexOf(currentPuzzleId)
      .takeIf { it != -1 } ?: return

    var prevLevelId: Long? = null
    var prevPuzzleId: Long? = null
    val puzzlePosition = currentPuzzlePosition - 1
    if (puzzlePosition < 0) {
      val currentLevelPosition = levelList.indexOfFirst { it.id == currentLevelId }
        .takeIf { it != -1 } ?: return
      if (currentLevelPosition - 1 >= 0) {
        val prevLevel = levelList[currentLevelPosition - 1]
        prevLevelId = prevLevel.id
        prevPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
      }
    } else {
      prevPuzzleId = level.puzzleIdList[puzzlePosition]
    }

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

  private fun openNextPuzzleDemo() {
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val puzzleIds = demoContentProvider.getDemoPuzzleIds()
    val currentPuzzlePosition = puzzleIds.indexOf(currentPuzzleId)
    // Expects the current puzzle not to be the last demo puzzle, the case hasNextPuzzleObservable
    // reports as true.
    val nextPuzzleId = puzzleIds[currentPuzzlePosition + 1]

    // The lock flag comes from computeNavigationDemo. A locked puzzle costs 200 coins, and the
    // unlock row is written on io before the puzzle opens.
    val isNextLocked = nextPuzzleLockedSubject.blockingFirst()
    if (isNextLocked) {
      val unlockCost = 200
      if (coinsCoordinator.spendCoins(unlockCost)) {
        unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
          localDatabase.memoryEclipsePuzzleDao().insertUnlockedPuzzle(
            MemoryEclipseUnlockedPuzzleEntity(nextPuzzleId)
          )

          openPuzzle(nextPuzzleId)
        }
      } else {
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
          OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_SKIP_PUZZLE)
        )
      }
    } else {
      openPuzzle(nextPuzzleId)
    }
  }

  /**
   * Finds the next puzzle the same way computeNavigationDefault does. The next puzzle is the
   * following one in the level, or the first puzzle of the next level.
   */
  private fun openNextPuzzleDefault() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val levelList = levelProvider.getLevelListObservable().blockingFirst()

    val level = levelProvider.getLevel(currentLevelId) ?: return
    val currentPuzzlePosition = level.puzzleIdList.indexOf(currentPuzzleId)
      .takeIf { it != -1 } ?: return

    var nextLevelId: Long? = null
    var nextPuzzleId: Long? = null
    val puzzlePosition = currentPuzzlePosition + 1
    if (puzzlePosition >= level.puzzleIdList.size) {
      val currentLevelPosition = levelList.indexOfFirst { it.id == currentLevelId }
        .takeIf { it != -1 } ?: return
      if (currentLevelPosition + 1 < levelList.size) {
        val nextLevel = levelList[currentLevelPosition + 1]
        nextLevelId = nextLevel.id
        nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
      }
    } else {
      nextPuzzleId = level.puzzleIdList[puzzlePosition]
    }

    // Uses the lock flag published by computeNavigationDefault. Coins are spent first, then the
    // level and puzzle unlocks are written and opened on io in that order.
    val isNextLocked = nextPuzzleLockedSubject.blockingFirst()
    if (isNextLocked) {
      val unlockCost = 200
      if (coinsCoordinator.spendCoins(unlockCost)) {
        unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
          nextLevelId?.let {
            localDatabase.memoryEclipseLevelDao().insertUnlockedLevel(
              MemoryEclipseUnlockedLevelEntity(it)
            )
            openLevel(it)
          }
          nextPuzzleId?.let {
            localDatabase.memoryEclipsePuzzleDao().insertUnlockedPuzzle(
              MemoryEclipseUnlockedPuzzleEntity(it)
            )
            openPuzzle(it)
          }
        }
      } else {
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
          OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_SKIP_PUZZLE)
        )
      }
    } else {
      if (nextLevelId != null) {
        openLevel(nextLevelId)
      }
      if (nextPuzzleId != null) {
        openPuzzle(nextPuzzleId)
      }
    }
  }

  /**
   * No-op for an unknown level id or an empty level. Otherwise the level's first puzzle reopens
   * with hint count and completion state reset.
   */
  fun restartLevel() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentLevel = levelProvider.getLevel(currentLevelId) ?: return
    val firstPuzzleInLevel = currentLevel.puzzleIdList.firstOrNull()
    if (firstPuzzleInLevel != null) {
      openPuzzle(firstPuzzleInLevel)
    }
  }

  fun openNextLevel(levelId: Long, puzzleId: Long) {
    openLevel(levelId)
    openPuzzle(puzzleId)
  }

  fun onPuzzleMotionEvent(e: MotionEvent) {
    puzzleEngine.onPuzzleMotionEvent(e)
  }

  /**
   * With infinite tips, the tip is free and not counted. Otherwise each tip costs 100 coins and
   * increments hintCount. A failed spend opens the coin shop with the tip origin.
   */
  fun showTip() {
    val infiniteTipsEnabled = featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()
    if (infiniteTipsEnabled) {
      puzzleEngine.showTip()
      return
    }

    val tipCost = 100
    if (coinsCoordinator.spendCoins(tipCost)) {
      synchronized(this) { hintCount++ }
      puzzleEngine.showTip()
    } else {
      openCoinShopDialogRequestCoordinator.requestOpenDialog(
        OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.MEMORY_ECLIPSE_TIP)
      )
    }
  }

  /**
   * Everything is unlocked in one transaction: first every level row, then every puzzle of every
   * level.
   */
  fun unlockAllPuzzles() {
    Schedulers.io().scheduleDirect {
      val levelList = levelProvider.getLevelListObservable().blockingFirst()
      val puzzlesIdList = mutableListOf<Long>()
      localDatabase.runInTransaction {
        levelList.forEach {
          puzzlesIdList.addAll(it.puzzleIdList)
          localDatabase.memoryEclipseLevelDao().insertUnlockedLevel(
            MemoryEclipseUnlockedLevelEntity(it.id)
          )
        }
        puzzlesIdList.forEach {
          localDatabase.memoryEclipsePuzzleDao().insertUnlockedPuzzle(
            MemoryEclipseUnlockedPuzzleEntity(it)
          )
        }
      }
    }
  }

  /**
   * Inserts solved rows for every puzzle in one transaction without awarding coins. The solved-id
   * stream then refreshes progress and quick-start info.
   */
  fun solveAllPuzzles() {
    Schedulers.io().scheduleDirect {
      val levelList = levelProvider.getLevelListObservable().blockingFirst()
      val puzzlesIdList = mutableListOf<Long>()
      localDatabase.runInTransaction {
        levelList.forEach { puzzlesIdList.addAll(it.puzzleIdList) }
        puzzlesIdList.forEach {
          localDatabase.memoryEclipsePuzzleDao().insertSolvedPuzzle(
            MemoryEclipseSolvedPuzzleEntity(it)
          )
        }
      }
    }
  }

  /**
   * Also called from the delayed task in onPuzzleSolvedDemo once the whole demo is solved.
   */
  fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
    onOpenUnlockGameDialogSubject.onNext(request)
  }

  /**
   * Snapshot of the three combined values handed to computeNavigationDemo/Default.
   */
  internal data class NavigationComputeInfo(
    val currentLevelId: Long,
    val currentPuzzleId: Long,
    val levelList: List<LevelDto>
  )

  companion object {

    /**
     * Initial value of the level and puzzle id subjects before any level or puzzle is opened.
     */
    private const val NO_ID = -1L
  }
}
