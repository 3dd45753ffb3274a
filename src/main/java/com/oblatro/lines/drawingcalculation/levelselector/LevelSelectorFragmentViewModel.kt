/*
 * Builds the level list for the drawing calculation level selector and turns taps into navigation
 * events. `init` merges the catalog's levels with the database's unlocked level ids and solved
 * puzzle ids into `Level` items, which go out through a replaying subject. Close and open actions
 * are logged to analytics and then emitted on event-only subjects that the screen observes. `init`
 * should run before the list holds more than its empty default, and `onCleared` ends the
 * subscription it creates.
 */
package com.oblatro.lines.drawingcalculation.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.drawingcalculation.DrawingCalculationCoordinator
import com.oblatro.lines.drawingcalculation.catalog.DrawingCalculationCatalogProvider
import com.oblatro.lines.drawingcalculation.catalog.LevelDto
import com.oblatro.lines.drawingcalculation.database.DrawingCalculationDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
        private val catalogProvider: DrawingCalculationCatalogProvider,
        private val database: DrawingCalculationDatabase,
        private val coordinator: DrawingCalculationCoordinator,
        private val analytics: Analytics,
        private val featureAccessCoordinator: FeatureAccessCoordinator
): ViewModel() {

    private var initCalled = false;
    /**
     * Starts with an empty list, so a subscriber gets an emission at once and always receives the
     * latest list. Serialization lets the computation-thread `onNext` calls stay ordered.
     */
    private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(listOf<Level>()).toSerialized()

    /**
     * These are publish subjects, so each event reaches only the observers subscribed at that
     * moment and is not replayed to later ones.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {

        if (initCalled) return
        initCalled = true

        val levelListObservable =
                catalogProvider
                        .getLevelListObservable()

        val unlockedLevelIdListObservable =
                database
                        .levelDao()
                        .getUnlockedLevelIdListObservable()

        val solvedPuzzleIdListObservable =
                database
                        .puzzleDao()
                        .getSolvedPuzzleIdListObservable()

        // Emits nothing until all three sources have emitted once, then rebuilds the whole list
        // whenever any of them changes. For example, a level with puzzles [4, 5, 6] and solved ids
        // [5, 9] gets 1 solved, 3 total and first puzzle 4. A level whose id is absent from the
        // unlocked ids is locked, and a level with no puzzles gets first puzzle 1.
        monitorLevelListDisposable = Observable.combineLatest(
                levelListObservable,
                unlockedLevelIdListObservable,
                solvedPuzzleIdListObservable,

                { levelList: List<LevelDto>,
                  unlockedLevelIds: List<Long>,
                  solvedPuzzleIds: List<Long> ->

                    levelList
                            .map { levelDto ->

                                Level(
                                        id = levelDto.id,
                                        name = levelDto.name,

                                        mainColor = levelDto.colorScheme.mainColor,
                                        shadowColor = levelDto.colorScheme.shadowColor,
                                        figureColor = levelDto.colorScheme.figureColor,
                                        bg1Color = levelDto.colorScheme.bg1Color,
                                        bg2Color = levelDto.colorScheme.bg2Color,

                                        locked = !unlockedLevelIds.contains(levelDto.id),
                                        puzzleSolvedCount = levelDto.puzzleIdList.count { solvedPuzzleIds.contains(it) },
                                        puzzleTotalCount = levelDto.puzzleIdList.size,
                                        firstPuzzleId = levelDto.puzzleIdList.firstOrNull() ?: 1
                                )
                            }
                }
        )
        .observeOn(Schedulers.computation())
        .subscribe { levelList ->
            levelListSubject.onNext(levelList)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Uses a safe call because the disposable is still null if `init` never ran.
        monitorLevelListDisposable?.dispose()
    }

    val levelListObservable: Observable<List<Level>>
        get() {
            return levelListSubject
        }

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenPuzzleSelectorObservable: Observable<Unit>
        get() = onOpenPuzzleSelectorSubject

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    /**
     * Shows the banner exactly when ads are not disabled. Each read of this property builds a new
     * mapped stream.
     */
    val bannerVisibleObservable: Observable<Boolean>
        get() {
            return featureAccessCoordinator.adsDisabledObservable.map {
                adsDisabled -> !adsDisabled
            }
        }

    fun logScreenOpen() {
        analytics.log(
        "view_levels",
                "game" to "drawing calculation",
                "progress" to coordinator.completePuzzleCount
        )
    }

    /**
     * Holds the combined subscription from `init`, so `onCleared` can dispose it.
     */
    private var monitorLevelListDisposable: Disposable? = null

    fun close() {
        analytics.log("tap_back_levels", "game" to "drawing calculation")
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {

        analytics.log(
        "tap_level",
                "game" to "drawing calculation",
                "level" to level.id,
                "locked" to level.locked
        )

        // The tap is logged before this check, so taps on locked levels are recorded too, but they
        // change nothing else.
        if (level.locked) return

        // The coordinator learns the level before any puzzle. A level with no solved puzzles jumps
        // straight to its first puzzle, while any progress leads to the puzzle selector instead.
        coordinator.openLevel(level.id)
        if (level.puzzleSolvedCount == 0) {
            coordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }
}
