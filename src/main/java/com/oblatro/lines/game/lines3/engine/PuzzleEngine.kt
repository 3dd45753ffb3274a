/*
 * Runs a dot-connecting puzzle: it loads a layout, lays out a grid of dots, briefly shows the
 * target pattern, then turns touch events into connections between dots, counts the moves left,
 * and judges the drawn pattern when the finger lifts. All game state lives in `board` and a few
 * counters. Every change is published through triggerRefreshBoard, which feeds a throttled subject
 * that re-emits the board on boardObservable. Value animators run the preview, success and failure
 * phases; their listeners flip isEnabled so the touch handlers ignore input while a phase plays,
 * and they emit the readiness, success and failure events. Callers start with startPuzzle, then
 * feed onTouchDown, onTouchMove and onTouchUp; pause and resume are forwarded to every animator.
 */
package com.oblatro.lines.game.lines3.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

import com.oblatro.lines.game.lines3.catalog.PuzzleLayout
import com.oblatro.lines.game.lines3.catalog.PuzzleLayoutLoader

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * The engine is built by injection with a layout loader; it has no shown teardown, so the
 * throttled refresh subscription made in init stays open for the engine's lifetime.
 */
class PuzzleEngine @Inject constructor(private val puzzleLoader: PuzzleLayoutLoader) {

    /**
     * The -1 sentinels make the first startPuzzle call pass its same-puzzle check, unless it is
     * called with id -1 and iteration -1.
     */
    private var puzzleId: Long = -1
    private var puzzleIteration = -1
    /**
     * Null until startPuzzle loads a layout. The handlers that read it use ?. or ?:, so they skip
     * their layout-dependent work while it is null.
     */
    private var puzzleLayout: PuzzleLayout? = null
    /**
     * Remaining moves: reset to the layout's moveCount plus EXTRA_MOVES, decremented once per new
     * connection, and the drawn pattern fails once it drops below zero.
     */
    private var movesCount = 0
    /**
     * Counts the repeats of failValueAnimator. showFail resets it to 0, and the end listener
     * compares it with FAIL_REPEAT_COUNT to tell a completed blink sequence from a cut-short one.
     */
    private var failRepeatCount = 0
    /**
     * Replaced through copy in some places and mutated in place in others (dot states, activeLine,
     * patterns). Animator listeners therefore always read the field at call time rather than a
     * captured board.
     */
    private var board = Board()
    /**
     * Gate for the three touch handlers; it is false from the start of the preview, failure or
     * success animations until the preview hide animation ends.
     */
    private var isEnabled = true

    /**
     * A BehaviorSubject, so a new subscriber gets the latest board at once. Serialized because
     * onNext is called from the throttle's scheduler thread.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    val boardObservable: Observable<Board> get() = boardSubject
    /**
     * Only receives refresh requests; the init subscription turns bursts of requests into board
     * emissions.
     */
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleFailureObservable: Observable<Unit> get() = onPuzzleFailureSubject
    /**
     * Emits false when the preview or success animation starts or showFail runs, and true when the
     * preview finishes hiding.
     */
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized()
    private val onStartTimerSubject = PublishSubject.create<StartTimerInfo>().toSerialized()
    val onStartTimerObservable: Observable<StartTimerInfo> get() = onStartTimerSubject
    private val onMovesCountSubject = PublishSubject.create<MoveCountInfo>().toSerialized()
    val onMovesCountObservable: Observable<MoveCountInfo> get() = onMovesCountSubject
    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    private var monitorRefreshBoardDisposable: Disposable?

    init {
        // throttleLast emits at most one item per 8 ms window, on RxJava's computation scheduler
        // by default. For example, an animator frame and a touch move in the same window cause a
        // single refreshBoard call, which publishes whatever board is current at that moment.
        monitorRefreshBoardDisposable =
                onBoardRefreshSubject.throttleLast(8, TimeUnit.MILLISECONDS)
                        .subscribe { refreshBoard() }
    }


