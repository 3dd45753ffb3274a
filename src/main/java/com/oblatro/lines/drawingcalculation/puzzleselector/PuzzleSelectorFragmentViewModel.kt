/*
 * Builds the list of puzzles for the current level of the drawing calculation game and turns user
 * taps into analytics logs and one-shot events. After init, every change to the current level or
 * to the unlocked or solved puzzle ids rebuilds the list. The list is pushed into a subject that
 * replays the latest value to the screen. close and openPuzzle emit on publish subjects, and
 * onCleared disposes the only subscription init creates.
 */
package com.oblatro.lines.drawingcalculation.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator
import com.oblatro.lines.drawingcalculation.catalog.LevelDto
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
    private val database: DrawingCalculationDatabase,
    private val coordinator: DrawingCalculationCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {
    private var initCalled = false

    private var monitorPuzzleListDisposable: Disposable? = null

    /**
     * Starts with an empty list so a subscriber gets a value at once, then the latest list;
     * toSerialized makes onNext safe from the io thread.
     */
    private val puzzleListSubject: Subject<List<Puzzle>> = BehaviorSubject.createDefault<List<Puzzle>>(emptyList()).toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }

        initCalled = true

        // combineLatest emits only after all three sources have emitted, then recomputes on any
        // change; empty Optional levels are dropped and never clear the list.
        monitorPuzzleListDisposable = Observable
            .combineLatest(
                coordinator
                    .currentLevelObservable
                    .filter { it.isPresent }
                    .map { it.get() },
                database
                    .puzzleDao()
                    .getUnlockedPuzzleIdListObservable(),
                database
                    .puzzleDao()
                    .getSolvedPuzzleIdListObservable(),
                { currentLevel, unlockedPuzzleIds, solvedPuzzleIds ->
                    // The last unlocked puzzle that is not solved yet is the current one
                    val currentPuzzleId = currentLevel
                        .puzzleIdList
                        .filter { solvedPuzzleIds.contains(it) != true }
                        .lastOrNull { unlockedPuzzleIds.contains(it) }

                    // With puzzleIdList [a, b, c, d], unlocked {a, b, c} and solved {a}, the
                    // current id is c, so only c shows play; number is the 1-based position, so c
                    // gets 3, and if every unlocked puzzle is solved no row shows play.
                    return@combineLatest currentLevel
                        .puzzleIdList
                        .mapIndexed { index, puzzleId ->
                            Puzzle(
                                puzzleId,
                                locked = unlockedPuzzleIds.contains(puzzleId)
                                    .not(),
                                solved = solvedPuzzleIds.contains(puzzleId),
                                playVisible = currentPuzzleId != null && puzzleId == currentPuzzleId,
                                number = index + 1
                            )
                        }
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribe {
                // Called on an io thread, since subscribeOn moves the upstream subscription there.
                puzzleListSubject.onNext(it)
            }
    }

    @Synchronized
    override fun onCleared() {
        // Shares the lock with init, so disposal cannot interleave with the disposable being
        // assigned.
        monitorPuzzleListDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = coordinator.currentLevelObservable
    val puzzleListObservable: Observable<List<Puzzle>> get() = puzzleListSubject
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject
    val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()

    /**
     * The banner shows only while ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { it.not() }

    fun logScreenOpen() {
        analytics.log(
            "view_sublevels",
            "game" to "drawing calculation"
        )
    }

    fun close() {
        analytics.log(
            "tap_back_sublevels",
            "game" to "drawing calculation"
        )

        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        analytics.log(
            "tap_sublevel",
            "game" to "drawing calculation",
            "sublevel" to puzzle.number,
            "status" to when {
                // Locked is checked first, so a locked puzzle that is also solved logs as locked.
                puzzle.locked -> "locked"
                puzzle.solved -> "passed"
                else -> "open"
            }
        )

        // A tap on a locked puzzle is logged but opens nothing and emits no event.
        if (puzzle.locked) {
            return
        }

        // The coordinator gets the puzzle id before subscribers hear of the open.
        coordinator.openPuzzle(puzzle.id)
        onOpenPuzzleSubject.onNext(Unit)
    }
}
