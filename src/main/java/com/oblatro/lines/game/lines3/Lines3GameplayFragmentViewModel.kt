/*
 * Connects a gameplay screen to a PuzzleEngine. Each touch event is first announced on an
 * interaction stream and then handed to the engine, and the engine's streams are passed through
 * unchanged. The one exception is boards, which are stamped with the position given to loadPuzzle.
 * Lifecycle callbacks map onto engine pause and resume.
 */
package com.oblatro.lines.game.lines3

import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.lines3.engine.Board
import com.oblatro.lines.game.lines3.engine.MoveCountInfo
import com.oblatro.lines.game.lines3.engine.PuzzleEngine
import com.oblatro.lines.game.lines3.engine.StartTimerInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class Lines3GameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: PuzzleEngine
) : ViewModel() {

    /**
     * Serialized so that onNext calls from different threads are delivered one at a time. Being a
     * PublishSubject, it gives subscribers only the events sent after they subscribe.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var loadedPuzzlePosition: Int = 0

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map { board -> board.copy(puzzlePosition = loadedPuzzlePosition) }

    val onStartTimerObservable: Observable<StartTimerInfo>
        get() = puzzleEngine.onStartTimerObservable

    val onMovesCountObservable: Observable<MoveCountInfo>
        get() = puzzleEngine.onMovesCountObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    fun onTouchDown(x: Float, y: Float) {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onTouchDown(x, y)
    }

    fun onTouchMove(x: Float, y: Float) {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onTouchMove(x, y)
    }

    fun onTouchUp() {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onTouchUp()
    }

    fun onResume() {
        puzzleEngine.resume()
    }

    fun onPause() {
        puzzleEngine.pause()
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Set before startPuzzle so that boards the engine emits in response already carry this
        // position.
        loadedPuzzlePosition = position
        puzzleEngine.startPuzzle(puzzleId, iteration)
    }

    fun showTip() {
        puzzleEngine.showPreview()
    }
}
