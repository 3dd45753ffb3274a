/*
 * Connects the gameplay screen to the paint puzzle engine. Commands such as load, restart, tip,
 * pause and resume go straight to the engine, and the engine's success, failure, refresh,
 * readiness and board streams are passed back out. Each touch event fires an interaction signal
 * before the engine gets it, and each restart is logged with its level, puzzle and reason.
 */
package com.oblatro.lines.game.paintpuzzle

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.base.LevelColorScheme
import com.oblatro.lines.game.paintpuzzle.engine.Board
import com.oblatro.lines.game.paintpuzzle.engine.PaintPuzzlePuzzleEngine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class PaintPuzzleGameplayFragmentViewModel @Inject constructor(
        private val analytics: Analytics,
        private val puzzleEngine: PaintPuzzlePuzzleEngine
) : ViewModel() {

    /**
     * Makes sure init starts the engine only once per ViewModel, even if it is called again or
     * from several threads at once.
     */
    private val initCalled = AtomicBoolean(false)

    /**
     * Serialized so that onNext can be called from any thread. A PublishSubject only reaches
     * observers that are already subscribed and replays nothing.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private var loadedPuzzlePosition: Int = 0

    fun init() {
        if (initCalled.getAndSet(true)) {
            return
        }
        puzzleEngine.init()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the engine as part of the ViewModel's own cleanup.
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

    val onPuzzleRefreshObservable: Observable<Unit> get() {
        return puzzleEngine.onPuzzleRefreshObservable
    }

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() {
        return puzzleEngine.onPuzzleReadyToInteractObservable
    }

    val boardObservable: Observable<Board> get() {
        // loadedPuzzlePosition is read as each board is emitted, not when the observer subscribes,
        // so each board carries the position from the latest loadPuzzle call.
        return puzzleEngine.boardObservable
                .map { it.copy(puzzlePosition = loadedPuzzlePosition) }
    }

    fun restartPuzzle(noMovesLeft: Boolean) {
        // noMovesLeft only chooses the analytics state label; the engine restart is the same in
        // both cases.
        val state = if (noMovesLeft) "no_moves_left" else "restart"
        analytics.log(
                "tap_restart_paint_puzzle",
                "level" to puzzleEngine.currentLevelId,
                "sublevel" to puzzleEngine.puzzleId,
                "state" to state
        )
        puzzleEngine.restartPuzzle()
    }

    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Fires for every motion event in a gesture, not just the first, and before the engine
        // handles it.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onPuzzleMotionEvent(e)
    }

    fun applyLevelColorScheme(levelColorScheme: LevelColorScheme) {
        puzzleEngine.applyLevelColorScheme(levelColorScheme)
    }

    fun setCurrentLevelId(levelId: Long) {
        puzzleEngine.currentLevelId = levelId
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Set before loading so that any board the engine emits for the new puzzle already has
        // this position.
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
