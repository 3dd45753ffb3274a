/*
 * Drives the calculation game's level-selection screen: it publishes the list of levels with lock
 * state and progress, and turns taps into navigation events. init() joins the level catalogue with
 * unlocked level ids and solved puzzle ids from the database, maps each entry to a display Level,
 * and pushes the result into a subject that starts empty. close() and openLevel() log analytics,
 * update the coordinator's current level or puzzle, and emit one-shot events for the view. The
 * subscription made in init() is disposed in onCleared().
 */
package com.oblatro.lines.calculation.levelselector

import androidx.lifecycle.ViewModel
import com.oblatro.lines.Analytics
import com.oblatro.lines.FeatureAccessCoordinator
import com.oblatro.lines.calculation.CalculationCoordinator
import com.oblatro.lines.calculation.database.CalculationDatabase
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.calculation.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class LevelSelectorFragmentViewModel @Inject constructor(
    private val levelProvider: CalculationLevelProvider,
    private val calculationDatabase: CalculationDatabase,
    private val calculationCoordinator: CalculationCoordinator,
    private val analytics: Analytics,
    private val featureAccessCoordinator: FeatureAccessCoordinator
) : ViewModel() {

    /**
     * Read and set only inside the synchronized init(), so concurrent or repeated calls build at
     * most one subscription.
     */
    private var initCalled: Boolean = false

    private var monitorLevelListDisposable: Disposable? = null

    /**
     * A behavior subject hands each new subscriber the latest list, or an empty list before the
     * first combination arrives; it is serialized because items are emitted from the computation
     * scheduler.
     */
    private val levelListSubject: Subject<List<Level>> = BehaviorSubject.createDefault(listOf<Level>()).toSerialized()
    /**
     * Publish subjects deliver events only to views subscribed at that moment, so an event emitted
     * with no subscriber is lost.
     */
    private val onCloseSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSelectorSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onOpenPuzzleSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }

        initCalled = true

        // Rebuild the level list whenever levels, unlocked levels or solved puzzles change
        monitorLevelListDisposable = Observable.combineLatest(
            levelProvider.levelListObservable,
            calculationDatabase.levelDao().getUnlockedLevelIdListObservable(),
            calculationDatabase.puzzleDao().getSolvedPuzzleIdListObservable(),
            Function3 { levelList: List<LevelDto>, unlockedLevelIds: List<Long>, solvedPuzzleIds: List<Long> ->
                levelList.asSequence().map {
                    Level(
                        id = it.id,
                        name = it.name,
                        mainColor = it.colorScheme.mainColor,
                        shadowColor = it.colorScheme.shadowColor,
                        figureColor = it.colorScheme.figureColor,
                        bg1Color = it.colorScheme.bg1Color,
                        bg2Color = it.colorScheme.bg2Color,
                        locked = !unlockedLevelIds.contains(it.id),
                        puzzleSolvedCount = it.puzzleIdList.count { solvedPuzzleIds.contains(it) },
                        puzzleTotalCount = it.puzzleIdList.size,
                        firstPuzzleId = it.puzzleIdList.firstOrNull() ?: 1L
                    )
                }.toList()
            }
        )
            .observeOn(Schedulers.computation())
            .subscribe { levelListSubject.onNext(it) }
    }


    override fun onCleared() {
        super.onCleared()
        // Stops the combined stream, which would otherwise keep pushing into the subject after the
        // view model is gone.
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
        get() = featureAccessCoordinator.adsDisabledObservable.map { !it }

    fun logScreenOpen() {
        analytics.log(
            "view_levels",
            "game" to "calculation",
            "progress" to calculationCoordinator.completePuzzleCount
        )
    }

    fun close() {
        analytics.log(
            "tap_back_levels",
            "game" to "calculation"
        )

        onCloseSubject.onNext(Unit)
    }

    fun openLevel(level: Level) {
        analytics.log(
            "tap_level",
            "game" to "calculation",
            "level" to level.id,
            "locked" to level.locked
        )

        // A locked level's tap is still logged above but triggers no coordinator call or
        // navigation event.
        if (level.locked) {
            return
        }

        // The level is set on the coordinator before any navigation event, so the next screen sees
        // the chosen level.
        calculationCoordinator.openLevel(level.id)

        // A level with no solved puzzles opens straight into its first puzzle
        if (level.puzzleSolvedCount == 0) {
            calculationCoordinator.openPuzzle(level.firstPuzzleId)
            onOpenPuzzleSubject.onNext(Unit)
        } else {
            onOpenPuzzleSelectorSubject.onNext(Unit)
        }
    }
}
