/*
 * Builds the puzzle list for the current level by combining the current level with the streams of
 * unlocked and solved puzzle ids, and republishes each result through a subject that starts with
 * an empty list. init must run before the list leaves its empty default; repeated calls do
 * nothing, and onCleared disposes the one subscription it creates. Close and open actions log an
 * analytics event and then emit on subjects the view can observe. The remaining observables pass
 * coordinator streams through.
 */
package com.oblatro.lines.savedude.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.savedude.SaveDudeCoordinator
import com.oblatro.lines.savedude.catalog.LevelDto
import com.oblatro.lines.savedude.database.SaveDudeDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject
constructor(private val saveDudeDatabase: SaveDudeDatabase,
            private val saveDudeCoordinator: SaveDudeCoordinator,
            private val coinsCoordinator: CoinsCoordinator,
            private val analytics: Analytics,
            private val featureAccessCoordinator: FeatureAccessCoordinator) : ViewModel() {

    private var initCalled = false

    // A BehaviorSubject hands each new subscriber the latest list; serialized so onNext from the
    // subscription thread stays ordered with other calls.
    private val puzzleListSubject: Subject<List<Puzzle>> = BehaviorSubject.createDefault(emptyList<Puzzle>()).toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private var monitorPuzzleListDisposable: Disposable? = null

    @Synchronized
    fun init() {
        // Together with @Synchronized, this guard stops a second init from subscribing a second
        // time.
        if (initCalled) {
            return
        }
        initCalled = true

        // Empty Optionals are dropped, so while no level is current no list is built and the last
        // one stays.
        val levelObservable = saveDudeCoordinator.getCurrentLevelObservable()
                .filter { obj -> obj.isPresent }
                .map { obj -> obj.get() }

        // combineLatest emits only after all three sources have emitted once, then again on any
        // change.
        val puzzleObservable = Observable.combineLatest(
                levelObservable,
                saveDudeDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(),
                saveDudeDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
                Function3<LevelDto, List<Long>, List<Long>, List<Puzzle>> { level: LevelDto, unlockedPuzzleIds: List<Long>, solvedPuzzleIds: List<Long> ->
                    // The current puzzle is the last unsolved puzzle that is unlocked
                    val currentPuzzleId = level.puzzleIdList.asSequence()
                            .filter { !solvedPuzzleIds.contains(it) }
                            .lastOrNull { unlockedPuzzleIds.contains(it) }

                    // With ids [10, 20, 30], unlocked [10, 20] and solved [10], the current puzzle
                    // is 20, so only it gets playVisible; if every unlocked puzzle is solved, none
                    // does. number is the 1-based position in the level list.
                    level.puzzleIdList.mapIndexed { index, puzzleId ->
                        Puzzle(
                                id = puzzleId,
                                locked = !unlockedPuzzleIds.contains(puzzleId),
                                solved = solvedPuzzleIds.contains(puzzleId),
                                playVisible = currentPuzzleId != null && puzzleId == currentPuzzleId,
                                number = index + 1
                        )
                    }
                }
        )

        // Kept so onCleared can dispose it.
        monitorPuzzleListDisposable = puzzleObservable
                .subscribeOn(Schedulers.io())
                .subscribe { puzzles -> puzzleListSubject.onNext(puzzles) }
    }

    @Synchronized
    override fun onCleared() {
        // Still null if init never ran.
        if (monitorPuzzleListDisposable != null) {
            monitorPuzzleListDisposable!!.dispose()
        }
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() {
        return saveDudeCoordinator.getCurrentLevelObservable()
    }

    val puzzleListObservable: Observable<List<Puzzle>> get() {
        return puzzleListSubject
    }

    val onCloseObservable: Observable<Unit> get() {
        return onCloseSubject
    }

    val onOpenPuzzleObservable: Observable<Unit> get() {
        return onOpenPuzzleSubject
    }

    val coinCountObservable: Observable<Int> get() {
        return coinsCoordinator.getCoinCountObservable()
    }

    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        analytics.log("view_sublevels", Pair("game", "dude"))
    }

    fun close() {
        analytics.log("tap_back_sublevels", Pair("game", "dude"))
        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        analytics.log(
                "tap_sublevel",
                Pair("game", "dude"),
                Pair("sublevel", puzzle.number),
                Pair("status", when {
                    puzzle.locked -> "locked"
                    puzzle.solved -> "passed"
                    else -> "open"
                })
        )

        // The tap is logged even for a locked puzzle, but nothing opens and no event fires.
        if (puzzle.locked) {
            return
        }

        saveDudeCoordinator.openPuzzle(puzzle.id)
        // Emitted only after the coordinator call returns.
        onOpenPuzzleSubject.onNext(Unit)
    }

}
