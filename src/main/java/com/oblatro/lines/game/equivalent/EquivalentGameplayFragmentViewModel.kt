/*
 * Connects the gameplay screen to the puzzle engine by passing lifecycle, input, color and tip
 * calls through to it and exposing its event streams to the view. Each motion event is first
 * announced on the interaction stream, then handed to the engine. Boards from the engine are
 * copied with the position stored by the latest loadPuzzle call.
 */
package com.oblatro.lines.game.equivalent

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.equivalent.catalog.EquivalentLevelColorScheme
import com.oblatro.lines.game.equivalent.engine.Board
import com.oblatro.lines.game.equivalent.engine.EquivalentPuzzleEngine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class EquivalentGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: EquivalentPuzzleEngine
) : ViewModel() {

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    /**
     * Serialized, so onNext calls from different threads reach subscribers one at a time;
     * subscribers get only the events sent after they subscribe.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map {
            // The position is read when each board is emitted, so a board emitted after loadPuzzle
            // carries the new position.
            it.copy(puzzlePosition = loadedPuzzlePosition)
        }

    private var loadedPuzzlePosition = 0

    fun onPuzzleMotionEvent(e: MotionEvent) {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun onResume() {
        puzzleEngine.resume()
    }

    fun onPause() {
        puzzleEngine.pause()
    }

    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        // Throws ClassCastException if the scheme is not an EquivalentLevelColorScheme.
        puzzleEngine.applyColorScheme(levelColorScheme as EquivalentLevelColorScheme)
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Stored before the engine loads, so boards emitted for the new puzzle already see this
        // position.
        loadedPuzzlePosition = position
        puzzleEngine.loadPuzzle(puzzleId, iteration)
    }

    fun showTip() {
        puzzleEngine.showTip()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the engine when the ViewModel is cleared, after which the shared engine streams
        // should no longer be used.
        puzzleEngine.dispose()
    }

}
