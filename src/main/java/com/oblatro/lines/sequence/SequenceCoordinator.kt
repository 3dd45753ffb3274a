/*
 * Runs the sequence puzzle game: it holds the current level and puzzle ids in subjects and
 * combines them with the level list, the solved-puzzle table and demo access to publish progress,
 * navigation flags and quick-start info. init() must run first to start those monitors. resume()
 * and pause() attach and detach the engine's success and failure streams. On success it records
 * the puzzle, pays coins, unlocks what comes next and schedules a delayed move to the next puzzle
 * or the level-complete screen. Demo mode is read from two access coordinators, and most flows
 * branch on it.
 */
package com.oblatro.lines.sequence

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
import com.oblatro.lines.database.entities.sequence.SequenceSolvedPuzzleEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedLevelEntity
import com.oblatro.lines.database.entities.sequence.SequenceUnlockedPuzzleEntity
import com.oblatro.lines.demo.ShowUnlockGameDialogRequest
import com.oblatro.lines.demo.ShowUnlockGameDialogRequestSource
import com.oblatro.lines.game.LevelCompleteInfo
import com.oblatro.lines.game.LevelProgress
import com.oblatro.lines.sequence.demo.SequenceDemoContentProvider
import com.oblatro.lines.sequence.engine.SequencePuzzleEngine
import com.oblatro.lines.sequence.engine.puzzle.Board
import com.oblatro.lines.sequence.engine.puzzle.KeyBoard
import com.oblatro.lines.sequence.level.LevelColorScheme
import com.oblatro.lines.sequence.level.LevelDto
import com.oblatro.lines.sequence.level.SequenceLevelProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope means the subjects, hintCount and pending tasks below are shared by every caller
 * that gets this coordinator from the injector.
 */
