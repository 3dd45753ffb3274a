/*
 * Connects the word-circle gameplay screen to PuzzleEngine. It exposes the engine's streams and
 * forwards user actions to it. The word catalog is loaded into the engine once, in init. A puzzle
 * is started only when loadPuzzle receives an id or iteration different from the last one. Every
 * touch on the word circle is reported as an interaction before the engine handles it.
 */
package com.oblatro.lines.game.wordcircle

import android.view.MotionEvent
import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.game.wordcircle.engine.PuzzleData
import com.oblatro.lines.game.wordcircle.engine.PuzzleDescriptionLoader
import com.oblatro.lines.game.wordcircle.engine.PuzzleEngine
import com.oblatro.lines.game.wordcircle.engine.WordCatalogLoader
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class WordCircleGameplayFragmentViewModel @Inject constructor(
        private val puzzleDescriptionLoader: PuzzleDescriptionLoader,
        private val wordCatalogLoader: WordCatalogLoader,
        private val puzzleEngine: PuzzleEngine
) : ViewModel() {
    /**
     * This makes init run only once for this ViewModel, so the word catalog is not loaded again on
     * later calls.
     */
    private var initCalled = false
    /**
     * toSerialized makes onNext calls from different threads deliver one at a time.
     */
    private val onInteractedSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Both fields start at -1, so the first loadPuzzle starts a puzzle unless it asks for id -1
     * and iteration -1.
     */
    private var puzzleId: Long = -1
    private var puzzleIteration: Int = -1

    val onInteractedObservable: Observable<Unit>
        get() = onInteractedSubject
    val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = puzzleEngine.onPuzzleSuccessObservable
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = puzzleEngine.onPuzzleReadyToInteractObservable
    val onHintForAdRequestObservable: Observable<Unit>
        get() = puzzleEngine.onHintForAdRequestObservable
    val puzzleDataObservable: Observable<PuzzleData.Wrapper>
        get() = puzzleEngine.puzzleDataObservable

    fun init() {
        if (initCalled) {
            return
        }
        initCalled = true
        puzzleEngine.wordCatalog = wordCatalogLoader.load()
    }

    fun resume() {
        puzzleEngine.resume()
    }

    fun pause() {
        puzzleEngine.pause()
    }

    fun setUnlockAllEnabled(enabled: Boolean) {
        puzzleEngine.unlockAllEnabled = enabled
    }

    fun loadPuzzle(info: CurrentPuzzleInfo) {
        // Repeated calls with the same id and iteration do nothing. A new iteration of the same id
        // restarts that puzzle.
        if (puzzleId != info.id || puzzleIteration != info.iteration) {
            puzzleId = info.id
            puzzleIteration = info.iteration

            puzzleDescriptionLoader.load(info.id)
                    .let { puzzleEngine.startPuzzle(it, info.isTutorial) }

            // The help-buttons hint appears only when the puzzle with id 1 is started.
            if (info.id == 1L) {
                puzzleEngine.showHelpButtonsHint()
            }
        }
    }

    fun shuffleLetters() {
        puzzleEngine.shuffleLetters()
    }

    fun showHint() {
        puzzleEngine.showHint()
    }

    fun showRewardedHint() {
        puzzleEngine.showRewardedHint()
    }

    fun onWordCircleMotionEvent(event: MotionEvent) {
        // The interaction is emitted before the engine handles the event, for every kind of motion
        // event.
        onInteractedSubject.onNext(Unit)
        puzzleEngine.onWordCircleMotionEvent(event)
    }

    fun closeExtraWordHint() {
        puzzleEngine.closeExtraWordHint()
    }

    fun closeHelpButtonsHint() {
        puzzleEngine.closeHelpButtonsHint()
    }
}
