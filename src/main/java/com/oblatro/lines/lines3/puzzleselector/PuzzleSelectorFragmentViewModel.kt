/*
 * Backs the puzzle selector screen by merging the current level, the unlocked puzzle ids and the
 * solved puzzle ids into a list of Puzzle rows, and replaying the newest list to the screen. init
 * must run before the list fills, and onCleared stops that merge. Taps go through close and
 * openPuzzle, which log an analytics event and then signal the screen through one-shot event
 * streams. Coin count, banner visibility and the current level are passed straight through from
 * the coordinators.
 */
package com.oblatro.lines.lines3.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.level.LevelDto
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
        private val lines3Coordinator: Lines3Coordinator,
        private val coinsCoordinator: CoinsCoordinator,
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {
    /**
     * Makes repeated init calls return early, so only one merge subscription is ever started.
     */
    private var initCalled = false
    private var monitorPuzzleListDisposable: Disposable? = null
    /**
     * Starts with an empty list so a subscriber gets a value at once, and later subscribers get
     * the latest list; serialized because the merge emits on an io thread.
     */
    private val puzzleListSubject: Subject<List<Puzzle>> = BehaviorSubject.createDefault<List<Puzzle>>(emptyList()).toSerialized()
    /**
     * Publish subjects deliver an event only to subscribers present when it fires; nothing is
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

        // combineLatest waits until all three sources have emitted once; an absent level is
        // filtered out, so it neither clears nor rebuilds the list.
        monitorPuzzleListDisposable = Observable.combineLatest(
                lines3Coordinator.currentLevelObservable
                        .filter { it.isPresent }
                        .map { it.get() },
                localDatabase.lines3PuzzleDao().getUnlockedPuzzleIdListObservable(),
                localDatabase.lines3PuzzleDao().getSolvedPuzzleIdListObservable(),
                Function3<LevelDto, List<Long>, List<Long>, List<Puzzle>> { level, unlockedPuzzleIdList, solvedPuzzleIdList ->
                    // The last unlocked puzzle that is not solved yet is the current one
                    val currentPuzzleId = level.puzzleIdList.filter { !solvedPuzzleIdList.contains(it) }.let {
                        // Keeps the last unlocked id among the unsolved ones. Example: level
                        // [1,2,3,4], solved [1], unlocked [1,2,3] gives unsolved [2,3,4], so the
                        // current puzzle is 3. If none match, it stays null and no row shows play.
                        var nextId: Long? = null
                        for (puzzleId in it) {
                            if (unlockedPuzzleIdList.contains(puzzleId)) {
                                nextId = puzzleId
                            }
                        }
                        return@let nextId
                    }
                    // number is the 1-based position in the level's order, not the puzzle id.
                    level.puzzleIdList.mapIndexed { index, puzzleId ->
                        Puzzle(
                                id = puzzleId,
                                locked = !unlockedPuzzleIdList.contains(puzzleId),
                                solved = solvedPuzzleIdList.contains(puzzleId),
                                playVisible = currentPuzzleId != null && puzzleId == currentPuzzleId,
                                number = index + 1
                        )
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe { puzzleListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Null-safe because init may never have been called.
        monitorPuzzleListDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = lines3Coordinator.currentLevelObservable

    val puzzleListObservable: Observable<List<Puzzle>> get() = puzzleListSubject
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject
    val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        // blockingFirst blocks the calling thread until the coordinator emits a value.
        val level = lines3Coordinator.currentLevelIdObservable.blockingFirst()
        // Progress is the count of true entries in the solved flags.
        val progress = lines3Coordinator.levelProgressObservable.blockingFirst().puzzleSolvedList.count { it }
        analytics.log(
                "view_sublevels",
                "game" to "lines 3",
                "level" to level,
                "progress" to progress
        )
    }

    fun close() {
        analytics.log(
                "tap_back_sublevels",
                "game" to "lines 3"
        )
        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        // Status checks locked first, so a locked puzzle logs as locked even if it is marked
        // solved.
        analytics.log(
                "tap_sublevel",
                "game" to "lines 3",
                "level" to lines3Coordinator.currentLevelIdObservable.blockingFirst(),
                "sublevel" to puzzle.number,
                "status" to if(puzzle.locked) { "locked" } else if (puzzle.solved) { "passed" } else { "open" }
        )
        // A locked tap is still logged, but it opens nothing and emits no event.
        if (puzzle.locked) {
            return
        }
        lines3Coordinator.openPuzzle(puzzle.id)

        onOpenPuzzleSubject.onNext(Unit)
    }
}
