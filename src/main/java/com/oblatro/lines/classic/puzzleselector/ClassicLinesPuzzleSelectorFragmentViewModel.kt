/*
 * Builds the state for the puzzle-selector screen. After init, it combines the current level with
 * the unlocked and solved puzzle id streams from the database into a list of selector entries, and
 * republishes that list through a subject that replays its latest value. The other getters pass
 * through coordinator streams for the level, coins and banner visibility. User actions log
 * analytics events and then emit close or open signals. onCleared disposes the combined
 * subscription.
 */
package com.oblatro.lines.classic.puzzleselector

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.CoinsCoordinator
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.classic.ClassicLinesCoordinator
import com.oblatro.lines.classic.engine.PuzzleLayoutLoader
import com.oblatro.lines.classic.level.LevelDto
import com.oblatro.lines.database.LocalDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ClassicLinesPuzzleSelectorFragmentViewModel @Inject constructor(
    private val localDatabase: LocalDatabase,
    private val puzzleLayoutLoader: PuzzleLayoutLoader,
    private val classicLinesCoordinator: ClassicLinesCoordinator,
    private val coinsCoordinator: CoinsCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {
    /**
     * Starts with an empty list so new subscribers always get a value at once; toSerialized orders
     * onNext calls that may come from different threads.
     */
    private val puzzleListSubject: Subject<List<PuzzleSelectorPuzzle>> =
            BehaviorSubject.createDefault(emptyList<PuzzleSelectorPuzzle>())
            .toSerialized()

    /**
     * Publish subjects deliver only to current subscribers, so a close or open event sent while
     * nothing is subscribed is lost.
     */
    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject = PublishSubject.create<Unit>().toSerialized()

    private var monitorPuzzleListDisposable: Disposable? = null

    private var initCalled = false

    /**
     * The lock and the initCalled flag make sure repeated or concurrent init calls build the
     * combined subscription only once.
     */
    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // combineLatest emits only after all three sources have emitted, then again on any change;
        // empty levels are filtered out, so nothing is produced until a level is present.
        monitorPuzzleListDisposable = Observable.combineLatest(
            classicLinesCoordinator.currentLevelObservable.filter { it.isPresent }.map { it.get() },
            localDatabase.classicPuzzleDao().getUnlockedPuzzleIdListObservable(),
            localDatabase.classicPuzzleDao().getSolvedPuzzleIdListObservable(),
            io.reactivex.functions.Function3<LevelDto, List<Long>, List<Long>, List<PuzzleSelectorPuzzle>>
            { currentLevel, unlockedPuzzleIds, solvedPuzzleIds ->

                // Last unlocked puzzle that isn't solved yet
                val playId = currentLevel.puzzleIdList
                        .asSequence()
                        .filter { it !in solvedPuzzleIds }
                        .filter { it in unlockedPuzzleIds }
                        .lastOrNull()

                // Example: puzzleIdList [10, 11, 12], unlocked [10, 11], solved [10] gives playId
                // 11 and numbers 1, 2, 3, with 12 locked and only 11 showing play. The loader runs
                // for every puzzle on each emission.
                return@Function3 currentLevel.puzzleIdList.mapIndexed { index, puzzleId ->
                    return@mapIndexed PuzzleSelectorPuzzle(
                        id = puzzleId,
                        locked = puzzleId !in unlockedPuzzleIds,
                        solved = puzzleId in solvedPuzzleIds,
                        playVisible = playId != null && puzzleId == playId,
                        puzzleLayout = puzzleLayoutLoader.load(puzzleId),
                        number = index + 1
                    )
                }
            }).subscribeOn(Schedulers.io()).subscribe {
            // The subscription is made on the io scheduler, so observers of the list may receive
            // it off the main thread.
            puzzleListSubject.onNext(it)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stays null if init never ran, hence the safe call.
        monitorPuzzleListDisposable?.dispose()
    }

    val currentLevelObservable : Observable<Optional<LevelDto>> get() =
            classicLinesCoordinator.currentLevelObservable

    /**
     * Casting exposes the subject only as an Observable, so callers subscribe rather than emit.
     */
    val puzzleListObservable get() =
            puzzleListSubject as Observable<List<PuzzleSelectorPuzzle>>

    val onCloseObservable get() =
            onCloseSubject as Observable<Unit>

    val onOpenPuzzleObservable get() =
            onOpenPuzzleSubject as Observable<Unit>

    val coinCountObservable get() =
            coinsCoordinator.getCoinCountObservable()

    val bannerVisibleObservable get() =
            featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        // blockingFirst blocks the caller until the coordinator stream yields a value.
        val levelId = classicLinesCoordinator.currentLevelIdObservable.blockingFirst()
        // Progress counts the true flags, so [true, false, true] logs 2.
        val progress = classicLinesCoordinator.levelProgressObservable.blockingFirst().puzzleSolvedList.count { it }

        analytics.log("view_sublevels",
            "game" to "lines 1",
            "level" to levelId,
            "progress" to progress)
    }

    fun close() {
        analytics.log("tap_back_sublevels",
            "game" to "lines 1")

        onCloseSubject.onNext(Unit)
    }

    fun openPuzzle(puzzle: PuzzleSelectorPuzzle) {
        // The tap is logged with its status even for locked puzzles, before the locked check
        // below.
        analytics.log("tap_sublevel",
            "game" to "lines 1",
            "level" to classicLinesCoordinator.currentLevelIdObservable.blockingFirst(),
            "sublevel" to puzzle.number,
            "status" to when(puzzle.locked) {
                true -> "locked"
                false -> when(puzzle.solved) {
                    true -> "passed"
                    false -> "open"
                }
            }
        )

        // Locked taps stop here: nothing is opened and no open signal is sent.
        if (puzzle.locked) return

        // The coordinator is told which puzzle to open before observers are signalled.
        classicLinesCoordinator.openPuzzle(puzzle.id)
        onOpenPuzzleSubject.onNext(Unit)
    }
}
