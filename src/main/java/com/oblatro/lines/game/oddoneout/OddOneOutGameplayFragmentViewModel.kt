package com.oblatro.lines.game.oddoneout

import android.view.MotionEvent

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.oddoneout.engine.Board
import com.oblatro.lines.game.oddoneout.engine.OddOneOutPuzzleEngine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * Adapts the puzzle engine for the fragment by passing lifecycle, load and tip calls through and
 * publishing an interaction event for each touch.
 */
class OddOneOutGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: OddOneOutPuzzleEngine
) : ViewModel() {

    /**
     * Serialized so onNext calls coming from different threads are delivered to subscribers one at
     * a time.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = puzzleEngine.onPuzzleFeedbackObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    private var loadedPuzzlePosition: Int = 0
    /**
     * Each read builds a new mapped stream; the position is read at every emission, so after
     * loadPuzzle(7, 0, 3) every later board carries puzzlePosition 3.
     */
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map {
            it.copy(puzzlePosition = loadedPuzzlePosition)
        }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Emitted for every motion event, before the engine handles it, so listeners learn of an
        // interaction ahead of any engine reaction.
        onInteractedSubject.onNext(Unit)

        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun onResume() {
        puzzleEngine.resume()
    }

    fun onPause() {
        puzzleEngine.pause()
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Set before starting the puzzle so boards emitted for the new puzzle already carry its
        // position.
        loadedPuzzlePosition = position
        puzzleEngine.startPuzzle(puzzleId, iteration)
    }

    fun showTip() {
        puzzleEngine.showTip()
    }

}
