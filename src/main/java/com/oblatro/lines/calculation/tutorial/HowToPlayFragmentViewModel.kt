/*
 * Holds the tutorial's state apart from the fragment's view lifecycle. It loads a tutorial puzzle
 * into the engine once, keeps the engine's colours following the coordinator's current level, and
 * exposes the level and board streams for display. Show and hide calls are passed to the engine,
 * and the screen opening and button taps are logged to analytics. onCleared restarts the engine
 * and drops the colour subscription.
 */
package com.oblatro.lines.calculation.tutorial

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.calculation.CalculationCoordinator
import com.oblatro.lines.calculation.engine.CalculationPuzzleEngine
import com.oblatro.lines.calculation.engine.puzzle.Board
import com.oblatro.lines.calculation.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HowToPlayFragmentViewModel @Inject constructor(
    private val coordinator: CalculationCoordinator,
    private val puzzleEngine: CalculationPuzzleEngine,
    private val analytics: Analytics
) : ViewModel() {

    private var initCalled = false

    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorSolvedLineCountDisposable: Disposable? = null

    /**
     * Synchronized together with the flag, so repeat calls, such as from onCreate of a recreated
     * fragment sharing this view model, load the puzzle and subscribe only once.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        puzzleEngine.loadPuzzle(puzzleId = 0L, isHowToPlay = true)
        // Absent levels are ignored, which leaves the engine's last colour scheme in place.
        monitorCurrentLevelDisposable = coordinator.currentLevelObservable.subscribe { optionalLevel ->
            optionalLevel.orNull()?.let { level -> puzzleEngine.setupColorScheme(colorScheme = level.colorScheme) }
        }
    }

    override fun onCleared() {
        super.onCleared()
        puzzleEngine.restart()
        monitorSolvedLineCountDisposable?.dispose()
        monitorCurrentLevelDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = coordinator.currentLevelObservable

    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable

    fun logScreenOpen() {
        val levelId = coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = coordinator.currentPuzzleIdObservable.blockingFirst()
        // Each value is read synchronously, and the call blocks until all three streams emit. The
        // puzzle position is zero-based, so position 0 is logged as sublevel 1.
        val sublevel = coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1
        analytics.log("view_fast_tutorial",
            "game" to "calculation",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId
        )
    }

    fun hideHowToPlay() {
        puzzleEngine.hideHowToPlay()
    }

    fun showHowToPlay() {
        puzzleEngine.showHowToPlay()
    }

    fun logGotItClicked() {
        analytics.log("tap_fast_tutorial_done",
            "game" to "calculation"
        )
    }

}
