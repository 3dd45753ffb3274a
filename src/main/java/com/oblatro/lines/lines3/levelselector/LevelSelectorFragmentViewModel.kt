package com.oblatro.lines.lines3.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.level.Lines3LevelProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelProvider: Lines3LevelProvider,
    private val localDatabase: LocalDatabase,
    private val lines3Coordinator: Lines3Coordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
) : ViewModel() {

    private var initCalled = false
    private var monitorLevelListDisposable: Disposable? = null

    /**
     * Seeded with an empty list, so a new subscriber sees an empty list until the first combined
     * result arrives, and the latest list after that.
     */
    private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(listOf<Level>()).toSerialized()
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        // The field holds a single disposable, so a second subscription would overwrite it and
        // never be disposed; only the first call subscribes.
        if (initCalled) {
            return
        }

        initCalled = true

        // combineLatest emits only after each of the three sources has emitted once, then again
        // whenever any one of them changes.
        monitorLevelListDisposable = Observable.combineLatest(
            levelProvider.getLevelListObservable(),
            localDatabase.lines3LevelDao().getUnlockedLevelIdListObservable(),
            localDatabase.lines3PuzzleDao().getSolvedPuzzleIdListObservable()
        ) { levels, unlockedLevelIds, solvedPuzzleIds ->
            levels.map {
                val puzzleTotalCount = it.puzzleIdList.size
                // For example, puzzle ids [4, 5, 6] with solved ids {5, 9} give a solved count of
                // 1 and a total count of 3.
                val puzzleSolvedCount = it.puzzleIdList.count { id -> id in solvedPuzzleIds }
                // A level with no puzzles falls back to puzzle id 1.
                val firstPuzzleId = it.puzzleIdList.firstOrNull() ?: 1L

                val level = with(it) {
                    // A level is locked whenever its id is missing from the unlocked id list.
                    Level(
                        id,
                        name,
                        colorScheme.mainColor,
                        colorScheme.shadowColor,
                        colorScheme.figureColor,
                        colorScheme.bg1Color,
                        colorScheme.bg2Color,
                        id !in unlockedLevelIds,
                        puzzleSolvedCount,
                        puzzleTotalCount,
                        firstPuzzleId
                    )
                }
                level
            }
        }
            .observeOn(Schedulers.computation())
            .subscribe {
                levelListSubject.onNext(it)
            }
    }

    override fun onCleared() {
        super.onCleared()
        monitorLevelListDisposable?.dispose()
    }

    val levelListObservable: Observable<List<Level>> get() = levelListSubject

    val onCloseObservable: Observable<Unit> get() = onCloseSubject

    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = onOpenPuzzleSelectorSubject

    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject

    /**
     * The banner shows exactly when ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        analytics.log(
            "view_levels",
            "game" to "lines 3",
            "progress" to lines3Coordinator.completePuzzleCount
        )
    }

    fun close() {
        analytics.log("tap_back_levels", "game" to "lines 3")
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {
        analytics.log("tap_level", "game" to "lines 3", "level" to level.id, "locked" to level.locked)

        // A tap on a locked level is still logged, but nothing else happens.
        if (level.locked) return

        lines3Coordinator.openLevel(level.id)

        // A level with no solved puzzles skips the puzzle selector and opens its first puzzle
        // directly; the coordinator is told the level before the puzzle.
        if (level.puzzleSolvedCount == 0) {
            lines3Coordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }
}
