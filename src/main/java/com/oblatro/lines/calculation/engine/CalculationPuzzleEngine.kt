/*
 * Runs a timed arithmetic puzzle on a fixed 360×384 field, where the player taps the correct
 * answer slab, and publishes Board snapshots for the view to draw. loadPuzzle lays out the timer,
 * hint and title, then regenerateSlabs builds an equation and its answer slabs and starts the
 * countdown. A tap resolved by onPuzzleMotionEvent, a tip or a timeout leads to showSuccess or
 * showFailure, which fade in result marks and then fade the board out and back in with a new
 * equation. Every change replaces the shared board field or mutates slabs inside it, then calls
 * triggerUpdateBoard to publish through boardSubject. isEnabled blocks input while these
 * animations run.
 */
package com.oblatro.lines.calculation.engine

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.oblatro.lines.AnimationManager
import com.oblatro.lines.calculation.R
import com.oblatro.lines.calculation.engine.puzzle.Board
import com.oblatro.lines.calculation.engine.puzzle.PaintManager
import com.oblatro.lines.calculation.engine.puzzle.Slab
import com.oblatro.lines.calculation.level.CalculationLevelProvider
import com.oblatro.lines.calculation.level.LevelColorScheme
import com.oblatro.lines.calculation.level.LevelDto
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Uses the application context for strings and drawables and levelsProvider to find the level that
 * owns puzzleId.
 */
class CalculationPuzzleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val levelsProvider: CalculationLevelProvider
) {

    /**
     * Layout values are in field units. Derived values: TIMER_WIDTH = 360 − 96 = 264, SLAB_TOP =
     * 384 − 8 − 104 = 272, HINT_END = 296 and HINT_BOTTOM = 92.
     */
    companion object {
        const val FIELD_WIDTH = 360f
        private const val FIELD_HEIGHT = 384f
        private const val HORIZONTAL_PADDING = 16f
        private const val HINT_PADDING = 124f
        private const val SLAB_PADDING = 8f
        private const val TIMER_HEIGHT = 6f
        private const val SLAB_SIZE = 104f
        private const val LINE_1_TOP = 124f
        private const val LINE_1_BOTTOM = 125f
        private const val LINE_2_TOP = 201f
        private const val LINE_2_BOTTOM = 202f
        private const val TIMER_TOP = 40f
        private const val TIMER_START = 48f
        private const val TIMER_WIDTH = (FIELD_WIDTH - 2 * TIMER_START)
        private const val SLAB_TOP = (FIELD_HEIGHT - SLAB_PADDING - SLAB_SIZE)
        private const val HINT_START = 64f
        private const val HINT_END = FIELD_WIDTH - HINT_START
        private const val HINT_TOP = 62f
        private const val HINT_BOTTOM = HINT_TOP + 30f

        private const val SHOW_HIDE_DURATION = 600L
    }

    /**
     * Backed by a BehaviorSubject, so a new subscriber immediately receives the latest published
     * board.
     */
    val boardObservable: Observable<Board>
        get() = boardSubject

    val onPuzzleSuccessFeedbackObservable: Observable<Unit>
        get() = onPuzzleSuccessFeedbackSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /**
     * Most updates replace this with a copy, but Slab objects are mutated in place (press state,
     * alpha, result drawable), so successive snapshots share the same slabs.
     */
    internal var board = Board()

    /**
     * toSerialized lets onNext be called from touch and animation callbacks without overlapping
     * emissions.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()


    private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private var monitorRefreshBoardDisposable: Disposable?

    private val onPuzzleSuccessFeedbackSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject: Subject<Unit> =
        PublishSubject.create<Unit>().toSerialized()

    private var colorScheme = LevelColorScheme.getDefault()

    /**
     * Stays -1 until loadPuzzle is called; getLevel looks the level up by this id.
     */
    private var puzzleId = -1L
    /**
     * Global index of the puzzle across all levels' puzzle lists, written as a side effect of
     * getLevel. It is -1 if the id is not found.
     */
    private var puzzlePosition = 0
    /**
     * Correct answers in the current run. It is reset to 0 on any failure and after the last
     * equation of the level is solved.
     */
    private var solvedEquationsCount: Int = 0

    /**
     * False while a result, tip or board fade animation runs, so touches are ignored until the
     * animation finishes.
     */
    internal var isEnabled = true
    private var isHowToPlay = false
    private var currentEquation: Equation? = null
    /**
     * Slab under the finger at ACTION_DOWN. A tap only counts if it is released on this same slab.
     */
    private var startPressedSlab: Slab? = null

    /**
     * Pulses alpha between 0 and 255 back and forth without end, to flash the correct slab's mark
     * in how-to-play mode.
     */
    private val howToPlayAnimationManager: AnimationManager by lazy {
        AnimationManager(0.0f, 255f).setup {
            it.duration = SHOW_HIDE_DURATION
            it.repeatMode = ValueAnimator.REVERSE
            it.repeatCount = ValueAnimator.INFINITE
        }
    }

    /**
     * Shrinks the timer width from 264 to 0. Reaching 0 is a timeout: failure with no wrong slab,
     * and only the correct slab is marked.
     */
    private val timerAnimationManager: AnimationManager by lazy {
        AnimationManager(TIMER_WIDTH, 0f).onAnimationEnd {
            showFailure(null, getSuccessSlab())
        }
    }

    init {
        // Refresh requests are coalesced before the board is published
        monitorRefreshBoardDisposable = onBoardRefreshSubject
            .throttleLatest(8, TimeUnit.MILLISECONDS, true)
            .subscribe { updateBoard(board) }
    }

    fun loadPuzzle(puzzleId: Long, isHowToPlay: Boolean) {
        // Must be set before getLevel runs below, because the lookup searches by this id.
        this.puzzleId = puzzleId
        this.isHowToPlay = isHowToPlay
        solvedEquationsCount = 0

        // In how-to-play mode the field is 124 units shorter, and regenerateSlabs shifts rows up
        // by the same amount.
        board = board.copy(
            width = FIELD_WIDTH, height = FIELD_HEIGHT - getHowToPlayPadding(),
            puzzleId = puzzleId
        )

        if (!isHowToPlay) {
            // Background and bar start identical, spanning x 48–312 and y 40–46. Only the bar
            // shrinks as time passes.
            val timerBackground = RectF(
                TIMER_START, TIMER_TOP,
                TIMER_START + TIMER_WIDTH, TIMER_TOP + TIMER_HEIGHT
            )
            val timer = RectF(
                TIMER_START, TIMER_TOP,
                TIMER_START + TIMER_WIDTH, TIMER_TOP + TIMER_HEIGHT
            )

            val board = board.copy(timerBg = timerBackground, timer = timer)
            // The level with id 0 also gets the tutorial hint strip at x 64–296, y 62–92.
            this.board = if (getLevel().id == 0L) {
                val rect = RectF(HINT_START, HINT_TOP, HINT_END, HINT_BOTTOM)
                board.copy(
                    hintBg = rect,
                    hint = context.getString(R.string.calculation_tutorial)
                )
            } else {
                board.copy(hintBg = null, hint = null)
            }
        } else {
            this.board = board.copy(
                title = null, timerBg = null, timer = null,
                hintBg = null, hint = null
            )
        }

        // regenerateSlabs calls getLevel, which refreshes puzzlePosition. That is why the next
        // line copies it afterwards, including in how-to-play mode, where getLevel was not called
        // earlier.
        regenerateSlabs()

        board = board.copy(puzzlePosition = puzzlePosition)

        triggerUpdateBoard()
    }

    /**
     * Shift applied to the field height and to every row so the layout moves up by 124 units in
     * how-to-play mode.
     */
    private fun getHowToPlayPadding() = if (isHowToPlay) HINT_PADDING else 0f

    private fun startTimer() {
        timerAnimationManager
            .setup {
                it.interpolator = LinearInterpolator()
                // The limit is in seconds. For example, 10 becomes 10000 ms, starting after a 300
                // ms delay.
                it.duration = getLevel().equationTimeLimit * 1000L
                it.startDelay = 300L
            }
            .animate(false) { animatedWidth ->
                val oldTimer = board.timer ?: return@animate
                board = board.copy(
                    timer = RectF(
                        oldTimer.left, oldTimer.top,
                        oldTimer.left + animatedWidth, oldTimer.bottom
                    )
                )
                triggerUpdateBoard()
            }
    }

    private fun getLevel(): LevelDto {
        // Blocks the caller until the provider emits its level list.
        val levels = levelsProvider.levelListObservable.blockingFirst()
        // Flattens every level's ids in order. For example, levels [5, 6] and [7] give puzzle 7
        // position 2.
        val puzzlePosition = levels
            .asSequence()
            .flatMap { it.puzzleIdList.asSequence() }
            .indexOfFirst { it == puzzleId }
        this.puzzlePosition = puzzlePosition

        // first throws NoSuchElementException if no level contains puzzleId.
        return levels.first { it.puzzleIdList.contains(puzzleId) }
    }

    internal fun regenerateSlabs() {
        val level = getLevel()
        currentEquation = EquationGenerator.generateEquation(level.equation, level.equationResult)
        val answerSlabs = mutableListOf<Slab>()

        val howToPlayPadding = getHowToPlayPadding()
        // Slabs are placed left to right 112 units apart from x 16, so three answers start at 16,
        // 128 and 240. The last one ends at 344, leaving 16 units on the right.
        currentEquation?.answers?.forEachIndexed { index, pair ->
            val left = (SLAB_SIZE + SLAB_PADDING) * index + HORIZONTAL_PADDING

            val rect = RectF(
                left, SLAB_TOP - howToPlayPadding,
                left + SLAB_SIZE, FIELD_HEIGHT - SLAB_PADDING - howToPlayPadding
            )
            // pair.first is the shown value. pair.second marks the correct answer, as
            // getSuccessSlab and showTip read it.
            answerSlabs.add(Slab(rect, pair.first))
        }

        var board = board.copy(
            answerSlabs = answerSlabs,
            line1 = RectF(
                0f, LINE_1_TOP - howToPlayPadding,
                FIELD_WIDTH, LINE_1_BOTTOM - howToPlayPadding
            ),
            line2 = RectF(
                0f, LINE_2_TOP - howToPlayPadding,
                FIELD_WIDTH, LINE_2_BOTTOM - howToPlayPadding
            ),
            equation = currentEquation?.equation
        )

        if (!isHowToPlay) {
            // Shows the upcoming equation number. For example, after 2 of 5 solved it reads 3/5.
            // The timer restarts only outside how-to-play mode.
            board = board.copy(title = "Math problem ${solvedEquationsCount + 1}/${level.equationsCount}")
            this.board = board
            startTimer()
        } else {
            this.board = board
        }

    }

    fun showHowToPlay() {
        // Returns without animating if the current equation has no correct slab on the board.
        val exitResultSlab = getSuccessSlab() ?: return
        exitResultSlab.resultDrawable = getResultDrawable(true, exitResultSlab.rect)
        exitResultSlab.isActive = true
        howToPlayAnimationManager.animate {
            exitResultSlab.resultDrawable?.alpha = it.toInt()
            triggerUpdateBoard()
        }
    }

    fun hideHowToPlay() {
        // Does not publish a refresh, so the cleared marks appear with the next board update.
        howToPlayAnimationManager.cancel()
        board.answerSlabs.forEach {
            it.resultDrawable = null
        }
    }

    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!isEnabled) {
            return
        }

        // Slabs faded to alpha 0 by a tip are treated as empty space.
        var pressedSlab = board.answerSlabs.firstOrNull { it.rect.contains(event.x, event.y) }
        if (pressedSlab?.slabAlpha == 0f) pressedSlab = null

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startPressedSlab = pressedSlab
                pressedSlab?.isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging off the starting slab cancels the press. Moving back onto it does not
                // re-arm it, because startPressedSlab is cleared.
                if (pressedSlab != startPressedSlab) {
                    startPressedSlab?.isPressed = false
                    startPressedSlab = null
                }
            }
            MotionEvent.ACTION_UP -> {
                startPressedSlab?.isPressed = false
                // The timer is paused before judging the answer so a timeout cannot also fire
                // during the result animation.
                if (pressedSlab != null && startPressedSlab == pressedSlab) {
                    timerAnimationManager.pause()
                    if (currentEquation?.rightAnswer == pressedSlab.value) {
                        showSuccess(pressedSlab)
                    } else {
                        showFailure(pressedSlab, getSuccessSlab())
                    }
                }
            }
        }

        // Publishes after every event so the pressed state is drawn.
        triggerUpdateBoard()
    }

    fun resume() {
        // Affects only the countdown. Result and fade animations that are already running
        // continue.
        timerAnimationManager.resume()
    }

    fun pause() {
        timerAnimationManager.pause()
    }

    fun showTip() {
        // Only slabs still visible count, so slabs already removed by earlier tips are skipped.
        val currentSlabs = board.answerSlabs
            .asSequence()
            .filter { it.slabAlpha != 0f }
            .toList()
        val wrongAnswers = currentSlabs
            .filter { slab ->
                val value = currentEquation?.answers?.find { it.first == slab.value }
                value != null && !value.second
            }
            .toList()
        // Each tip fades out one random wrong answer over 600 ms with input disabled, then makes
        // that slab inactive and invisible.
        if (wrongAnswers.isNotEmpty()) {
            isEnabled = false
            val randomWrongSlab = wrongAnswers.random()
            AnimationManager(1f, 0f)
                .setup {
                    it.duration = SHOW_HIDE_DURATION
                }
                .onAnimationEnd {
                    isEnabled = true
                    randomWrongSlab.isActive = false
                    randomWrongSlab.slabAlpha = 0f
                    triggerUpdateBoard()
                }
                .animate {
                    randomWrongSlab.slabAlpha = it
                    triggerUpdateBoard()
                }
        } else {
            // Once no wrong answer is left, the tip answers for the player. It counts as a solve.
            // The alpha check skips slabs that are still fading in.
            val tipSlab = getSuccessSlab()
            if (tipSlab != null && tipSlab.slabAlpha == 1f) {
                showSuccess(tipSlab)
            }
        }
    }

    private fun showSuccess(slab: Slab) {
        timerAnimationManager.pause()
        isEnabled = false
        // When this completes the level (for example 5 of 5), only onPuzzleSuccess fires, after
        // the mark animation. Otherwise feedback fires now and a new equation follows.
        solvedEquationsCount++
        val isSolvedAllEquations =
            solvedEquationsCount == getLevel().equationsCount
        if (!isSolvedAllEquations) onPuzzleSuccessFeedbackSubject.onNext(Unit)
        slab.resultDrawable = getResultDrawable(true, slab.rect)
        AnimationManager(0f, 255f)
            .setup {
                it.duration = SHOW_HIDE_DURATION
            }
            .onAnimationEnd {
                isEnabled = true
                if (isSolvedAllEquations) {
                    solvedEquationsCount = 0
                    onPuzzleSuccessSubject.onNext(Unit)
                } else {
                    showNewEquation()
                }
            }
            .animate {
                slab.resultDrawable?.alpha = it.toInt()
                triggerUpdateBoard()
            }
    }

    internal fun showFailure(failureSlab: Slab?, successSlab: Slab?) {
        timerAnimationManager.pause()
        isEnabled = false
        // Any failure, including a timeout where failureSlab is null, resets progress to the start
        // of the level.
        solvedEquationsCount = 0
        failureSlab?.resultDrawable = getDrawableForSlab(failureSlab, false)
        successSlab?.resultDrawable = getDrawableForSlab(successSlab, true)
        AnimationManager(0f, 255f)
            .setup {
                it.duration = SHOW_HIDE_DURATION
            }
            .onAnimationEnd {
                isEnabled = true
                onPuzzleFailureSubject.onNext(Unit)
                showNewEquation()
            }
            .animate {
                failureSlab?.resultDrawable?.alpha = it.toInt()
                successSlab?.resultDrawable?.alpha = it.toInt()
                triggerUpdateBoard()
            }
    }

    private fun showNewEquation() {
        isEnabled = false
        // Both animations start now. The fade-in waits 1200 ms, so it begins 600 ms after the 600
        // ms fade-out ends. Input returns only when the fade-in finishes.
        animateBoard(1f, 0f, 0)
        animateBoard(0f, 1f, 1200)
    }

    internal fun getSuccessSlab(): Slab? {
        // Matches by value, so if two slabs shared the correct value, the first one found would be
        // returned. Returns null when there is no equation.
        val answer = currentEquation?.answers?.firstOrNull { it.second }
        return board.answerSlabs.firstOrNull { it.value == answer?.first }
    }

    private fun getDrawableForSlab(slab: Slab?, isSuccess: Boolean): Drawable? {
        return slab?.let { getResultDrawable(isSuccess, it.rect) }
    }

    private fun animateBoard(start: Float, end: Float, delay: Long) {
        AnimationManager(start, end)
            .setup {
                it.duration = SHOW_HIDE_DURATION
                it.startDelay = delay
            }
            .onAnimationEnd {
                // A non-zero delay marks the fade-in. The fade-out end swaps in a new equation
                // with board and slabs at alpha 0, so it stays hidden until the fade-in.
                if (delay != 0L) {
                    isEnabled = true
                } else {
                    regenerateSlabs()

                    var board = board.copy(alpha = 0f)
                    board.answerSlabs.forEach { it.slabAlpha = 0f }
                    this.board = board
                }
            }
            .animate {
                board = board.copy(alpha = it)
                board.answerSlabs.forEach { slab ->
                    slab.slabAlpha = it
                    // Marks fade with their slab. For example, alpha 0.5 becomes 127 out of 255.
                    slab.resultDrawable?.alpha = (255 * it).toInt()
                }
                triggerUpdateBoard()
            }
    }

    private fun getResultDrawable(isSuccess: Boolean, rectF: RectF): Drawable? {
        val resId = if (isSuccess) R.drawable.ic_calculation_slab_success
        else R.drawable.ic_calculation_slab_fail
        // mutate gives this drawable its own state, so changing one slab's alpha does not affect
        // other drawables loaded from the same resource. Returns null if the resource cannot be
        // loaded.
        val backgroundDrawable = ContextCompat.getDrawable(context, resId)?.mutate() ?: return null

        val rect = Rect()
        // roundOut takes the enclosing integer rect. For example, left 16.5 becomes 16 and right
        // 120.2 becomes 121.
        rectF.roundOut(rect)
        backgroundDrawable.bounds = rect

        return backgroundDrawable
    }

    fun restart() {
        // Builds a new equation and restarts the timer without resetting solvedEquationsCount.
        regenerateSlabs()
        triggerUpdateBoard()
    }

    fun setupColorScheme(colorScheme: LevelColorScheme) {
        this.colorScheme = colorScheme

        // Colors reach the view only through the PaintManager carried in the board.
        board = board.copy(paint = PaintManager(colorScheme))

        triggerUpdateBoard()
    }

    internal fun triggerUpdateBoard() {
        // The subscriber in init reads the board field when it emits, so the latest state is
        // always the one published.
        onBoardRefreshSubject.onNext(Unit)
    }

    private fun updateBoard(newBoard: Board) {
        boardSubject.onNext(newBoard)
    }

}
