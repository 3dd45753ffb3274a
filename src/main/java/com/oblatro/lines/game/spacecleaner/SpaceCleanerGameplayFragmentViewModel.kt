/*
 * Links the gameplay fragment to the puzzle engine: it loads a grid layout by puzzle id into the
 * engine, passes on touches, pause, resume and restart, and exposes the engine's streams
 * unchanged. A touch-down also emits an interaction event before the engine handles it. loadPuzzle
 * skips the reload when the id and iteration match the last ones.
 */
package com.oblatro.lines.game.spacecleaner

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.spacecleaner.engine.Location
import com.oblatro.lines.game.spacecleaner.engine.SpaceCleanerPuzzleEngine
import com.oblatro.lines.game.spacecleaner.engine.SpaceGridLayoutLoader

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class SpaceCleanerGameplayFragmentViewModel @Inject constructor(
    private val spaceGridLayoutLoader: SpaceGridLayoutLoader,
    private val puzzleEngine: SpaceCleanerPuzzleEngine
) : ViewModel() {

    private val initCalled = AtomicBoolean(false)
    /**
     * Serialized, so onNext calls from different threads are delivered one at a time.
     */
    private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()
    private var puzzleId = -1L
    private var puzzleIteration = -1

    fun init() {
        initCalled.getAndSet(true)
    }

    override fun onCleared() {
        super.onCleared()
    }

    val onInteractedObservable get() = onInteractedSubject as Observable<Unit>
    val onPuzzleSuccessObservable get() = puzzleEngine.onPuzzleSuccessObservable
    val onPuzzleReadyToInteractObservable get() = puzzleEngine.onPuzzleReadyToInteractObservable

    val puzzleDataObservable get() = puzzleEngine.puzzleDataObservable

    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // Loading id 7 with iteration 0 twice keeps the engine's current state; iteration 1 with
        // id 7 reloads it.
        if (this.puzzleId == puzzleId && puzzleIteration == iteration) return

        this.puzzleId = puzzleId
        puzzleIteration = iteration

        val layout = spaceGridLayoutLoader.load(puzzleId)
        puzzleEngine.loadPuzzle(layout)
    }

    fun onSectorTouched(location: Location) {
        // Every touch-down counts as an interaction, including touches that change nothing.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onSectorTouched(location)
    }

    fun onSectorTouchUp() {
        puzzleEngine.onSectorTouchUp()
    }

    fun resume() {
        puzzleEngine.resume()
    }

    fun pause() {
        puzzleEngine.pause()
    }

    fun restart() {
        puzzleEngine.restart()
    }

}
