/*
 * Wraps the rings puzzle engine for the gameplay fragment. It forwards loads and ring edits to the
 * engine, exposes the engine's board and success streams, and emits an interaction event after
 * each ring update.
 */
package com.oblatro.lines.game.rings

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.rings.engine.Board
import com.oblatro.lines.game.rings.engine.Ring
import com.oblatro.lines.game.rings.engine.RingsPuzzleEngine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class RingsGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: RingsPuzzleEngine
) : ViewModel() {

    /**
     * Serialized so onNext is safe from any thread. As a PublishSubject, it replays nothing to
     * late subscribers.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessObservable

    private var loadedPuzzlePosition = 0

    // Boards are tagged with the position of the most recently loaded puzzle
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable
            .map {
                // The position is read when the engine emits, not when the load is requested.
                // After loadPuzzle(7, 0, 3), boards carry puzzlePosition 3.
                it.copy(puzzlePosition = loadedPuzzlePosition)
            }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        loadedPuzzlePosition = position

        puzzleEngine.loadPuzzle(puzzleId, iteration)
    }

    fun updateRingList(newRingList: List<Ring>) {
        // The engine receives the update first, and the interaction event fires only after
        // updateRingList returns.
        puzzleEngine.updateRingList(newRingList)
        onInteractedSubject.onNext(Unit)
    }
}
