/*
 * Builds the puzzle list for the current level by combining that level with the unlocked and
 * solved puzzle IDs from the database, and republishes each result through a replaying subject so
 * late subscribers get the latest list. Until init is called, subscribers see only an empty list.
 * Back taps and puzzle taps are logged to analytics first, then signalled to the view through
 * one-shot subjects. The subscription started in init is disposed when the view model is cleared.
 */
package com.oblatro.lines.lines2.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.lines2.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val lines2Coordinator: Lines2Coordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * Starts with an empty list so subscribers get a value before the first combination arrives;
     * serialized because onNext is called from a background subscription.
     */
    private val puzzleListSubject = BehaviorSubject.createDefault(emptyList<Puzzle>())
        .toSerialized()
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Read and set only inside the synchronized init, so repeated calls never start a second
     * subscription.
     */
    private var initCalled = false

    private var monitorPuzzleListDisposable: Disposable? = null

    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // combineLatest emits nothing until all three sources have emitted, and an empty Optional
        // level is filtered out; after that, any emission from one source rebuilds the whole list.
        monitorPuzzleListDisposable = Observable.combineLatest(
            getCurrentLevelObservable()
                .filter { it.isPresent }
                .map { it.get() },
            localDatabase.lines2PuzzleDao().getUnlockedPuzzleIdListObservable(),
            localDatabase.lines2PuzzleDao().getSolvedPuzzleIdListObservable(),
            { level, unlockedPuzzleIdList, solvedPuzzleIdList ->
                // The last unlocked puzzle that is not solved yet
                val nextPuzzleId = level.puzzleIdList
                    .filter { puzzleId -> puzzleId !in solvedPuzzleIdList }
                    .lastOrNull { puzzleId -> puzzleId in unlockedPuzzleIdList }

                // Example: ids [a,b,c,d], unlocked {a,b,c}, solved {a}: only c gets playVisible,
                // as the last unlocked unsolved id, and its number is 3. If every unlocked puzzle
                // is solved, nextPuzzleId is null and no puzzle shows play.
                level.puzzleIdList.mapIndexed { index, puzzleId ->
                    Puzzle(
                        id = puzzleId,
                        locked = puzzleId !in unlockedPuzzleIdList,
                        solved = puzzleId in solvedPuzzleIdList,
                        playVisible = nextPuzzleId != null && puzzleId == nextPuzzleId,
                        number = index + 1
                    )
                }
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe { puzzleList ->
                puzzleListSubject.onNext(puzzleList)
            }
    }

    override fun onCleared() {
        super.onCleared()

        // Null when init was never called, in which case nothing is disposed.
        monitorPuzzleListDisposable?.dispose()
    }

    fun getCurrentLevelObservable(): Observable<Optional<LevelDto>> = lines2Coordinator.currentLevelObservable

    val puzzleListObservable: Observable<List<Puzzle>> get() = puzzleListSubject

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()

    val bannerVisibleObservable: Observable<Boolean> get() =
        featureAccessCoordinator.adsDisabledObservable
            .map { adsDisabled -> !adsDisabled }

    fun logScreenOpen() {
        // blockingFirst blocks the calling thread until each coordinator observable emits.
        val level = lines2Coordinator.currentLevelIdObservable.blockingFirst()
        val levelProgress = lines2Coordinator.levelProgressObservable.blockingFirst()

        // Counts only true entries, e.g. [true, false, true] gives 2.
        val progress = levelProgress.puzzleSolvedList.filter { solved -> solved }.size

        analytics.log(
            "view_sublevels",
            "game" to "lines 2",
            "level" to level,
            "progress" to progress
        )
    }

    fun close() {
        analytics.log(
            "tap_back_sublevels",
            "game" to "lines 2"
        )

        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        analytics.log(
            "tap_sublevel",
            "game" to "lines 2",
            "level" to lines2Coordinator.currentLevelIdObservable.blockingFirst(),
            "sublevel" to puzzle.number,
            "status" to when {
                // Locked is checked before solved, so a puzzle that is both reports "locked".
                puzzle.locked -> "locked"
                puzzle.solved -> "passed"
                else -> "open"
            }
        )

        // Logging happens before this check so taps on locked puzzles are still recorded.
        if (puzzle.locked) return

        lines2Coordinator.openPuzzle(puzzle.id)
        // Emitted only after the coordinator's openPuzzle call returns.
        onOpenPuzzleSubject.onNext(Unit)
    }
}
