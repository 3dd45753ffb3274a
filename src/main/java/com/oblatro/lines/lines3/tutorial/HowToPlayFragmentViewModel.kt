/*
 * Backs the short how-to-play screen. init restarts the puzzle engine, loads a puzzle subject
 * built from 0L, and keeps the engine's colour scheme matched to the coordinator's current level.
 * The draw and level streams pass straight through from the engine and the coordinator. The view
 * supplies layout config and triggers analytics for opening and dismissing the screen. onCleared
 * restarts the engine again and ends the subscriptions.
 */
package com.oblatro.lines.lines3.tutorial

import androidx.lifecycle.ViewModel

import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.lines3.Lines3Coordinator
import com.oblatro.lines.lines3.Lines3PuzzleSubject
import com.oblatro.lines.lines3.engine.Lines3PuzzleEngine
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData
import com.oblatro.lines.lines3.level.LevelDto

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class HowToPlayFragmentViewModel
@Inject constructor(
    private val linesCoordinator: Lines3Coordinator,
    private val puzzleEngine: Lines3PuzzleEngine,
    private val analytics: Analytics
) : ViewModel() {

    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorSolvedLineCountDisposable: Disposable? = null
    // Guards init so only the first call sets up the engine; later calls, such as after the view
    // is recreated, return at once.
    private var initCalled = false

    override fun onCleared() {
        super.onCleared()

        puzzleEngine.restart()

        monitorSolvedLineCountDisposable?.dispose()
        monitorCurrentLevelDisposable?.dispose()
    }

    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true

        puzzleEngine.restart()

        val demoPuzzleSubject = Lines3PuzzleSubject(0L)

        puzzleEngine.loadPuzzle(demoPuzzleSubject)

        monitorCurrentLevelDisposable = linesCoordinator
            .currentLevelObservable
            .subscribe {
                // Levels that arrive as absent Optionals are skipped, so the previous colour
                // scheme stays in place.
                it.orNull()?.let {
                    puzzleEngine.setupColorScheme(it.colorScheme)
                }
            }
    }

    val currentLevelObservable: Observable<Optional<LevelDto>> get() = linesCoordinator.currentLevelObservable

    val drawObservable: Observable<Lines3DrawData> get() = puzzleEngine.drawObservable

    fun setupConfig(config: Lines3LayoutParams) {
        puzzleEngine.setupConfig(config)
    }

    fun logScreenOpen() {
        // Each blockingFirst waits on the calling thread until that stream emits a value.
        val levelId = linesCoordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = linesCoordinator.currentPuzzleIdObservable.blockingFirst()
        // The position is zero-based, so a position of 0 is logged as sublevel 1.
        val sublevel = linesCoordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

        analytics.log(
            "view_fast_tutorial",
            "game" to "lines 3",
            "level" to levelId,
            "sublevel" to sublevel,
            "id" to puzzleId
        )
    }

    fun logGotItClicked() {
        analytics.log(
            "tap_fast_tutorial_done",
            "game" to "lines 3"
        )
    }
}
