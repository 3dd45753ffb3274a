/*
 * Builds the level list for a level selection screen by combining level definitions with the
 * database's streams of unlocked level ids and solved puzzle ids, and turns taps into navigation
 * events. Until init is called, levelListObservable only gives its empty starting list. The
 * subscription that init starts is disposed in onCleared. Each tap is logged to analytics first,
 * then passed to Lines2Coordinator, and only then does a navigation subject fire, so observers
 * react after the coordinator has the chosen level or puzzle.
 */
package com.oblatro.lines.lines2.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.lines2.Lines2Coordinator
import com.oblatro.lines.lines2.level.Lines2LevelProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelProvider: Lines2LevelProvider,
    private val localDatabase: LocalDatabase,
    private val lines2Coordinator: Lines2Coordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
) : ViewModel() {
    private var initCalled = false
    /**
     * Seeded with an empty list, so a new subscriber at once gets the latest list, or an empty one
     * before the first combined result. toSerialized serializes onNext calls made from different
     * threads.
     */
    private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(emptyList<Level>()).toSerialized()
    /**
     * Publish subjects emit only to current subscribers, so an event fired while nothing observes
     * is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private var monitorLevelListDisposable: Disposable? = null

    @Synchronized
    fun init() {
        // Together with @Synchronized, this makes every later call return at once, so only one
        // combined subscription is ever created.
        if (initCalled) {
            return
        }
        initCalled = true

        // combineLatest waits until each source has emitted once, then rebuilds the whole list on
        // any change. For example, puzzle ids [4, 5, 6] with solved ids [5, 9] give
        // puzzleSolvedCount 1 of 3. A level with no puzzles gets firstPuzzleId 1.
        val monitorLevelListObservable: Observable<List<Level>> = Observable.combineLatest(
            levelProvider.levelListObservable,
            localDatabase.lines2LevelDao().getUnlockedLevelIdListObservable(),
            localDatabase.lines2PuzzleDao().getSolvedPuzzleIdListObservable(),
        ) { levelDtoList, unlockedLevelIdList, solvedPuzzleIdList ->
            levelDtoList.map { levelDto ->
                Level(
                    id = levelDto.id,
                    name = levelDto.name,
                    mainColor = levelDto.colorScheme.mainColor,
                    shadowColor = levelDto.colorScheme.shadowColor,
                    figureColor = levelDto.colorScheme.figureColor,
                    bg1Color = levelDto.colorScheme.bg1Color,
                    bg2Color = levelDto.colorScheme.bg2Color,
                    locked = !unlockedLevelIdList.contains(levelDto.id),
                    puzzleSolvedCount = levelDto.puzzleIdList.filter { solvedPuzzleIdList.contains(it) }.size,
                    puzzleTotalCount = levelDto.puzzleIdList.size,
                    firstPuzzleId = levelDto.puzzleIdList.firstOrNull() ?: 1L,
                )
            }
        }.observeOn(Schedulers.computation())

        monitorLevelListDisposable = monitorLevelListObservable
            .subscribe { levelList ->
                levelListSubject.onNext(levelList)
            }
    }

    override fun onCleared() {
        super.onCleared()

        monitorLevelListDisposable?.dispose()
    }

    val levelListObservable: Observable<List<Level>>
        get() = levelListSubject

    val onCloseObservable: Observable<Unit>
        get() = onCloseSubject

    val onOpenPuzzleSelectorObservable: Observable<Unit>
        get() = onOpenPuzzleSelectorSubject

    val onOpenPuzzleObservable: Observable<Unit>
        get() = onOpenPuzzleSubject

    /**
     * The banner is shown exactly when ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.adsDisabledObservable
            .map { !it }

    fun logScreenOpen() {
        analytics.log(
            event = "view_levels", properties = *arrayOf(
                "game" to "lines 2",
                "progress" to lines2Coordinator.completePuzzleCount,
            )
        )
    }

    fun close() {
        analytics.log(
            event = "tap_back_levels", properties = *arrayOf(
                "game" to "lines 2",
            )
        )

        onCloseSubject.onNext(Unit)
    }

    fun openLevel(
        level: Level,
    ) {
        analytics.log(
            event = "tap_level", properties = *arrayOf(
                "game" to "lines 2",
                "level" to level.id,
                "locked" to level.locked,
            )
        )

        // A locked level is still logged, but the coordinator is not called and no navigation
        // event is emitted.
        if (level.locked) {
            return
        }

        lines2Coordinator.openLevel(
            levelId = level.id,
        )

        // With nothing solved yet, the first puzzle opens directly and the puzzle selector is
        // skipped. Otherwise the selector opens so the player can pick a puzzle.
        if (level.puzzleSolvedCount == 0) {
            lines2Coordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)

        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)

        }
    }
}
