/*
 * Runs one round of a word-circle crossword. startPuzzle turns a PuzzleDescription into a
 * PuzzleData holding the grid cells and a ring of letters, and then touch, shuffle and hint calls
 * change that data in place. Each visible change, including every animation frame, is published by
 * re-emitting the same PuzzleData.Wrapper, so observers read current state rather than copies.
 * Success, readiness and ad-hint requests go out on their own subjects. The inputDisabled and
 * wordInputInProgress flags gate touch, shuffle and hint while a word is traced or animated, and
 * most public methods return early until startPuzzle has run.
 */
package com.oblatro.lines.game.wordcircle.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.base.FeedbackType
import com.oblatro.lines.utils.AnimatorCoordinator
import com.oblatro.lines.utils.android.VibrateCoordinator
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.Collections
import javax.inject.Inject

class PuzzleEngine @Inject constructor(
    private val vibrateCoordinator: VibrateCoordinator
) {
    companion object {
        /**
         * Geometry handed to WordCircle and CircleLetter; the same values are used for every
         * puzzle.
         */
        private const val CIRCLE_WIDTH = 254F
        private const val CIRCLE_HEIGHT = 254F
        private const val LETTER_CIRCLE_RADIUS = 80F
        private const val LETTER_BACKGROUND_RADIUS = 31F

        val COLOR_BLUE_600 = Color.parseColor("#1F98FF")
        val COLOR_GREEN_600 = Color.parseColor("#27C71A")
    }

    /**
     * Used only to judge extra words. Its wordList is binary-searched, so it must be sorted in
     * natural String order for a word to be recognised.
     */
    var wordCatalog: WordCatalog? = null
    /**
     * Read once per startPuzzle to set adsHint, so a change takes effect only from the next
     * puzzle.
     */
    var unlockAllEnabled = false

    /**
     * Null until startPuzzle first runs; callers read it once into a local and return early on
     * null.
     */
    private val puzzleData: PuzzleData? get() = puzzleDataWrapper.data
    /**
     * A single wrapper lives as long as the engine. startPuzzle swaps its data rather than the
     * wrapper, so subscribers always receive the same object.
     */
    private val puzzleDataWrapper = PuzzleData.Wrapper()

    /**
     * BehaviorSubject replays the last wrapper to late subscribers. toSerialized keeps onNext
     * calls from different threads from overlapping.
     */
    private val puzzleDataSubject = BehaviorSubject.create<PuzzleData.Wrapper>().toSerialized()
    val puzzleDataObservable: Observable<PuzzleData.Wrapper> get() = puzzleDataSubject

    /**
     * Emits FeedbackType.REGULAR once every crossword word is unlocked.
     */
    private val onPuzzleSuccessSubject = PublishSubject.create<FeedbackType>().toSerialized()
    val onPuzzleSuccessObservable: Observable<FeedbackType> get() = onPuzzleSuccessSubject

    /**
     * Emits true at the end of each startPuzzle; nothing here emits false.
     */
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    /**
     * Emits when the player asks for a hint with none left and adsHint set; showRewardedHint then
     * grants a letter without touching hintCount.
     */
    private val onHintForAdRequestSubject = PublishSubject.create<Unit>().toSerialized()
    val onHintForAdRequestObservable: Observable<Unit> get() = onHintForAdRequestSubject

    private val animatorCoordinator = AnimatorCoordinator()

    /**
     * Kept so the running idle timer can be cancelled and replaced.
     */
    private var shuffleHighlightTimerAnimator: Animator? = null


    /**
     * Cancels everything animating, builds a brand-new PuzzleData, publishes it and then signals
     * readiness. Found words, counters and hint state from the previous puzzle go with the old
     * object.
     */
    fun startPuzzle(puzzleDescription: PuzzleDescription, isTutorial: Boolean) {
        animatorCoordinator.cancel()

        // Keyed by grid cell so crossing words share one CrosswordLetter instance; revealing a
        // shared cell through either word reveals it in both.
        val letterByPositionMap = mutableMapOf<Point, CrosswordLetter>()

        val wordLists = puzzleDescription.words.map { wordDescription ->
            var row = wordDescription.startRow
            var column = wordDescription.startColumn

            // The end point fixes only the direction, -1, 0 or +1 per axis, while the length comes
            // from value. For example, start (row 0, col 1) and end (row 2, col 1) give
            // rowIncrement 1 and columnIncrement 0, so "TEA" lands on Point(1,0), Point(1,1) and
            // Point(1,2). If both axes differ, the word runs diagonally.
            val rowIncrement = when {
                wordDescription.startRow == wordDescription.endRow -> 0
                wordDescription.startRow < wordDescription.endRow -> 1
                else -> -1
            }

            val columnIncrement = when {
                wordDescription.startColumn == wordDescription.endColumn -> 0
                wordDescription.startColumn < wordDescription.endColumn -> 1
                else -> -1
            }

            val letters = wordDescription.value.map { char ->
                val position = Point(column, row)
                // Point takes the column as x and the row as y. getOrPut keeps whatever letter is
                // already stored at a crossing, so the first word to reach a cell decides its
                // char.
                val letterMapValue = letterByPositionMap.getOrPut(position) {
                    CrosswordLetter(char, position)
                }
                row += rowIncrement
                column += columnIncrement
                letterMapValue
            }

            Word(
                value = wordDescription.value,
                letterList = letters
            )
        }

        val crossword = Crossword(
            rowCount = puzzleDescription.rowCount,
            columnCount = puzzleDescription.columnCount,
            letterByPositionMap = letterByPositionMap,
            wordList = wordLists
        )

        // Ids are the original indices and stay fixed through shuffles. Touch handling compares
        // letters by id, since letter values may repeat.
        val circleLetterList = puzzleDescription.letters.mapIndexed { index, char ->
            CircleLetter(
                id = index,
                value = char,
                radius = LETTER_BACKGROUND_RADIUS
            )
        }.toMutableList()

        val wordCircle = WordCircle(
            width = CIRCLE_WIDTH,
            height = CIRCLE_HEIGHT,
            letterCircleRadius = LETTER_CIRCLE_RADIUS,
            letterList = circleLetterList
        )

        // Spreads the letters evenly around the circle. With 5 letters stepDegrees is 72, so
        // getLetterCenter receives -90, -18, 54, 126 and 198.
        val rotationStartAngle = -90F
        val stepDegrees = 360F / circleLetterList.size
        var rotationAngle = rotationStartAngle

        for (letter in circleLetterList) {
            val letterCenter = wordCircle.getLetterCenter(rotationAngle)

            letter.centerX = letterCenter.x
            letter.centerY = letterCenter.y
            rotationAngle += stepDegrees
        }

        // Tutorials get neither hint nor shuffle. adsHint is frozen here from unlockAllEnabled.
        puzzleDataWrapper.data = PuzzleData(
            crossword = crossword,
            wordCircle = wordCircle,
            hintEnabled = !isTutorial,
            shuffleEnabled = !isTutorial
        ).also { data ->
            data.hintCount = puzzleDescription.hintCount
            data.adsHint = !unlockAllEnabled
        }

        // Publishes before signalling readiness, so a listener reacting to readiness already sees
        // the new data replayed by the BehaviorSubject.
        refreshPuzzleData()
        onPuzzleReadyToInteractSubject.onNext(true)

        // Starts the idle countdown that ends by highlighting shuffle.
        startShuffleHighlightTimer()
    }

    /**
     * Only resumes animators. The idle timer was already restarted by pause before it paused
     * everything.
     */
    fun resume() {
        animatorCoordinator.resume()
    }

    /**
     * Abandons any word being traced by clearing the assembled word, touch and selection. It then
     * restarts the idle timer and publishes, and pauses the registered animators last, so the new
     * timer is paused too.
     */
    fun pause() {
        val puzzleData = this.puzzleData ?: return

        puzzleData.assembledWord.value = ""
        puzzleData.assembledWord.alpha = 0F

        puzzleData.wordCircle.touchedLetter = null
        puzzleData.wordCircle.selectedLetterList.clear()

        startShuffleHighlightTimer()
        refreshPuzzleData()
        animatorCoordinator.pause()
    }

    fun shuffleLetters() {
        val puzzleData = this.puzzleData ?: return

        // Ignored while input is locked or a trace is under way. Otherwise it counts as activity:
        // the highlight is hidden and the idle timer restarted.
        if (puzzleData.inputDisabled || puzzleData.wordInputInProgress) {
            return
        }

        hideShuffleHighlight()
        startShuffleHighlightTimer()

        // Compares the spelled strings rather than object order, so a shuffle that only swaps
        // equal letters is rejected and retried.
        val currentLetterSequence = puzzleData.wordCircle.letterList.asSequence()
            .map { it.value }
            .joinToString(separator = "")
        var newLetterSequence = currentLetterSequence

        while (newLetterSequence == currentLetterSequence) {
            Collections.shuffle(puzzleData.wordCircle.letterList)

            newLetterSequence = puzzleData.wordCircle.letterList.asSequence()
                .map { it.value }
                .joinToString(separator = "")
        }

        // List order now differs from screen positions. Each letter glides from its current centre
        // to the slot for its new index, with x and y animated separately and every frame
        // republished.
        val animatorList = mutableListOf<Animator>()

        val rotationStartAngle = -90F
        val stepDegrees = 360F / puzzleData.wordCircle.letterList.size
        var rotationAngle = rotationStartAngle

        for (letter in puzzleData.wordCircle.letterList) {
            val letterCenter = puzzleData.wordCircle.getLetterCenter(rotationAngle)

            ValueAnimator.ofFloat(letter.centerX, letterCenter.x).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    letter.centerX = it.animatedValue as Float
                    refreshPuzzleData()
                }
            }.also {
                animatorList.add(it)
            }

            ValueAnimator.ofFloat(letter.centerY, letterCenter.y).apply {
                interpolator = AccelerateDecelerateInterpolator()
                addUpdateListener {
                    letter.centerY = it.animatedValue as Float
                    refreshPuzzleData()
                }
            }.also {
                animatorList.add(it)
            }

            rotationAngle += stepDegrees
        }

        // The set's 300 ms duration applies to every child animator, and only the set is
        // registered with animatorCoordinator.
        AnimatorSet().apply {
            duration = 300L
            playTogether(animatorList)
        }.also {
            animatorCoordinator.add(it)
            it.start()
        }
    }

    /**
     * At the start the hint highlight is dismissed. A stored hint is then spent to reveal a random
     * locked cell. At zero hints, only an ad request is emitted, and only when adsHint is set.
     */
    fun showHint() {
        val puzzleData = this.puzzleData ?: return

        if (puzzleData.inputDisabled || puzzleData.wordInputInProgress) {
            return
        }

        hideHintHighlight()

        if (puzzleData.hintCount > 0 ) {
            puzzleData.hintCount --

            unlockRandomLetter(puzzleData)
        } else {
            if (puzzleData.adsHint) {
                onHintForAdRequestSubject.onNext(Unit)
            }
        }
    }

    /**
     * Reveals a letter without any input check and without changing hintCount.
     */
    fun showRewardedHint() {
        val puzzleData = this.puzzleData ?: return

        unlockRandomLetter(puzzleData)
    }

    /**
     * Picks at random among all locked grid cells, not within one word. The cell shows at full
     * alpha at once with no fade, then success is checked. When every cell is unlocked, nothing
     * happens.
     */
    private fun unlockRandomLetter(puzzleData: PuzzleData) {
        val letter = puzzleData.crossword.letterByPositionMap.values.asSequence()
            .filterNot { it.unlocked }
            .shuffled()
            .firstOrNull()

        if (letter != null) {
            letter.alpha = 1F
            letter.unlocked = true
            refreshPuzzleData()
            checkSuccessCondition(puzzleData)
        }
    }

    /**
     * Completion ends interaction with this PuzzleData: inputDisabled stays true because touch
     * handling returns early, so submitWord never runs to clear it. Stopping the timer keeps the
     * shuffle highlight from reappearing.
     */
    private fun checkSuccessCondition(puzzleData: PuzzleData) {
        if (puzzleData.crossword.wordList.any { !it.unlocked }) {
            return
        }

        puzzleData.inputDisabled = true

        hideShuffleHighlight()
        stopShuffleHighlightTimer()

        hideHintHighlight()

        vibrateCoordinator.vibrateHeavyClick()
        onPuzzleSuccessSubject.onNext(FeedbackType.REGULAR)
    }

    /**
     * Re-emits the same wrapper with no copy or diff; subscribers must read its current fields.
     */
    private fun refreshPuzzleData() {
        puzzleDataSubject.onNext(puzzleDataWrapper)
    }

    fun onWordCircleMotionEvent(event: MotionEvent) {
        val puzzleData = this.puzzleData ?: return

        if (puzzleData.inputDisabled) {
            return
        }

        // The touch point follows every event, up and cancel included, and raw event coordinates
        // are used both here and for hit-testing.
        puzzleData.wordCircle.touchPoint.set(event.x, event.y)

        // Marking progress on down blocks shuffle and hint until submitWord, the miss animation or
        // the reveal animation clears it.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            puzzleData.wordInputInProgress = true
        }

        // Down and move hit-test the letters and extend or trim the selection, and up submits.
        // Other actions, such as cancel, only republish and leave the selection in place.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // First letter whose area contains the point; null while the finger is between
                // letters.
                val touchedLetter = puzzleData.wordCircle.letterList.firstOrNull { letter ->
                    letter.containsPoint(event.x, event.y)
                }
                onCircleLetterTouch(puzzleData, touchedLetter)
                refreshPuzzleData()
            }
            MotionEvent.ACTION_UP -> {
                submitWord(puzzleData)
                refreshPuzzleData()
            }
            else -> {
                refreshPuzzleData()
            }
        }
    }

    private fun onCircleLetterTouch(puzzleData: PuzzleData, touchedLetter: CircleLetter?) {
        // Any touch is activity, so the idle timer stops here and restarts only when the word is
        // submitted.
        stopShuffleHighlightTimer()
        hideShuffleHighlight()

        // Clearing touchedLetter off the letters lets the same letter register again when the
        // finger comes back.
        if (touchedLetter == null) {
            puzzleData.wordCircle.touchedLetter = null
            return
        }

        // Moves inside the letter already under the finger are ignored, so each entry into a
        // letter acts once.
        if (puzzleData.wordCircle.touchedLetter?.id == touchedLetter.id) {
            return
        }

        puzzleData.wordCircle.touchedLetter = touchedLetter

        // New letters are appended, and stepping back onto the second-to-last letter undoes the
        // last. With A, B and C selected, touching B (index 1 = lastIndex - 1) removes C, while
        // touching A changes nothing. The tick plays on every entry either way.
        val touchedIndex = puzzleData.wordCircle.selectedLetterList.indexOfLast { selectedLetter ->
            selectedLetter.id == touchedLetter.id
        }

        if (touchedIndex == -1) {
            puzzleData.wordCircle.selectedLetterList.add(touchedLetter)
            buildAssembledWord(puzzleData)
        } else if (
            puzzleData.wordCircle.selectedLetterList.isNotEmpty() &&
            touchedIndex == puzzleData.wordCircle.selectedLetterList.lastIndex - 1
        ) {
            puzzleData.wordCircle.selectedLetterList.removeAt(
                puzzleData.wordCircle.selectedLetterList.lastIndex
            )
            buildAssembledWord(puzzleData)
        }

        vibrateCoordinator.vibrateTick()
    }

    private fun buildAssembledWord(puzzleData: PuzzleData) {
        // Copies the word spelled by wordCircle into the displayed word and resets the found flag
        // and shake offset. An empty selection gets alpha 0, so nothing shows.
        val assembledWord = puzzleData.wordCircle.assembledWord

        puzzleData.assembledWord.value = assembledWord
        puzzleData.assembledWord.wordFound = false
        puzzleData.assembledWord.alpha = when {
            assembledWord.isEmpty() -> 0F
            else -> 1F
        }
        puzzleData.assembledWord.translationX = 0F
    }

    private fun submitWord(puzzleData: PuzzleData) {
        // Locks input at once so no new trace starts while the result plays out. Each path clears
        // both flags again: the empty case here, onNoMatchingWordFound, or the end of the reveal.
        puzzleData.inputDisabled = true

        startShuffleHighlightTimer()

        puzzleData.wordCircle.touchedLetter = null
        puzzleData.wordCircle.selectedLetterList.clear()

        // The displayed word still holds what the trace built, even though the selection was just
        // cleared. Empty means the finger lifted without touching a letter.
        val foundWord = puzzleData.assembledWord.value

        if (foundWord.isEmpty()) {
            puzzleData.inputDisabled = false
            puzzleData.wordInputInProgress = false
            return
        }

        // Only still-locked words match, so re-entering a solved word falls through to the
        // no-match path.
        val searchedWord = puzzleData.crossword.wordList.asSequence()
            .filterNot { it.unlocked }
            .firstOrNull { foundWord == it.value }

        if (searchedWord == null) {
            onNoMatchingWordFound(puzzleData, foundWord)
            return
        }

        // Counted before any cell unlocks. A count of 1 means this word completes the puzzle, so
        // the single click is skipped and the heavy click from checkSuccessCondition plays alone.
        var lockedWordCount = 0

        for (word in puzzleData.crossword.wordList) {
            if (!word.unlocked) {
                lockedWordCount ++
            }
        }

        val isPuzzleCompletedAfterWord = lockedWordCount == 1
        puzzleData.foundWordList.add(foundWord)
        puzzleData.assembledWord.wordFound = true

        hideAssembledWord(puzzleData)

        val animatorList = mutableListOf<Animator>()

        // Cells fade in one after another, each starting index*100 ms later and running 300 ms, so
        // a four-letter word finishes at 600 ms. A cell is marked unlocked only when its own fade
        // ends.
        searchedWord.letterList.forEachIndexed { index, letter ->
            ValueAnimator.ofFloat(letter.alpha, 1F).apply {
                interpolator = LinearInterpolator()
                startDelay = index * 100L
                duration = 300L
                addUpdateListener {
                    letter.alpha = it.animatedValue as Float
                    refreshPuzzleData()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        letter.unlocked = true
                    }

                    override fun onAnimationCancel(animation: Animator?) {}
                })
            }.also {
                animatorList.add(it)
            }
        }

        AnimatorSet().apply {
            playTogether(animatorList)
        }.also {
            // The first listener vibrates on start. The second releases input and checks for
            // success after every child fade has ended and unlocked its cell.
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                    if (!isPuzzleCompletedAfterWord) {
                        vibrateCoordinator.vibrateSingleClick()
                    }
                }

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {}

                override fun onAnimationCancel(animation: Animator?) {}
            })

            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    puzzleData.inputDisabled = false
                    puzzleData.wordInputInProgress = false

                    checkSuccessCondition(puzzleData)
                }

                override fun onAnimationCancel(animation: Animator?) {}
            })
            animatorCoordinator.add(it)
        }.start()
    }

    /**
     * The word is charged as a miss and shaken when hints are off (as in tutorials), when it is
     * absent from the catalog, or when it was already found. Otherwise it counts as an extra word.
     */
    private fun onNoMatchingWordFound(puzzleData: PuzzleData, assembledWord: String) {
        // binarySearch gives a non-negative index only on an exact match; a null catalog counts as
        // not found.
        val isExistingWord = wordCatalog?.wordList?.binarySearch(assembledWord)?.let { it >= 0 }
            ?: false

        if (
            !puzzleData.hintEnabled ||
            !isExistingWord ||
            puzzleData.foundWordList.contains(assembledWord)
        ) {
            // Every third miss resets the counter and fades in the hint highlight.
            puzzleData.wordMissCount ++

            if (puzzleData.wordMissCount >= 3) {
                puzzleData.wordMissCount = 0

                showHintHighlight()
            }

            // Shake offsets 0, 6, 0, -6, 0 over 150 ms, played three times (repeatCount 2) for 450
            // ms. Input stays locked until the end, when the word is cleared.
            val animator = ValueAnimator.ofFloat(0F, 6F, 0F, -6F, 0F).apply {
                interpolator = LinearInterpolator()
                duration = 150L
                repeatCount = 2
                addUpdateListener {
                    puzzleData.assembledWord.translationX = it.animatedValue as Float
                    refreshPuzzleData()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator?) {}

                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        puzzleData.assembledWord.value = ""
                        puzzleData.assembledWord.alpha = 0F

                        puzzleData.inputDisabled = false
                        puzzleData.wordInputInProgress = false

                        refreshPuzzleData()
                    }

                    override fun onAnimationCancel(animation: Animator?) {}
                })
            }

            animatorCoordinator.add(animator)
            animator.start()
            return
        }

        // Remembered in foundWordList, so the same word is a miss next time; each of the first ten
        // extra words adds one hint.
        puzzleData.extraWordCount ++
        puzzleData.foundWordList.add(assembledWord)

        if (puzzleData.extraWordCount <= 10) {
            puzzleData.hintCount ++
        }

        puzzleData.assembledWord.wordFound = true

        // On the first and tenth extra word, the extra-word hint fades in and the word stays on
        // screen until closeExtraWordHint hides it. In every other case the word fades out now.
        if (puzzleData.extraWordCount == 1 || puzzleData.extraWordCount == 10) {
            val animator = ValueAnimator.ofFloat(0F, 1F).apply {
                duration = 200L
                interpolator = LinearInterpolator()
                addUpdateListener {
                    puzzleData.extraWordHintAlpha = it.animatedValue as Float
                    refreshPuzzleData()
                }
            }

            animatorCoordinator.add(animator)
            animator.start()
        } else {
            hideAssembledWord(puzzleData)
        }

        // Input is released immediately here, unlike the miss path, since no animation has to
        // finish first.
        puzzleData.inputDisabled = false
        puzzleData.wordInputInProgress = false
    }

    /**
     * Fades the extra-word hint out over ValueAnimator's default duration and hides the word left
     * showing by onNoMatchingWordFound.
     */
    fun closeExtraWordHint() {
        val puzzleData = this.puzzleData ?: return

        val animator = ValueAnimator.ofFloat(1F, 0F).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                puzzleData.extraWordHintAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()

        hideAssembledWord(puzzleData)
    }

    /**
     * Always fades from 1, whatever the current alpha. The text is cleared only when the fade
     * ends, so it stays readable while fading.
     */
    private fun hideAssembledWord(puzzleData: PuzzleData) {
        val animator = ValueAnimator.ofFloat(1F, 0F).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                puzzleData.assembledWord.alpha = it.animatedValue as Float
                refreshPuzzleData()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    puzzleData.assembledWord.value = ""
                }

                override fun onAnimationCancel(animation: Animator?) {}
            })
        }

        animatorCoordinator.add(animator)
        animator.start()
    }

    fun showHelpButtonsHint() {
        val puzzleData = this.puzzleData ?: return

        // Starts from a fixed 0 rather than the current alpha; closeHelpButtonsHint mirrors this
        // from 1.
        val animator = ValueAnimator.ofFloat(0F, 1F).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                puzzleData.helpButtonsHintAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()
    }

    fun closeHelpButtonsHint() {
        val puzzleData = this.puzzleData ?: return

        val animator = ValueAnimator.ofFloat(1F, 0F).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                puzzleData.helpButtonsHintAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()
    }

    /**
     * An 8-second animator with no update listener, used only for its end callback. The earlier
     * timer is stopped first, so only the newest one can show the highlight.
     */
    private fun startShuffleHighlightTimer() {
        stopShuffleHighlightTimer()

        val animator = ValueAnimator.ofFloat(0F, 1F).apply {
            duration = 8000L
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}

                override fun onAnimationRepeat(animation: Animator?) { }

                override fun onAnimationEnd(animation: Animator?) {
                    showShuffleHighlight()
                }

                override fun onAnimationCancel(animation: Animator?) {}
            })
        }

        animatorCoordinator.add(animator)
        animator.start()

        shuffleHighlightTimerAnimator = animator
    }

    private fun stopShuffleHighlightTimer() {
        shuffleHighlightTimerAnimator?.let {
            // Listeners are removed before cancel because ValueAnimator.cancel still calls
            // onAnimationEnd, which would otherwise show the highlight at once.
            it.removeAllListeners()
            it.cancel()

            animatorCoordinator.remove(it)
        }
    }

    private fun showShuffleHighlight() {
        val puzzleData = this.puzzleData ?: return

        // Skips when already fully shown. Otherwise it fades from the current alpha, so a fade-in
        // that interrupts a fade-out continues from where it is.
        if (puzzleData.shuffleHighlightAlpha == 1F) {
            return
        }

        val animator = ValueAnimator.ofFloat(puzzleData.shuffleHighlightAlpha, 1F).apply {
            duration = 200L
            addUpdateListener {
                puzzleData.shuffleHighlightAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()
    }

    private fun hideShuffleHighlight() {
        val puzzleData = this.puzzleData ?: return

        // The reverse of showShuffleHighlight: nothing runs when already hidden, and a partial
        // fade continues from the current alpha over 200 ms.
        if (puzzleData.shuffleHighlightAlpha == 0F) {
            return
        }

        val animator = ValueAnimator.ofFloat(puzzleData.shuffleHighlightAlpha, 0F).apply {
            duration = 200L
            addUpdateListener {
                puzzleData.shuffleHighlightAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()
    }

    private fun showHintHighlight() {
        val puzzleData = this.puzzleData ?: return

        // Shown after every third miss; showHint and checkSuccessCondition hide it.
        if (puzzleData.hintHighlightAlpha == 1F) {
            return
        }

        val animator = ValueAnimator.ofFloat(puzzleData.hintHighlightAlpha, 1F).apply {
            duration = 200L
            addUpdateListener {
                puzzleData.hintHighlightAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()
    }

    private fun hideHintHighlight() {
        val puzzleData = this.puzzleData ?: return

        if (puzzleData.hintHighlightAlpha == 0F) {
            return
        }

        val animator = ValueAnimator.ofFloat(puzzleData.hintHighlightAlpha, 0F).apply {
            duration = 200L
            addUpdateListener {
                puzzleData.hintHighlightAlpha = it.animatedValue as Float
                refreshPuzzleData()
            }
        }

        animatorCoordinator.add(animator)
        animator.start()
    }
}
