/*
 * Backs the level selection screen. init() combines the provider's levels with the unlocked level
 * ids and solved puzzle ids, maps them into display Level items and pushes each list into a
 * replaying subject; onCleared() ends that subscription. The screen reads the exposed observables,
 * while close() and openLevel() log analytics events and emit one-shot navigation signals. Until
 * init() runs, subscribers see only an empty list.
 */
package com.oblatro.lines.equivalent.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.equivalent.EquivalentCoordinator
import com.oblatro.lines.equivalent.database.EquivalentDatabase
import com.oblatro.lines.equivalent.level.EquivalentLevelProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelProvider: EquivalentLevelProvider,
    private val equivalentDatabase: EquivalentDatabase,
    private val equivalentCoordinator: EquivalentCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    private var initCalled = false
    /**
     * Starts with an empty list and replays the latest list to each new subscriber; serialized
     * because lists arrive from the computation scheduler.
     */
    private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(emptyList<Level>()).toSerialized()
    /**
     * Publish subjects do not replay, so a navigation event only reaches screens subscribed when
     * it fires.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var monitorLevelListDisposable: Disposable? = null

    @Synchronized
    fun init() {
        // Together with @Synchronized, this keeps repeated calls from creating a second
        // combineLatest subscription.
        if (initCalled) return
        initCalled = true

        // Rebuild the level list whenever levels, unlocked levels or solved puzzles change
        monitorLevelListDisposable = Observable.combineLatest(
            levelProvider.getLevelListObservable(),
            equivalentDatabase.levelDao().getUnlockedLevelIdListObservable(),
            equivalentDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
            { levelList, unlockedLevelIds, solvedPuzzleIds ->
                levelList.asSequence().map {
                    // Counts the level's puzzles that appear in the solved list, e.g. puzzles [4,
                    // 5, 6] with solved [5, 9] gives 1.
                    val puzzlesSolved = it.puzzleIdList.filter { solvedPuzzleIds.contains(it) }.count()
                    // A level is locked when its id is absent from the unlocked ids; an empty
                    // puzzle list gives firstPuzzleId 1L.
                    Level(
                        it.id,
                        it.name,
                        it.colorScheme.mainColor,
                        it.colorScheme.shadowColor,
                        it.colorScheme.figureColor,
                        it.colorScheme.bg1Color,
                        it.colorScheme.bg2Color,
                        unlockedLevelIds.contains(it.id).not(),
                        puzzlesSolved,
                        it.puzzleIdList.size,
                        it.puzzleIdList.firstOrNull() ?: 1L
                    )
                }.toList()
            }
        ).observeOn(Schedulers.computation())
            .subscribe { levelListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // The disposable is null if init() never ran.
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
    val bannerVisibleObservable: Observable<Boolean>
        get() = featureAccessCoordinator.adsDisabledObservable.map { it.not() }

    fun logScreenOpen() {
        analytics.log(
            "view_levels",
            "game" to "equivalent",
            "progress" to equivalentCoordinator.completePuzzleCount
        )
    }

    fun close() {
        analytics.log("tap_back_levels", "game" to "equivalent")
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {
        analytics.log(
            "tap_level",
            "game" to "equivalent", "level" to level.id, "locked" to level.locked
        )
        // Taps on locked levels are still logged, but nothing opens.
        if(level.locked) return

        equivalentCoordinator.openLevel(level.id)
        // A level with no solved puzzles goes straight to its first puzzle; otherwise the puzzle
        // selector opens.
        if(level.puzzleSolvedCount == 0) {
            equivalentCoordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }
}
