/*
 * Wraps a SequencePuzzleEngine for the gameplay screen: it re-exposes the engine's streams and
 * forwards user actions to it. The only state of its own is the position given to loadPuzzle,
 * which is stamped onto each board from boardObservable, and a subject that emits once per rune
 * click.
 */
package com.oblatro.lines.game.sequence

import androidx.lifecycle.ViewModel

import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.sequence.engine.Board
import com.oblatro.lines.game.sequence.engine.Rune
import com.oblatro.lines.game.sequence.engine.RuneSequence
import com.oblatro.lines.game.sequence.engine.SequencePuzzleEngine

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

class SequenceGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: SequencePuzzleEngine
) :
    ViewModel() {
    /**
     * toSerialized lets onNext be called from several threads without overlapping emissions. Being
     * a PublishSubject, it does not replay past clicks to late subscribers.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var loadedPuzzlePosition = 0

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject

    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback>
        get() = puzzleEngine.onPuzzleFeedbackObservable

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable

    val enabledObservable: Observable<Boolean>
        get() = puzzleEngine.enabledObservable

    val runeSequenceObservable: Observable<RuneSequence>
        get() = puzzleEngine.runeSequenceObservable

    val boardObservable: Observable<Board>
        get() = puzzleEngine.boardObservable.map { board -> board.copy(puzzlePosition = loadedPuzzlePosition) }

    fun onRuneClick(rune: Rune) {
        // Emits before the click reaches the engine, so interaction observers hear of it ahead of
        // any feedback the engine emits during the same call.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onRuneClick(rune)
    }

    fun loadPuzzle(puzzleId: Long, iteration: Int, position: Int) {
        // Stored before starting, so boards the engine emits during startPuzzle already carry the
        // new position.
        loadedPuzzlePosition = position
        puzzleEngine.startPuzzle(puzzleId, iteration)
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
}