    /**
     * Fades the preview in from 0 to 1 over 250 ms. Its update listener is not set here, because
     * showPreview swaps it in on each call.
     */
    private val showPreviewValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = PREVIEW_ANIM_DURATION
                interpolator = LinearInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    // Input is blocked for the whole preview, including the hide animator's 3000
                    // ms start delay.
                    override fun onAnimationStart(animation: Animator) {
                        onPuzzleReadyToInteractSubject.onNext(false)
                        isEnabled = false
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    // Chains the hide phase. hidePreviewValueAnimator is declared below, but it is
                    // only read when this listener fires, which happens after construction has
                    // finished.
                    override fun onAnimationEnd(animation: Animator) {
                        hidePreviewValueAnimator.start()
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }

    /**
     * Runs from 1 back to 0 after a PREVIEW_DURATION delay. No update frames arrive during the
     * delay, so the preview stays at full progress for 3000 ms.
     */
    private val hidePreviewValueAnimator =
            ValueAnimator.ofFloat(1f, 0f).apply {
                startDelay = PREVIEW_DURATION
                duration = PREVIEW_ANIM_DURATION
                interpolator = LinearInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    // The end of the preview is the only place in this class that turns input back
                    // on and emits ready = true.
                    override fun onAnimationEnd(animation: Animator) {
                        onPuzzleReadyToInteractSubject.onNext(true)
                        isEnabled = true
                        board = board.copy(previewPattern = null)
                        triggerRefreshBoard()
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }


    private val showFailValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FAIL_ANIM_DURATION
                interpolator = LinearInterpolator()
            }

    /**
     * Plays 0→1 then reverses, with FAIL_REPEAT_COUNT repeats: 5 passes of 500 ms, 2500 ms in all.
     * Each repeat raises failRepeatCount, so the counter is 1 and 3 on the reversed passes.
     */
    private val failValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = FAIL_ANIM_DURATION
                interpolator = LinearInterpolator()
                repeatCount = FAIL_REPEAT_COUNT
                repeatMode = ValueAnimator.REVERSE
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                        failRepeatCount++
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // Disables input again, because showFail can also be reached from
                        // onTouchMove while a finger is still down.
                        isEnabled = false
                        board.failPattern?.wrongAlpha = 0f
                    }
                })
                addUpdateListener { animation ->
                    val valueAnimator = animation as ValueAnimator
                    val progress = valueAnimator.animatedValue as Float
                    // The shimmer list is rebuilt only on the forward passes (count 0, 2 and 4),
                    // so it sweeps left to right each time. During the reversed passes the last
                    // list is kept while wrongAlpha keeps blinking.
                    if (failRepeatCount % 2 != 1) {
                        board.failPattern?.shimmer = getShimmerList(progress)
                    }
                    board.failPattern?.wrongAlpha = progress
                    triggerRefreshBoard()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Android calls onAnimationEnd after cancel too. Checking the counter
                        // means a cancelled sequence emits no failure and does not start the
                        // fade-out.
                        if (failRepeatCount == FAIL_REPEAT_COUNT) {
                            onPuzzleFailureSubject.onNext(Unit)
                            hideFailValueAnimator.start()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }

    /**
     * Fades the failure pattern out from 1 to 0 over 500 ms and shrinks the active dots.
     * startPuzzle cancels it when switching to another puzzle.
     */
    private val hideFailValueAnimator =
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = FAIL_ANIM_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // Resets every dot's inactive ring to DOT_M at full alpha once, so only the
                    // active parts animate below.
                    override fun onAnimationStart(animation: Animator) {
                        for (dot in board.dotList) {
                            dot.drawData?.inactiveRadius = DOT_M
                            dot.drawData?.inactiveAlpha = 1f
                        }
                        triggerRefreshBoard()
                    }
                })
                // As progress falls from 1 to 0, activeRadius shrinks from DOT_L (12) to DOT_M (8)
                // and activeAlpha fades with it. At 0.5, for example, the radius is 10.
                addUpdateListener { animation ->
                    val valueAnimator = animation as ValueAnimator
                    val progress = valueAnimator.animatedValue as Float
                    board.failPattern?.wrongAlpha = progress
                    board.failPattern?.totalAlpha = progress
                    for (dot in board.dotList) {
                        val drawData = dot.drawData
                        drawData?.activeAlpha = progress
                        drawData?.activeRadius = DOT_M + (DOT_L - DOT_M) * progress
                    }
                    triggerRefreshBoard()
                }
            }

    /**
     * No interpolator is set, so ValueAnimator's default accelerate-decelerate easing applies
     * across the 250 ms.
     */
    private val successValueAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = SUCCESS_ANIM_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                        isEnabled = false
                        onPuzzleReadyToInteractSubject.onNext(false)
                    }
                })
                addUpdateListener { animation ->
                    val valueAnimator = animation as ValueAnimator
                    val progress = valueAnimator.animatedValue as Float
                    board.successPattern?.alpha = progress
                    // The line width grows from LINE_M to LINE_L: 5 at the start, 7.5 at progress
                    // 0.5, 10 at the end.
                    board.successPattern?.width = LINE_M + (LINE_L - LINE_M) * progress
                    triggerRefreshBoard()
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        onPuzzleSuccessSubject.onNext(Unit)
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }
                })
            }


    /**
     * A repeated call with the same id and iteration is a no-op. A new iteration of the same
     * puzzle reloads the layout and replays the preview. A new id also cancels any fail fade-out
     * still running for the old puzzle.
     */
    fun startPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) return
        if (this.puzzleId != puzzleId) {
            hideFailValueAnimator.cancel()
        }
        this.puzzleId = puzzleId
        this.puzzleIteration = iteration
        this.puzzleLayout = puzzleLoader.loadPuzzle(puzzleId)
        regenerateField(true)
    }

    /**
     * Shared by startPuzzle (with preview) and the tap-without-connection case in onTouchUp
     * (without preview). It first pauses every running animator.
     */
    private fun regenerateField(withPreview: Boolean) {
        pause()
        // A layout with moveCount 6 gives 8 moves; with no layout loaded the count is just
        // EXTRA_MOVES.
        movesCount = (puzzleLayout?.moveCount ?: 0) + EXTRA_MOVES
        onMovesCountSubject.onNext(MoveCountInfo(movesCount, false))
        // The height keeps dots square-spaced. For example, 4 rows by 4 columns gives 3/3*280+48 =
        // 328, equal to FIELD_WIDTH; 5 rows by 4 columns gives about 421.3.
        puzzleLayout?.let { puzzleLayout ->
            // Dots span 280 units horizontally with a 24 unit margin on each side
            val fieldHeight =
                    (puzzleLayout.rowCount - 1f) / (puzzleLayout.columnCount - 1) * 280f + 48f
            // Fields not passed to copy keep their previous values; the patterns are only cleared
            // when showPreview calls clearPatterns.
            board =
                    board.copy(
                            puzzleId,
                            puzzleId.toInt(),
                            RectF(0f, 0f, FIELD_WIDTH, fieldHeight),
                            BG_RADIUS,
                            activeLineWidth = LINE_M
                    )
            // Replaces the whole dot list, so all dot states and draw data from the previous
            // attempt are dropped.
            initDots(puzzleLayout)
            triggerRefreshBoard()
            if (withPreview) showPreview()
        }
    }

    /**
     * Builds dots in row-major order, so a dot's list index equals its position and
     * onMoveAnimationUpdate can index dotList by position order.
     */
    private fun initDots(puzzleLayout: PuzzleLayout) {
        // Spacing between neighbouring dot centers. With 4 columns it is about 93.33, so position
        // 6 (row 1, column 2) is centered at about (210.67, 117.33), and the last column sits at x
        // = 304.
        val fieldSize = 280f / (puzzleLayout.columnCount - 1)
        val dots = mutableListOf<Dot>()
        for (row in 0 until puzzleLayout.rowCount) {
            for (column in 0 until puzzleLayout.columnCount) {
                dots.add(
                        Dot(
                                position = column + puzzleLayout.columnCount * row,
                                column = column,
                                row = row,
                                center =
                                        PointF(
                                                24f + column * fieldSize,
                                                24f + row * fieldSize
                                        ),
                                drawData = Dot.DrawData(activeRadius = DOT_S)
                        )
                )
            }
        }
        board = board.copy(dotList = dots)
    }

    /**
     * Starts a stroke. The pressed dot becomes PRESSED, dots passing checkDotsAreClose with it
     * become FOCUS, and all others become INACTIVE.
     */
    fun onTouchDown(x: Float, y: Float) {
        if (!isEnabled) return
        // A touch that lands on no dot, within DOT_SENSITIVITY_PADDING, is ignored entirely and
        // leaves activeLine unchanged.
        val pressedDot = board.findDot(x, y, DOT_SENSITIVITY_PADDING) ?: return
        for (dot in board.dotList) {
            dot.state =
                    when {
                        pressedDot.position == dot.position -> Dot.State.PRESSED
                        pressedDot.checkDotsAreClose(dot) -> Dot.State.FOCUS
                        else -> Dot.State.INACTIVE
                    }
        }
        // A zero-length line at the dot center. onTouchMove stretches its end to the finger.
        board.activeLine =
                Line(
                        start = pressedDot,
                        x1 = pressedDot.center.x,
                        y1 = pressedDot.center.y,
                        x2 = pressedDot.center.x,
                        y2 = pressedDot.center.y
                )
        board.updateDotsDistanceToFinger(x, y)
        updateDotsDrawData()
        triggerRefreshBoard()
    }

    /**
     * Ends a stroke. Every dot in the drawn connections becomes CONNECTED and the rest INACTIVE,
     * and then the pattern is judged.
     */
    fun onTouchUp() {
        if (!isEnabled) return
        board.activeLine = null
        val patternList = board.currentPattern?.connectionList ?: mutableListOf()
        val activeDots = patternList.map { it.fromPosition }
        val connectedDots = patternList.map { it.toPosition }
        for (dot in board.dotList) {
            dot.state =
                    when {
                        activeDots.contains(dot.position) || connectedDots.contains(dot.position) ->
                                Dot.State.CONNECTED
                        else -> Dot.State.INACTIVE
                    }
        }
        updateDotsDrawData()
        // The order matters. A matching pattern wins. A non-empty mismatch plays the failure
        // sequence. An empty stroke, such as a plain tap, rebuilds the field without preview,
        // restoring the full move count.
        when {
            checkPattern(patternList) -> {
                showSuccess()
            }
            patternList.isNotEmpty() -> {
                showFail()
            }
            else -> {
                // With no drawn connections, checkPattern is true only for a layout without
                // connections; then showSuccess does nothing, because currentPattern is null.
                regenerateField(false)
            }
        }
    }

    // Both patterns must contain each other's connections, in either direction
    private fun checkPattern(currentPattern: List<PuzzleLayout.Connection>): Boolean {
        // Expected connections are normalized to (smaller, larger) positions, so Connection(5, 2)
        // becomes (2, 5). Membership relies on Connection equality and is tested in both
        // directions, so layout [(1,2),(2,5)] matches drawn [(2,1),(5,2)]. Connection counts are
        // not compared, so a connection drawn twice still matches.
        val connectionList = puzzleLayout?.connectionList ?: emptyList()
        val correctPattern =
                connectionList.map {
                    PuzzleLayout.Connection(
                            min(it.fromPosition, it.toPosition),
                            max(it.fromPosition, it.toPosition)
                    )
                }
        // Neither loop breaks early; both run to the end even after a mismatch is found.
        var isPatternOk = true
        for (connectionPair in correctPattern) {
            val isContains = currentPattern.contains(connectionPair)
            val isReverseContains = currentPattern.contains(connectionPair.toReverse())
            if (!isContains && !isReverseContains) {
                isPatternOk = false
            }
        }
        // The reverse check compares drawn connections against the layout list as given, again
        // accepting either direction.
        for (connectionPair in currentPattern) {
            val isContains = connectionList.contains(connectionPair)
            val isReverseContains = connectionList.contains(connectionPair.toReverse())
            if (!isContains && !isReverseContains) {
                isPatternOk = false
            }
        }

        return isPatternOk
    }

    /**
     * Continues a stroke. When the finger reaches a new dot that passes checkDotsAreClose with the
     * line's start, a connection is added, a move is spent and the line restarts from that dot.
     * Otherwise the line's end just follows the finger.
     */
    fun onTouchMove(x: Float, y: Float) {
        if (!isEnabled) return
        var isDotChanged = false
        val activeLine = board.activeLine
        activeLine?.let {
            board.findDot(x, y, DOT_SENSITIVITY_PADDING)?.let { dot ->
                if (!dot.checkDotsAreClose(activeLine.start)) {
                    // A dot that fails checkDotsAreClose with the start adds no connection; it is
                    // treated like empty space.
                    board.activeLine = Line(activeLine.start, activeLine.x1, activeLine.y1, x, y)
                } else {
                    // Being over the start dot itself is not a change: no move is spent and states
                    // are recomputed around the same dot.
                    isDotChanged = activeLine.start != dot
                    if (isDotChanged) {
                        val bezierValueAnimator =
                                ValueAnimator.ofFloat(0f, 1f).apply {
                                    duration = 250
                                    interpolator = DecelerateInterpolator()
                                }
                        // Snapshots every dot's state before the loop below reassigns them. The
                        // 250 ms animator then compares this snapshot, index by index, with the
                        // live states on each frame.
                        val dotsCopy = board.dotList.map { it.copy() }.map { it.state }

                        // Each animator is created per connection and has no reference kept, so
                        // several can run at once after fast moves.
                        bezierValueAnimator.addUpdateListener {
                            val newValue = (it as ValueAnimator).animatedValue as Float
                            onMoveAnimationUpdate(newValue, dotsCopy)
                        }
                        bezierValueAnimator.start()
                        // Records the connection from the old start to the new dot in the board.
                        board.updateConnections(activeLine.start.position, dot.position, LINE_M)
                        // Every new connection costs one move, whether or not it belongs to the
                        // solution.
                        movesCount--
                    }
                    for (newDot in board.dotList) {
                        newDot.state =
                                when {
                                    newDot.checkDotsAreClose(dot) -> {
                                        when (newDot.position) {
                                            dot.position -> Dot.State.PRESSED
                                            else -> Dot.State.FOCUS
                                        }
                                    }
                                    board.isDotConnected(newDot) -> Dot.State.CONNECTED
                                    else -> Dot.State.INACTIVE
                                }
                    }
                    // On the same dot, the line keeps its origin and follows the finger. On a new
                    // dot, a zero-length line starts at that dot's center.
                    val newLine =
                            if (dot.position == activeLine.start.position) {
                                Line(activeLine.start, activeLine.x1, activeLine.y1, x, y)
                            } else {
                                val start = dot.center
                                Line(dot, start.x, start.y, start.x, start.y)
                            }
                    board.activeLine = newLine
                }
            }
                    ?: run {
                        board.activeLine =
                                Line(
                                        start = activeLine.start,
                                        x1 = activeLine.x1,
                                        y1 = activeLine.y1,
                                        x2 = x,
                                        y2 = y
                                )
                    }
            board.updateDotsDistanceToFinger(x, y)
            // The move count is only re-checked and re-published when a connection was added
            // during this event.
            if (isDotChanged) {
                // With moveCount 6 the player has 8 connections; the 9th makes the count -1 and
                // triggers the failure sequence while the finger is still down.
                if (movesCount < 0) {
                    showFail()
                } else {
                    // The `?: return` leaves the whole handler without a draw-data update or
                    // refresh when no layout is loaded. Adding 0f forces float division in the
                    // ratio below: moveCount 10 with 1 move left gives 0.1 < 0.15 and raises the
                    // alert, while 2 left gives 0.2 and does not.
                    val fullMoves = (puzzleLayout?.moveCount ?: return) + 0f
                    val isMovesAlertNeeded = movesCount / fullMoves < MOVES_ALERT_LIMIT
                    onMovesCountSubject.onNext(MoveCountInfo(movesCount, isMovesAlertNeeded))
                }
            }
        }
        updateDotsDrawData()
        triggerRefreshBoard()
    }

    /**
     * Only four transitions animate: FOCUS to and from INACTIVE, and FOCUS to and from CONNECTED.
     * The reversed ones pass 1 - value so the same helper plays backwards. Other transitions keep
     * the draw data set by updateDotsDrawData.
     */
    private fun onMoveAnimationUpdate(newValue: Float, preStates: List<Dot.State>) {
        for (i in 0 until preStates.size) {
            val dotAfter = board.dotList[i]
            val stateBefore = preStates[i]
            val stateAfter = dotAfter.state
            if (stateBefore == Dot.State.FOCUS && stateAfter == Dot.State.INACTIVE) {
                focusInactiveAnimation(dotAfter, newValue)
            }
            if (stateBefore == Dot.State.INACTIVE && stateAfter == Dot.State.FOCUS) {
                focusInactiveAnimation(dotAfter, 1 - newValue)
            }
            if (stateBefore == Dot.State.FOCUS && stateAfter == Dot.State.CONNECTED) {
                focusConnectedAnimation(dotAfter, newValue)
            }
            if (stateBefore == Dot.State.CONNECTED && stateAfter == Dot.State.FOCUS) {
                focusConnectedAnimation(dotAfter, 1 - newValue)
            }
        }
    }

    /**
     * Replaces the whole DrawData. As value goes from 0 to 1, the inactive ring shrinks from 12 to
     * 8 and the active radius from 8 to 0.
     */
    private fun focusInactiveAnimation(dotBefore: Dot, value: Float) {
        dotBefore.drawData =
                Dot.DrawData(
                        inactiveRadius = DOT_M + (DOT_L - DOT_M) * (1 - value),
                        activeRadius = DOT_M * (1 - value)
                )
    }

    /**
     * Clamped below at DOT_M, so the radius stays 8 until value passes 2/3 and then grows to 12.
     * At 0.5 it is 8; at 0.9 it is 10.8.
     */
    private fun focusConnectedAnimation(dotBefore: Dot, value: Float) {
        val radius = value * DOT_L
        dotBefore.drawData =
                Dot.DrawData(activeRadius = if (radius < DOT_M) DOT_M else radius, inactiveRadius = DOT_L)
    }

    /**
     * Maps each dot's state to radii. PRESSED and FOCUS scale with the finger distance measured in
     * grid cells, using the 0.3 offset and calculateRadius's [8, 12] clamp. Nothing changes while
     * no layout is loaded.
     */
    private fun updateDotsDrawData() {
        puzzleLayout?.let {
            val gridCellSize = 280f / (it.rowCount - 1)
            for (dot in board.dotList) {
                val offset = 0.3f
                dot.drawData =
                        when (dot.state) {
                            Dot.State.STATIC -> Dot.DrawData(activeRadius = DOT_S, inactiveRadius = null)
                            Dot.State.INACTIVE -> Dot.DrawData(inactiveRadius = DOT_S)
                            Dot.State.PRESSED -> {
                                // With a cell size of 93.33, the finger on the dot gives 0.3 → 3.6
                                // → clamped to 8, and a distance of 70 gives 1.05 → 12.6 → clamped
                                // to 12. The ring starts growing past about 34 units.
                                val value = offset + dot.distanceToFinger / gridCellSize
                                Dot.DrawData(
                                        activeRadius = DOT_S,
                                        inactiveRadius = calculateRadius(value)
                                )
                            }
                            Dot.State.FOCUS -> {
                                // The reach is one cell, or a diagonal cell when isDiagonal holds
                                // against the line's start, plus 24. With a cell of 93.33 and no
                                // diagonal, that is 117.33.
                                val gridMaxDistance =
                                        (if (dot.isDiagonal(board.activeLine?.start))
                                                gridCellSize * sqrt(2.0).toFloat()
                                        else gridCellSize) + 24f
                                // value is negative while the finger is inside that reach. For
                                // example, a distance of 58.67 gives -0.5, then 1 - 0.5 + 0.3 =
                                // 0.8, a radius of 9.6. At or beyond the reach the ring is DOT_L.
                                val value = (dot.distanceToFinger - gridMaxDistance) / gridMaxDistance
                                val way = 1
                                Dot.DrawData(
                                        activeRadius = DOT_S,
                                        inactiveRadius =
                                                if (value < 0) calculateRadius(way + value + offset)
                                                else DOT_L
                                )
                            }
                            // Connected dots show only a large filled dot with no ring, which is
                            // also why onMoveAnimationUpdate animates transitions out of
                            // CONNECTED.
                            Dot.State.CONNECTED -> Dot.DrawData(activeRadius = DOT_L, inactiveRadius = null)
                        }
            }
        }
    }

    /**
     * Public, so it can replay the target pattern. The timer event pairs the 3000 ms hold with the
     * 250 ms fade-in delay, which matches the hide animator's startDelay following the show
     * animator.
     */
    fun showPreview() {
        onStartTimerSubject.onNext(
                StartTimerInfo(
                        duration = PREVIEW_DURATION,
                        delay = PREVIEW_ANIM_DURATION
                )
        )
        // An empty list is used when no layout is loaded, so the animators still run and the input
        // gate still reopens.
        val connectionList = puzzleLayout?.connectionList?.toMutableList() ?: mutableListOf()
        val pattern = Pattern(connectionList, width = LINE_L)
        clearPatterns()
        isEnabled = false
        board = board.copy(previewPattern = pattern)
        val patternList = pattern.connectionList
        val activeDots = patternList.map { it.fromPosition }
        val connectedDots = patternList.map { it.toPosition }

        // Removing the update listeners first stops repeated calls from stacking listeners that
        // hold earlier dot lists. The lifecycle listeners set at construction are left in place.
        showPreviewValueAnimator.removeAllUpdateListeners()
        showPreviewValueAnimator.addUpdateListener { animation ->
            val valueAnimator = animation as ValueAnimator
            val progress = valueAnimator.animatedValue as Float
            animatePreview(activeDots, connectedDots, progress)
        }
        showPreviewValueAnimator.start()

        hidePreviewValueAnimator.removeAllUpdateListeners()
        hidePreviewValueAnimator.addUpdateListener { animation ->
            val valueAnimator = animation as ValueAnimator
            val progress = valueAnimator.animatedValue as Float
            animatePreview(activeDots, connectedDots, progress)
        }
    }

    /**
     * Pattern dots grow from DOT_M to DOT_L while all other dots fade, as the 1 - progress alpha.
     * At progress 0.5 the pattern dots have radius 10 and the others alpha 0.5. The hide animator
     * plays the same mapping in reverse.
     */
    private fun animatePreview(
        activeDots: List<Int>,
        connectedDots: List<Int>,
        progress: Float
    ) {
        board.previewPattern?.alpha = progress
        for (dot in board.dotList) {
            if (activeDots.contains(dot.position) || connectedDots.contains(dot.position)) {
                // Each frame replaces the whole DrawData, so rings and alpha set earlier are
                // dropped.
                dot.drawData = Dot.DrawData(activeRadius = (DOT_M + (DOT_L - DOT_M) * progress))
            } else {
                dot.drawData = Dot.DrawData(activeRadius = DOT_S, activeAlpha = (1 - progress))
            }
        }
        triggerRefreshBoard()
    }

    /**
     * Does nothing when no connection list exists, so neither the animation nor the success event
     * happens.
     */
    private fun showSuccess() {
        board.currentPattern?.connectionList?.let {
            board.successPattern = Pattern(it, width = LINE_L)
            successValueAnimator.start()
        }
    }

    /**
     * The not-ready event goes out before the early returns, so it is emitted even when no failure
     * sequence follows.
     */
    private fun showFail() {
        onPuzzleReadyToInteractSubject.onNext(false)
        val puzzleLayout = puzzleLayout ?: return
        val currentPattern = board.currentPattern ?: return
        // The drawn connections are split, by checkConnections, into those found in the layout and
        // those not found. Layout connections that checkConnections does not find in the drawn
        // pattern are listed separately.
        val correctPattern = Pattern(puzzleLayout.connectionList.toMutableList(), width = LINE_L)
        val wrongCorrectList = mutableListOf<PuzzleLayout.Connection>()
        val wrongCurrentPattern = mutableListOf<PuzzleLayout.Connection>()
        val correctPart = mutableListOf<PuzzleLayout.Connection>()
        for (connection in currentPattern.connectionList) {
            if (correctPattern.checkConnections(connection, true)) {
                correctPart.add(connection)
            } else {
                wrongCurrentPattern.add(connection)
            }
        }
        for (connection in correctPattern.connectionList) {
            if (!currentPattern.checkConnections(connection, true)) {
                wrongCorrectList.add(connection)
            }
        }
        board.failPattern =
                FailPattern(correctPart, wrongCurrentPattern, wrongCorrectList, LINE_L)
        // Must be reset before start, because the repeat listener only increments and the end
        // listener expects exactly FAIL_REPEAT_COUNT.
        failRepeatCount = 0
        failValueAnimator.start()
    }

    /**
     * Clears all five pattern slots, including the drawn currentPattern, so no earlier stroke or
     * result stays visible behind the preview.
     */
    private fun clearPatterns() {
        board.failPattern = null
        board.tipPattern = null
        board.successPattern = null
        board.previewPattern = null
        board.currentPattern = null
    }

    /**
     * ValueAnimator.pause and resume have no effect on animators that are not running or not
     * paused, so calling these at any time is harmless.
     */
    fun pause() {
        failValueAnimator.pause()
        showFailValueAnimator.pause()
        hideFailValueAnimator.pause()
        successValueAnimator.pause()
        showPreviewValueAnimator.pause()
        hidePreviewValueAnimator.pause()
    }

    fun resume() {
        failValueAnimator.resume()
        showFailValueAnimator.resume()
        hideFailValueAnimator.resume()
        successValueAnimator.resume()
        showPreviewValueAnimator.resume()
        hidePreviewValueAnimator.resume()
    }

    /**
     * Builds two quadrilaterals along the diagonal from (right+startX, top) to (left+startX,
     * bottom), one on each side and the second shifted by 1 unit. Each is filled with a linear
     * gradient that starts at the board's middle shifted by startX and fades outward to a fully
     * transparent color. Both are 35% of the board's width and height wide.
     */
    private fun getShimmerList(animationProgress: Float): List<Shimmer> {
        val shimmerList = mutableListOf<Shimmer>()

        val shimmerWidthLimit = 35f / 100

        val left = board.backgroundBounds.left
        val right = board.backgroundBounds.right
        val top = board.backgroundBounds.top
        val bottom = board.backgroundBounds.bottom
        // The empty list avoids degenerate paths and the division by board.height in the gradient
        // end points.
        if (board.width == 0f || board.height == 0f) return shimmerList

        val shimmerWidth = board.width * shimmerWidthLimit
        val shimmerHeight = board.height * shimmerWidthLimit
        // The shimmer slides one board width per pass: progress 0 puts it one width to the left,
        // 0.5 on the board, and 1 one width to the right. With a width of 328, progress 0.25 gives
        // -164.
        val startX = (-1f + animationProgress * 2) * board.width
        val startColor = Color.parseColor("#d0ffffff")
        val endColor = Color.parseColor("#00000000")
        var shimmerPath = Path()

        shimmerPath.moveTo(right + startX, top.toFloat())
        shimmerPath.lineTo(right + startX, top + shimmerHeight)
        shimmerPath.lineTo(left + startX + shimmerWidth, bottom.toFloat())
        shimmerPath.lineTo(left + startX, bottom.toFloat())
        shimmerPath.lineTo(right + startX, top.toFloat())

        var shimmerPaint =
                Paint().apply {
                    flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    shader =
                            LinearGradient(
                                    startX + board.width / 2,
                                    board.height / 2f,
                                    startX + board.width / 2 + shimmerWidth / 2,
                                    board.height / 2 + board.width / board.height * shimmerWidth / 2,
                                    startColor,
                                    endColor,
                                    Shader.TileMode.CLAMP
                            )
                }
        shimmerList.add(Shimmer(shimmerPath, shimmerPaint))

        shimmerPath = Path()
        // The mirrored band's gradient runs the opposite way, up and to the left, so the pair
        // fades away from the shared diagonal.
        shimmerPath.moveTo(right + startX + 1, top.toFloat())
        shimmerPath.lineTo(right + startX + 1 - shimmerWidth, top.toFloat())
        shimmerPath.lineTo(left + startX + 1, bottom - shimmerHeight)
        shimmerPath.lineTo(left + startX + 1, bottom.toFloat())
        shimmerPath.lineTo(right + startX + 1, top.toFloat())

        shimmerPaint =
                Paint().apply {
                    flags = Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
                    shader =
                            LinearGradient(
                                    startX + board.width / 2 + 1,
                                    board.height / 2f,
                                    startX + board.width / 2 - shimmerWidth / 2 + 1,
                                    board.height / 2 - board.width / board.height * shimmerWidth / 2,
                                    startColor,
                                    endColor,
                                    Shader.TileMode.CLAMP
                            )
                }
        shimmerList.add(Shimmer(shimmerPath, shimmerPaint))

        return shimmerList
    }

    /**
     * Every state change in this class goes through here, so board emissions are always throttled.
     */
    private fun triggerRefreshBoard() {
        onBoardRefreshSubject.onNext(Unit)
    }

    /**
     * Runs on the throttle's scheduler thread and publishes the board held in the field at that
     * moment.
     */
    private fun refreshBoard() {
        boardSubject.onNext(board)
    }

    /**
     * Scales by DOT_L and clamps to [DOT_M, DOT_L]: 0.5 gives 8, 0.8 gives 9.6, 1.2 gives 12.
     */
    private fun calculateRadius(value: Float): Float {
        val result = (value) * DOT_L
        return when {
            result < DOT_M -> DOT_M
            result > DOT_L -> DOT_L
            else -> result
        }
    }

    /**
     * Sizes are in board units. FIELD_WIDTH equals the 280-unit dot span plus two 24-unit margins.
     * DOT_S and DOT_M are equal, so the minimum clamp matches the resting dot size.
     */
    companion object {
        private const val EXTRA_MOVES = 2
        /**
         * Counts repeats, not passes, so the blink sequence runs five passes.
         */
        private const val FAIL_REPEAT_COUNT = 4
        private const val FAIL_ANIM_DURATION = 500L
        private const val PREVIEW_ANIM_DURATION = 250L
        private const val PREVIEW_DURATION = 3000L
        private const val SUCCESS_ANIM_DURATION = 250L
        private const val FIELD_WIDTH = 328f
        private const val BOARD_PADDING = 16f
        private const val BG_RADIUS = 16f
        private const val LINE_M = 5f
        private const val LINE_L = 10f
        private const val DOT_S = 8f
        private const val DOT_M = 8f
        private const val DOT_L = 12f
        private const val DOT_SENSITIVITY_PADDING = 16f
        /**
         * Compared with remaining moves divided by the layout's moveCount; the EXTRA_MOVES are not
         * part of the divisor.
         */
        private const val MOVES_ALERT_LIMIT = 0.15f
    }
}
