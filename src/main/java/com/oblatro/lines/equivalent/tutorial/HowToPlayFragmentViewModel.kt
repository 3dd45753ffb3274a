/*
 * Prepares the puzzle engine for the tutorial and exposes the coordinator's level stream and the
 * engine's board stream to the fragment. init loads puzzle 0 and keeps the engine's colour scheme
 * matched to the current level until onCleared. Show and hide requests and the analytics events
 * are forwarded to the engine and the analytics logger.
 */
package com.oblatro.lines.equivalent.tutorial

import androidx.lifecycle.ViewModel
import com.google.common.base.Optional
import com.oblatro.lines.Analytics
import com.oblatro.lines.equivalent.EquivalentCoordinator
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleEngine
import com.oblatro.lines.equivalent.engine.puzzle.Board
import com.oblatro.lines.equivalent.level.LevelDto
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class HowToPlayFragmentViewModel @Inject constructor(
        private val coordinator: EquivalentCoordinator,
        private val puzzleEngine: EquivalentPuzzleEngine,
        private val analytics: Analytics
) : ViewModel() {

    private var monitorCurrentLevelDisposable: Disposable? = null
    private var monitorSolvedLineCountDisposable: Disposable? = null

    private var initCalled = false

    /**
     * Synchronized together with initCalled, so the engine is loaded and subscribed once per view
     * model, even across fragment recreation.
     */
    @Synchronized
    fun init() {
        if(initCalled) return
        initCalled = true

        puzzleEngine.loadPuzzle(0)

        // Each level emitted from now on pushes its colour scheme into the engine. Empty emissions
        // are ignored.
        monitorCurrentLevelDisposable = coordinator.currentLevelObservable
                .subscribe {
                    it.orNull()?.let {
                        puzzleEngine.setupColorScheme(it.colorScheme)
                    }
                }
    }

    override fun onCleared() {
        super.onCleared()
        // The engine is restarted before it is disposed, and both subscriptions are released.
        puzzleEngine.restart()
        puzzleEngine.dispose()
        monitorSolvedLineCountDisposable?.dispose()
        monitorCurrentLevelDisposable?.dispose()
    }

    val currentLevelObservable: Observable<Optional<LevelDto>>
        get() = coordinator.currentLevelObservable

    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable

    fun logScreenOpen() {
        // Each value is taken synchronously from the first emission. The call blocks until that
        // emission arrives.
        val level = coordinator.currentLevelIdObservable.blockingFirst()
        val id = coordinator.currentPuzzleIdObservable.blockingFirst()
        // The zero-based puzzle position is logged one-based: position 0 is reported as sublevel
        // 1.
        val sublevel: Int = coordinator.levelProgressObservable.blockingFirst().currentPuzzlePosition + 1

        analytics.log(
                "view_fast_tutorial",
                "game" to "equivalent",
                "level" to level,
                "sublevel" to sublevel,
                "id" to id
        )
    }

    fun hideHowToPlay() {
        puzzleEngine.hideHowToPlay()
    }

    fun showHowToPlay() {
        puzzleEngine.showHowToPlay()
    }

    fun logGotItClicked() {
        analytics.log("tap_fast_tutorial_done", "game" to "equivalent")
    }
}
