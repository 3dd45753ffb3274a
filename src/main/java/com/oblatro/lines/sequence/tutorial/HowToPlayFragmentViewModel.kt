/*
 * Connects the tutorial fragment to the sequence coordinator and puzzle engine. init resets the
 * engine, loads puzzle 0 and keeps the engine's color scheme in step with the current level.
 * onCleared resets the engine again and disposes that subscription. The fragment reads the level
 * and board streams straight through and sends show/hide and analytics calls via this class.
 */
package com.oblatro.lines.sequence.tutorial

import androidx.lifecycle.ViewModel

import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.sequence.SequenceCoordinator
import com.oblatro.lines.sequence.engine.SequencePuzzleEngine
import com.oblatro.lines.sequence.engine.puzzle.Board
import com.oblatro.lines.sequence.level.LevelDto

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

class HowToPlayFragmentViewModel @Inject constructor(
    private val coordinator: SequenceCoordinator,
    private val puzzleEngine: SequencePuzzleEngine,
    private val analytics: Analytics
) : ViewModel() {

    private var initCalled = false

    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorSolvedLineCountDisposable: Disposable? = null

    /**
     * The lock plus the flag make the setup run at most once per view model, even if several
     * fragment instances call it.
     */
    @Synchronized
    fun init() {
        if (initCalled) {
            return
        }

        initCalled = true

        puzzleEngine.restart()

        puzzleEngine.loadPuzzle(0)

        // Held until onCleared, so the engine keeps getting color schemes for as long as this view
        // model lives.
        monitorCurrentLevelDisposable = coordinator.currentLevelObservable.subscribe { optional ->
            optional.orNull()?.let {
                puzzleEngine.setupColorScheme(it.colorScheme)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Resets the engine on teardown, matching the restart in init.
        puzzleEngine.restart()
        monitorSolvedLineCountDisposable?.dispose()
        monitorCurrentLevelDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = coordinator.currentLevelObservable

    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable

    fun logScreenOpen() {
        // Each blockingFirst waits for that stream's first value on the calling thread.
        val levelId = coordinator.currentLevelIdObservable.blockingFirst()
        val puzzleId = coordinator.currentPuzzleIdObservable.blockingFirst()
        val levelProgress = coordinator.levelProgressObservable.blockingFirst()
        // Adds one, so a stored position of 2 is logged as sublevel 3.
        val pos = levelProgress.currentPuzzlePosition + 1

        analytics.log("view_fast_tutorial",
            "game" to "sequence",
            "level" to levelId,
            "sublevel" to pos,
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
        analytics.log("tap_fast_tutorial_done", "game" to "sequence")
    }

}
