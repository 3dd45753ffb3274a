/*
 * Builds the level list for a level-selection screen and turns taps into navigation events. init
 * merges three reactive sources: level definitions, unlocked level ids and solved puzzle ids. Each
 * change becomes a list of display models pushed into a behavior subject, so late subscribers get
 * the latest list. Until init runs, the list stream holds only its initial empty list, and the
 * subscription lasts until onCleared. Taps are logged to analytics, then emitted on publish
 * subjects the screen observes.
 */
package com.oblatro.lines.sequence.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.database.LocalDatabase
import com.oblatro.lines.sequence.SequenceCoordinator
import com.oblatro.lines.sequence.level.LevelDto
import com.oblatro.lines.sequence.level.SequenceLevelProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelProvider: SequenceLevelProvider,
    private val localDatabase: LocalDatabase,
    private val sequenceCoordinator: SequenceCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {
    private var initCalled = false
    private var monitorLevelListDisposable: Disposable? = null
    /**
     * Seeded with an empty list so subscribers get a value before all three sources have emitted;
     * toSerialized allows onNext from the computation thread.
     */
    private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(emptyList<Level>()).toSerialized()

    private val onCloseSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        // Later calls return here, so only one subscription is ever made; @Synchronized makes the
        // check-and-set atomic.
        if (initCalled) return
        initCalled = true
        val levelListObservable = levelProvider.levelListObservable
        val unlockedLevelIdListObservable = localDatabase.sequenceLevelDao().getUnlockedLevelIdListObservable()
        val solvedPuzzleIdListObservable = localDatabase.sequencePuzzleDao().getSolvedPuzzleIdListObservable()
        val inputObservable = listOf<Observable<*>>(
            levelListObservable,
            unlockedLevelIdListObservable,
            solvedPuzzleIdListObservable
        )
        // combineLatest emits only after every source has emitted once, then again whenever any
        // one changes; array indices follow the order of inputObservable.
        val observable = Observable.combineLatest(inputObservable) { array ->
            @Suppress("UNCHECKED_CAST")
            val levelList = array[0] as List<LevelDto>
            @Suppress("UNCHECKED_CAST")
            val unlockedLevelIds = array[1] as List<Long>
            @Suppress("UNCHECKED_CAST")
            val solvedPuzzleIds = array[2] as List<Long>

            levelList.asSequence().map { levelDto ->
                val puzzleIdList = levelDto.puzzleIdList
                // For example, puzzle ids [4, 5, 6] with solved ids [5, 9] give solvedCount 1;
                // each contains scans the whole solved list.
                val solvedCount = puzzleIdList.count { solvedPuzzleIds.contains(it) }
                // The negation makes locked true whenever the level id is absent from the unlocked
                // ids.
                Level(
                    levelDto.id,
                    levelDto.name,
                    levelDto.colorScheme.mainColor,
                    levelDto.colorScheme.shadowColor,
                    levelDto.colorScheme.figureColor,
                    levelDto.colorScheme.bg1Color,
                    levelDto.colorScheme.bg2Color,
                    !unlockedLevelIds.contains(levelDto.id),
                    solvedCount,
                    puzzleIdList.size,
                    puzzleIdList.firstOrNull() ?: 1L
                )
            }.toList()
        }.observeOn(Schedulers.computation())
        // Each computed list is forwarded into the behavior subject, which getLevelListObservable
        // exposes.
        monitorLevelListDisposable = observable.subscribe { levelListSubject.onNext(it) }
    }

    override fun onCleared() {
        super.onCleared()
        monitorLevelListDisposable?.dispose()
    }

    fun getLevelListObservable(): Observable<List<Level>> = levelListSubject
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = onOpenPuzzleSelectorSubject
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject
    /**
     * The banner is shown exactly when ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        analytics.log("view_levels", "game" to "sequence", "progress" to sequenceCoordinator.completePuzzleCount)
    }

    fun close() {
        analytics.log("tap_back_levels", "game" to "sequence")
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {
        analytics.log("tap_level", "game" to "sequence", "level" to level.id, "locked" to level.locked)
        // A tap on a locked level is still logged but triggers no navigation.
        if (level.locked) return
        sequenceCoordinator.openLevel(level.id)
        // Nothing solved yet: go straight to the first puzzle
        if (level.puzzleSolvedCount == 0) {
            sequenceCoordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            // With at least one puzzle solved, the screen goes to the puzzle selector instead.
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }
}
