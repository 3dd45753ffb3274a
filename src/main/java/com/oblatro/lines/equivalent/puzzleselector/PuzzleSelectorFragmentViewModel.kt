/*
 * Builds the puzzle list for the current level of the equivalent game and hands it, along with
 * close and open-puzzle events, to a screen. init starts a single combined subscription over the
 * current level and the unlocked and solved puzzle id lists. Each emission rebuilds the whole list
 * and pushes it into a subject that replays the latest value. User actions log analytics first and
 * then fire one-shot events. The subscription runs until onCleared disposes it.
 */
package com.oblatro.lines.equivalent.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.equivalent.EquivalentCoordinator
import com.oblatro.lines.equivalent.database.EquivalentDatabase
import com.oblatro.lines.equivalent.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PuzzleSelectorFragmentViewModel @Inject constructor(
    private val equivalentDatabase: EquivalentDatabase,
    private val equivalentCoordinator: EquivalentCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * Guards the synchronized init so that repeated calls add no second subscription.
     */
    private var initCalled = false
    private var monitorPuzzleListDisposable: Disposable? = null

    /**
     * Starts with an empty list so subscribers get a value before the database emits. toSerialized
     * lets onNext be called safely from several threads.
     */
    private val puzzleListSubject = BehaviorSubject.createDefault(listOf<Puzzle>()).toSerialized()
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject = PublishSubject.create<Unit>().toSerialized()

    @Synchronized fun init() {
        if (initCalled) return // allow only one call
        initCalled = true

        // combineLatest waits until all three sources have emitted at least once. Empty level
        // Optionals are dropped, so no list is built while there is no current level.
        monitorPuzzleListDisposable = Observable.combineLatest(
            equivalentCoordinator.currentLevelObservable.filter { it.isPresent }.map { it.get() },
            equivalentDatabase.puzzleDao().getUnlockedPuzzleIdListObservable(),
            equivalentDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
            Function3 { currentLevel, unlockedPuzzleIds, solvedPuzzleIds ->
                val nextToPlayId = currentLevel.puzzleIdList
                        .asSequence()
                        .filter { !solvedPuzzleIds.contains(it) }
                        .filter { unlockedPuzzleIds.contains(it) }
                        .lastOrNull()

                // number is the 1-based position in the level. playVisible marks only
                // nextToPlayId, which is the last unlocked and unsolved id in level order. For
                // example, with ids [a, b, c], a solved and b and c unlocked, c is marked. If no
                // id qualifies, no entry shows play.
                currentLevel.puzzleIdList.mapIndexed { index, puzzleId ->
                    Puzzle(
                            id = puzzleId,
                            locked = !unlockedPuzzleIds.contains(puzzleId),
                            solved = solvedPuzzleIds.contains(puzzleId),
                            playVisible = nextToPlayId != null && puzzleId == nextToPlayId,
                            number = index + 1
                    )
                }
            })
                .subscribeOn(Schedulers.io())
                .subscribe { puzzleListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // The disposable stays null if init never ran.
        monitorPuzzleListDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = equivalentCoordinator.currentLevelObservable
    val puzzleListObservable: Observable<List<Puzzle>> get() = puzzleListSubject
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject
    val coinCountObservable: Observable<Int> get() = coinsCoordinator.getCoinCountObservable()
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        // blockingFirst blocks the caller until the coordinator emits. progress counts the true
        // entries in puzzleSolvedList.
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        val progress = equivalentCoordinator.levelProgressObservable.blockingFirst().puzzleSolvedList.count { it }
        analytics.log("view_sublevels", "game" to "equivalent", "level" to levelId, "progress" to progress)
    }

    fun close() {
        analytics.log("tap_back_sublevels", "game" to "equivalent")
        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: Puzzle) {
        val levelId = equivalentCoordinator.currentLevelIdObservable.blockingFirst()
        // locked is checked before solved, so a puzzle that is both locked and solved is logged as
        // locked.
        val status = if (puzzle.locked) "locked" else if (puzzle.solved) "passed" else "open"
        analytics.log("tap_sublevel", "game" to "equivalent", "level" to levelId, "sublevel" to puzzle.number, "status" to status)
        // Taps on locked puzzles are still logged but open nothing.
        if (puzzle.locked) return

        equivalentCoordinator.openPuzzle(puzzle.id)
        onOpenPuzzleSubject.onNext(Unit)
    }
}
