/*
 * Wraps Lines2PuzzleEngine for the gameplay fragment by forwarding commands to it and re-exposing
 * its event streams. It adds two things: a stream that fires on each touch, and a board stream
 * that carries the position of the last loaded puzzle. The position is written by loadPuzzle and
 * read on every board emission. The engine lives as long as this view model and is disposed in
 * onCleared.
 */
package com.oblatro.lines.game.lines2

import android.graphics.Color
import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.lines2.engine.Board
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleEngine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class Lines2GameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: Lines2PuzzleEngine
) : ViewModel() {

    private var loadedPuzzlePosition = 0

    /**
     * Serialized so onNext calls from different threads are delivered one at a time.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleSuccessObservable

    val onPuzzleFailureObservable: Observable<Unit>
        get() = puzzleEngine.onPuzzleFailureObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    // Stamps each board with the position of the currently loaded puzzle
    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map {
            // loadedPuzzlePosition is read at emission time, not at subscription time, so boards
            // emitted after a later loadPuzzle carry the new position.
            it.copy(puzzlePosition = loadedPuzzlePosition)
        }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Fires for every motion event, moves included, before the engine handles it.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        val mainColor = levelColorScheme.mainColor
        // Keeps the RGB of the main color at alpha 128 (about half opacity); for example,
        // 0xFF3366CC becomes 0x803366CC.
        puzzleEngine.neutralBorderColor = Color.argb(
            128,
            Color.red(mainColor),
            Color.green(mainColor),
            Color.blue(mainColor)
        )
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Set before the engine loads, so boards emitted during loading already carry the new
        // position.
        loadedPuzzlePosition = position
        puzzleEngine.loadPuzzle(puzzleId, iteration)
    }

    fun clearSolution() {
        puzzleEngine.clearSolution()
    }

    fun showTip() {
        puzzleEngine.showTip()
    }

    fun resume() {
        puzzleEngine.resume()
    }

    fun pause() {
        puzzleEngine.pause()
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the engine once the fragment's scope is finished for good; neither the fragment
        // nor this view model calls it after this.
        puzzleEngine.dispose()
    }

}
