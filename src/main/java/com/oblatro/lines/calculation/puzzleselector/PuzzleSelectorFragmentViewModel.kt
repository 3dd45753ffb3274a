/*
 * Backs the calculation game's puzzle picker. After init, it combines the current level, the
 * unlocked puzzle ids and the solved puzzle ids into a list of Puzzle rows, and replays the latest
 * list to subscribers. Tap handlers log an analytics event, then signal the view through one-shot
 * subjects. Until init runs, the list stays at its initial empty value.
 */
package com.oblatro.lines.calculation.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.calculation.CalculationCoordinator
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.calculation.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
  private val calculationDatabase: CalculationDatabase,
  private val calculationCoordinator: CalculationCoordinator,
  private val coinsCoordinator: CoinsCoordinator,
  private val analytics: Analytics,
  private val featureAccessCoordinator: FeatureAccessCoordinator,
) : ViewModel() {

  private var initCalled = false
  private var monitorPuzzleListDisposable: Disposable? = null
  /**
   * Starts empty, so an early subscriber gets an empty list and then the latest list. It is
   * serialized because onNext is called from the io scheduler.
   */
  private val puzzleListSubject: Subject<List<Puzzle>> = BehaviorSubject.createDefault(emptyList<Puzzle>()).toSerialized()
  private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
  private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

  @Synchronized
  fun init() {
    // Together with @Synchronized, this makes repeated init calls keep the single existing
    // subscription.
    if (initCalled) return
    initCalled = true

    // combineLatest waits until all three sources have emitted, then recomputes on any change.
    // Absent levels are filtered out, so nothing is emitted while no level is set.
    monitorPuzzleListDisposable = Observable.combineLatest(
        calculationCoordinator.currentLevelObservable.filter { it.isPresent }.map { it.get() },
        calculationDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(),
        calculationDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
        Function3<LevelDto, List<Long>, List<Long>, List<Puzzle>> { level, unlockedPuzzleIdList, solvedPuzzleIdList ->
          // The last unlocked puzzle that is not solved yet
          val nextPuzzleId = level.puzzleIdList.asSequence()
            .filter { it !in solvedPuzzleIdList }
            .lastOrNull { it in unlockedPuzzleIdList }
          // Example: level [10, 11, 12], unlocked [10, 11] and solved [10] give next id 11. The
          // rows are 10 solved, 11 with play visible as number 2, and 12 locked as number 3.
          level.puzzleIdList.mapIndexed { index, puzzleId ->
            Puzzle(
              id = puzzleId,
              locked = puzzleId !in unlockedPuzzleIdList,
              solved = puzzleId in solvedPuzzleIdList,
              playVisible = puzzleId == nextPuzzleId,
              number = index + 1,
            )
          }
        },
      )
      .subscribeOn(Schedulers.io())
      .subscribe {
        puzzleListSubject.onNext(it)
      }
  }

  override fun onCleared() {
    super.onCleared()
    // Ends the combined subscription, so database and coordinator updates stop reaching the list
    // subject.
    monitorPuzzleListDisposable?.dispose()
  }

  val currentLevelObservable: Observable<Optional<LevelDto>> get() = calculationCoordinator.currentLevelObservable

  val puzzleListObservable: Observable<List<Puzzle>> get() = puzzleListSubject

  val onCloseObservable: Observable<Unit> get() = onCloseSubject

  val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

  val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()

  val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

  fun logScreenOpen() {
    // blockingFirst holds the calling thread until the coordinator emits. Progress counts the true
    // entries.
    val currentLevelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
    val puzzleSolvedList = calculationCoordinator.levelProgressObservable.blockingFirst().puzzleSolvedList
    analytics.log(
      "view_sublevels",
      "game" to "calculation",
      "level" to currentLevelId,
      "progress" to puzzleSolvedList.count { it },
    )
  }

  fun close() {
    analytics.log("tap_back_sublevels", "game" to "calculation")
    onCloseSubject.onNext(Unit)
  }

  fun openPuzzle(puzzle: Puzzle) {
    val currentLevelId = calculationCoordinator.currentLevelIdObservable.blockingFirst()
    analytics.log(
      "tap_sublevel",
      "game" to "calculation",
      "level" to currentLevelId,
      "sublevel" to puzzle.number,
      "status" to when {
        // Locked is checked first, so a puzzle that is both locked and solved logs "locked".
        puzzle.locked -> "locked"
        puzzle.solved -> "passed"
        else -> "open"
      }
    )

    // Taps on locked puzzles are logged, but they open nothing and send no signal to the view.
    if (puzzle.locked) return

    calculationCoordinator.openPuzzle(puzzle.id)

    // Emitted only after openPuzzle has returned.
    onOpenPuzzleSubject.onNext(Unit)
  }
}
