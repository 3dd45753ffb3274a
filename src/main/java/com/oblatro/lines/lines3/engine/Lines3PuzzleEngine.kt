/*
 * Runs one dot-connecting puzzle, or its tutorial, for a view. It loads a puzzle by id, lays out a
 * grid of dots from the view size, turns touch events into drawn connections and judges them
 * against the puzzle's connections. All visual state lives in the Lines3DrawData held in `draw`,
 * which is replaced by a copy on each change; triggerUpdateDraw asks for a redraw that is
 * throttled and then published on drawObservable. Building the board needs both a puzzle id from
 * loadPuzzle and a nonzero height from setupConfig, and whichever of the two arrives second builds
 * it. Play then moves through preview, input, success or fail, and restart, driven by
 * AnimationManager callbacks, while the public observables report moves, timers, tutorial steps
 * and outcomes.
 */
package com.oblatro.lines.lines3.engine

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.Handler
import android.view.MotionEvent
import com.oblatro.lines.AnimationManager
import com.oblatro.lines.lines3.Lines3PuzzleSubject
import com.oblatro.lines.lines3.engine.puzzle.Lines3LayoutParams
import com.oblatro.lines.lines3.engine.puzzle.Lines3PaintManager
import com.oblatro.lines.lines3.engine.puzzle.Lines3ViewOptions
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3Dot
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DotDrawData
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DotState
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3DrawData
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3FailPattern
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3Line
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3Pattern
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3PulseDot
import com.oblatro.lines.lines3.engine.puzzle.model.Lines3TutorialPattern
import com.oblatro.lines.lines3.level.LevelColorScheme
import com.oblatro.lines.lines3.level.Lines3LevelProvider
import com.oblatro.lines.lines3.puzzleselector.Lines3Puzzle
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.sqrt

/**
 * Injected engine: puzzleLoader gives a puzzle's grid size, connections and move budget by id, and
 * levelsProvider gives the level list, which is used only to find the puzzle's position.
 */
