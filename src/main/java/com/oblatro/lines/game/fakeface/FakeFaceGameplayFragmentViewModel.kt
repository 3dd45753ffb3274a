/*
 * Sits between the gameplay screen and the puzzle engine, forwarding lifecycle calls, touches, tip
 * requests and puzzle loads to the engine and passing on its result and board streams. Touches are
 * also published on a stream of their own. Each emitted board is stamped with the position given
 * to the latest loadPuzzle call. Clearing the view model disposes the engine.
 */
package com.oblatro.lines.game.fakeface

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.fakeface.engine.Board
import com.oblatro.lines.game.fakeface.engine.FakeFacePuzzleEngine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class FakeFaceGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: FakeFacePuzzleEngine,
) : ViewModel() {
    private val initCalled = AtomicBoolean(false)
    /**
     * Serialized so onNext may come from more than one thread; a PublishSubject replays no past
     * touches to late subscribers.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var loadedPuzzlePosition = 0

    fun init() {
        // getAndSet returns the previous flag, so only the first call reaches puzzleEngine.init
        // and later calls return at once.
        if (initCalled.getAndSet(true)) return
        puzzleEngine.init()
    }

    override fun onCleared() {
        super.onCleared()
        puzzleEngine.dispose()
    }

    val onInteractedObservable: Observable<Unit> get() {
        return onInteractedSubject
    }

    val onPuzzleSuccessObservable: Observable<Unit> get() {
        return puzzleEngine.onPuzzleSuccessObservable
    }

    val onPuzzleFailureObservable: Observable<Unit> get() {
        return puzzleEngine.onPuzzleFailureObservable
    }

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() {
        return puzzleEngine.onPuzzleReadyToInteractObservable
    }

    val boardObservable: Observable<Board> get() {
        // Stamp each emitted board with the position of the currently loaded puzzle
        return puzzleEngine.boardObservable.map {
            it.copy(puzzlePosition = loadedPuzzlePosition)
        }
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Observers hear of the touch before the engine handles it.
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
        // Set before the load so that boards emitted for this puzzle are mapped with the new
        // position.
        loadedPuzzlePosition = position
        puzzleEngine.loadPuzzle(
            puzzleId,
            iteration
        )
    }

    fun showTip() {
        puzzleEngine.showTip()
    }
}
