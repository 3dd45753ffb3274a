/*
 * Forwards gameplay touches, colour schemes and lifecycle calls to the injected puzzle engine, and
 * re-exposes the engine's success, failure, ready and board streams to the fragment. Each touch
 * first emits on the interaction stream, then reaches the engine. loadPuzzle stores the list
 * position before the engine loads, so each later board carries that position. Clearing the
 * ViewModel disposes the engine.
 */
package com.oblatro.lines.game.memoryeclipse

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.memoryeclipse.catalog.MemoryEclipseLevelColorScheme
import com.oblatro.lines.game.memoryeclipse.engine.Board
import com.oblatro.lines.game.memoryeclipse.engine.MemoryEclipsePuzzleEngine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class MemoryEclipseGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: MemoryEclipsePuzzleEngine
) : ViewModel() {

    private var loadedPuzzlePosition = 0

    /**
     * toSerialized lets onNext be called from several threads while subscribers still receive the
     * events one at a time.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    // Tags every emitted board with the position of the currently loaded puzzle.
    internal val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map { it.copy(puzzlePosition = loadedPuzzlePosition) }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Observers learn of the interaction before the engine reacts to the same event.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    /**
     * The cast throws ClassCastException for any scheme that is not a
     * MemoryEclipseLevelColorScheme.
     */
    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme)
        = puzzleEngine.applyColorScheme(
            levelColorScheme as MemoryEclipseLevelColorScheme
        )

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // The map in boardObservable reads this field as each board arrives, so boards emitted
        // after this line carry the new position.
        loadedPuzzlePosition = position
        puzzleEngine.loadPuzzle(puzzleId, iteration)
    }

    fun showTip() = puzzleEngine.showTip()

    fun resume() = puzzleEngine.resume()

    fun pause() = puzzleEngine.pause()

    override fun onCleared() {
        super.onCleared()
        // The engine lives exactly as long as this ViewModel.
        puzzleEngine.dispose()
    }
}
