/*
 * Runs the timed arithmetic puzzle for a calculation level and publishes what should be drawn as
 * Board snapshots. startPuzzle picks the level, generateNewEquation lays out the answer slabs, and
 * startTimer shrinks a progress bar; when the bar runs out, the equation counts as failed. Taps
 * from onPuzzleMotionEvent, tips from showTip and timer expiry all lead into
 * onEquationCorrectAnswer or onEquationFailure, which fade in result icons and then either chain
 * into showNewEquation or emit PuzzleFeedback. Each state change calls triggerRefreshBoard, and
 * the throttled subscription set up in init rebuilds and emits the Board on the main thread.
 * isEnabled and the ready-to-interact stream close input while animations run.
 */
package com.oblatro.lines.game.calculation.engine

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.calculation.R
import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalog
import com.oblatro.lines.game.calculation.catalog.CalculationGameCatalogProvider
import com.oblatro.lines.game.calculation.catalog.CalculationLevelDescription
import com.oblatro.lines.utils.android.toIntAlpha
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Injected with the application context, which is used here only to load the result drawables.
 */
class CalculationPuzzleEngine @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val gameCatalogProvider: CalculationGameCatalogProvider,
    private val equationGenerator: EquationGenerator
) {
    companion object {
        /**
         * All bounds below are in this fixed 360 by 384 field space, which refreshBoard passes on
         * as the Board's width and height.
         */
        private const val FIELD_WIDTH = 360f
        private const val FIELD_HEIGHT = 384f

        /**
         * The timer bar runs from x 48 to 312, at y 40 to 46.
         */
        private const val TIMER_START = 48f
        private const val TIMER_TOP = 40f
        private const val TIMER_WIDTH = 264f // 360 - 2 * 48
        private const val TIMER_HEIGHT = 6f

        /**
         * Slabs sit between y 272 and 376; with 16 padding and 8 gaps, three 104-wide slabs would
         * span x 16 to 344, leaving 16 at the right edge.
         */
        private const val SLAB_TOP = 272f
        private const val SLAB_SIZE = 104f
        private const val HORIZONTAL_PADDING = 16f
        private const val SLAB_PADDING = 8f

        /**
         * Two one-unit-high lines across the full width, at y 124 and y 201.
         */
        private const val LINE_1_TOP = 124f
        private const val LINE_1_BOTTOM = 125f
        private const val LINE_2_TOP = 201f
        private const val LINE_2_BOTTOM = 202f

        /**
         * Duration in ms of each fade: board hide, board reveal, tip hide and result-icon reveal.
         */
        private const val SHOW_HIDE_DURATION = 600L
    }

    private val width = FIELD_WIDTH
    private val height = FIELD_HEIGHT
    /**
     * Rebuilt by generateNewEquation for each equation; list index, answer order and slab position
     * all match.
     */
    private val answerButtonList = arrayListOf<AnswerButton>()
    private val line1 = RectF(0f, LINE_1_TOP, FIELD_WIDTH, LINE_1_BOTTOM)
    private val line2 = RectF(0f, LINE_2_TOP, FIELD_WIDTH, LINE_2_BOTTOM)
    /**
     * Texts shown by the Board; title holds the Math problem n/total counter.
     */
    private var equation: String? = null
    private var title: String? = null
    /**
     * Shared alpha for the equation text, driven together with the slabs by the hide and reveal
     * animators.
     */
    private var equationAlpha = 1f
    private val timerBackgroundBounds = RectF(
        TIMER_START,
        TIMER_TOP,
        TIMER_START + TIMER_WIDTH,
        TIMER_TOP + TIMER_HEIGHT
    )
    /**
     * Starts equal to the background; the timer animator moves only its right edge.
     */
    private val timerProgressBounds = RectF(
        TIMER_START,
        TIMER_TOP,
        TIMER_START + TIMER_WIDTH,
        TIMER_TOP + TIMER_HEIGHT
    )
    private var timerAnimator: ValueAnimator? = null
    /**
     * A BehaviorSubject, so a new subscriber gets the latest Board at once; serialization lets
     * callbacks on any thread emit.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    /**
     * Refresh requests carry no data; they only mark the board dirty for the throttled rebuild set
     * up in init.
     */
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    private var monitorRefreshBoardDisposable: Disposable? = null

    /**
     * Internal, so code in this module can emit feedback directly; outside code sees only the
     * observable.
     */
    internal val onPuzzleFeedbackSubject = PublishSubject.create<PuzzleFeedback>().toSerialized()
    val onPuzzleFeedbackObservable: Observable<PuzzleFeedback> get() = onPuzzleFeedbackSubject

    /**
     * Emits true when the player may act on a fresh equation, and false when an answer, a timeout
     * or the last tip locks the board.
     */
    private val onPuzzleReadyToInteractSubject =
        PublishSubject.create<Boolean>().toSerialized()
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    val boardObservable: Observable<Board> get() = boardSubject

    /**
     * Set when a puzzle with a new id starts; the !! uses below require startPuzzle to have run
     * first.
     */
    private var currentLevelDescription: CalculationLevelDescription? = null
    private var currentEquation: Equation? = null

    /**
     * -1 marks that no puzzle has started yet, so the first startPuzzle call with any other id
     * looks up its level.
     */
    private var puzzleId = -1L
    private var puzzleIteration = -1
    /**
     * The slab under ACTION_DOWN; an answer counts only if ACTION_UP lands on this same slab.
     */
    private var initialyPressedAnswerButton: AnswerButton? = null
    /**
     * Kept so that pause and resume can reach animations that are still running.
     */
    private var showNewEquationAnimator: Animator? = null
    private var highlightRevealAnimator: Animator? = null
    private var tipAnimator: Animator? = null
    /**
     * Equations solved in a row for the current puzzle; any failure resets it to 0.
     */
    internal var solvedEquationsCount = 0
    /**
     * Gates onPuzzleMotionEvent; it is false while result, tip and board animations run.
     */
    internal var isEnabled = true

    init {
        // throttleLast coalesces bursts of refresh requests into at most one board every 16 ms.
        // refreshBoard runs on the main thread, where the board state is changed.
        monitorRefreshBoardDisposable =
            onBoardRefreshSubject
                .throttleLast(16, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    refreshBoard()
                }
    }

    /**
     * Stops the board refreshes. The view model calls it when it is cleared.
     */
    fun dispose() {
        monitorRefreshBoardDisposable?.dispose()
    }

    /**
     * An identical id and iteration is ignored. A new iteration of the same id keeps the level,
     * resets the count and plays a fresh equation through showNewEquation. A new id looks up its
     * level and shows the first equation at once. Example: (7, 0) then (7, 1) replays puzzle 7's
     * series, and a second (7, 1) does nothing.
     */
    fun startPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId
            && this.puzzleIteration == iteration
        ) {
            return
        }
        val sameEquation = this.puzzleId == puzzleId
        if (!sameEquation) {
            // The cast throws if the provider holds another catalog type, and first throws
            // NoSuchElementException when no level lists this puzzle id.
            val gameCatalog = gameCatalogProvider.gameCatalog as CalculationGameCatalog
            this.currentLevelDescription = gameCatalog.levels.first {
                it.puzzleIdList.contains(puzzleId)
            }
        }

        this.puzzleId = puzzleId
        this.puzzleIteration = iteration

        // Each start, including a retry after a failure, begins the series again from the first
        // equation.
        solvedEquationsCount = 0
        triggerRefreshBoard()

        if (!sameEquation) {
            this.isEnabled = true
            generateNewEquation()
            // The new-id path skips the board reveal, so it enables input and starts the timer
            // here; the same-id path does both at the end of showNewEquation.
            onPuzzleReadyToInteractSubject.onNext(true)
            startTimer()
        } else {
            showNewEquation()
        }
    }

    /**
     * Asks the generator for an equation that fits the level, then rebuilds the title and one slab
     * per answer. Slab i gets left = 16 + i * 112; for i = 1 that spans x 128 to 232, and every
     * slab spans y 272 to 376.
     */
    private fun generateNewEquation() {
        val levelDescription = currentLevelDescription!!
        val equation =
            equationGenerator.generateEquation(
                levelDescription.equation,
                levelDescription.equationResult
            )
        this.currentEquation = equation
        // solvedEquationsCount starts at 0, so after two solved equations out of five the title
        // reads Math problem 3/5.
        this.title =
            "Math problem ${solvedEquationsCount + 1}/${levelDescription.equationsCount}"
        this.equation = equation.questionExpression
        this.answerButtonList.clear()
        for (index in equation.answerList.indices) {
            val answer = equation.answerList[index]
            val left = HORIZONTAL_PADDING + index * (SLAB_SIZE + SLAB_PADDING)
            val right = left + SLAB_SIZE
            val top = SLAB_TOP
            val bottom = SLAB_TOP + SLAB_SIZE
            val rectF = RectF(left, top, right, bottom)
            val answerButton = AnswerButton(rectF, answer.expression)
            this.answerButtonList.add(answerButton)
        }
        triggerRefreshBoard()
    }

    /**
     * Runs the bar linearly from 264 to 0 over the level's time limit in seconds. With a 10 s
     * limit, the value after 5 s is 132, so the right edge sits at 48 + 132 = 180. When the bar
     * runs out, onAnimationEnd calls onEquationTimeout.
     */
    private fun startTimer() {
        stopTimer()
        val animator = ValueAnimator.ofFloat(TIMER_WIDTH, 0f)
        val levelDescription = currentLevelDescription!!
        animator.duration = levelDescription.equationTimeLimit * 1000L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            val positionX = it.animatedValue as Float
            timerProgressBounds.set(
                timerProgressBounds.left,
                timerProgressBounds.top,
                timerProgressBounds.left + positionX,
                timerProgressBounds.bottom
            )
            triggerRefreshBoard()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                onEquationTimeout()
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }
        })
        animator.start()
        timerAnimator = animator
    }

    /**
     * Pauses only the timer; pause also freezes the board animations.
     */
    fun pauseTimer() {
        timerAnimator?.pause()
    }

    /**
     * The listeners are removed before cancel because cancel also delivers onAnimationEnd, which
     * would otherwise count as a timeout.
     */
    fun stopTimer() {
        timerAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
    }

    fun resume() {
        timerAnimator?.resume()
        showNewEquationAnimator?.resume()
        highlightRevealAnimator?.resume()
        tipAnimator?.resume()
    }

    /**
     * Pauses the timer and each tracked animation; resume continues them from where they stopped.
     */
    fun pause() {
        timerAnimator?.pause()
        showNewEquationAnimator?.pause()
        highlightRevealAnimator?.pause()
        tipAnimator?.pause()
    }

    /**
     * Selection works by press and release. ACTION_DOWN remembers the slab under the finger, and
     * moving onto another slab or off the slabs drops the press. ACTION_UP answers only when it
     * lands on the remembered slab, and answering stops the timer before the answer is judged.
     */
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!isEnabled) {
            return
        }

        val actionMasked = event.actionMasked

        // The hit test compares raw event coordinates with field-space bounds, so events must
        // already be mapped into the 360 by 384 space.
        var touchedAnswerButton = answerButtonList.firstOrNull { answerButton ->
            answerButton.bounds.contains(event.x, event.y)
        }
        // A slab faded out by a tip keeps its bounds, so alpha 0 marks it as not touchable.
        if (touchedAnswerButton?.alpha == 0f) {
            touchedAnswerButton = null
        }
        when (actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialyPressedAnswerButton = touchedAnswerButton
                touchedAnswerButton?.isPressed = true
            }

            MotionEvent.ACTION_MOVE -> {
                if (touchedAnswerButton != initialyPressedAnswerButton) {
                    initialyPressedAnswerButton?.isPressed = false
                    initialyPressedAnswerButton = null
                }
            }

            MotionEvent.ACTION_UP -> {
                initialyPressedAnswerButton?.isPressed = false
                if (touchedAnswerButton != null && initialyPressedAnswerButton == touchedAnswerButton) {
                    stopTimer()
                    // Answers are matched by expression text, the same key that showTip and
                    // getCorrectAnswerButton use.
                    if (currentEquation?.correctAnswerExpression == touchedAnswerButton.expression) {
                        onEquationCorrectAnswer(touchedAnswerButton)
                    } else {
                        onEquationWrongAnswer(touchedAnswerButton)
                    }
                }
            }
        }

        triggerRefreshBoard()
    }

    /**
     * Fades out one randomly chosen wrong slab that a tip has not hidden yet, and does nothing
     * when none is left. Input is off during the fade. With three wrong slabs, the first two tips
     * only turn input back on; the third leaves the correct slab alone and is handled as a correct
     * answer.
     */
    fun showTip() {
        val answerButtonsWithWrongAnswers = answerButtonList
            .filterNot(AnswerButton::tipTrigered)
            .filter { answerButton ->
                val answer = currentEquation?.answerList?.firstOrNull {
                    answerButton.expression == it.expression
                }
                answer?.correct == false
            }

        val answerButtonForHide = answerButtonsWithWrongAnswers.randomOrNull() ?: return

        isEnabled = false
        // The list was built before this tip, so size 1 means this hide removes the last wrong
        // answer; the ready signal goes false early because no choice remains.
        if (answerButtonsWithWrongAnswers.size == 1) {
            onPuzzleReadyToInteractSubject.onNext(false)
        }
        answerButtonForHide.tipTrigered = true

        // Drives alpha from 1 to 0 over 600 ms by inverting a 0 to 1 animator.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = SHOW_HIDE_DURATION
        tipAnimator = animator
        animator.addUpdateListener {
            val alpha = 1f - (it.animatedValue as Float)
            answerButtonForHide.alpha = alpha
            triggerRefreshBoard()
        }
        animator.doOnEnd {
            answerButtonForHide.isActive = false
            answerButtonForHide.alpha = 0f

            triggerRefreshBoard()

            // Hiding the last wrong answer leaves only the correct one, so it counts as solved
            if (answerButtonsWithWrongAnswers.size == 1) {
                val correctAnswerButton = getCorrectAnswerButton()
                onEquationCorrectAnswer(correctAnswerButton)
            } else {
                isEnabled = true
            }
        }
        animator.start()
    }

    /**
     * Locks input, counts the solve and fades in the success icon on the slab. For an equation
     * before the last, it emits SUCCESS with true at once and then plays showNewEquation. For the
     * last one, such as the 5th of 5, it resets the count and emits only a plain SUCCESS after the
     * icon finishes.
     */
    internal fun onEquationCorrectAnswer(correctAnswerButton: AnswerButton) {
        stopTimer()
        isEnabled = false
        onPuzzleReadyToInteractSubject.onNext(false)

        solvedEquationsCount++

        val levelDescription = currentLevelDescription!!
        val lastEquation = solvedEquationsCount == levelDescription.equationsCount
        if (!lastEquation) {
            onPuzzleFeedbackSubject.onNext(PuzzleFeedback(PuzzleFeedback.Type.SUCCESS, true))
        }

        val resultDrawable = getResultDrawable(result = true, correctAnswerButton.bounds)
        correctAnswerButton.resultDrawable = resultDrawable

        val answerButtonHighlightRevealAnimator =
            createAnswerButtonHighlightRevealAnimator(correctAnswerButton)
        val animator = answerButtonHighlightRevealAnimator
        animator.doOnEnd {
            if (lastEquation) {
                solvedEquationsCount = 0
                onPuzzleFeedbackSubject.onNext(PuzzleFeedback(PuzzleFeedback.Type.SUCCESS))
            } else {
                showNewEquation()
            }
        }
        animator.start()
        // Stored so that pause and resume can reach it.
        highlightRevealAnimator = animator
    }

    private fun onEquationWrongAnswer(wrongAnswerButton: AnswerButton) {
        onEquationFailure(wrongAnswerButton)
    }

    private fun onEquationTimeout() {
        onEquationFailure(null)
    }

    /**
     * Shared by wrong answers and timeouts. It resets the streak, puts a fail icon on the chosen
     * slab if there is one and a success icon on the correct slab, fades them in together, and
     * emits FAILURE once both finish. On a timeout only the correct slab's icon appears.
     */
    private fun onEquationFailure(wrongAnswerButton: AnswerButton?) {
        stopTimer()
        isEnabled = false
        onPuzzleReadyToInteractSubject.onNext(false)
        solvedEquationsCount = 0

        wrongAnswerButton?.resultDrawable = getDrawableForSlab(
                slab = wrongAnswerButton,
                result = false
            )

        val correctAnswerButton = getCorrectAnswerButton()
        correctAnswerButton.resultDrawable = getDrawableForSlab(
                slab = correctAnswerButton,
                result = true
            )

        triggerRefreshBoard()

        val answerButtonHighlightRevealAnimatorList = mutableListOf<Animator>()
        wrongAnswerButton?.let { answerButton ->
            answerButtonHighlightRevealAnimatorList.add(
                createAnswerButtonHighlightRevealAnimator(answerButton)
            )
        }
        answerButtonHighlightRevealAnimatorList.add(
            createAnswerButtonHighlightRevealAnimator(correctAnswerButton)
        )

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(answerButtonHighlightRevealAnimatorList)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
                onPuzzleFeedbackSubject.onNext(PuzzleFeedback(PuzzleFeedback.Type.FAILURE))
            }

            override fun onAnimationCancel(p0: Animator) {

            }

            override fun onAnimationStart(p0: Animator) {

            }
        })
        animatorSet.start()
        highlightRevealAnimator = animatorSet
    }

    /**
     * Fades the board out over 600 ms, swaps in a new equation while it is invisible, waits 1200
     * ms and fades it back in over 600 ms, about 2.4 s in all. Input, the timer and the ready
     * signal come back only after the reveal.
     */
    internal fun showNewEquation() {
        this.isEnabled = false

        val animatorSet = AnimatorSet()
        val animators = mutableListOf<Animator>()

        animators.add(
            createHideBoardAnimator().apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(p0: Animator) {

                    }

                    override fun onAnimationEnd(p0: Animator) {
                        generateNewEquation()
                        // generateNewEquation has just built fresh slabs; zeroing alpha keeps them
                        // hidden until the reveal starts, and the old result icons leave with the
                        // old buttons.
                        equationAlpha = 0f
                        for (answerButton in answerButtonList) {
                            answerButton.alpha = 0f
                        }
                        triggerRefreshBoard()
                    }

                    override fun onAnimationCancel(p0: Animator) {

                    }

                    override fun onAnimationStart(p0: Animator) {

                    }
                })
            }
        )

        animators.add(createRevealBoardAnimator().apply {
            // In the sequential set, this delay counts from the end of the hide, which leaves a
            // pause on the empty board.
            startDelay = 1_200L

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(p0: Animator) {

                }

                override fun onAnimationEnd(p0: Animator) {
                    isEnabled = true
                    startTimer()

                    onPuzzleReadyToInteractSubject.onNext(true)
                }

                override fun onAnimationCancel(p0: Animator) {

                }

                override fun onAnimationStart(p0: Animator) {

                }
            })
        })

        animatorSet.playSequentially(animators)
        showNewEquationAnimator = animatorSet
        animatorSet.start()
    }

    /**
     * Matches by expression text and throws through !! when there is no equation or no slab shows
     * the correct answer; duplicate texts resolve to the first matching slab.
     */
    internal fun getCorrectAnswerButton(): AnswerButton {
        val correctAnswer = currentEquation?.answerList?.firstOrNull(Equation.Answer::correct)
        return answerButtonList.firstOrNull {
            it.expression == correctAnswer?.expression
        }!!
    }

    /**
     * Fades only the slab's result icon in from 0 to 1; nothing visible changes when the slab has
     * no icon.
     */
    private fun createAnswerButtonHighlightRevealAnimator(answerButton: AnswerButton): Animator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = SHOW_HIDE_DURATION
        animator.addUpdateListener {
            val alpha = it.animatedValue as Float
            answerButton.resultDrawable?.alpha = toIntAlpha(alpha)
            triggerRefreshBoard()
        }
        return animator
    }

    /**
     * Reveal and hide drive the equation, the slabs and any result icons together, so an icon
     * fades along with its slab.
     */
    private fun createRevealBoardAnimator(): Animator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = SHOW_HIDE_DURATION
        animator.addUpdateListener {
            equationAlpha = it.animatedValue as Float
            for (answerButton in answerButtonList) {
                answerButton.alpha = equationAlpha
                answerButton.resultDrawable?.alpha = toIntAlpha(equationAlpha)
            }
            triggerRefreshBoard()
        }
        return animator
    }

    private fun createHideBoardAnimator(): Animator {
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = SHOW_HIDE_DURATION
        animator.addUpdateListener {
            equationAlpha = it.animatedValue as Float
            for (answerButton in answerButtonList) {
                answerButton.alpha = equationAlpha
                answerButton.resultDrawable?.alpha = toIntAlpha(equationAlpha)
            }
            triggerRefreshBoard()
        }
        return animator
    }

    /**
     * Returns null on a timeout, when there is no wrong slab to mark.
     */
    private fun getDrawableForSlab(slab: AnswerButton?, result: Boolean): Drawable? {
        return if (slab != null) {
            getResultDrawable(result, slab.bounds)
        } else {
            null
        }
    }

    private fun getResultDrawable(result: Boolean, rectF: RectF): Drawable? {
        val drawableId = if (result) {
            R.drawable.ic_calculation_slab_success
        } else {
            R.drawable.ic_calculation_slab_fail
        }

        // mutate gives this drawable its own state, so the alpha animations do not affect other
        // drawables loaded from the same resource. roundOut takes the smallest integer Rect that
        // encloses the float bounds; for example, 16.5 to 120.2 becomes 16 to 121.
        val drawable = ContextCompat.getDrawable(context, drawableId)?.mutate()
        drawable?.bounds = Rect().apply {
            rectF.roundOut(this)
        }
        return drawable
    }

    /**
     * Cheap to call on every animation frame, because the throttle set up in init limits the
     * actual rebuilds.
     */
    internal fun triggerRefreshBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    /**
     * Copies the slab list, so a later clear in generateNewEquation does not change a Board that
     * was already emitted.
     */
    private fun refreshBoard() {
        val board = Board(
            width = width,
            height = height,
            answerButtonList = answerButtonList.toList(),
            line1 = line1,
            line2 = line2,
            equation = equation,
            puzzleId = puzzleId,
            equationAlpha = equationAlpha,
            title = title,
            timerBackgroundBounds = timerBackgroundBounds,
            timerProgressBounds = timerProgressBounds
        )
        boardSubject.onNext(board)
    }
}
