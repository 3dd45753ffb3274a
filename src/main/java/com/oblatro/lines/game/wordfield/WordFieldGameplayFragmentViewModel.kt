/*
 * Sits between the fragment and a PuzzleEngine, passing selection events and pause/resume straight
 * through and exposing the engine's streams. loadPuzzle skips a repeat of the same puzzle id and
 * iteration. Otherwise it publishes a background drawable chosen by level id, then loads the
 * puzzle description by id and starts it on the engine. The engine is disposed when the view model
 * is cleared.
 */
package com.oblatro.lines.game.wordfield

import androidx.lifecycle.ViewModel
import com.oblatro.lines.game.base.CurrentPuzzleInfo
import com.oblatro.lines.game.wordfield.engine.PuzzleDescriptionLoader
import com.oblatro.lines.game.wordfield.engine.PuzzleEngine
import com.oblatro.lines.game.wordfield.engine.WordSelectionEndEvent
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class WordFieldGameplayFragmentViewModel @Inject constructor(
    private val puzzleEngine: PuzzleEngine,
    private val puzzleDescriptionLoader: PuzzleDescriptionLoader,
) : ViewModel() {

    private var initCalled = false

    /**
     * Serialized so emissions from different threads stay ordered; nothing in this class emits on
     * it.
     */
    private val onInteractedSubject = PublishSubject.create<Unit>().toSerialized()

    val puzzleDataObservable get() = puzzleEngine.puzzleDataObservable

    val onInteractedObservable: Observable<Unit> get() = onInteractedSubject

    /**
     * Starts at -1 so the first real puzzle never matches the stored pair.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1

    val onPuzzleSuccessObservable get() = puzzleEngine.onPuzzleSuccessObservable
    val onPuzzleReadyToInteractObservable get() = puzzleEngine.onPuzzleReadyToInteractObservable

    /**
     * New subscribers get the latest value at once; 0 means no puzzle has been loaded yet.
     */
    private val backgroundResIdSubject = BehaviorSubject.createDefault(0).toSerialized()
    val backgroundResIdObservable: Observable<Int> get() = backgroundResIdSubject

    fun init() {
        // Only records the first call; there is no further setup.
        if (initCalled) return
        initCalled = true
    }

    override fun onCleared() {
        super.onCleared()
        puzzleEngine.dispose()
    }

    fun resume() {
        puzzleEngine.resume()
    }

    fun pause() {
        puzzleEngine.pause()
    }

    fun loadPuzzle(info: CurrentPuzzleInfo) {
        // A repeat is detected only when both match. For example, puzzle 12 iteration 0 sent twice
        // starts once, while iteration 1 restarts it.
        if (puzzleId == info.id && puzzleIteration == info.iteration) return
        puzzleId = info.id
        puzzleIteration = info.iteration

        backgroundResIdSubject.onNext(
            when (info.levelId) {
                0L, 1L -> R.drawable.img_word_field_background_1
                2L -> R.drawable.img_word_field_background_2
                3L -> R.drawable.img_word_field_background_3
                4L -> R.drawable.img_word_field_background_4
                5L -> R.drawable.img_word_field_background_5
                6L -> R.drawable.img_word_field_background_6
                7L -> R.drawable.img_word_field_background_7
                8L -> R.drawable.img_word_field_background_8
                9L -> R.drawable.img_word_field_background_9
                else -> R.drawable.img_word_field_background_10
            }
        )

        val puzzleDescription = puzzleDescriptionLoader.load(info.id)
        puzzleEngine.startPuzzle(puzzleDescription)
    }

    fun onWordSelectionStart() {
        puzzleEngine.onWordSelectionStart()
    }

    fun onWordSelectionEnd(event: WordSelectionEndEvent) {
        puzzleEngine.onWordSelectionEnd(event)
    }

    fun setSelectedLetterIndexList(selectedLetterIndexList: List<Int>) {
        puzzleEngine.setSelectedLetterIndexList(selectedLetterIndexList)
    }
}
