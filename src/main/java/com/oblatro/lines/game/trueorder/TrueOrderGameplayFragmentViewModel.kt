/*
 * Wraps the puzzle engine for the fragment, forwarding load, reorder and check calls and
 * re-exposing its success, failure and board streams. Each reorder also emits on an interaction
 * subject. Each board is stamped with the position from the latest loadPuzzle call.
 */
package com.oblatro.lines.game.trueorder

import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.trueorder.engine.Board
import com.oblatro.lines.game.trueorder.engine.NewOrder
import com.oblatro.lines.game.trueorder.engine.TrueOrderPuzzleEngine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class TrueOrderGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: TrueOrderPuzzleEngine
) : ViewModel() {

    /**
     * Serialized so onNext calls from different threads are delivered one at a time. It replays
     * nothing, so subscribers see only interactions made after they subscribe.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject
    val onPuzzleSuccessObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessObservable
    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable
    // Boards carry the position of the puzzle that was loaded through this view model
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map { board ->
            board.copy(puzzlePosition = loadedPuzzlePosition)
        }


    /**
     * Read when each board passes through the map, so boards emitted after a new loadPuzzle carry
     * the new position. It stays 0 until the first load.
     */
    private var loadedPuzzlePosition: Int = 0
    fun onNewOrder(newOrder: NewOrder) {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onNewOrder(newOrder)
    }

    fun checkResult() {
        puzzleEngine.checkResult(afterTip = false)
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Stored before the engine load, so boards emitted in response to this load carry this
        // position.
        this.loadedPuzzlePosition = position
        puzzleEngine.loadPuzzle(puzzleId, iteration)
    }
}