@Singleton
class SequenceCoordinator @Inject constructor (
  private val puzzleEngine: SequencePuzzleEngine,
  private val levelProvider: SequenceLevelProvider,
  private val demoContentProvider: SequenceDemoContentProvider,
  private val localDatabase: LocalDatabase,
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
     * Starting value of both id subjects. The puzzle monitor filters it out, so nothing loads
     * before openPuzzle, and a level lookup by it finds no match in the level list.
     */
    private const val NO_ID = -1L
  }

  // State
  private var hintCount: Int = 0

  // Subjects
  private val currentLevelIdSubject = BehaviorSubject.createDefault<Long>(NO_ID).toSerialized()
  /**
   * Fed only by the monitor built in init(). It holds absent when the current level id matches no
   * level in the list.
   */
  private val currentLevelSubject = BehaviorSubject.createDefault<Optional<LevelDto>>(Optional.absent()).toSerialized()
  private val currentPuzzleIdSubject = BehaviorSubject.createDefault<Long>(NO_ID).toSerialized()
  /**
   * Progress starts at position 0 with no puzzles until the solved-puzzle monitor first emits.
   */
  private val levelProgressSubject = BehaviorSubject.createDefault(LevelProgress(0, emptyList())).toSerialized()
  private val navigationVisibleSubject = BehaviorSubject.createDefault(true).toSerialized()
  private val hasPrevPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()
  private val hasNextPuzzleSubject = BehaviorSubject.createDefault(false).toSerialized()
  /**
   * Defaults to locked, so before navigation is first computed, skipping forward is treated as a
   * paid unlock.
   */
  private val nextPuzzleLockedSubject = BehaviorSubject.createDefault(true).toSerialized()
  /**
   * These publish subjects replay nothing to late subscribers. The success stream carries the
   * coins just paid, or 0.
   */
  private val onPuzzleSuccessSubject = PublishSubject.create<Int>().toSerialized()
  private val onOpenUnlockGameDialogSubject = PublishSubject.create<ShowUnlockGameDialogRequest>().toSerialized()
  private val onLastPuzzleSolvedSubject = PublishSubject.create<Unit>().toSerialized()
  /**
   * Reset to not-complete by every openPuzzle call, and set to complete after the delay in
   * openLevelCompleteDelayed.
   */
  private val levelCompleteInfoSubject = BehaviorSubject.createDefault(LevelCompleteInfo(false)).toSerialized()

  // Monitoring disposables
  private var monitorQuickStartInfoDisposable: Disposable? = null
  private var monitorCurrentLevelDisposable: Disposable? = null
  private var monitorCurrentPuzzleDisposable: Disposable? = null
  private var monitorSolvedPuzzlesDisposable: Disposable? = null
  private var monitorNextPrevPuzzlesDisposable: Disposable? = null
  /**
   * pause() clears this container and resume() adds to it again. Clearing disposes the
   * subscriptions but keeps the container usable.
   */
  private val monitorPuzzleResultCompositeDisposable = CompositeDisposable()

  // Rx disposables
  private var markPuzzleSolvedDisposable: Disposable? = null
  /**
   * Each delayed task below except markPuzzleSolved and unlockAndOpen disposes its previous handle
   * before it reschedules, so at most one of that kind is pending.
   */
  private var openNextPuzzleDelayedDisposable: Disposable? = null
  private var openLevelCompleteDelayedDisposable: Disposable? = null
  private var showUnlockGameDialogDelayedDisposable: Disposable? = null
  private var unlockAndOpenPuzzleDisposable: Disposable? = null
  private var closeGameDelayedDisposable: Disposable? = null


  // Quick start info
  var quickStartInfo = SequenceQuickStartInfo(SequenceQuickStartInfo.Mode.LEVEL_LIST)
    /**
     * Synchronized because the quick-start monitor writes it on the io scheduler while other
     * threads read it.
     */
    @Synchronized get
    @Synchronized private set

  // Complete puzzle count
  var completePuzzleCount: Int = 0
    /**
     * Written from the solved-puzzle monitor. It is the size of the whole solved-puzzle list, not
     * of the current level.
     */
    @Synchronized get
    @Synchronized private set


  /**
   * Builds the monitor pipelines. Each combineLatest stays silent until every source has emitted
   * once, so nothing is published before the DAO, the level provider and the access coordinators
   * have produced values.
   */
  fun init() {
    // Monitor quick start info
    monitorQuickStartInfoDisposable = Observable.combineLatest(
      localDatabase.sequencePuzzleDao().getSolvedPuzzleIdListObservable(),
      levelProvider.levelListObservable,
      demoModeObservable,
      Function3 { solvedPuzzleIdList: List<Long>, levelList: List<LevelDto>, isDemoMode: Boolean ->
        when {
          // Demo takes priority over the other modes, even for a player with nothing solved.
          isDemoMode -> SequenceQuickStartInfo(SequenceQuickStartInfo.Mode.DEMO)
          // Example: no solved ids and first level [puzzles 10, 11] gives FIRST_PUZZLE with that
          // level's id and puzzle 10. With an empty level list or an empty first level, the mode
          // falls back to LEVEL_LIST.
          solvedPuzzleIdList.isEmpty() && levelList.isNotEmpty() && levelList.first().puzzleIdList.isNotEmpty() -> {
            SequenceQuickStartInfo(
              SequenceQuickStartInfo.Mode.FIRST_PUZZLE,
              levelId = levelList.first().id,
              puzzleId = levelList.first().puzzleIdList.first()
            )
          }
          else -> SequenceQuickStartInfo(SequenceQuickStartInfo.Mode.LEVEL_LIST)
        }
      }
    )
      .observeOn(Schedulers.io())
      .subscribe {
        // Goes through the synchronized private setter.
        quickStartInfo = it
      }

    // List of level for current level id
    val currentLevelObservable = Observable.combineLatest(
      currentLevelIdSubject,
      levelProvider.levelListObservable,
      BiFunction { levelId: Long, levelList: List<LevelDto> ->
        Optional.fromNullable(levelList.find { it.id == levelId })
      }
    ).subscribeOn(Schedulers.computation())

    // Relaying into the BehaviorSubject gives later subscribers of currentLevelObservable the
    // latest resolved level right away.
    monitorCurrentLevelDisposable = currentLevelObservable.subscribe {
      currentLevelSubject.onNext(it)
    }

    // Current puzzle
    monitorCurrentPuzzleDisposable = currentPuzzleIdSubject
      .filter { it != NO_ID }
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe { id ->
        // load puzzle
        puzzleEngine.loadPuzzle(id)
      }

    // Recomputes LevelProgress whenever the level id, puzzle id, solved list or level list
    // changes. It also refreshes completePuzzleCount as a side effect.
    monitorSolvedPuzzlesDisposable = Observable.combineLatest(
      currentLevelIdSubject,
      currentPuzzleIdSubject,
      localDatabase.sequencePuzzleDao().getSolvedPuzzleIdListObservable(),
      levelProvider.levelListObservable,
      io.reactivex.functions.Function4 { currentLevelId: Long, currentPuzzleId: Long, solvedPuzzleIdList: List<Long>, levelList: List<LevelDto> ->
        completePuzzleCount = solvedPuzzleIdList.size

        // Analytic
        val allPuzzleIdSet = levelProvider.levelListObservable.blockingFirst().asSequence().flatMap {
          // Reads the level list again with blockingFirst instead of using the levelList argument,
          // and flattens every level's puzzle ids into one set.
          it.puzzleIdList.asSequence()
        }.toSet()

        // True only when at least one puzzle exists and every puzzle id of every level is in the
        // solved list.
        analytics.setUserProperty("allMemoryCompleted", allPuzzleIdSet.isNotEmpty() && solvedPuzzleIdList.containsAll(allPuzzleIdSet))


        // Demo mode is re-read on each emission with a blocking call, not taken from the combined
        // sources.
        if (getIsDemoMode()) {
          val puzzleIdList = demoContentProvider.getDemoPuzzleIds()
          // Example: demo ids [5, 6, 7], current 6, solved [5] gives LevelProgress(1, [true,
          // false, false]). If the current puzzle is not a demo puzzle, the position is -1.
          LevelProgress(puzzleIdList.indexOf(currentPuzzleId), puzzleIdList.map { solvedPuzzleIdList.contains(it) })
        } else {
          // An unknown level id yields the default LevelProgress().
          levelProvider.getLevel(currentLevelId)?.let { level ->
            var currentPosition = 0
            val solvedList = mutableListOf<Boolean>()
            level.puzzleIdList.forEachIndexed { index, puzzleId ->
              if (currentPuzzleId == puzzleId) {
                // If the current puzzle is not in this level, the position stays 0.
                currentPosition = index
              }
              solvedList.add(solvedPuzzleIdList.contains(puzzleId))
            }
            // Example: level [3, 4, 8], current 4, solved [3] gives position 1 and flags [true,
            // false, false].
            LevelProgress(currentPosition, solvedList)
          } ?: LevelProgress()
        }
      }
    )
      .subscribeOn(Schedulers.computation())
      .subscribe(levelProgressSubject::onNext)

    // Prev and next
    monitorNextPrevPuzzlesDisposable = Observable.combineLatest(
      currentLevelIdSubject,
      currentPuzzleIdSubject,
      levelProvider.levelListObservable,
      Function3 { currentLevelId: Long, currentPuzzleId: Long, levelList: List<LevelDto> ->
        NavigationComputeInfo(currentLevelId, currentPuzzleId, levelList)
      }
    ).observeOn(Schedulers.computation()).subscribe {
      // The mode is checked again here, so switching access changes the navigation rules on the
      // next id or list emission.
      if (getIsDemoMode()) {
        computeNavigationDemo(it)
      } else {
        computeNavigationDefault(it)
      }
    }

  }

  /**
   * Demo means Sequence is unlocked as a demo but not fully. A new combined observable is built on
   * each read.
   */
  val demoModeObservable: Observable<Boolean> get() = Observable.combineLatest(
    gameAccessCoordinator.unlockedGamesObservable,
    gameDemoAccessCoordinator.unlockedGamesDemoObservable,
    BiFunction { unlockedGames: List<GameType>, unlockedDemoGamesList: List<GameType> ->
      !unlockedGames.contains(GameType.SEQUENCE) && unlockedDemoGamesList.contains(GameType.SEQUENCE)
    }
  )

  /**
   * Blocks the calling thread until both access coordinators have emitted.
   */
  fun getIsDemoMode() = demoModeObservable.blockingFirst()

  private fun computeNavigationDemo(navigationInfo: NavigationComputeInfo) {

    val currentPuzzleId = navigationInfo.currentPuzzleId

    val puzzleIdList = demoContentProvider.getDemoPuzzleIds()
    val puzzleIndex = puzzleIdList.indexOf(currentPuzzleId)

    // Works from the index alone. If the current puzzle is not in the demo list, the index is -1,
    // both flags come out true, and the first demo puzzle is checked for the lock.
    val hasPrev = puzzleIndex != 0
    hasPrevPuzzleSubject.onNext(hasPrev)
    val hasNext = puzzleIndex != puzzleIdList.size - 1
    hasNextPuzzleSubject.onNext(hasNext)

    // Next is locked unless the DAO reports the following demo puzzle as unlocked. At the last
    // demo puzzle it counts as locked.
    val isLocked = if (hasNext) {
      val puzzleIdToUnlock = puzzleIdList[puzzleIndex + 1]
      !localDatabase.sequencePuzzleDao().getPuzzleUnlocked(puzzleIdToUnlock)
    } else {
      true
    }
    nextPuzzleLockedSubject.onNext(isLocked)
  }

  private fun computeNavigationDefault(navigationInfo: NavigationComputeInfo) {
    // If the level, or the puzzle inside it, cannot be found, the method returns without emitting,
    // and the previous flags stay.
    val currentLevel = levelProvider.getLevel(navigationInfo.currentLevelId) ?: return

    val currentLevelPosition = navigationInfo.levelList.indexOfFirst { it.id == navigationInfo.currentLevelId }
    if (currentLevelPosition == -1) {
      return
    }

    val currentPuzzlePosition = currentLevel.puzzleIdList.indexOf(navigationInfo.currentPuzzleId)
    if (currentPuzzlePosition == -1) {
      return
    }

    var nextPuzzlePosition: Int?
    var nextLevelPosition: Int?

    val hasNextLevel = currentLevelPosition < navigationInfo.levelList.size - 1
    val hasPrevLevel = currentLevelPosition > 0

    val hasNextPuzzle = currentPuzzlePosition < currentLevel.puzzleIdList.size - 1
    val hasPrevPuzzle = currentPuzzlePosition > 0

    // Going back is possible across a level boundary, so any level after the first, or any puzzle
    // after the first, enables it.
    hasPrevPuzzleSubject.onNext(hasPrevLevel || hasPrevPuzzle)

    val hasNextLevelOrPuzzle = hasNextLevel || hasNextPuzzle
    hasNextPuzzleSubject.onNext(hasNextLevelOrPuzzle)

    // The next target is the following puzzle in the level, or else the first puzzle of the
    // following level. Example: at position 2 of a three-puzzle level with another level after it,
    // the next level's first puzzle is checked.
    val nextPuzzleIsLocked = if (hasNextLevelOrPuzzle) {
      if (hasNextPuzzle) {
        nextLevelPosition = null
        nextPuzzlePosition = currentPuzzlePosition + 1
      } else {
        nextLevelPosition = currentLevelPosition + 1
        nextPuzzlePosition = null
      }

      val idToUnlock = if (nextPuzzlePosition != null) {
        currentLevel.puzzleIdList[nextPuzzlePosition]
      } else if (nextLevelPosition != null && nextLevelPosition < navigationInfo.levelList.size) {
        // An empty next level gives a null id, which is treated as locked.
        navigationInfo.levelList[nextLevelPosition].puzzleIdList.firstOrNull()
      } else {
        null
      }

      if (idToUnlock != null) {
        !localDatabase.sequencePuzzleDao().getPuzzleUnlocked(idToUnlock)
      } else {
        true
      }
    } else {
      true
    }

    nextPuzzleLockedSubject.onNext(nextPuzzleIsLocked)

    // Locked to match the increment in showTip, so that recomputing navigation starts hint
    // counting afresh.
    synchronized(this) {
      hintCount = 0
    }
  }


  /**
   * Each call adds two subscriptions to the composite, so calls should alternate with pause() to
   * avoid handling each result twice.
   */
  fun resume() {
    puzzleEngine.resume()

    monitorPuzzleResultCompositeDisposable.add(puzzleEngine.onPuzzleSuccessObservable.subscribeOn(Schedulers.computation()).subscribe {
      onPuzzleSolved()
    })
    // This is the engine's failure stream passed through, not a local subject.
    monitorPuzzleResultCompositeDisposable.add(onPuzzleFailureObservable.subscribeOn(Schedulers.computation()).subscribe {
      onPuzzleFail()
    })
  }

  fun pause() {
    puzzleEngine.pause()
    monitorPuzzleResultCompositeDisposable.clear()
  }

  fun setupColorScheme(colorScheme: LevelColorScheme) {
    puzzleEngine.setupColorScheme(colorScheme)
  }

  val currentLevelIdObservable: Observable<Long> get() = currentLevelIdSubject
  /**
   * Passed through map, so callers get a derived Observable instead of the subject itself.
   */
  val currentPuzzleIdObservable: Observable<Long> get() = currentPuzzleIdSubject.map { it }
  val currentLevelObservable: Observable<Optional<LevelDto>> get() = currentLevelSubject
  val levelProgressObservable: Observable<LevelProgress> get() = levelProgressSubject
  val navigationVisibleObservable: Observable<Boolean> get() = navigationVisibleSubject
  val onShowUnlockGameDialogObservable get() = onOpenUnlockGameDialogSubject as Observable<ShowUnlockGameDialogRequest>
  /**
   * Emits once all three flags and the infinite-tips setting have a value, then again on any
   * change.
   */
  val levelNavigationInfoObservable: Observable<LevelNavigationInfo> get() = Observable.combineLatest(
    hasPrevPuzzleSubject,
    hasNextPuzzleSubject,
    nextPuzzleLockedSubject,
    featureAccessCoordinator.infiniteTipsEnabledObservable,
    io.reactivex.functions.Function4 {
      hasPrev: Boolean, hasNext: Boolean, nextPuzzleLocked: Boolean, tipsEnabled: Boolean -> LevelNavigationInfo(
      hasPrevPuzzle = hasPrev,
      hasNextPuzzle = hasNext,
      nextPuzzleLocked = nextPuzzleLocked,
      infiniteTips = tipsEnabled
    )
    }
  )
  val levelCompleteInfoObservable: Observable<LevelCompleteInfo> get() = levelCompleteInfoSubject
  val onLastPuzzleSolvedObservable get() = onLastPuzzleSolvedSubject as Observable<Unit>



  // Puzzle engine
  val boardObservable: Observable<Board> get() = puzzleEngine.boardObservable
  val keyBoardObservable: Observable<KeyBoard> get() = puzzleEngine.keyBoardObservable
  val onPuzzleSuccessObservable get() = onPuzzleSuccessSubject as Observable<Int>
  val onPuzzleFailureObservable: Observable<Unit> get() = puzzleEngine.onPuzzleFailureObservable
  val onKeyViewShowObservable: Observable<Boolean> get() = puzzleEngine.onKeyViewShowObservable



  // Open level and puzzle
  fun openLevel(levelId: Long) {
    currentLevelIdSubject.onNext(levelId)
  }

  /**
   * The resets happen before the id is emitted, so the load and the progress and navigation
   * recomputation triggered by that emission see a cleared complete state and visible navigation.
   */
  fun openPuzzle(puzzleId: Long) {
    hintCount = 0
    levelCompleteInfoSubject.onNext(LevelCompleteInfo(false))
    navigationVisibleSubject.onNext(true)
    currentPuzzleIdSubject.onNext(puzzleId)
  }


  /**
   * Called from the engine success subscription on the computation scheduler.
   */
  private fun onPuzzleSolved() = if (getIsDemoMode()) onPuzzleSolvedDemo() else onPuzzleSolvedDefault()

  /**
   * Demo solves pay no coins. The hint count logged is the one gathered since the puzzle opened.
   */
  private fun onPuzzleSolvedDemo() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

    analytics.log("demo_game_feedback",
      "game" to "sequence",
      "level" to currentLevelId,
      "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
      "id" to currentPuzzleId,
      "feedback" to "success",
      "hint" to hintCount
    )

    // Database reads and writes run on the io scheduler, after the analytics call made on the
    // calling thread.
    markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
      val solvedPuzzleIdList = localDatabase.sequencePuzzleDao().getSolvedPuzzleIdList()

      if (!solvedPuzzleIdList.contains(currentPuzzleId)) {
        localDatabase.sequencePuzzleDao().insertSolvedPuzzle(SequenceSolvedPuzzleEntity(currentPuzzleId))
      }

      // Demo success always emits 0 coins, whether or not the puzzle was solved before.
      onPuzzleSuccessSubject.onNext(0)

      val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()

      // Compares the size of the whole solved-puzzle list, not only the demo puzzles in it, with
      // the number of demo puzzles.
      val completedAllDemoPuzzles = localDatabase.sequencePuzzleDao().getSolvedPuzzleIdList().size == demoPuzzleIds.size

      if (completedAllDemoPuzzles) {
        showUnlockGameDialogDelayedDisposable?.dispose()
        // After 1.5 s it clears the engine's solution and requests the unlock dialog, passing the
        // solved puzzle's index in the demo list.
        showUnlockGameDialogDelayedDisposable = Schedulers.computation().scheduleDirect({
          puzzleEngine.clearSolution()
          requestUnlockGameDialog(
            ShowUnlockGameDialogRequest(
              GameType.SEQUENCE,
              ShowUnlockGameDialogRequestSource.PUZZLE,
              demoPuzzleIds.indexOf(currentPuzzleId)
            )
          )
        }, 1500, TimeUnit.MILLISECONDS)
      } else {
        // Index + 1 past the end gives null. If the current puzzle is not a demo puzzle, index -1
        // turns into 0, the first demo puzzle.
        val nextPuzzleId = demoPuzzleIds.getOrNull(demoPuzzleIds.indexOf(currentPuzzleId) + 1)
        if (nextPuzzleId == null) {
          closeGameDelayedDisposable?.dispose()
          closeGameDelayedDisposable = Schedulers.computation().scheduleDirect({
            // Signals the end of the demo 1.5 s after solving its last puzzle.
            onLastPuzzleSolvedSubject.onNext(Unit)
          }, 1500, TimeUnit.MILLISECONDS)
        } else {
          // Unlocks the next puzzle before scheduling its opening, so the navigation lock check
          // finds it unlocked.
          localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(nextPuzzleId))
          openNextPuzzleDelayedAfterSuccess(null, nextPuzzleId)
        }
      }

      // Unlock next levels
      val levelList = levelProvider.levelListObservable.blockingFirst()
      val currentLevel = levelList.find { it.puzzleIdList.contains(currentPuzzleId) }
      // Unlocks the following level only when the solved puzzle is the only puzzle of its level.
      // Example: levels [[5], [6, 7]] and solving 5 unlocks the second level.
      if (currentLevel?.puzzleIdList?.size == 1 && currentLevel.puzzleIdList.first() == currentPuzzleId) {
        val nextLevel = levelList.getOrNull(levelList.indexOf(currentLevel) + 1)
        if (nextLevel != null && !localDatabase.sequenceLevelDao().getUnlockedLevelIdList().contains(nextLevel.id)) {
          localDatabase.sequenceLevelDao().insertUnlockedLevel(SequenceUnlockedLevelEntity(nextLevel.id))
        }
      }
    }

  }

  /**
   * Reads the ids and level list synchronously before scheduling work, so the io task uses the ids
   * current at the moment of success.
   */
  private fun onPuzzleSolvedDefault() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val levelList = levelProvider.levelListObservable.blockingFirst()

    analytics.log("game_feedback",
      "game" to "sequence",
      "level" to currentLevelId,
      "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
      "id" to currentPuzzleId,
      "feedback" to "success",
      "hint" to hintCount
      )

    markPuzzleSolvedDisposable = Schedulers.io().scheduleDirect {
      // An unknown level id ends the task after the success analytics, with no success emission.
      val currentLevel = levelProvider.getLevel(currentLevelId) ?: return@scheduleDirect
      val solvedPuzzleIdList = localDatabase.sequencePuzzleDao().getSolvedPuzzleIdList()

      // Coins are paid only the first time a puzzle is solved; a repeat solve emits 0.
      if (!solvedPuzzleIdList.contains(currentPuzzleId)) {
        coinsCoordinator.addCoins(currentLevel.coinsReward)
        localDatabase.sequencePuzzleDao().insertSolvedPuzzle(SequenceSolvedPuzzleEntity(currentPuzzleId))
        onPuzzleSuccessSubject.onNext(currentLevel.coinsReward)
      } else {
        onPuzzleSuccessSubject.onNext(0)
      }

      val levelPuzzleIds = currentLevel.puzzleIdList
      val indexOfSuccessfulPuzzle = levelPuzzleIds.indexOf(currentPuzzleId)
      if (indexOfSuccessfulPuzzle == -1) return@scheduleDirect

      // The snapshot was taken before the insert. If all puzzles were already solved, the level
      // counts complete only when the last one is replayed. Otherwise the list is re-read.
      // Example: level [1, 2, 3], solved before {1, 3}, solving 2 gives {1, 2, 3}, so the level is
      // complete. Sorting does not change the containsAll result.
      val isLevelComplete = if (solvedPuzzleIdList.containsAll(levelPuzzleIds.sorted())) {
        levelPuzzleIds.last() == currentPuzzleId
      } else {
        localDatabase.sequencePuzzleDao().getSolvedPuzzleIdList().containsAll(levelPuzzleIds.sorted())
      }

      var nextLevelId: Long? = null
      var nextPuzzleId: Long? = null

      // When the level is complete, or this was its last puzzle, it moves on to the next level,
      // unlocking both that level and its chosen puzzle.
      if (!isLevelComplete && indexOfSuccessfulPuzzle + 1 < levelPuzzleIds.size) {
        nextPuzzleId = levelPuzzleIds[indexOfSuccessfulPuzzle + 1]
        localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(nextPuzzleId))
      } else {
        val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }
        if (currentLevelIndex == -1) return@scheduleDirect

        if (currentLevelIndex + 1 < levelList.size) {
          val nextLevel = levelList[currentLevelIndex + 1]
          nextLevelId = nextLevel.id
          localDatabase.sequenceLevelDao().insertUnlockedLevel(SequenceUnlockedLevelEntity(nextLevel.id))

          // First unsolved puzzle of the next level, otherwise its first puzzle
          nextPuzzleId = nextLevel.puzzleIdList.find { !solvedPuzzleIdList.contains(it) } ?: nextLevel.puzzleIdList.firstOrNull() ?: return@scheduleDirect
          localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(nextPuzzleId))
        }
      }


      // last() throws NoSuchElementException if the level list or the last level's puzzle list is
      // empty.
      val lastPuzzleId = levelList.last().puzzleIdList.last()

      // Three outcomes: level complete, end of the final puzzle of the game, or a delayed move to
      // the next target.
      if (isLevelComplete) {
        navigationVisibleSubject.onNext(false)
        analytics.log("view_result",
          "game" to "sequence",
          "level" to currentLevelId,
          "win" to true
        )

        openLevelCompleteDelayed(currentLevel.name, nextLevelId, nextPuzzleId)
      } else if (lastPuzzleId == currentPuzzleId) {
        navigationVisibleSubject.onNext(false)
        // Reached when the game's final puzzle is solved but its level still has unsolved puzzles.
        openLevelCompleteDelayed(currentLevel.name, isLastPuzzle = true)
      } else {
        // If both targets are null (last puzzle of the last level, level not complete), nothing is
        // opened.
        openNextPuzzleDelayedAfterSuccess(nextLevelId, nextPuzzleId)
      }
    }
  }

  /**
   * Failure is only logged. No state changes, and the player stays on the puzzle.
   */
  private fun onPuzzleFail() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()

    val action = if (getIsDemoMode()) {
      "demo_game_feedback"
    } else {
      "game_feedback"
    }

    analytics.log(action,
      "game" to "sequence",
      "level" to currentLevelId,
      "sublevel" to levelProgressSubject.blockingFirst().currentPuzzlePosition,
      "id" to currentPuzzleId,
      "feedback" to "fail",
      "hint" to hintCount
    )
  }


  private fun openLevelCompleteDelayed(levelName: String, nextLevelId: Long? = null, nextPuzzleId: Long? = null, isLastPuzzle: Boolean = false) {
    openLevelCompleteDelayedDisposable?.dispose()
    openLevelCompleteDelayedDisposable = Schedulers.computation().scheduleDirect({
      // Reads the level id when the 1 s delay ends, not when the task was scheduled.
      val levelId = currentLevelIdSubject.blockingFirst()

      // The config is a comma-separated list of level ids. Surrounding spaces are trimmed, and
      // entries that are not a Long are skipped.
      val isSalesLevel = remoteConfig.getString("sales_levels")
        .split(",")
        .mapNotNull {
          it.trim().toLongOrNull()
        }
        .contains(levelId)

      // requestGameDiscountDialog returns whether a dialog was shown. It is asked only outside
      // demo mode and for configured sales levels.
      val discountShown = if (!getIsDemoMode() && isSalesLevel) {
        gameDiscountCoordinator.requestGameDiscountDialog(
          GameType.SEQUENCE,
          levelId
        )
      } else {
        false
      }

      // Parsed the same way as sales_levels.
      val isDiscovery = remoteConfig.getString("discover_games_levels")
        .split(",")
        .mapNotNull {
          it.trim().toLongOrNull()
        }
        .contains(levelId)

      // A suggestion is requested only when no discount dialog was shown, so at most one of the
      // two is requested per completion.
      if (!discountShown && !getIsDemoMode() && isDiscovery) {
        gameSuggestionCoordinator.requestGameSuggestionDialog(GameType.SEQUENCE, levelId)
      }

      // Emitted last, after any discount or suggestion request.
      levelCompleteInfoSubject.onNext(LevelCompleteInfo(true, levelName, nextLevelId, nextPuzzleId, isLastPuzzle))
    }, 1000, TimeUnit.MILLISECONDS)
  }

  private fun openNextPuzzleDelayedAfterSuccess(nextLevelId: Long?, nextPuzzleId: Long?) {
    openNextPuzzleDelayedDisposable?.dispose()

    // Any pending open is still cancelled even when there is no target.
    if (nextLevelId == null && nextPuzzleId == null) return

    openNextPuzzleDelayedDisposable = Schedulers.computation().scheduleDirect({
      // The level goes first, so the puzzle emission that follows resolves against the new level.
      nextLevelId?.let { openLevel(it) }
      nextPuzzleId?.let {
        openPuzzle(it)
        // The interstitial is requested only outside demo mode, and only when a puzzle is actually
        // opened.
        if (!getIsDemoMode()) {
          interstitialRequestCoordinator.requestInterstitial(
            InterstitialRequest(InterstitialRequest.Type.POST_PUZZLE_SOLVED, "inter_after_sublevels_success"))
        }
      }
    }, 1750, TimeUnit.MILLISECONDS)
  }

  fun openPrevPuzzle() {
    if (getIsDemoMode()) openPrevPuzzleDemo() else openPrevPuzzleDefault()
  }

  private fun openPrevPuzzleDemo() {
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val puzzleIndex = demoContentProvider.getDemoPuzzleIds().indexOf(currentPuzzleId)
    // Expects a previous demo puzzle. At index 0 the lookup uses -1 and throws
    // IndexOutOfBoundsException.
    openPuzzle(demoContentProvider.getDemoPuzzleIds()[puzzleIndex - 1])
  }

  private fun openPrevPuzzleDefault(){
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val levelList = levelProvider.levelListObservable.blockingFirst()

    val currentLevel = levelProvider.getLevel(currentLevelId) ?: return

    val levelPuzzleIds = currentLevel.puzzleIdList
    val indexOfSuccessfulPuzzle = levelPuzzleIds.indexOf(currentPuzzleId)
    if (indexOfSuccessfulPuzzle == -1) return

    var nextLevelId: Long? = null
    var nextPuzzleId: Long? = null

    // The variables named next hold the previous target here: the previous puzzle in the level, or
    // else the last puzzle of the previous level. At the first puzzle of the first level nothing
    // opens.
    if (indexOfSuccessfulPuzzle - 1 >= 0) {
      nextPuzzleId = levelPuzzleIds[indexOfSuccessfulPuzzle - 1]
    } else {
      val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }
      if (currentLevelIndex == -1) return

      if (currentLevelIndex - 1 >= 0) {
        val prevLevel = levelList[currentLevelIndex - 1]
        nextLevelId = prevLevel.id
        nextPuzzleId = prevLevel.puzzleIdList.lastOrNull() ?: return
      }
    }

    nextLevelId?.let { openLevel(it) }
    nextPuzzleId?.let { openPuzzle(it) }
  }

  fun openNextPuzzle() {
    if (getIsDemoMode()) openNextPuzzleDemo() else openNextPuzzleDefault()
  }

  private fun openNextPuzzleDemo() {
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val demoPuzzleIds = demoContentProvider.getDemoPuzzleIds()
    val puzzleIndex = demoPuzzleIds.indexOf(currentPuzzleId)
    // Expects a following demo puzzle; at the last one, get throws IndexOutOfBoundsException.
    val nextPuzzleId = demoPuzzleIds[puzzleIndex + 1]

    // Uses the lock flag computed by the navigation monitor, not a fresh database read.
    val isLocked = nextPuzzleLockedSubject.blockingFirst()

    if (isLocked) {
      // A locked skip costs 200 coins. If spendCoins returns false, the coin shop opens instead.
      if (coinsCoordinator.spendCoins(200)) {
        // The unlock is written before the open, both on the io scheduler.
        unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {
          // unlock
          localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(nextPuzzleId))

          // open
          openPuzzle(nextPuzzleId)
        }

      } else {
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
          OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.SEQUENCE_SKIP_PUZZLE)
        )
      }
    } else {
      openPuzzle(nextPuzzleId)
    }
  }

  private fun openNextPuzzleDefault() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentPuzzleId = currentPuzzleIdSubject.blockingFirst()
    val levelList = levelProvider.levelListObservable.blockingFirst()

    val currentLevel = levelProvider.getLevel(currentLevelId) ?: return

    val levelPuzzleIds = currentLevel.puzzleIdList
    val indexOfSuccessfulPuzzle = levelPuzzleIds.indexOf(currentPuzzleId)
    if (indexOfSuccessfulPuzzle == -1) return

    var nextLevelId: Long? = null
    var nextPuzzleId: Long? = null

    // Same target rule as computeNavigationDefault. At the last puzzle of the last level it
    // returns without acting.
    if (indexOfSuccessfulPuzzle + 1 < levelPuzzleIds.size) {
      nextPuzzleId = levelPuzzleIds[indexOfSuccessfulPuzzle + 1]
    } else {
      val currentLevelIndex = levelList.indexOfFirst { it.id == currentLevelId }
      if (currentLevelIndex == -1) return

      if (currentLevelIndex + 1 < levelList.size) {
        val nextLevel = levelList[currentLevelIndex + 1]
        nextLevelId = nextLevel.id
        nextPuzzleId = nextLevel.puzzleIdList.firstOrNull() ?: return
      }
    }

    val isLocked = nextPuzzleLockedSubject.blockingFirst()
    if (isLocked) {
      if (coinsCoordinator.spendCoins(200)) {
        unlockAndOpenPuzzleDisposable = Schedulers.io().scheduleDirect {

          // unlock
          nextLevelId?.let {
            // The level is unlocked and switched before its puzzle, so the puzzle emission
            // resolves against the new level.
            localDatabase.sequenceLevelDao().insertUnlockedLevel(SequenceUnlockedLevelEntity(it))
            openLevel(it)
          }

          nextPuzzleId?.let {
            localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(it))
            openPuzzle(it)
          }
        }

      } else {
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
          OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.SEQUENCE_SKIP_PUZZLE)
        )
      }
    } else {
      nextLevelId?.let { openLevel(it) }
      nextPuzzleId?.let { openPuzzle(it) }
    }
  }


  /**
   * Reopens the level's first puzzle. Solved records are left as they are.
   */
  fun restartLevel() {
    val currentLevelId = currentLevelIdSubject.blockingFirst()
    val currentLevel = levelProvider.getLevel(currentLevelId) ?: return
    currentLevel.puzzleIdList.firstOrNull()?.let {
      openPuzzle(it)
    }
  }

  /**
   * The level is set before the puzzle so the progress and navigation monitors pair the new ids.
   */
  fun openNextLevel(levelId: Long, puzzleId: Long) {
    openLevel(levelId)
    openPuzzle(puzzleId)
  }


  fun onPuzzleMotionEvent(e: MotionEvent) {
    puzzleEngine.onPuzzleMotionEvent(e)
  }

  fun showTip() {
    // With the infinite-tips perk, tips are free and not added to hintCount. Otherwise each tip
    // costs 100 coins.
    val hasInfiniteTips = featureAccessCoordinator.infiniteTipsEnabledObservable.blockingFirst()
    // check if user has the "infinite tips" perk
    if (hasInfiniteTips) {
      puzzleEngine.showTip()
    } else {
      if (coinsCoordinator.spendCoins(100)) {
        synchronized(this) {
          // Locked to match the reset in computeNavigationDefault, which runs on another
          // scheduler.
          hintCount++
        }
        puzzleEngine.showTip()
      } else {
        openCoinShopDialogRequestCoordinator.requestOpenDialog(
          OpenCoinShopDialogRequest(OpenCoinShopDialogRequest.Origin.SEQUENCE_TIP)
        )
      }
    }
  }



  /**
   * Marks every level and then every puzzle as unlocked in a single transaction on the io
   * scheduler.
   */
  fun unlockAllPuzzles() {
    Schedulers.io().scheduleDirect {
      val tempLevelList = levelProvider.levelListObservable.blockingFirst()
      val tempPuzzleIdList = mutableListOf<Long>()

      localDatabase.runInTransaction {
        tempLevelList.forEach { levelDto ->
          tempPuzzleIdList.addAll(levelDto.puzzleIdList)

          localDatabase.sequenceLevelDao().insertUnlockedLevel(SequenceUnlockedLevelEntity(levelDto.id))
        }

        tempPuzzleIdList.forEach { id ->
          localDatabase.sequencePuzzleDao().insertUnlockedPuzzle(SequenceUnlockedPuzzleEntity(id))
        }
      }
    }
  }

  /**
   * Marks every puzzle solved in one transaction. It pays no coins, unlike solving through play.
   */
  fun solveAllPuzzles() {
    Schedulers.io().scheduleDirect {
      val tempLevelList = levelProvider.levelListObservable.blockingFirst()
      val tempPuzzleIdList = mutableListOf<Long>()

      localDatabase.runInTransaction {
        tempLevelList.forEach { levelDto ->
          tempPuzzleIdList.addAll(levelDto.puzzleIdList)
        }

        tempPuzzleIdList.forEach { id ->
          localDatabase.sequencePuzzleDao().insertSolvedPuzzle(SequenceSolvedPuzzleEntity(id))
        }
      }
    }
  }


  fun requestUnlockGameDialog(request: ShowUnlockGameDialogRequest) {
    // A publish subject, so only current subscribers receive the request.
    onOpenUnlockGameDialogSubject.onNext(request)
  }


  /**
   * Snapshot of the three combined values that one navigation pass works from.
   */
  private data class NavigationComputeInfo(
    val currentLevelId: Long,
    val currentPuzzleId: Long,
    val levelList: List<LevelDto>
  )

}
