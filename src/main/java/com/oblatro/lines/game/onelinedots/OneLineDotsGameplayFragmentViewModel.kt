/*
 * Links the one-line-dots gameplay fragment to PuzzleEngine. It forwards touches and commands to
 * the engine and passes on the engine's model and readiness streams. It turns each solved event
 * into success feedback. It also logs undo and restart to analytics, tagged with the level and
 * puzzle number the fragment sets. loadPuzzle opens a figure only when the puzzle id or iteration
 * changes.
 */
package com.oblatro.lines.game.onelinedots

import androidx.lifecycle.ViewModel

import com.oblatro.lines.analytics.Analytics
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.utils.FigureLayoutLoader
import com.oblatro.lines.game.onelinedots.engine.PuzzleEngine
import com.oblatro.lines.game.onelinedots.engine.PuzzleModel

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

class OneLineDotsGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: PuzzleEngine,
    private val figureLayoutLoader: FigureLayoutLoader,
    private val analytics: Analytics
) : ViewModel() {
    private val initCalled = AtomicBoolean(false)
    private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()

    /**
     * Both stay -1 until their setters run, so an undo or restart logged before then reports -1.
     */
    private var currentLevelId: Long = -1L
    private var currentPuzzleNumber: Int = -1

    private var loadedPuzzleId: Long = -1L
    private var loadedPuzzleIteration: Int = -1
    private var loadedPuzzlePosition: Int = -1

    fun init() {
        initCalled.getAndSet(true)
    }

    override fun onCleared() {
        super.onCleared()
    }

    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject

    /**
     * Each read builds a new mapped stream. Every solved event becomes SUCCESS feedback, and this
     * stream never carries failure feedback.
     */
    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback> get() {
        return puzzleEngine.onPuzzleSolvedObservable
            .map { PuzzleFeedback(PuzzleFeedback.Type.SUCCESS) }
    }

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() {
        return puzzleEngine.onPuzzleReadyToInteractObservable
    }

    val puzzleModelObservable: Observable<PuzzleModel> get() {
        return puzzleEngine.puzzleModelObservable
    }

    fun onTouchEvent(event: PuzzleEngine.TouchEvent) {
        // The interaction signal is emitted before the engine handles the touch.
        onInteractedSubject.onNext(Unit)

        puzzleEngine.onTouchEvent(event)
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // After loadPuzzle(42, 0, 3), calling loadPuzzle(42, 0, 5) returns here and keeps position
        // 3, while loadPuzzle(42, 1, 3) reloads the same figure because the iteration changed.
        if (loadedPuzzleId == puzzleId && loadedPuzzleIteration == iteration) {
            return
        }

        loadedPuzzleId = puzzleId
        loadedPuzzleIteration = iteration
        loadedPuzzlePosition = position

        // The figure asset path is built from the puzzle id, for example
        // onelinedots/figures/42.svg.
        val figureLayout = figureLayoutLoader.load("onelinedots/figures/$puzzleId.svg")
        puzzleEngine.openFigure(figureLayout)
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

    fun undo() {
        analytics.log(
            "tap_undo_one_line_dots",
            "level" to currentLevelId,
            "sublevel" to currentPuzzleNumber
        )

        puzzleEngine.undo()
    }

    fun restart() {
        analytics.log(
            "tap_restart_one_line_dots",
            "level" to currentLevelId,
            "sublevel" to currentPuzzleNumber
        )

        puzzleEngine.restart()
    }

    fun setCurrentLevelId(levelId: Long) {
        this.currentLevelId = levelId
    }

    fun setCurrentPuzzleNumber(puzzleNumber: Int) {
        this.currentPuzzleNumber = puzzleNumber
    }

}