class Lines3PuzzleEngine @Inject constructor(
    private val puzzleLoader: Lines3PuzzleLoader,
    private val levelsProvider: Lines3LevelProvider
) {
    /**
     * -1 means no puzzle yet. loadPuzzleAndSetup returns at once for it, so a setupConfig call
     * before loadPuzzle builds nothing.
     */
    private var puzzleId: Long = -1
    /**
     * Index of puzzleId in the flattened id list of all levels, or -1 from indexOfFirst when the
     * id is in no level; it is copied into draw for the view.
     */
    private var puzzlePosition = 0
    private var puzzle: Lines3Puzzle? = null
    /**
     * Moves left. It starts at the puzzle's budget plus EXTRA_MOVES, drops by one per connection
     * in onMoveGame, and a value below zero triggers a fail.
     */
    private var movesCount: Int = 0
    /**
     * Each unit adds 1000 ms to the preview duration in loadPuzzleAndSetup; it plays no part in
     * movesCount.
     */
    private var extraMoves: Int = 0
    /**
     * Counts failed tutorial attempts; the third fail replays the tutorial from step 0 and sets
     * this back to zero.
     */
    private var tutorialFails = 0
    /**
     * Keeps the afterSuccess flag from a loadPuzzle call that came before layout, until
     * setupConfig uses it and clears it.
     */
    private var pendingAfterSuccess = false
    /**
     * Read from config on every access, so it follows the latest config; zero means the view has
     * no size yet and board setup is deferred.
     */
    private val height: Float get() = config.height.toFloat()
    /**
     * Carries the delayed switch from tutorial to game in showSuccess; cancelAnimations removes
     * all of its pending callbacks.
     */
    private val handler: Handler by lazy { MainHandlerProvider() }

    // ---------------------------------- Animation ----------------------------------
    private val moveAnimationManager by lazy { MoveAnimationManagerProvider() }
    /**
     * Grow animation for the preview dots; showPreview sets its end callback on each call.
     */
    private val previewAnimationManagerShow by lazy { ShowPreviewAnimationManagerProvider() }
    /**
     * Counts from 1 down to 0 to shrink the preview back to the static dot size. displayPreview
     * applies its setup on each use because skipPreview installs a different setup on this same
     * manager.
     */
    private val previewAnimationManagerHide by lazy { AnimationManager(1f, 0f).setup(HidePreviewAnimationSetup).onAnimationEnd(HidePreviewCompletion(this)) }
    /**
     * Fail highlight loop; showFail starts it together with the fade-out manager below.
     */
    private val failAnimationManager by lazy { FailAnimationManagerProvider() }
    private val failAnimationManagerHide by lazy { HideFailAnimationManagerProvider() }
    private val successAnimationManager by lazy { SuccessAnimationFactory() }
    /**
     * showTip starts the tip show and hide managers together, and the end of the hide one restores
     * input.
     */
    private val tipAnimationManager by lazy { TipAnimationFactory() }
    private val tipAnimationManagerHide by lazy { TipHideAnimationFactory() }
    /**
     * Repeating pulse on tutorial dots; it is cancelled on finger up and before each new pulse
     * starts.
     */
    private val pulseAnimationManager by lazy { PulseAnimationManagerProvider() }

    // ---------------------------------- Paint ----------------------------------
    internal var draw: Lines3DrawData = Lines3DrawData.getDefaultDrawData()
    /**
     * Set by setupConfig. Its width and height drive every coordinate, and its tutorial and demo
     * flags choose the flow in loadPuzzleAndSetup.
     */
    private var config = Lines3LayoutParams(false)

    // ---------------------------------- Tutorial ----------------------------------
    private var tutorialStep = -1
    /**
     * Dot positions of the tutorial shape as a closed loop 1-3-6-7-8-5-1. Step 0 animates its six
     * edges in order, and step 1 succeeds once the player has drawn six lines.
     */
    private val tutorialConnections = mutableListOf(1 to 3, 3 to 6, 6 to 7, 7 to 8, 8 to 5, 5 to 1)
    /**
     * Kept so that step 1 can cancel the looping step 0 demonstration.
     */
    private var step1AnimationManager: AnimationManager? = null

    /**
     * Gates onPuzzleMotionEvent. It is cleared on finger up and by preview, fail and tip, and set
     * again by restart, onFingerUpSkip and the end of the fail and tip animations.
     */
    internal var isEnabled = true

    // ---------------------------------- Observables ----------------------------------
    val drawObservable: Observable<Lines3DrawData>
        get() = drawSubject

    /**
     * BehaviorSubject, so a new subscriber gets the latest draw at once. Every subject here is
     * serialized, so onNext can come from touch handling, animation callbacks and the Rx throttle
     * thread without overlapping.
     */
    private val drawSubject = BehaviorSubject.create<Lines3DrawData>().toSerialized()
    private val onDrawRefreshSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject = PublishSubject.create<Int>().toSerialized()
    private val onTutorialStepSubject = PublishSubject.create<Int>().toSerialized()
    internal val onTutorialStep1ShownSubject = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Emits (countdown duration in ms, preview animation duration in ms) when a countdown should
     * start.
     */
    private val onStartTimerSubject = PublishSubject.create<Pair<Long, Long>>().toSerialized()
    private val onShowTimerSubject = PublishSubject.create<Unit>().toSerialized()
    private val onEndCountdownSubject = PublishSubject.create<Unit>().toSerialized()
    /**
     * Emits (moves left, alert). alert is true once fewer than MOVES_ALERT_LIMIT of the puzzle's
     * own budget remains.
     */
    private val onMovesCountSubject = PublishSubject.create<Pair<Int, Boolean>>().toSerialized()
    private val onInputDisabledSubject = PublishSubject.create<Boolean>().toSerialized()

    val onPuzzleSuccessObservable: Observable<Int>
        get() = onPuzzleSuccessSubject
    val onTutorialStepObservable: Observable<Int>
        get() = onTutorialStepSubject
    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject
    val onStartTimerObservable: Observable<Pair<Long, Long>>
        get() = onStartTimerSubject
    val onShowTimerObservable: Observable<Unit>
        get() = onShowTimerSubject
    val onMovesCountObservable: Observable<Pair<Int, Boolean>>
        get() = onMovesCountSubject
    val onEndCountdownObservable: Observable<Unit>
        get() = onEndCountdownSubject
    val onTutorialStep1ShownObservable: Observable<Unit>
        get() = onTutorialStep1ShownSubject
    val onInputDisabledObservable: Observable<Boolean>
        get() = onInputDisabledSubject

    /**
     * Holds the init subscription that turns many refresh requests into at most one draw emission
     * per 8 ms window (16 / 2). throttleLast runs its subscriber after the window, and that
     * subscriber reads `draw` then, so the newest copy is always the one sent.
     */
    private var monitorRefreshDrawDisposable: Disposable? = null

    // ---------------------------------- Init ----------------------------------
    init {
        // Throttle draw refresh
        monitorRefreshDrawDisposable = onDrawRefreshSubject
            .throttleLast(16 / 2L, TimeUnit.MILLISECONDS)
            .subscribe { updateDraw(draw) }
    }

    // ---------------------------------- Set & Load data ----------------------------------
    @Synchronized
    fun loadPuzzle(data: Lines3PuzzleSubject) { // Load puzzle data
        // Stored before the same-puzzle check, so even a repeat load of the current puzzle updates
        // the preview time that a later setupConfig will use.
        extraMoves = data.extraMoves
        // Check if is the same puzzle
        if (puzzleId == data.puzzleId && height != 0f) return
        // Store the puzzle id
        puzzleId = data.puzzleId
        // Store position
        // Blocks the calling thread until the level list emits.
        val levelList = levelsProvider.getLevelListObservable().blockingFirst()
        // Flattens the ids that PuzzleIdListSelector yields for each level, in level order, so the
        // position counts across all levels and not within a single level.
        val ids = levelList.asSequence().flatMap { level -> PuzzleIdListSelector(level) }.toList()
        puzzlePosition = ids.indexOfFirst { it == puzzleId }
        // Without a height the board cannot be laid out, so only the afterSuccess flag is kept;
        // setupConfig later builds the puzzle with it.
        if (height == 0f) {
            pendingAfterSuccess = data.afterSuccess
            return
        }
        // Load puzzle and setup view
        loadPuzzleAndSetup(puzzleId = puzzleId, afterSuccess = data.afterSuccess, extraMoves = data.extraMoves)
    }

    /**
     * Builds the board for a puzzle: load its data, reset moves, lay out the dots, then start
     * either the timed preview or the tutorial. A null extraMoves keeps the stored value, which is
     * how setupConfig reuses what loadPuzzle saved.
     */
    private fun loadPuzzleAndSetup(puzzleId: Long, afterSuccess: Boolean = false, extraMoves: Int? = null) {
        if (puzzleId == -1L) return
        if (extraMoves != null) this.extraMoves = extraMoves

        // Load puzzle data
        val data = puzzleLoader.loadPuzzle(puzzleId)
        // Stored before the height check, so getMovesCount and checkPattern can use it while
        // layout is still pending.
        this.puzzle = data
        this.movesCount = getMovesCount()

        // Notify the moves count
        onMovesCountSubject.onNext(movesCount to false)

        // Setting the view if the height was correctly initiated
        if (height == 0f) return
        draw = draw.copy(puzzlePosition = puzzlePosition, puzzleId = puzzleId)
        // gridSize.first is passed as the column count and gridSize.second as the row count.
        setupView(data.gridSize.first, data.gridSize.second)

        // If it is not tutorial, show preview, otherwise setup tutorial
        if (config.isTutorial.not()) {
            // Example: extraMoves 2 gives 3500 + 2 * 1000 = 5500 ms. That is the duration passed
            // to showPreview and also the first value sent to the timer, with 250 as the second.
            val previewDuration = PREVIEW_DURATION + this.extraMoves * 1000L
            showPreview(Lines3Pattern(data.connections), previewDuration, afterSuccess)
            onStartTimerSubject.onNext(previewDuration to PREVIEW_ANIM_DURATION)
        } else {
            // Demo tutorials switch to the demo color scheme before the first step is drawn.
            if (config.isDemo) setupColorScheme(LevelColorScheme.getDemo())
            nextTutorialStep()
        }
    }

    // Next tutorial step animations and changes
    fun nextTutorialStep() {
        // Steps count up from -1. Step 0 plays the demonstration loop, step 1 hands input to the
        // player, and step 2 shows success; any other value only emits the step number.
        tutorialStep++
        onTutorialStepSubject.onNext(tutorialStep)
        when (tutorialStep) {
            0 -> {
                // The animation runs from 0 to 6, one unit per tutorial edge.
                val amount = tutorialConnections.size
                val dots = draw.dots
                // Only dots that appear in some tutorial edge stay enabled, and onDownTutorial and
                // onMoveTutorial ignore all other dots.
                dots.forEach { dot ->
                    dot.isEnabled = tutorialConnections.map { it.first }.contains(dot.position) ||
                            tutorialConnections.map { it.second }.contains(dot.position)
                }
                // Setup tutorial step
                var tutorialPattern = Lines3TutorialPattern(dots = dots, step = tutorialStep)
                draw = draw.copy(tutorialPattern = tutorialPattern)
                triggerUpdateDraw()
                // Setup animation
                step1AnimationManager = AnimationManager(0f, amount.toFloat())
                    .setup(TutorialStepAnimationSetup(700, 500, amount))
                // On each repeat, the captured tutorialPattern is rebuilt from the dots alone,
                // which drops the lines of the previous loop, and listeners hear that the
                // demonstration has been shown once.
                step1AnimationManager
                    ?.onAnimationRepeat({ tutorialPattern = Lines3TutorialPattern(dots = dots); onTutorialStep1ShownSubject.onNext(Unit) })
                    ?.animate { tutorialAnimationUpdate ->
                        val step = tutorialAnimationUpdate.toInt()
                        // Worked value: 2.5 gives step 2 and progress 0.5, so edges 1-3 and 3-6
                        // are complete and a line runs halfway from dot 6 toward dot 7.
                        val progress = tutorialAnimationUpdate % 1
                        val lines = tutorialConnections.subList(0, step)
                        // At the end value 6 every edge is complete and no partial line is drawn.
                        val line = if (step < tutorialConnections.size) {
                            val connection = tutorialConnections[step]
                            val start = draw.getDot(connection.first)
                            val startCenterX = start.center.first
                            val startCenterY = start.center.second
                            val endCenterX = draw.getDot(connection.second).center.first
                            val endCenterY = draw.getDot(connection.second).center.second
                            val x = startCenterX + (endCenterX - startCenterX) * progress
                            val y = startCenterY + (endCenterY - startCenterY) * progress
                            Lines3Line(start, startCenterX, startCenterY, x, y)
                        } else null
                        tutorialPattern = tutorialPattern.copy(completedLines = lines, progressLine = line, progress = progress)
                        draw = draw.copy(tutorialPattern = tutorialPattern)
                        triggerUpdateDraw()
                    }
            }
            // Stops the demonstration and clears its lines, so only the player's drawing will
            // show; the pattern's step becomes 1, which turns on tutorial touch handling.
            1 -> {
                step1AnimationManager?.cancel()
                draw = draw.copy(tutorialPattern = draw.tutorialPattern?.copy(completedLines = mutableListOf(), progressLine = null, step = tutorialStep))
                triggerUpdateDraw()
            }
            // Reached from onUpTutorial once six lines are drawn; showSuccess then leaves tutorial
            // mode after 3 s.
            2 -> {
                showSuccess()
                onPuzzleSuccessSubject.onNext(movesCount)
            }
        }
    }

    // ---------------------------------- View ----------------------------------
    fun setupConfig(config: Lines3LayoutParams) {
        // Builds any pending puzzle now that the size is known, or returns at once if loadPuzzle
        // has not set an id yet.
        this.config = config
        loadPuzzleAndSetup(puzzleId, pendingAfterSuccess)
        pendingAfterSuccess = false
    }

    /**
     * Only the scheme inside paint changes. setupView reads it back from draw.paint, so a scheme
     * set before layout survives the rebuild.
     */
    fun setupColorScheme(colorScheme: LevelColorScheme) {
        draw = draw.copy(paint = draw.paint.copy(colorScheme = colorScheme))
        triggerUpdateDraw()
    }

    /**
     * Derives every size as a fraction of view height and stores it in draw.values before any dot
     * is created, because initDots and the coordinate helpers read those values.
     */
    private fun setupView(columnsAmount: Int, rowsAmount: Int) { // Setup view
        // Clear all
        clearView()
        // Store grid size
        val viewOptions = Lines3ViewOptions(columnsAmount = columnsAmount, linesAmount = rowsAmount, colorsScheme = draw.paint.colorScheme)
        // Setup dot options
        val dotPaddingPercent = viewOptions.dotPaddingPercent
        val boardPaddingPercent = viewOptions.boardPaddingPercent
        val dotRadiusPercent = viewOptions.radiusOptions.static
        // Gap between neighbouring dots as a fraction of height: what is left after padding and
        // dot diameters on both sides, split over rows - 1 gaps. Example with dot padding 0.05,
        // board padding 0.05, radius 0.05 and 3 rows: (1 - (0.05 + 0.05 + 0.15) * 2) / 2 = 0.25.
        val spacePercent = (1 - (dotPaddingPercent + boardPaddingPercent + rowsAmount * dotRadiusPercent) * 2f) / (rowsAmount - 1)
        val space = spacePercent * height
        val radiusOptions = viewOptions.radiusOptions.getRealOptions(height)
        val colors = Lines3PaintManager(
            viewOptions.colorsScheme,
            radiusOptions.static
        )

        draw.values.spacePercent = spacePercent
        draw.values.space = space

        // Touch reach around a dot, scaled from its static radius.
        draw.values.offsetDistance = radiusOptions.static * viewOptions.selectionOffsetPercent

        // Adjust size to ratio
        val extraTotalSpace = 1f - (rowsAmount - columnsAmount) * (dotRadiusPercent * 2 + spacePercent)
        val extraPercent = 1f - extraTotalSpace
        draw.values.extraPaddingPercent = (((config.width.toFloat() / config.height) - 1f) / 2f) + (extraPercent / 2f)

        // Store draw options
        draw = draw.copy(dotsRadius = radiusOptions, viewOptions = viewOptions, paint = colors)
        // Setup dots
        initDots()
        // Setup background drawing location
        val left = boardPaddingPercent * height + (draw.values.extraPaddingPercent * height)
        val top = boardPaddingPercent * height

        draw = draw.copy(bg = Lines3DrawData.BackgroundPosition(
            left = left,
            top = top,
            right = config.width - left,
            bottom = config.height - boardPaddingPercent * height
        ))
        triggerUpdateDraw()
    }

    /**
     * Creates the dots in index order, so each dot's position equals its index in the list.
     */
    private fun initDots() { // Init the dots
        repeat(draw.dotsAmount) { index ->
            var row = 0
            var column = 0
            if (index != 0) {
                // `column` holds the grid row number and drives Y, while `row` holds the place
                // within that row and drives X. Example: 3 columns and index 5 give column 1 and
                // row 2.
                column = index / draw.viewOptions.columnsAmount
                row = index - (draw.viewOptions.columnsAmount * column)
            }

            val x = getCoordinateX(row)
            val y = getCoordinateY(column)
            val center = x to y
            val drawData = Lines3DotDrawData(figureRadius = draw.dotsRadius.static, radius = null, mainPaint = draw.paint.getMain(), figurePaint = draw.paint.getFigure())
            draw.dots.add(Lines3Dot(index, row, column, center, drawData = drawData))
        }
    }

    fun onCountdownEnd() = onEndCountdownSubject.onNext(Unit)
    /**
     * Same spacing as Y, shifted right by the centering offset.
     */
    private fun getCoordinateX(position: Int) = getCoordinateY(position) + (draw.values.extraPaddingPercent * height)
    /**
     * Center of the n-th dot along an axis: padding, then n pitches of diameter plus gap, then one
     * radius, all times height. Example with the numbers above: (0.05 + 0.05 + 0.35 * 1 + 0.05) *
     * height = 0.5 * height, the middle of three dots.
     */
    private fun getCoordinateY(position: Int) = (draw.viewOptions.boardPaddingPercent + draw.viewOptions.dotPaddingPercent + (draw.values.spacePercent + 2 * draw.viewOptions.radiusOptions.static) * position + draw.viewOptions.radiusOptions.static) * height

    // ---------------------------------- User input ----------------------------------
    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        // Synchronized on the engine, as loadPuzzle is. Any other action, such as cancel, skips
        // the dispatch but still refreshes dot draw data and the draw.
        if (isEnabled.not()) return
        // Update values and draw data
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onDown(event)
            MotionEvent.ACTION_UP -> onUp()
            MotionEvent.ACTION_MOVE -> onMove(event)
        }
        // Dot sizes are recomputed after every event from the states and finger distances that the
        // handlers just set.
        updateDotsDrawData()
        triggerUpdateDraw()
    }

    private fun onDown(event: MotionEvent) {
        // Check if the event had a start dot
        val eventDot = draw.getDotForEvent(event, draw.values.offsetDistance) ?: return

        // Check if it is a tutorial
        if (draw.tutorialPattern != null) onDownTutorial(eventDot)
        else onDownGame(eventDot)

        // Create line out of start dot
        val line = Lines3Line(eventDot, eventDot.center.first, eventDot.center.second, eventDot.center.first, eventDot.center.second)
        // The line is set even when onDownTutorial returned early; onMoveTutorial draws only at
        // step 1.
        draw = draw.copy(line = line)

        // Update pressed dot distance from finger
        draw.updateDotsDistanceToFinger(event)
    }

    /**
     * Reacts only in the player step and only for dots on the tutorial shape: dots within reach
     * get focus and the expected next dots start pulsing.
     */
    private fun onDownTutorial(eventDot: Lines3Dot) {
        if (draw.tutorialPattern?.step != 1) return
        if (eventDot.isEnabled.not()) return
        draw.dots.forEach { dot -> dot.state = if (eventDot.checkDotsAreClose(dot)) Lines3DotState.FOCUS else Lines3DotState.INACTIVE }
        startPulseForDot(eventDot)
    }

    /**
     * Dots within reach of the touched dot (checkDotsAreClose) get FOCUS as candidates for the
     * next connection, and every other dot goes INACTIVE.
     */
    private fun onDownGame(eventDot: Lines3Dot) {
        // Update dots focus state depending on event position
        draw.dots.forEach { dot -> dot.state = if (eventDot.checkDotsAreClose(dot)) Lines3DotState.FOCUS else Lines3DotState.INACTIVE }
    }

    private fun onUp() {
        // Clear the line if exist
        isEnabled = false
        draw = draw.copy(line = null)
        // Check if it is tutorial
        if (draw.tutorialPattern != null) onUpTutorial()
        else onUpGame()
    }

    /**
     * Success here depends only on the number of drawn lines matching the six tutorial edges.
     */
    private fun onUpTutorial() {
        // Cancel pulse animation
        pulseAnimationManager.cancel()
        // Get created pattern
        val currentPattern = draw.currentPattern?.lines ?: emptyList()
        // If empty, reset dot states and clear current pattern
        if (currentPattern.isEmpty()) {
            draw.resetDots()
            draw = draw.copy(tutorialPattern = draw.tutorialPattern?.copy(pulse = emptyList()))
            isEnabled = true
        }
        // If the amount of lines are correct, go to the next step
        else if (currentPattern.size == tutorialConnections.size) nextTutorialStep()
        else {
            tutorialFails++
            // Show fail pattern
            showFail()
        }
    }

    /**
     * Order matters: a correct pattern wins first, then any nonempty wrong pattern fails, and an
     * empty drawing such as a tap only restarts.
     */
    private fun onUpGame() {
        // Get created pattern
        val currentPattern = draw.currentPattern?.lines ?: emptyList()
        // If correct, end game and show success preview
        if (checkPattern(currentPattern)) {
            showSuccess()
            onPuzzleSuccessSubject.onNext(movesCount)
        }
        // If not correct, show fail pattern
        else if (currentPattern.isNotEmpty()) showFail()
        // If empty, reset dot states and clear current pattern
        else restart()
    }

    /**
     * Compares the two as sets of undirected edges. Each puzzle edge must appear in the drawing in
     * either direction, and each drawn edge must appear in the puzzle in either direction.
     * Example: puzzle [(3,1)] matches drawing [(1,3)], and a repeated edge in the drawing does not
     * fail it.
     */
    private fun checkPattern(currentPattern: List<Pair<Int, Int>>): Boolean {
        val puzzlePattern = puzzle?.connections ?: emptyList()
        val modifiedPuzzle = puzzlePattern.map { minOf(it.first, it.second) to maxOf(it.first, it.second) }
        val allMatches = modifiedPuzzle.all { puzzleKnot ->
            currentPattern.contains(puzzleKnot) || currentPattern.contains(puzzleKnot.second to puzzleKnot.first)
        } && currentPattern.all { patternKnot ->
            puzzlePattern.contains(patternKnot) || puzzlePattern.contains(patternKnot.second to patternKnot.first)
        }
        return allMatches
    }

    private fun onMove(event: MotionEvent) {
        if (draw.tutorialPattern != null) onMoveTutorial(event)
        else onMoveGame(event)
    }

    /**
     * Only step 1 takes moves; every other step ignores them.
     */
    private fun onMoveTutorial(event: MotionEvent) {
        // Check if there is a tutorial
        val tutorialPattern = draw.tutorialPattern ?: return
        when (tutorialPattern.step) {
            1 -> {
                // Check if the line was initiated
                val line = draw.line ?: return
                // Check if the event had a dot
                val eventDot = draw.getDotForEvent(event, draw.values.offsetDistance)
                // Check if the event dot is close to the start dot, and check if it is enabled
                if (eventDot != null && eventDot.checkDotsAreClose(line.start) && eventDot.isEnabled) {
                    // Check if the line is between two different dots
                    if (line.start != eventDot) {
                        // Get states before move
                        val preStates = draw.dots.map { it.state }
                        // Set states for animation
                        moveAnimationManager.setStates(preStates)
                        // Animate drawing of the line and update connect options
                        moveAnimationManager.animateMove(TutorialMoveAnimationListener(this))
                        // Update the dots connections
                        draw.updateConnections(line.start.position, eventDot.position)
                        // Start new pulse for end dot
                        if (draw.tutorialPattern?.pulse?.map { it.dot }?.contains(eventDot) == true) {
                            // The pulse restarts only when the finger reaches a dot that was
                            // pulsing, so it moves on to the next expected neighbours.
                            draw = draw.copy(tutorialPattern = draw.tutorialPattern?.copy(pulse = emptyList()))
                            pulseAnimationManager.cancel()
                            startPulseForDot(eventDot)
                        }
                    }
                    // Update the dot states
                    draw.dots.forEach { dot ->
                        dot.state =
                            when {
                                // After a move, the dots around the finger's dot become the new
                                // candidates, and the dot itself shows PRESSED.
                                dot.checkDotsAreClose(eventDot) -> if (dot.checkSameDot(eventDot)) Lines3DotState.PRESSED else Lines3DotState.FOCUS
                                draw.checkDotConnected(dot) -> Lines3DotState.CONNECTED
                                else -> Lines3DotState.INACTIVE
                            }
                    }
                    // Update the line state
                    val updatedLine = if (eventDot.checkSameDot(line.start))
                        // If the dot is the start dot, the line follows the finger. If it is a new
                        // dot, a fresh zero-length line starts there, so the next connection
                        // leaves from it.
                        Lines3Line(line.start, line.x1, line.y1, event.x, event.y)
                    else Lines3Line(eventDot, eventDot.center.first, eventDot.center.second, eventDot.center.first, eventDot.center.second)
                    draw = draw.copy(line = updatedLine)
                }
                // If it is not close to the start dot or it is not enabled, just update the line end
                else draw = draw.copy(line = Lines3Line(line.start, line.x1, line.y1, event.x, event.y))
                // Update dots distance from finger
                draw.updateDotsDistanceToFinger(event)
            }
        }
    }

    /**
     * Pulses the tutorial neighbours of a dot that no drawn line touches yet. Example: touching
     * dot 3 with nothing drawn pulses dots 1 and 6, and after 1-3 is drawn it pulses only 6.
     */
    private fun startPulseForDot(dotAfter: Lines3Dot) {
        val eventPosition = dotAfter.position
        val currentPattern = draw.currentPattern?.lines ?: emptyList()
        val renderedPositions = mutableListOf<Int>().also {
            it.addAll(currentPattern.map { pair -> pair.first })
            it.addAll(currentPattern.map { pair -> pair.second })
        }
        // Neighbours are read from tutorialConnections in both directions. With five of the six
        // lines drawn, the start of the first drawn line is also pulsed so the loop can be closed;
        // the list is non-empty then, so first() has a value.
        val dotsToPulse = tutorialConnections
            .filter { (it.first == eventPosition || it.second == eventPosition) }
            // Skip dots that are already connected
            .filter { (renderedPositions.contains(if (it.first == eventPosition) it.second else it.first)).not() }
            .map { Lines3PulseDot(0f, 0f, draw.getDot(if (it.first == eventPosition) it.second else it.first)) }.toMutableList()

        // When only one connection is left, also pulse the starting point
        if (currentPattern.size == tutorialConnections.size - 1) dotsToPulse.add(Lines3PulseDot(0f, 0f, draw.getDot(currentPattern.first().first)))

        val tutorialPattern = draw.tutorialPattern?.copy(pulse = dotsToPulse)
        draw = draw.copy(tutorialPattern = tutorialPattern)
        val dotRadius = draw.dotsRadius.static
        // Recurrent pulse
        pulseAnimationManager.animate(listener = PulseDotUpdate(dotsToPulse, this, dotRadius, 0.4f))
    }

    /**
     * Game version of onMoveTutorial, without the enabled-dot check or pulses, and with move
     * counting.
     */
    private fun onMoveGame(event: MotionEvent) {
        // Check if the line was initiated
        val line = draw.line ?: return
        var isConnection = false
        // Check if the event had a dot
        val eventDot = draw.getDotForEvent(event, draw.values.offsetDistance)
        // Check if the event dot is close to the start dot
        if (eventDot != null && eventDot.checkDotsAreClose(line.start)) {
            // Check if the line is between two different dots
            if (line.start != eventDot) {
                // Marks that a move was spent, so the count is reported, or a fail raised, after
                // the line update below.
                isConnection = true
                // Get states before move
                val preStates = draw.dots.map { it.state }
                // Set states for animation
                moveAnimationManager.setStates(preStates)
                // Animate drawing of the line and update connect options
                moveAnimationManager.animateMove(GameMoveAnimationListener(this))
                // Update the dots connections
                draw.updateConnections(line.start.position, eventDot.position)
                // Decrement moves counter
                movesCount--
            }
            // Update the dot states
            draw.dots.forEach { dot ->
                dot.state =
                    when {
                        // A connected dot keeps CONNECTED only outside the new focus ring; a
                        // connected neighbour of the finger's dot shows FOCUS again.
                        dot.checkDotsAreClose(eventDot) -> if (dot.checkSameDot(eventDot)) Lines3DotState.PRESSED else Lines3DotState.FOCUS
                        draw.checkDotConnected(dot) -> Lines3DotState.CONNECTED
                        else -> Lines3DotState.INACTIVE
                    }
            }
            // Update the line state
            val line1 = if (eventDot.checkSameDot(line.start)) Lines3Line(line.start, line.x1, line.y1, event.x, event.y)
            else Lines3Line(eventDot, eventDot.center.first, eventDot.center.second, eventDot.center.first, eventDot.center.second)
            draw = draw.copy(line = line1)
        }
        // If it is not close to the start dot, just update the line end
        else draw = draw.copy(line = Lines3Line(line.start, line.x1, line.y1, event.x, event.y))
        // Update dots distance from finger
        draw.updateDotsDistanceToFinger(event)
        // Show game moves count and alert
        if (isConnection) {
            // Budget used up. With a puzzle budget of 10 the count starts at 12, and the 13th
            // connection makes it -1 and fails.
            if (movesCount < 0) showFail()
            else puzzle?.let {
                // Alerts when under 20% of the puzzle's own budget remains. Example: budget 10
                // alerts at 1 or 0 moves left (0.1, 0.0) but not at 2, since 0.2 is not below 0.2.
                val alert = movesCount / it.movesCount.toFloat() < MOVES_ALERT_LIMIT
                onMovesCountSubject.onNext(movesCount to alert)
            }
        }
    }

    /**
     * Maps each dot's state to its sizes; PRESSED and FOCUS also depend on distance to the finger,
     * which updateDotsDistanceToFinger sets.
     */
    @Synchronized
    private fun updateDotsDrawData() {
        draw.dots.forEach { dot -> // Update the view info
            dot.drawData = when (dot.state) {
                Lines3DotState.STATIC -> Lines3DotDrawData(
                    figureRadius = draw.dotsRadius.static,
                    radius = null,
                    mainPaint = draw.paint.getMain(),
                    figurePaint = draw.paint.getFigure()
                )
                Lines3DotState.PRESSED -> {
                    val dotDistance = dot.distanceToFinger
                    // The outer ring grows with finger distance. At distance 0 the percent is 0.3,
                    // and each further gap length adds 1.0 before calculateRadiusForPressed clamps
                    // it.
                    val percent = 0.3f + dotDistance / draw.values.space
                    Lines3DotDrawData(
                        figureRadius = draw.dotsRadius.pressedIn,
                        radius = calculateRadiusForPressed(percent),
                        mainPaint = draw.paint.getMain(),
                        figurePaint = draw.paint.getFigure()
                    )
                }
                Lines3DotState.FOCUS -> {
                    val dotDistance = dot.distanceToFinger
                    // The threshold is two outer focus radii plus one gap, or plus the gap times
                    // sqrt(2) when the dot is diagonal to the line start.
                    val min = draw.dotsRadius.focusOut * 2 + (if (dot.isDiagonal(draw.line?.start)) draw.values.space * sqrt(2f) else draw.values.space)
                    val dotDistanceAdjusted = dotDistance - min
                    // Negative when the finger is nearer than the threshold. Example: a distance
                    // of half the threshold gives -0.5, so the ring is sized for 0.8, that is 0.8
                    // * focusOut within the clamp; at or beyond the threshold it stays at
                    // focusOut.
                    val percent = dotDistanceAdjusted / min
                    val focusRadius = if (percent < 0) {
                        val pressedRadius = calculateRadiusForPressed(percent + 1 + 0.3f)
                        pressedRadius
                    } else draw.dotsRadius.focusOut
                    Lines3DotDrawData(
                        figureRadius = draw.dotsRadius.focusIn,
                        radius = focusRadius,
                        mainPaint = draw.paint.getMain(),
                        figurePaint = draw.paint.getFigure()
                    )
                }
                Lines3DotState.INACTIVE -> Lines3DotDrawData(
                    figureRadius = null,
                    radius = draw.dotsRadius.inactive,
                    mainPaint = draw.paint.getMain(),
                    figurePaint = draw.paint.getFigure()
                )
                Lines3DotState.CONNECTED -> Lines3DotDrawData(
                    figureRadius = draw.dotsRadius.connected,
                    radius = null,
                    mainPaint = draw.paint.getMain(),
                    figurePaint = draw.paint.getFigure()
                )
            }
        }
    }

    /**
     * Scales focusOut by percent and clamps the result to [pressedOut, focusOut], testing the
     * lower bound first.
     */
    private fun calculateRadiusForPressed(percent: Float): Float {
        var radius = draw.dotsRadius.focusOut * percent
        if (radius < draw.dotsRadius.pressedOut) radius = draw.dotsRadius.pressedOut
        else if (radius > draw.dotsRadius.focusOut) radius = draw.dotsRadius.focusOut
        return radius
    }

    // ---------------------------------- Draw data ----------------------------------
    internal fun onMoveAnimationUpdate(newValue: Float, preStates: List<Lines3DotState>) {
        // Compares each dot's state before the move with its current state. Only the four focus
        // transitions animate, and each reverse transition plays the forward curve backwards
        // through 1 - newValue.
        preStates.indices.forEach { position ->
            val dot = draw.getDot(position)
            val preState = preStates[position]
            val newState = dot.state
            // A dot focused and being made inactive
            if (preState == Lines3DotState.FOCUS && newState == Lines3DotState.INACTIVE) focusInactiveAnimation(dot, newValue)
            // A dot inactive and being made focused
            if (preState == Lines3DotState.INACTIVE && newState == Lines3DotState.FOCUS) focusInactiveAnimation(dot, 1 - newValue)
            // A dot focused and being connected
            if (preState == Lines3DotState.FOCUS && newState == Lines3DotState.CONNECTED) focusConnectedAnimation(dot, newValue)
            // A dot connected and being focused
            if (preState == Lines3DotState.CONNECTED && newState == Lines3DotState.FOCUS) focusConnectedAnimation(dot, 1 - newValue)
        }
    }

    /**
     * Value 0 is the full focus look (figure focusIn, ring focusOut) and 1 the inactive look (no
     * figure, ring inactive), with linear steps between. Example: 0.5 gives a figure of focusIn /
     * 2 and a ring halfway between inactive and focusOut.
     */
    private fun focusInactiveAnimation(dotAfter: Lines3Dot, value: Float) {
        val newFigureRadius = (1f - value) * draw.dotsRadius.focusIn
        val newDotRadius = (1f - value) * (draw.dotsRadius.focusOut - draw.dotsRadius.inactive) + draw.dotsRadius.inactive
        dotAfter.drawData = Lines3DotDrawData(
            figureRadius = newFigureRadius,
            radius = newDotRadius,
            mainPaint = draw.paint.getMain(),
            figurePaint = draw.paint.getFigure()
        )
    }

    /**
     * The ring stays at focusOut while the inner figure grows with value up to focusOut, never
     * drawn smaller than focusIn.
     */
    private fun focusConnectedAnimation(dotAfter: Lines3Dot, value: Float) {
        val newDotRadius =  draw.dotsRadius.focusOut
        // Dot figure
        val newFigureRadius = value * newDotRadius
        val newFigureRadiusAdjusted = if (newFigureRadius < draw.dotsRadius.focusIn) draw.dotsRadius.focusIn else newFigureRadius
        dotAfter.drawData = Lines3DotDrawData(
            figureRadius = newFigureRadiusAdjusted,
            radius = newDotRadius,
            mainPaint = draw.paint.getMain(),
            figurePaint = draw.paint.getFigure()
        )
    }

    // ---------------------------------- Game states ----------------------------------
    fun showPreview(pattern: Lines3Pattern?, duration: Long, afterSuccess: Boolean) {
        // Clearing first also drops the player's current pattern, so a preview starts from an
        // empty drawing; a null pattern just clears.
        clearPatterns()

        if (pattern == null) return

        isEnabled = false

        // Radius growth of the preview dots
        val radiusDifference = draw.dotsRadius.connected - draw.dotsRadius.static

        // Update draw
        draw = draw.copy(previewPattern = pattern)

        // After a success the dots skip the grow animation and go straight to the full preview
        // size.
        if (afterSuccess) {
            triggerUpdateDraw()
            displayPreview(radiusDifference, duration)
        } else {
            // Grow step: progress maps newValue linearly from the static radius to the connected
            // radius, and displayPreview takes over at the end.
            previewAnimationManagerShow.onAnimationEnd { displayPreview(radiusDifference, duration) }.animate { newValue ->
                draw = draw.copy(previewPattern = draw.previewPattern?.copy(progress = newValue * radiusDifference + draw.dotsRadius.static))
                triggerUpdateDraw()
            }
        }
    }

    /**
     * Snaps progress to the connected radius, then runs the hide manager from 1 down to 0, so
     * progress goes back from the connected radius to the static one. The setup with the given
     * duration is applied per call because skipPreview replaces it.
     */
    private fun displayPreview(radiusDifference: Float, duration: Long) {
        draw = draw.copy(previewPattern = draw.previewPattern?.copy(progress = draw.dotsRadius.connected))
        previewAnimationManagerHide.setup(PreviewStartDelaySetup(duration)).animate(false) { newValue ->
            draw = draw.copy(previewPattern = draw.previewPattern?.copy(progress = newValue * radiusDifference + draw.dotsRadius.static))
            triggerUpdateDraw()
        }
    }

    fun showSuccess() {
        // With no puzzle loaded this shows an empty pattern.
        showSuccess(Lines3Pattern(puzzle?.connections ?: arrayListOf()))
    }

    /**
     * Null clears any success pattern and redraws.
     */
    fun showSuccess(pattern: Lines3Pattern?) {
        if (pattern == null) {
            draw = draw.copy(successPattern = null)
            triggerUpdateDraw()
            return
        }

        draw = draw.copy(successPattern = pattern)

        successAnimationManager.animate { newValue ->
            draw = draw.copy(successPattern = draw.successPattern?.copy(progress = newValue))
            triggerUpdateDraw()
        }

        // Tutorial only: after 3 s the config leaves tutorial mode and restart clears the tutorial
        // pattern, so later input takes the game path. cancelAnimations drops this callback if it
        // runs first.
        if (config.isTutorial) handler.postDelayed({
            config.copy(isTutorial = false).let {
                this@Lines3PuzzleEngine.config = it
            }
            restart() }, 3_000L)
    }

    private fun showFail() {
        // The explicit receiver picks the public overload that draws the fail pattern.
        this@Lines3PuzzleEngine.showFail(Lines3Pattern(puzzle?.connections ?: arrayListOf()))
        onPuzzleFailureSubject.onNext(Unit)
        // Reports the moves count without resetting it; restart at the end of the fail fade resets
        // it.
        onMovesCountSubject.onNext(movesCount to false)
        // The follow-up countdown uses the base preview duration, without the extraMoves bonus.
        onStartTimerSubject.onNext(PREVIEW_DURATION to PREVIEW_ANIM_DURATION)
    }

    /**
     * Sorts lines against the target: drawn lines in it are correct, drawn lines not in it are
     * wrong, and target lines not drawn are missing. With no current pattern the safe call yields
     * null rather than false, so no line is marked missing.
     */
    fun showFail(successPattern: Lines3Pattern) {
        isEnabled = false

        val correct = ArrayList<Pair<Int, Int>>()
        val wrong = ArrayList<Pair<Int, Int>>()
        val missing = ArrayList<Pair<Int, Int>>()

        // Split the drawn lines into correct and wrong ones
        val patternLines = draw.currentPattern?.lines ?: listOf()
        for (connection in patternLines) {
            if (successPattern.checkConnections(connection, true)) correct.add(connection)
            else wrong.add(connection)
        }
        for (connection in successPattern.lines) { // Missing lines
            if (draw.currentPattern?.checkConnections(connection, true) == false) missing.add(connection)
        }

        // An alpha of -1 marks the starting state, and calculateFailAlpha draws it as 1.
        draw = draw.copy(failPattern = Lines3FailPattern(correct, wrong, missing, -1f))

        // repeatProgress grows by one per finished loop, so the alpha keeps rising across loops: a
        // value of 0.4 in the second loop is sent as 1.4.
        var repeatProgress = 0f
        var repeatCount = 0

        failAnimationManager.onAnimationRepeat {
            repeatCount++
            repeatProgress = repeatCount.toFloat()
        }.animate { newValue ->
            draw = draw.copy(failPattern = draw.failPattern?.copy(alpha = newValue + repeatProgress))
            triggerUpdateDraw()
        }

        // The setup is applied on each call because skipPreview installs SkipPreviewSetupTwo on
        // this same manager.
        failAnimationManagerHide.setup(HideFailAnimationSetup).onAnimationEnd {
            isEnabled = true
            draw = draw.copy(failPattern = null)
            // A tutorial fail resets only the drawing and the pulses and stays at the current
            // step, and the third fail replays the demonstration from step 0; a game fail restarts
            // the board.
            if (draw.tutorialPattern != null) {
                draw.resetDots()
                draw = draw.copy(currentPattern = null, tutorialPattern = draw.tutorialPattern?.copy(pulse = emptyList()))
                updateDotsDrawData()
                if (tutorialFails == 3) {
                    tutorialStep = -1
                    tutorialFails = 0
                    nextTutorialStep()
                }
            } else restart()
        }.animate { newValue ->
            draw = draw.copy(failPattern = draw.failPattern?.copy(alpha = calculateFailAlpha(newValue)))
            // This animation refreshes dot draw data only, and the draw itself is sent by
            // triggerUpdateDraw calls elsewhere, such as in the loop above.
            updateDotsDrawData()
        }
    }

    /**
     * Shows the full solution as a tip. The show and hide animations start together, and the end
     * of the hide one restores input and removes the pattern. Without a loaded puzzle nothing
     * happens.
     */
    fun showTip() { // Show a tip by showing a preview
        val puzzle = this.puzzle ?: return
        isEnabled = false

        onShowTimerSubject.onNext(Unit)

        draw = draw.copy(tipsPattern = Lines3Pattern(puzzle.connections))

        tipAnimationManager.animate { newValue ->
            draw = draw.copy(tipsPattern = draw.tipsPattern?.copy(progress = newValue))
            triggerUpdateDraw()
        }

        tipAnimationManagerHide.onAnimationEnd {
            isEnabled = true
            draw = draw.copy(tipsPattern = null)
        }.animate { newValue ->
            draw = draw.copy(tipsPattern = draw.tipsPattern?.copy(progress = newValue))
            triggerUpdateDraw()
        }
    }

    /**
     * Budget plus EXTRA_MOVES; with no puzzle this is 2.
     */
    private fun getMovesCount() = (puzzle?.movesCount ?: 0) + EXTRA_MOVES

    // ---------------------------------- Functions ----------------------------------
    internal fun triggerUpdateDraw() = onDrawRefreshSubject.onNext(Unit)
    /**
     * Only the throttled subscriber calls this, always with the current draw.
     */
    private fun updateDraw(newDraw: Lines3DrawData) = drawSubject.onNext(newDraw)

    /**
     * Returns the board to a fresh attempt: input on, animations and delayed callbacks cancelled,
     * full moves, dots reset and every pattern cleared. Because clearPatterns also drops
     * tutorialPattern, touch handling takes the game path afterwards.
     */
    fun restart() {
        isEnabled = true
        tutorialStep = -1
        cancelAnimations()
        movesCount = getMovesCount()
        onMovesCountSubject.onNext(movesCount to false)
        draw.resetDots()
        // Stop any patterns
        clearPatterns()
        // Update dot draw
        updateDotsDrawData()
        // Update draw
        draw = draw.copy(line = null)
        triggerUpdateDraw()
    }

    /**
     * Resets the drawing and the moves without cancelling animations or clearing preview, fail or
     * tip patterns.
     */
    fun onFingerUpSkip() {
        isEnabled = true
        draw = draw.copy(line = null, currentPattern = null)
        draw.resetDots()
        updateDotsDrawData()
        movesCount = getMovesCount()
        onMovesCountSubject.onNext(movesCount to false)
        triggerUpdateDraw()
    }

    /**
     * Abandons the current drag, then pauses the timed managers; the move and pulse managers and
     * the tutorial demonstration keep running.
     */
    fun pause() {
        onFingerUpSkip()
        tipAnimationManager.pause()
        failAnimationManager.pause()
        tipAnimationManagerHide.pause()
        successAnimationManager.pause()
        failAnimationManagerHide.pause()
        previewAnimationManagerShow.pause()
        previewAnimationManagerHide.pause()
    }

    /**
     * Mirrors pause for the same seven managers.
     */
    fun resume() {
        tipAnimationManager.resume()
        failAnimationManager.resume()
        tipAnimationManagerHide.resume()
        successAnimationManager.resume()
        failAnimationManagerHide.resume()
        previewAnimationManagerShow.resume()
        previewAnimationManagerHide.resume()
    }

    /**
     * Gives draw a new empty dot list, which initDots then fills.
     */
    private fun clearView() {
        draw = draw.copy(dots = arrayListOf())
        clearPatterns()
    }

    /**
     * Clears every overlay, including tutorialPattern, which switches input to the game path; the
     * line and the dots are left as they are.
     */
    private fun clearPatterns() {
        draw = draw.copy(
            currentPattern = null,
            previewPattern = null,
            successPattern = null,
            tipsPattern = null,
            failPattern = null,
            tutorialPattern = null
        )
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending handler callback, including the
     * tutorial switch in showSuccess. The move manager is cancelled here, but the pulse and the
     * tutorial demonstration are not.
     */
    fun cancelAnimations() {
        handler.removeCallbacksAndMessages(null)
        tipAnimationManager.cancel()
        failAnimationManager.cancel()
        moveAnimationManager.cancel()
        tipAnimationManagerHide.cancel()
        successAnimationManager.cancel()
        failAnimationManagerHide.cancel()
        previewAnimationManagerShow.cancel()
        previewAnimationManagerHide.cancel()
    }

    /**
     * Jumps to the end of whichever countdown is showing, preview or fail, and tells listeners the
     * countdown ended; if both are set, both are skipped.
     */
    fun skipPreview() {
        if (draw.previewPattern != null) {
            previewAnimationManagerShow.cancel()
            previewAnimationManagerHide.setup(SkipPreviewSetupOne).start()
            onCountdownEnd()
        }
        if (draw.failPattern != null) {
            failAnimationManagerHide.setup(SkipPreviewSetupTwo).start()
            onCountdownEnd()
        }
    }

    // ---------------------------------- Light adjustments ----------------------------------
    fun calculateFailAlpha(alpha: Float) = if (alpha == -1f) 1f else alpha

    /**
     * Builds two bands along the board's diagonal that slide left to right as progress goes from 0
     * to 1; null progress or a board with no size gives no paths.
     */
    internal fun getShimmerPath(progress: Float?): List<Pair<Path, Paint>> {
        val paths = ArrayList<Pair<Path, Paint>>()
        progress ?: return paths
        val shadowPercent = progress
        val maxWidth = config.width.toFloat()
        val maxHeight = config.height.toFloat()

        val shimmer = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val path = Path()
        val shimmer1 = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val path1 = Path()

        val left = draw.bg.left
        val right = draw.bg.right
        val top = draw.bg.top
        val bottom = draw.bg.bottom

        val width = right - left
        val height = bottom - top

        if (width == 0f || height == 0f) return paths

        val extraPath = width * 0.35f
        val verticalPath = height * 0.35f
        // Horizontal shift: -width at progress 0, 0 at 0.5 (bands on the board diagonal) and
        // +width at 1, so the bands enter and leave the board fully.
        val pathPlus = (-1f + shadowPercent * 2) * width

        val topColor = Color.parseColor("#d0ffffff")
        val bottomColor = Color.parseColor("#00000000")

        val leftPath = left + pathPlus
        val rightPath = right + pathPlus

        val locationPath = extraPath / 2
        val maxPath = maxHeight / 2
        val maxYPath = (extraPath / height) * (width / 2)

        val gradientPointX = maxWidth / 2 + pathPlus
        val gradientPointY = maxHeight / 2f
        val gradientPointEndX = gradientPointX + locationPath
        val gradientPointEndY = maxPath + maxYPath

        // First band: from the top-right corner along the diagonal to the bottom-left, widened on
        // its lower-right side by 35% of the board's width and height.
        path.moveTo(rightPath, top)
        path.lineTo(rightPath, top + verticalPath)
        path.lineTo(leftPath + extraPath, bottom)
        path.lineTo(leftPath, bottom)
        path.lineTo(rightPath, top)

        shimmer.shader = LinearGradient(gradientPointX, gradientPointY, gradientPointEndX, gradientPointEndY, topColor, bottomColor, Shader.TileMode.CLAMP)
        paths.add(path to shimmer)

        // ---------------------------------- Second shadow ----------------------------------

        path1.moveTo(rightPath + 1, top)
        // Second band sits on the upper-left side of the same diagonal, shifted 1 px right.
        path1.lineTo(rightPath + 1 - extraPath, top)
        path1.lineTo(leftPath + 1, bottom - verticalPath)
        path1.lineTo(leftPath + 1, bottom)
        path1.lineTo(rightPath + 1, top)

        // Its gradient points the opposite way from the first, so each band shades from topColor
        // at the diagonal toward bottomColor away from it.
        shimmer1.shader = LinearGradient(gradientPointX + 1, gradientPointY, gradientPointX - locationPath + 1, maxPath - maxYPath, topColor, bottomColor, Shader.TileMode.CLAMP)

        paths.add(path1 to shimmer1)

        return paths
    }

    companion object {
        private const val PULSE_DURATION = 750L
        private const val PULSE_TOTAL = 4f
        private const val PULSE_SCALE = 2.5f
        /**
         * Base preview and fail-countdown duration in ms; loadPuzzleAndSetup adds 1000 ms per
         * extra move.
         */
        private const val PREVIEW_DURATION = 3_500L
        private const val PREVIEW_ANIM_DURATION = 250L
        private const val MOVE_ANIM_DURATION = 250L
        private const val SUCCESS_ANIM_DURATION = 250L
        private const val FAIL_DURATION = 3_750L
        private const val FAIL_ANIM_DURATION = 500L
        /**
         * Fraction of the puzzle budget below which the moves counter is flagged.
         */
        private const val MOVES_ALERT_LIMIT = 0.2f
        const val TIP_DURATION = 2_400L
        private const val TIP_ALPHA_DURATION = 800L
        private const val TIP_ALPHA_START = 0.2f
        private const val TIP_ALPHA_END = 0.6f

        /**
         * Moves given beyond the puzzle's own budget on every load, restart and skip.
         */
        private const val EXTRA_MOVES = 2
    }
}
