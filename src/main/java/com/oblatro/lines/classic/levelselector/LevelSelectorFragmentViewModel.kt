/*
 * Builds the level list for a level-selection screen and turns taps on it into navigation events.
 * init starts one combineLatest over four streams: level definitions, unlocked level ids, solved
 * puzzle ids and level backgrounds. Each rebuilt list goes into a BehaviorSubject, so a late
 * subscriber gets the latest list, or an empty list before the first build. Navigation goes out
 * through PublishSubjects, which reach only the subscribers present when the event fires. The
 * combined subscription lasts until onCleared disposes it, and repeat calls to init do nothing.
 */
package com.oblatro.lines.classic.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.classic.ClassicLinesCoordinator
import com.oblatro.lines.classic.level.ClassicLinesLevelProvider
import com.oblatro.lines.classic.level.LevelBackgroundDto
import com.oblatro.lines.classic.level.LevelDto
import com.oblatro.lines.database.LocalDatabase
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelsProvider: ClassicLinesLevelProvider,
    private val localDatabase: LocalDatabase,
    private val classicLinesCoordinator: ClassicLinesCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    private var monitorLevelListDisposable: Disposable? = null
    /**
     * Set by the first init call so later calls return before subscribing a second time.
     */
    private var initCalled = false

    /**
     * toSerialized lets onNext be called from any thread, since the combined stream delivers on
     * the computation scheduler.
     */
    private val levelListSubject: Subject<List<LevelListItem>> =
        BehaviorSubject.createDefault(emptyList<LevelListItem>()).toSerialized()
    val levelListObservable: Observable<List<LevelListItem>> get() = levelListSubject
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onCloseObservable: Observable<Unit> get() = onCloseSubject
    private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onOpenPuzzleSelectorObservable: Observable<Unit> get() = onOpenPuzzleSelectorSubject
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onOpenPuzzleObservable: Observable<Unit> get() = onOpenPuzzleSubject
    private val onOpenPurchaseScreenSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onOpenPurchaseObservable: Observable<Unit> get() = onOpenPurchaseScreenSubject

    /**
     * Together with initCalled, the lock makes only the first caller build the subscription, even
     * when callers race on different threads.
     */
    @Synchronized
    fun init() {
        if (initCalled) return
        initCalled = true

        val classicLevelListObservable = levelsProvider.getLevelListObservable()
        val levelUnlockedFlagsObservable = localDatabase.classicLevelDao().getUnlockedLevelIdListObservable()
        val solvedPuzzleIdListObservable = localDatabase.classicPuzzleDao().getSolvedPuzzleIdListObservable()

        val levelBackgroundsObservable = levelsProvider.levelBackgroundsObservable
        // combineLatest emits nothing until all four sources have emitted once, then rebuilds the
        // whole list whenever any one of them emits.
        monitorLevelListDisposable = Observable
            .combineLatest(
                classicLevelListObservable,
                levelUnlockedFlagsObservable,
                solvedPuzzleIdListObservable,
                levelBackgroundsObservable,
                Function4 { levelList: List<LevelDto>,
                            unlockedLevelIds: List<Long>,
                            solvedPuzzleIds: List<Long>,
                            levelBackgroundsMap: Map<Long, LevelBackgroundDto> ->
                    levelList.asSequence()
                        .map { levelDto ->
                            val puzzleSolvedCount = levelDto.puzzleIdList.count { puzzleIdCandidate ->
                                solvedPuzzleIds.any { it == puzzleIdCandidate }
                            }
                            // The solved count is the number of this level's puzzle ids found in
                            // the solved list, so puzzle ids [3, 4, 5] with solved ids [4, 9] give
                            // 1 of 3. A level is locked unless its id appears in the unlocked
                            // list. An empty puzzle list gives a first puzzle id of 1.
                            Level(
                                id = levelDto.id,
                                name = levelDto.name,
                                mainColor = levelDto.colorScheme.mainColor,
                                shadowColor = levelDto.colorScheme.shadowColor,
                                figureColor = levelDto.colorScheme.figureColor,
                                bg1Color = levelDto.colorScheme.bg1Color,
                                bg2Color = levelDto.colorScheme.bg2Color,
                                locked = !unlockedLevelIds.any { it == levelDto.id },
                                puzzleSolvedCount = puzzleSolvedCount,
                                puzzleTotalCount = levelDto.puzzleIdList.size,
                                firstPuzzleId = levelDto.puzzleIdList.firstOrNull() ?: 1L
                            )
                        }
                        .map { LevelListItem(it, levelBackground = levelBackgroundsMap[it.id]) }
                        .toList()
                }
            )
            .observeOn(Schedulers.computation())
            .subscribe { levelListSubject.onNext(it) }
    }


    /**
     * Disposing cuts the link to the four sources; the subjects are not completed.
     */
    override fun onCleared() {
        super.onCleared()
        monitorLevelListDisposable?.dispose()
    }

    fun logScreenOpen() {
        // Progress is read from the coordinator when the screen opens, not taken from the level
        // list.
        analytics.log(
            "view_levels",
            "game" to "lines 1",
            "progress" to classicLinesCoordinator.completePuzzleCount
        )
    }

    fun close() {
        analytics.log(
            "tap_back_levels",
            "game" to "lines 1"
        )
        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {
        analytics.log(
            "tap_level",
            "game" to "lines 1",
            "level" to level.id,
            "locked" to level.locked
        )
        // A tap on a locked level is still logged, but it emits no navigation event.
        if (level.locked) {
            return
        }
        classicLinesCoordinator.openLevel(level.id)
        // openLevel runs first. A level with no solved puzzles opens its first puzzle directly,
        // and any other level goes to the puzzle selector.
        if (level.puzzleSolvedCount == 0) {
            classicLinesCoordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }

    /**
     * Each read builds a new mapped stream; it emits true while ads are not disabled.
     */
    val bannerVisibleObservable: Observable<Boolean> get() {
        return featureAccessCoordinator.adsDisabledObservable.map { !it }
    }
}
