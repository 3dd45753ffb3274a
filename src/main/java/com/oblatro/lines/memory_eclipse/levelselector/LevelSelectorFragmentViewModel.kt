/*
 * Builds the level selector's list by combining the provided levels with the unlocked level ids
 * and solved puzzle ids from the local database, and republishes each result through a subject
 * that replays the latest list to new subscribers. Close and level taps are logged and turned into
 * one-shot navigation events on separate subjects. Until init runs, the list stays at its empty
 * default. Repeated init calls do nothing, and onCleared disposes the subscription.
 */
package com.oblatro.lines.memory_eclipse.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.memory_eclipse.MemoryEclipseCoordinator
import com.oblatro.lines.memory_eclipse.level.LevelDto
import com.oblatro.lines.memory_eclipse.level.MemoryEclipseLevelProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

internal class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelProvider: MemoryEclipseLevelProvider,
    private val localDatabase: LocalDatabase,
    private val memoryEclipseCoordinator: MemoryEclipseCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator,
) : ViewModel() {

    private var initCalled = false
    /**
     * Starts with an empty list, so a screen that subscribes before the first combined result
     * shows nothing instead of waiting. It is serialized because results are pushed from the
     * computation scheduler.
     */
    private val levelListSubject: Subject<List<Level>> =
        BehaviorSubject.createDefault(emptyList<Level>()).toSerialized()
    /**
     * Publish subjects do not replay, so an event emitted while nothing is subscribed is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var monitorLevelListDisposable: Disposable? = null

    /**
     * Synchronized together with the initCalled flag, so concurrent calls still create only one
     * subscription.
     */
    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        // combineLatest emits only after all three sources have produced a value, then again
        // whenever any of them changes.
        monitorLevelListDisposable = Observable.combineLatest(
            levelProvider.getLevelListObservable(),
            localDatabase.memoryEclipseLevelDao().getUnlockedLevelIdListObservable(),
            localDatabase.memoryEclipsePuzzleDao().getSolvedPuzzleIdListObservable(),
        ) { levelList: List<LevelDto>, unlockedLevelIdList: List<Long>, solvedPuzzleIdList: List<Long> ->
            levelList.asSequence()
                .map { levelDto ->
                    val puzzleSolvedCount =
                        levelDto.puzzleIdList.count { puzzleId -> solvedPuzzleIdList.contains(puzzleId) }
                    // A level is locked unless its id is in the unlocked list.
                    Level(
                        id = levelDto.id,
                        name = levelDto.name,
                        mainColor = levelDto.colorScheme.mainColor,
                        shadowColor = levelDto.colorScheme.shadowColor,
                        figureColor = levelDto.colorScheme.figureColor,
                        bg1Color = levelDto.colorScheme.bg1Color,
                        bg2Color = levelDto.colorScheme.bg2Color,
                        locked = !unlockedLevelIdList.contains(levelDto.id),
                        puzzleSolvedCount = puzzleSolvedCount,
                        puzzleTotalCount = levelDto.puzzleIdList.size,
                        firstPuzzleId = levelDto.puzzleIdList.firstOrNull() ?: 1L,
                    )
                }
                .toList()
        }.observeOn(Schedulers.computation())
            .subscribe { levelList ->
                levelListSubject.onNext(levelList)
            }
    }

    override fun onCleared() {
        super.onCleared()
        monitorLevelListDisposable?.dispose()
    }

    val levelListObservable: Observable<List<Level>> = levelListSubject
    val onCloseObservable: Observable<Unit> = onCloseSubject
    val onOpenPuzzleSelectorObservable: Observable<Unit> = onOpenPuzzleSelectorSubject
    val onOpenPuzzleObservable: Observable<Unit> = onOpenPuzzleSubject

    /**
     * Each access maps to a new observable, and the banner is shown only while ads are not
     * disabled.
     */
    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        analytics.log(
            "view_levels",
            "game" to "memory eclipse",
            "progress" to memoryEclipseCoordinator.completePuzzleCount,
        )
    }

    fun close() {
        analytics.log(
            "tap_back_levels",
            "game" to "memory eclipse",
        )
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {
        // Logged before the locked check, so taps on locked levels are recorded too, with locked
        // set to true.
        analytics.log("tap_level", "game" to "memory eclipse", "level" to level.id, "locked" to level.locked)

        if (level.locked) return

        // The level is opened on the coordinator before either navigation event is emitted.
        memoryEclipseCoordinator.openLevel(level.id)

        // With 0 of 3 solved, the first puzzle opens directly; with 1 of 3, or with all solved,
        // the puzzle selector opens instead.
        if (level.puzzleSolvedCount == 0) {
            // open first puzzle of the level
            memoryEclipseCoordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            // some puzzles of the level are already solved, show the puzzle selector screen
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }

}
