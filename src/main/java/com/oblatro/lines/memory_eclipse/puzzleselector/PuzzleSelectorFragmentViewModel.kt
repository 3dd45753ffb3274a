/*
 * Backs the memory eclipse puzzle-selector screen. It merges the current level, the unlocked
 * puzzle ids and the solved puzzle ids into a list of Puzzle items, and turns taps into analytics
 * events and navigation signals. Until init is called, the list holds only its empty default. init
 * starts a single subscription that feeds puzzleListSubject, and onCleared disposes it. Close and
 * open requests reach the screen through publish subjects; opening a puzzle also tells the
 * coordinator which puzzle to load.
 */
package com.oblatro.lines.memory_eclipse.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator
import com.oblatro.lines.memory_eclipse.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val memoryEclipseCoordinator: MemoryEclipseCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * Makes repeated init calls return early, so only one subscription is ever started; it is read
     * and written only inside the synchronized init.
     */
    private var initCalled = false
    private var monitorPuzzleListDisposable: Disposable? = null
    /**
     * Starts with an empty list so a new subscriber gets a value at once and always sees the
     * latest list; being serialized lets the io-thread subscription call onNext.
     */
    private val puzzleListSubject: Subject<List<Puzzle>> = BehaviorSubject.createDefault<List<Puzzle>>(listOf()).toSerialized()
    /**
     * Only observers subscribed at the moment of emission see close or open events; nothing is
     * replayed.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        // Empty Optionals are dropped, so the combined list is not emitted until a level is
        // present.
        val currentLevelObservable = memoryEclipseCoordinator
                .currentLevelObservable
                .filter { it.isPresent }
                .map { it.get() }

        val unlockedPuzzleIdListObservable = localDatabase
                .memoryEclipsePuzzleDao()
                .getUnlockedPuzzleIdListObservable()

        val solvedPuzzleIdListObservable = localDatabase
                .memoryEclipsePuzzleDao()
                .getSolvedPuzzleIdListObservable()

        // combineLatest emits once all three sources have a value, then rebuilds the whole list
        // whenever any of them changes.
        monitorPuzzleListDisposable = Observable
                .combineLatest(
                        currentLevelObservable,
                        unlockedPuzzleIdListObservable,
                        solvedPuzzleIdListObservable,
                        Function3 { level: LevelDto, unlockedPuzzleIdList: List<Long>, solvedPuzzleIdList: List<Long> ->
                            // The last unlocked puzzle that is not yet solved is the one to play next
                            var lastOpenPuzzleId: Long? = null
                            // For example, with puzzles [10, 11, 12], unlocked [10, 11] and solved
                            // [10], the filter leaves 11 and 12; only 11 is unlocked, so
                            // lastOpenPuzzleId is 11. If every unlocked puzzle is solved, it stays
                            // null and no puzzle shows play.
                            level
                                    .puzzleIdList
                                    .filter { !solvedPuzzleIdList.contains(it) }
                                    .forEach {
                                        if (unlockedPuzzleIdList.contains(it)) {
                                            lastOpenPuzzleId = it
                                        }
                                    }

                            // number is the 1-based position in the level's order, so it doubles
                            // as the sublevel value logged in openPuzzle.
                            level.puzzleIdList.mapIndexed { index, puzzleId ->
                                Puzzle(
                                        id = puzzleId,
                                        locked = !unlockedPuzzleIdList.contains(puzzleId),
                                        solved = solvedPuzzleIdList.contains(puzzleId),
                                        playVisible = lastOpenPuzzleId != null && puzzleId == lastOpenPuzzleId,
                                        number = index + 1
                                )
                            }
                        } as Function3<LevelDto, List<Long>, List<Long>, List<Puzzle>>)
                        .subscribeOn(Schedulers.io())
                        .subscribe { puzzleListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Null when init was never called.
        if (monitorPuzzleListDisposable != null) {
            monitorPuzzleListDisposable!!.dispose()
        }
    }

    fun getCurrentLevelObservable(): Observable<Optional<LevelDto>> = memoryEclipseCoordinator
                    .currentLevelObservable

    val puzzleListObservable: Observable<List<Puzzle>> get() = puzzleListSubject

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()

    /**
     * The banner shows whenever ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator
            .adsDisabledObservable
            .map { !it }

    fun logScreenOpen() {
        // Blocks the caller until the progress observable yields a value; progress counts the true
        // entries of puzzleSolvedList.
        val progress = memoryEclipseCoordinator
                .levelProgressObservable
                .blockingFirst()
                .puzzleSolvedList
                .count { it }
        analytics.log("view_sublevels",
                "game" to "memory eclipse",
                "level" to memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst(),
                "progress" to progress)
    }

    fun close() {
        analytics.log("tap_back_sublevels", "game" to "memory eclipse")
        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        analytics.log("tap_sublevel",
                "game" to "memory eclipse",
                "level" to memoryEclipseCoordinator.currentLevelIdObservable.blockingFirst(),
                "sublevel" to puzzle.number,
                "status" to when {
                    // The locked check comes first, so a locked puzzle logs as locked even if it
                    // is also solved.
                    puzzle.locked -> "locked"
                    puzzle.solved -> "passed"
                    else -> "open"
                })
        // A tap on a locked puzzle is still logged, but it neither opens the puzzle nor notifies
        // observers.
        if (puzzle.locked) {
            return
        }
        // The coordinator learns which puzzle to open before observers are told to navigate.
        memoryEclipseCoordinator.openPuzzle(puzzle.id)
        onOpenPuzzleSubject.onNext(Unit)
    }
}
