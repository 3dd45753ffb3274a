/*
 * Holds the state of one word-search puzzle and changes it as the player drags across letters.
 * startPuzzle builds the data from a description and publishes it. While a drag is active,
 * setSelectedLetterIndexList highlights letters as they join the line being drawn and reverts them
 * as they leave. onWordSelectionEnd either accepts a matching unfound word or clears the line, and
 * announces success once every word is found. Each animation frame writes into the shared mutable
 * data and re-emits the same wrapper, and every animator goes through the coordinator so pause,
 * resume and cancel reach it. Until startPuzzle runs, puzzleData is null and every handler does
 * nothing.
 */
package com.oblatro.lines.game.wordfield.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.VibrateCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Locale
import javax.inject.Inject

/**
 * vibrateCoordinator gives a single click for a found word, a heavy click when the puzzle is
 * complete, and a tick when letters start animating during a drag.
 */
class PuzzleEngine @Inject constructor(
    private val vibrateCoordinator: VibrateCoordinator
) {

    /**
     * One wrapper instance is reused for the life of the engine. Subscribers get the same
     * reference on every emission, so they must read its current contents and cannot detect
     * changes by comparing references.
     */
    private val puzzleDataWrapper = PuzzleData.Wrapper()

    /**
     * This is null until startPuzzle runs, and every public handler guards it with ?.apply.
     */
    private val puzzleData: PuzzleData?
        get() = puzzleDataWrapper.data

    /**
     * The BehaviorSubject replays the latest wrapper to late subscribers. toSerialized keeps
     * onNext calls from animator callbacks and other callers from overlapping.
     */
    private val puzzleDataSubject: Subject<PuzzleData.Wrapper> = BehaviorSubject.create<PuzzleData.Wrapper>().toSerialized()

    val puzzleDataObservable: Observable<PuzzleData.Wrapper>
        get() = puzzleDataSubject

    /**
     * This is a PublishSubject, so a success event is not replayed to a subscriber that attaches
     * after it fired.
     */
    private val onPuzzleSuccessSubject: Subject<FeedbackType> = PublishSubject.create<FeedbackType>().toSerialized()

    val onPuzzleSuccessObservable: Observable<FeedbackType>
        get() = onPuzzleSuccessSubject

    /**
     * Emits true once per startPuzzle; the shown code never emits false.
     */
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * Maps a letter index to that cell's latest animator, so a new animation can cancel the one
     * still running on the same cell instead of both writing its color and scale.
     */
    private val letterAnimatorMap = mutableMapOf<Int, Animator>()

    /**
     * This runs on every animation frame, so subscribers can receive many emissions per second
     * while animations play.
     */
    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }

    private val animatorCoordinator = AnimatorCoordinator()

    /**
     * The puzzle whose success has already been announced, so it is announced only once.
     */
    private var successReportedData: PuzzleData? = null

    /**
     * pause and resume only forward to the coordinator; selection and puzzle state are left as
     * they are.
     */
    fun resume() {
        animatorCoordinator.resume()
    }

    fun pause() {
        animatorCoordinator.pause()
    }

    /**
     * Replaces any previous puzzle. Animations of the old puzzle are cancelled through the
     * coordinator before the data is swapped.
     */
    fun startPuzzle(
        puzzleDescription: PuzzleDescription
    ) {
        animatorCoordinator.cancel()
        // Words and letters are uppercased with Locale.ROOT, so "cat" becomes "CAT" whatever the
        // device locale is. onWordSelectionEnd compares event.word to these words with exact
        // equality, so only an uppercase word can match. Each letter character becomes a
        // one-character string.
        puzzleDataWrapper.data = PuzzleData(
            WordLibrary(
                puzzleDescription.wordList.map { word ->
                    WordLibrary.Word(
                        value = word.uppercase(
                            Locale.ROOT
                        )
                    )
                }
            ),
            LetterGrid(
                rowCount = puzzleDescription.rowCount,
                columnCount = puzzleDescription.columnCount,
                letterList = puzzleDescription.letterList.map { letter ->
                    LetterGrid.Letter(
                        value = letter.toString().uppercase(
                            Locale.ROOT
                        )
                    )
                }
            )
        )
        // The data is published before readiness is signalled, so a subscriber that reacts to
        // readiness already has the new data.
        refreshPuzzleData()
        onPuzzleReadyToInteractSubject.onNext(true)
    }

    /**
     * Only animations are cancelled; the subjects stay open and the puzzle data stays in place.
     */
    fun dispose() {
        animatorCoordinator.cancel()
    }

    /**
     * Sets the flag that setSelectedLetterIndexList checks; letter updates sent before this call
     * are ignored.
     */
    fun onWordSelectionStart() {
        puzzleData?.apply {
            letterGrid.selectionActive = true
            refreshPuzzleData()
        }
    }

    /**
     * Resolves a finished drag. A match starts the found-word animation and records the line; no
     * match clears the letters of the line that was being drawn. Both paths then end the active
     * selection.
     */
    fun onWordSelectionEnd(
        event: WordSelectionEndEvent
    ) {
        puzzleData?.apply {
            // Words already found are skipped, so a word listed twice can be found twice. For
            // example, with [CAT, DOG, CAT] and the first CAT found, a second CAT drag matches the
            // third entry. A word listed once cannot be matched again.
            val word = wordLibrary.wordList
                .asSequence()
                .filterNot { word ->
                    word.selected
                }
                .firstOrNull { word ->
                    word.value == event.word
                }

            if (word != null) {
                vibrateCoordinator.vibrateSingleClick()
                word.selected = true
                word.backgroundColor = event.selectionLine.color
                // The line stays in the grid and its letters keep their line index. The next
                // line's color is chosen from the line count: after the first find, the size is 1.
                letterGrid.selectionLineList += event.selectionLine
                letterGrid.nextSelectionLineColor = LetterGrid.getSelectionLineColor(
                    letterGrid.selectionLineList.size
                )

                // Three steps run in sequence. First, over 200 ms, the text turns to the selected
                // color while the background fades in. Then the scale rises toward 1.1 over 300
                // ms. Finally, over 300 ms, the scale goes toward 0.85 while alpha drops to 0.3.
                // That makes 800 ms in all. Each animator's start value is read now, when it is
                // built.
                val animatorSet = AnimatorSet()

                animatorSet.playSequentially(
                    AnimatorSet().apply {
                        // A duration set on an AnimatorSet applies to all of its children, so both
                        // animators in this step run for 200 ms.
                        duration = 200

                        playTogether(
                            ValueAnimator
                                .ofArgb(
                                    word.textColor,
                                    WordLibrary.SELECTED_TEXT_COLOR
                                )
                                .apply {
                                    interpolator = LinearInterpolator()
                                    // Each frame writes the value into the Word and republishes
                                    // the whole wrapper.
                                    addUpdateListener { animatorFraction ->
                                        word.textColor = animatorFraction.animatedValue as Int
                                        refreshPuzzleData()
                                    }
                                },
                            ValueAnimator
                                .ofFloat(
                                    word.backgroundAlpha,
                                    1f
                                )
                                .apply {
                                    interpolator = LinearInterpolator()
                                    addUpdateListener { animatorFraction ->
                                        word.backgroundAlpha = animatorFraction.animatedValue as Float
                                        refreshPuzzleData()
                                    }
                                }
                        )
                    },
                    ValueAnimator
                        .ofFloat(
                            word.scale,
                            1.1f
                        )
                        .apply {
                            duration = 300
                            interpolator = LinearInterpolator()
                            addUpdateListener { animatorFraction ->
                                word.scale = animatorFraction.animatedValue as Float
                                refreshPuzzleData()
                            }
                        },
                    AnimatorSet().apply {
                        duration = 300

                        playTogether(
                            ValueAnimator
                                .ofFloat(
                                    word.scale,
                                    0.85f
                                )
                                .apply {
                                    duration = 300
                                    interpolator = LinearInterpolator()
                                    addUpdateListener { animatorFraction ->
                                        word.scale = animatorFraction.animatedValue as Float
                                        refreshPuzzleData()
                                    }
                                },
                            ValueAnimator
                                .ofFloat(
                                    word.alpha,
                                    0.3f
                                )
                                .apply {
                                    duration = 300
                                    interpolator = LinearInterpolator()
                                    addUpdateListener { animatorFraction ->
                                        word.alpha = animatorFraction.animatedValue as Float
                                        refreshPuzzleData()
                                    }
                                }
                        )
                    }
                )

                animatorSet.addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Android also calls onAnimationEnd after a cancel, so this check runs
                        // even if the set is cancelled. It reports success only if every word in
                        // the library is selected.
                        override fun onAnimationEnd(animation: Animator) {
                            var allFinished = true

                            for (w in wordLibrary.wordList) {
                                if (!w.selected) {
                                    allFinished = false
                                    break
                                }
                            }

                            // The identity check against the PuzzleData this animation was built
                            // for keeps success to one report per puzzle. If two words are found
                            // in quick succession, both of their animations end with everything
                            // selected, but only the first one to end reports.
                            if (allFinished && successReportedData !== this@apply) {
                                successReportedData = this@apply
                                vibrateCoordinator.vibrateHeavyClick()
                                onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
                            }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    }
                )

                // The set is registered so that pause, resume and cancel on the coordinator reach
                // it.
                animatorCoordinator.add(
                    animator = animatorSet
                )
                animatorSet.start()
            } else {
                // This must run before selectionActive is cleared, because
                // setSelectedLetterIndexList does nothing while the selection is inactive. Passing
                // an empty list reverts every letter tagged with the current line.
                setSelectedLetterIndexList(emptyList())
            }

            // Ends the drag in both branches, after any clearing above has been done.
            letterGrid.selectionActive = false
            refreshPuzzleData()
        }
    }

    /**
     * Takes the full current list of letter indexes on the line being drawn, not a change list,
     * and compares each grid letter against it. This works only while a selection is active.
     */
    fun setSelectedLetterIndexList(selectedLetterIndexList: List<Int>) {
        puzzleData?.apply {
            var animated = false

            if (letterGrid.selectionActive) {
                // The line currently being drawn gets the next free index
                val selectionLineIndex = letterGrid.selectionLineList.size

                letterGrid.letterList.forEachIndexed { letterIndex, letter ->
                    if (letterIndex in selectedLetterIndexList) {
                        // Only newly added letters animate, so repeated calls with the same list
                        // don't restart animations.
                        if (selectionLineIndex !in letter.selectionLineIndexSet) {
                            // A running animator on this cell is removed from the map and the
                            // coordinator and cancelled. The new one then starts from the letter's
                            // current color.
                            letterAnimatorMap.remove(letterIndex)?.apply {
                                animatorCoordinator.remove(this)
                                removeAllListeners()
                                cancel()
                            }
                            // Over 300 ms, the color moves to the selected letter color while the
                            // scale pulses 1 → 1.3 → 1 with ease-in-out.
                            val letterAnimator = AnimatorSet().apply {
                                duration = 300

                                playTogether(
                                    ValueAnimator
                                        .ofArgb(
                                            letter.color,
                                            LetterGrid.SELECTED_LETTER_COLOR
                                        )
                                        .apply {
                                            interpolator = LinearInterpolator()
                                            addUpdateListener { animator ->
                                                letter.color = animator.animatedValue as Int
                                                refreshPuzzleData()
                                            }
                                        },
                                    ValueAnimator
                                        .ofFloat(1f, 1.3f, 1f)
                                        .apply {
                                            interpolator = AccelerateDecelerateInterpolator()
                                            addUpdateListener { animator ->
                                                letter.scale = animator.animatedValue as Float
                                                refreshPuzzleData()
                                            }
                                        }
                                )
                            }
                            letterAnimatorMap[letterIndex] = letterAnimator
                            animatorCoordinator.add(
                                animator = letterAnimator
                            )
                            letterAnimator.start()
                            animated = true
                        }
                        // The index is added to a set, so a letter already tagged stays tagged
                        // once.
                        letter.selectionLineIndexSet += selectionLineIndex
                    } else {
                        if (selectionLineIndex in letter.selectionLineIndexSet) {
                            // A size of 1 means the current line is the letter's only one. The
                            // color goes back to the default and the scale goes back to 1 over 200
                            // ms.
                            if (letter.selectionLineIndexSet.size == 1) {
                                letterAnimatorMap.remove(letterIndex)?.apply {
                                    animatorCoordinator.remove(this)
                                    removeAllListeners()
                                    cancel()
                                }
                                val letterAnimator = AnimatorSet().apply {
                                    duration = 200

                                    playTogether(
                                        ValueAnimator
                                            .ofArgb(
                                                letter.color,
                                                LetterGrid.DEFAULT_LETTER_COLOR
                                            )
                                            .apply {
                                                interpolator = LinearInterpolator()
                                                addUpdateListener { animator ->
                                                    letter.color = animator.animatedValue as Int
                                                    refreshPuzzleData()
                                                }
                                            },
                                        ValueAnimator
                                            .ofFloat(
                                                letter.scale,
                                                1f
                                            )
                                            .apply {
                                                interpolator = LinearInterpolator()
                                                addUpdateListener { animator ->
                                                    letter.scale = animator.animatedValue as Float
                                                    refreshPuzzleData()
                                                }
                                            }
                                    )
                                }
                                letterAnimatorMap[letterIndex] = letterAnimator
                                animatorCoordinator.add(
                                    animator = letterAnimator
                                )
                                letterAnimator.start()
                                animated = true
                            }
                            // The tag is removed whether or not the letter animated.
                            letter.selectionLineIndexSet -= selectionLineIndex
                        }
                    }
                }
            }

            // Ticks only when some letter animated and the list isn't empty. Clearing with an
            // empty list, as onWordSelectionEnd does on a miss, reverts letters silently.
            if (animated && selectedLetterIndexList.isNotEmpty()) {
                vibrateCoordinator.vibrateTick()
            }
        }
    }

}
