/*
 * Builds the puzzle list for the current sequence level by combining that level with the unlocked
 * and solved puzzle ids from the database. It republishes the list through a subject that replays
 * the latest value to the screen. Until init runs, the list stays empty, and onCleared disposes
 * the combined subscription. Taps are logged to analytics and turned into close and open-puzzle
 * events. Opening a puzzle also tells the sequence coordinator which puzzle id to load.
 */
package com.oblatro.lines.sequence.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.sequence.SequenceCoordinator
import com.oblatro.lines.sequence.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val sequenceCoordinator: SequenceCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    private var initCalled = false
    private var monitorPuzzleListDisposable: Disposable? = null
    /**
     * Starts with an empty list and replays the latest list to each new subscriber; toSerialized
     * allows onNext from the io scheduler thread.
     */
    private val puzzleListSubject: Subject<List<Puzzle>> = BehaviorSubject.createDefault<List<Puzzle>>(listOf()).toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        // Emissions with an absent level are dropped, so no list is built until a level is
        // present.
        val currentLevelObservable = sequenceCoordinator.currentLevelObservable.filter { it.isPresent }.map { it.get() }
        val observableUnlockedPuzzleIdList = localDatabase.sequencePuzzleDao().getUnlockedPuzzleIdListObservable()
        val solvedPuzzleIdListFlowable = localDatabase.sequencePuzzleDao().getSolvedPuzzleIdListObservable()

        // combineLatest waits until all three sources have emitted once, then rebuilds the whole
        // list whenever any of them changes.
        monitorPuzzleListDisposable = Observable.combineLatest(
            currentLevelObservable,
            observableUnlockedPuzzleIdList,
            solvedPuzzleIdListFlowable,
            { currentLevel, unlockedPuzzleIdList, solvedPuzzleIdList ->
                // the last unlocked puzzle of the level that is not solved yet
                val playPuzzleId = currentLevel.puzzleIdList.asSequence()
                    .filter { puzzleId -> !solvedPuzzleIdList.contains(puzzleId) }
                    .lastOrNull { puzzleId -> unlockedPuzzleIdList.contains(puzzleId) }

                // Example: level ids [a, b, c], unlocked [a, b] and solved [a] give playPuzzleId
                // b, so b shows play, c is locked, a is solved, and the numbers are 1 to 3.
                currentLevel.puzzleIdList.mapIndexed { index, puzzleId ->
                    Puzzle(
                        id = puzzleId,
                        locked = !unlockedPuzzleIdList.contains(puzzleId),
                        solved = solvedPuzzleIdList.contains(puzzleId),
                        playVisible = playPuzzleId != null && puzzleId == playPuzzleId,
                        number = index + 1
                    )
                }
            })
            .subscribeOn(Schedulers.io())
            .subscribe { puzzleListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()
        monitorPuzzleListDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = sequenceCoordinator.currentLevelObservable

    val puzzleListObservable: Observable<List<Puzzle>>
        get() = puzzleListSubject as Observable<List<Puzzle>>

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject as Observable<Unit>

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject as Observable<Unit>

    /**
     * Both blockingFirst calls block the calling thread until the coordinator observables emit.
     */
    fun logScreenOpen() {
        val solvedPuzzleCount =
            sequenceCoordinator.levelProgressObservable.blockingFirst().puzzleSolvedList.count { it }

        analytics.log(
            "view_sublevels",
            "game" to "sequence",
            "level" to sequenceCoordinator.currentLevelIdObservable.blockingFirst(),
            "progress" to solvedPuzzleCount
        )
    }

    fun close() {
        analytics.log(
            "tap_back_sublevels",
            "game" to "sequence"
        )

        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        // A puzzle that is both locked and solved is logged as locked, because the locked case is
        // checked first.
        val status = when {
            puzzle.locked -> "locked"
            puzzle.solved -> "passed"
            else -> "open"
        }

        analytics.log(
            "tap_sublevel",
            "game" to "sequence",
            "level" to sequenceCoordinator.currentLevelIdObservable.blockingFirst(),
            "sublevel" to puzzle.number,
            "status" to status
        )

        // Locked taps are still logged above, but they open nothing and emit no event.
        if (puzzle.locked) {
            return
        }

        sequenceCoordinator.openPuzzle(puzzle.id)
        onOpenPuzzleSubject.onNext(Unit)
    }

    val coinCountObservable: Observable<Int>
        get() = coinsCoordinator.getCoinCountObservable()

    /**
     * The banner shows exactly when ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

}
