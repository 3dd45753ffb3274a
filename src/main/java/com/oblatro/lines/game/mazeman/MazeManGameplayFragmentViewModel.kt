/*
 * Sits between the gameplay fragment and the puzzle engine. Commands pass straight to the engine,
 * and the engine's streams are exposed with two additions. Each motion event is first reported on
 * an interaction stream. Each maze the engine emits is tagged with the position from the latest
 * loadPuzzle call. The engine is initialised once and is disposed when the view model is cleared.
 */
package com.oblatro.lines.game.mazeman

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.mazeman.engine.Maze
import com.oblatro.lines.game.mazeman.engine.MazeManPuzzleEngine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class MazeManGameplayFragmentViewModel @Inject constructor(private val puzzleEngine: MazeManPuzzleEngine) : ViewModel() {

    /**
     * Read when each maze is emitted, not when the maze is subscribed to. A later loadPuzzle
     * therefore changes the tag on later mazes. It is 0 until the first load.
     */
    private var loadedPuzzlePosition: Int = 0
    /**
     * getAndSet returns the old value, so only the first call sees false and initialises the
     * engine, even when a recreated fragment calls init again.
     */
    private val initCalled: AtomicBoolean = AtomicBoolean(false)
    /**
     * toSerialized lets onNext be called from more than one thread without overlapping emissions;
     * late subscribers get no past events.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    fun init() {
        if (initCalled.getAndSet(true)) {
            return
        }
        puzzleEngine.init()
    }

    override fun onCleared() {
        super.onCleared()
        puzzleEngine.dispose()
    }

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    fun getOnPuzzleSuccessObservable(): Observable<Unit> {
        return puzzleEngine.onPuzzleSuccessObservable
    }

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    val tipEnabledObservable: Observable<Boolean>
        get() = puzzleEngine.tipEnabledObservable

    val boardObservable: Observable<Maze>
        get() {
            // Each subscription builds its own mapped stream over the engine's mazes.
            return puzzleEngine.mazeObservable
                .map { maze ->
                    maze.copy(
                        puzzlePosition = loadedPuzzlePosition
                    )
                }
        }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        puzzleEngine.applyLevelColorScheme(levelColorScheme)
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Stored before the engine load, so a maze emitted during the load already carries this
        // position.
        loadedPuzzlePosition = position
        puzzleEngine.loadPuzzle(puzzleId, iteration)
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
}
