/*
 * Sits between the gameplay fragment and CalculationPuzzleEngine. It forwards lifecycle, load, tip
 * and timer calls, and passes the engine's feedback and readiness streams through unchanged. Touch
 * events first fire an interaction signal and then go to the engine. The position given to
 * loadPuzzle is kept so boards can be stamped with it, and the engine is disposed when the view
 * model is cleared.
 */
package com.oblatro.lines.game.calculation

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackCoordinator
import com.oblatro.lines.game.calculation.engine.Board
import com.oblatro.lines.game.calculation.engine.CalculationPuzzleEngine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class CalculationGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: CalculationPuzzleEngine,
    private val puzzleFeedbackCoordinator: PuzzleFeedbackCoordinator
) : ViewModel() {

    /**
     * toSerialized() serializes onNext calls, so emissions from different threads never overlap.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var loadedPuzzlePosition = 0
    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = puzzleEngine.onPuzzleFeedbackObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    // Stamps each board with the position of the currently loaded puzzle
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map { board ->
            board.copy(
                puzzlePosition = loadedPuzzlePosition
            )
        }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Fires for every motion event, not only answers, and before the engine processes it.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun resume() {
        puzzleEngine.resume()
    }

    fun pause() {
        puzzleEngine.pause()
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Set before startPuzzle so boards emitted while the puzzle starts already carry it:
        // loadPuzzle(7, 0, 3) stamps those boards with position 3.
        loadedPuzzlePosition = position
        puzzleEngine.startPuzzle(puzzleId, iteration)
    }

    fun showTip() {
        puzzleEngine.showTip()
    }

    fun pauseTimer() {
        puzzleEngine.pauseTimer()
    }

    override fun onCleared() {
        super.onCleared()
        // The engine is owned here, so it is released when the fragment's view model scope ends.
        puzzleEngine.dispose()
    }
}
