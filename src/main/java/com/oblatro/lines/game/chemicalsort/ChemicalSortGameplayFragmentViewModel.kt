/*
 * Sits between the gameplay fragment and the puzzle engine, mostly forwarding calls and exposing
 * the engine's streams. It adds two behaviours of its own. Each touch event is announced on an
 * interaction stream before the engine handles it. A load is also skipped when the same puzzle id
 * and iteration are already active.
 */
package com.oblatro.lines.game.chemicalsort

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.chemicalsort.engine.ChemicalSortPuzzleEngine
import com.oblatro.lines.game.chemicalsort.engine.PuzzleData
import com.oblatro.lines.game.chemicalsort.engine.PuzzleDescriptionLoader
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class ChemicalSortGameplayFragmentViewModel @Inject constructor(
    private val puzzleDescriptionLoader: PuzzleDescriptionLoader,
    private val puzzleEngine: ChemicalSortPuzzleEngine
) : ViewModel() {
    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject
    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = puzzleEngine.onPuzzleSuccessObservable
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = puzzleEngine.onPuzzleReadyToInteractObservable
    val onRequestUnlockFlaskObservable: Observable<Unit> get() = puzzleEngine.onRequestUnlockFlaskObservable

    /**
     * Serialized, so onNext calls from different threads are delivered one at a time; as a
     * PublishSubject, it gives subscribers only the interactions that happen after they subscribe.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    /**
     * The -1 values mean nothing is loaded yet, so the first loadPuzzle starts a puzzle unless it
     * is called with exactly id -1 and iteration -1.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1

    val puzzleDataObservable: Observable<PuzzleData.Wrapper> get() = puzzleEngine.puzzleDataObservable

    fun onPuzzleMotionEvent(e: MotionEvent) {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun resume() {
        puzzleEngine.resume()
    }

    fun pause() {
        puzzleEngine.pause()
    }

    fun setUnlockAllEnabled(enabled: Boolean) {
        puzzleEngine.setUnlockAllEnabled(enabled)
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // Only an exact repeat returns early; the same id with a new iteration, such as id 7
        // iteration 1 after id 7 iteration 0, starts the puzzle again.
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) {
            return
        }

        this.puzzleId = puzzleId
        this.puzzleIteration = iteration

        puzzleEngine.startPuzzle(puzzleDescriptionLoader.load(puzzleId))
    }

    fun restart() {
        puzzleEngine.restartPuzzle()
    }

    fun unlockFlask() {
        puzzleEngine.unlockFlask()
    }
}
