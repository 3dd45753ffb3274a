/*
 * Runs a path-drawing puzzle in which each symbol's two origin cells must be joined by a line of
 * adjacent cells, and turns that state into Board snapshots for drawing. loadPuzzle loads a layout
 * and symbols off the main thread, and assembleBoard builds one LookupCell per grid square and one
 * SolutionLine per symbol. Touch events from onPuzzleMotionEvent extend, retract or cut those
 * lines, and each change asks for a redraw through a throttled subject that calls refreshBoard.
 * Solved-line counts, success and readiness go out on Rx subjects. showTip, disableAllCells and
 * enableNextLine draw on reference solutions, which exist only when every line in the layout has
 * one.
 */
package com.oblatro.lines.game.lines2.engine

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.lines2.catalog.BoardLayout
import com.oblatro.lines.game.lines2.catalog.BoardLayoutLoader
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider
import com.oblatro.lines.game.lines2.catalog.SymbolDto
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max

class Lines2PuzzleEngine @Inject constructor(
    private val boardLayoutLoader: BoardLayoutLoader,
    private val symbolsProvider: Lines2SymbolsProvider
) {

    companion object {
        private const val LOG_SOLUTIONS = false
        private const val TAG_SOLUTIONS = "ida_lns_sln"

        /**
         * Board geometry in drawing units: each cell is CELL_SIZE square with CELL_MARGIN between
         * neighbours, so cell x starts at x * 69.6.
         */
        private const val CELL_SIZE = 65.6F
        private const val CELL_MARGIN = 4.0F
        private const val CELL_BORDER_WIDTH = 1.0F
        private const val CELL_CORNER_RADIUS = 2.0F
        private const val LINE_WIDTH = 15.0F
        private const val ORIGIN_RADIUS = 26.0F
    }

    /**
     * Mutable per-square state read by refreshBoard; number is the row-major index y * width + x,
     * and boundsRect is the square's area for hit tests and drawing.
     */
    private inner class LookupCell(val number: Int, val boundsRect: RectF) {

        var symbolId: Int? = null
            set(value) { field = value }
        /**
         * Directions of the line segments entering and leaving this cell; both are null on a
         * line's first cell or on an empty cell.
         */
        var entranceLineDirection: Direction? = null
        var exitLineDirection: Direction? = null
        /**
         * True for the two endpoint cells of each symbol; resetCells keeps an origin's symbol and
         * colours when the rest of its line is removed.
         */
        var origin = false

        /**
         * Only a real change posts an animation to the main thread; the posted task reads field
         * when it runs, after the assignment below, to pick 1.0 or 0.2 as the alpha target.
         */
        var enabled = true
            set(value) {
                if (field != value) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        enabledAlphaAnimator.cancel()
                        enabledAlphaAnimator.setFloatValues(enabledAlpha, if (field) 1.0F else 0.2F)
                        enabledAlphaAnimator.start()
                    }
                }
                field = value
            }
        /**
         * Drives enabledAlpha over 100 ms, asking for a redraw on every frame.
         */
        private val enabledAlphaAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                enabledAlpha = (it.animatedValue as Float)
                triggerBoardRefresh()
            }
        }
        var enabledAlpha = 1.0F

        /**
         * True while the cell belongs to a drawn line; the touch logic uses it to tell retracting
         * from extending and the restore step skips filled cells.
         */
        var filled = false

        /**
         * The setter never stores value directly: it animates from the current colour to the new
         * one on the main thread, so reading the property right after setting it still returns the
         * old colour until frames arrive.
         */
        var backgroundColor = Color.parseColor("#1AFFFFFF")
            set(value) {
                AndroidSchedulers.mainThread().scheduleDirect {
                    backgroundColorAnimator.cancel()
                    backgroundColorAnimator.setIntValues(field, value)
                    backgroundColorAnimator.setEvaluator(ArgbEvaluator())
                    backgroundColorAnimator.removeAllUpdateListeners()
                    backgroundColorAnimator.addUpdateListener {
                        field = (it.animatedValue as Int)
                        triggerBoardRefresh()
                    }
                    backgroundColorAnimator.start()
                }
            }
        private var backgroundColorAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
        }
        var borderColor: Int = Color.parseColor("#8020793B")
            set(value) {
                AndroidSchedulers.mainThread().scheduleDirect {
                    borderColorAnimator.cancel()
                    borderColorAnimator.setIntValues(field, value)
                    borderColorAnimator.setEvaluator(ArgbEvaluator())
                    borderColorAnimator.removeAllUpdateListeners()
                    borderColorAnimator.addUpdateListener {
                        field = (it.animatedValue as Int)
                        triggerBoardRefresh()
                    }
                    borderColorAnimator.start()
                }
            }
        private var borderColorAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
        }
        /**
         * Pulses originRadius when a line connects; it is started only from
         * animateOriginActivated.
         */
        private val originAnimatedAnimator = ValueAnimator().apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                originRadius = (it.animatedValue as Float)
                triggerBoardRefresh()
            }
        }
        var originRadius = 0F

        /**
         * Colours for an origin's symbol; resetCells sets them to transparent on ordinary cells so
         * only origins show a figure.
         */
        var symbolFillColor: Int = Color.parseColor("#39A153")
        private var targetSymbolFigureColor = Color.parseColor("#085A1C")
        // Currently displayed figure color; animates towards targetSymbolFigureColor.
        var _symbolFigureColor = targetSymbolFigureColor
        /**
         * Setting a value equal to the current target is ignored, so the repeated calls from
         * refreshOriginCells do not restart the fade; otherwise the target changes at once and the
         * displayed colour fades to it over 100 ms.
         */
        var symbolFigureColor: Int
            get() = _symbolFigureColor
            set(value) {
                if (value == targetSymbolFigureColor) {
                    return
                }
                targetSymbolFigureColor = value
                AndroidSchedulers.mainThread().scheduleDirect {
                    symbolFigureColorAnimator.cancel()
                    symbolFigureColorAnimator.setIntValues(_symbolFigureColor, value)
                    symbolFigureColorAnimator.setEvaluator(ArgbEvaluator())
                    symbolFigureColorAnimator.removeAllUpdateListeners()
                    symbolFigureColorAnimator.addUpdateListener {
                        _symbolFigureColor = (it.animatedValue as Int)
                        triggerBoardRefresh()
                    }
                    symbolFigureColorAnimator.start()
                }
            }
        private var symbolFigureColorAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = LinearInterpolator()
        }
        var symbolFigure: SymbolDto.Figure? = null

        /**
         * Pulses from the current radius to 1.25 times and back, for example 26 to 32.5 to 26. A
         * pulse already running is left alone, since restarting it mid-pulse would take the
         * enlarged radius as the new base.
         */
        fun animateOriginActivated() {
            if (originAnimatedAnimator.isRunning) {
                return
            }
            originAnimatedAnimator.setFloatValues(originRadius, originRadius * 1.25F, originRadius)
            originAnimatedAnimator.start()
        }

        /**
         * Pauses and resumes all five cell animators together so an app in the background does not
         * keep animating.
         */
        fun resume() {
            enabledAlphaAnimator.resume()
            backgroundColorAnimator.resume()
            borderColorAnimator.resume()
            originAnimatedAnimator.resume()
            symbolFigureColorAnimator.resume()
        }

        fun pause() {
            enabledAlphaAnimator.pause()
            backgroundColorAnimator.pause()
            borderColorAnimator.pause()
            originAnimatedAnimator.pause()
            symbolFigureColorAnimator.pause()
        }
    }

    /**
     * One symbol's drawn path as an ordered list of cell numbers; start and end are the two origin
     * cells from the layout, and the path may begin at either.
     */
    private inner class SolutionLine(val symbolId: Int, val start: Int, val end: Int) {

        /**
         * Snapshot of this line's path taken the first time another line cuts through it during a
         * gesture; onFingerTouch regrows the line from it and onFingerUp drops it.
         */
        val prevCellNumberList = mutableListOf<Int>()
        val cellNumberList = mutableListOf<Int>()

        /**
         * A line counts as solved only with at least two cells and with its first and last cells
         * being the two origins, in either order.
         */
        val solved: Boolean
            get() {
                if (cellNumberList.size < 2) {
                    return false
                }
                val hit = cellNumberList.first() == start && cellNumberList.last() == end ||
                    cellNumberList.first() == end && cellNumberList.last() == start
                return hit
            }

        /**
         * Empties the path, restoring every cell it held, then refreshes origin colours and
         * republishes the number of solved lines.
         */
        fun clear() {
            resetCells(cellNumberList)
            prevCellNumberList.clear()
            cellNumberList.clear()

            refreshOriginCells()
            triggerBoardRefresh()

            val lineCount = solutionLineBySymbolIdMap.values.count { it.solved }
            solvedLineCountSubject.onNext(lineCount)
        }

        /**
         * Cuts the path after cellNumber, or at it when inclusive. Example: path [3, 4, 5, 6] and
         * cellNumber 5 keeps [3, 4, 5], or [3, 4] when inclusive. A cell not on the path leaves it
         * unchanged.
         */
        fun trim(cellNumber: Int, inclusive: Boolean = false) {
            val cellNumberIndex = cellNumberList.indexOf(cellNumber)
            if (cellNumberIndex == -1) {
                return
            }

            // Only the first inclusive cut in a gesture saves a snapshot, so later cuts cannot
            // overwrite the full path that the regrow step needs.
            if (inclusive && prevCellNumberList.isEmpty()) {
                prevCellNumberList.addAll(cellNumberList)
            }

            val trimmed = mutableListOf<Int>()
            // Removing from the end keeps size equal to index + 1, or index when the touched cell
            // itself goes.
            while (cellNumberList.size > cellNumberIndex + if (inclusive) 0 else 1) {
                trimmed += cellNumberList.removeLast()
            }
            resetCells(trimmed)

            // The new last cell no longer leads anywhere, so its exit segment is dropped.
            cellNumberList.lastOrNull()?.let { cellByCellNumberMap.getValue(it) }?.run {
                exitLineDirection = null
            }

            refreshOriginCells()
            triggerBoardRefresh()

            val lineCount = solutionLineBySymbolIdMap.values.count { it.solved }
            solvedLineCountSubject.onNext(lineCount)
        }

        /**
         * An empty line accepts any cell; otherwise the cell must be one CellUtils reports as a
         * neighbour of the line's last cell.
         */
        fun canAppend(appendCell: LookupCell): Boolean {
            if (cellNumberList.isEmpty()) {
                return true
            }

            val lastCellNumber = cellNumberList.last()
            val direction = CellUtils.getNeighborCellDirection(lastCellNumber, appendCell.number, boardSize)
            return direction != null
        }

        /**
         * Adds a cell to the end of the path and paints it in the symbol's colours; it does
         * nothing when the symbol is unknown.
         */
        fun append(cell: LookupCell) {
            val symbol = symbolByIdMap[symbolId] ?: return

            val prevCellNumber = cellNumberList.lastOrNull()
            // The first cell starts the path and gets no segments; the caller is expected to pass
            // an origin here.
            if (prevCellNumber == null) {
                cellNumberList += cell.number

                cell.apply {
                    filled = true
                    backgroundColor = symbol.bgColor
                    borderColor = symbol.shadowColor
                    entranceLineDirection = null
                    exitLineDirection = null
                }

                refreshOriginCells()
                triggerBoardRefresh()
                return
            }

            // A cell CellUtils reports as not adjacent to the last one yields null and is silently
            // skipped, so a fast swipe that jumps squares does not join distant cells.
            val exitLineDirection = CellUtils.getNeighborCellDirection(prevCellNumber, cell.number, boardSize)
            val entranceLineDirection: Direction? = exitLineDirection?.opposite()
            if (exitLineDirection != null && entranceLineDirection != null) {
                val startCell = cellByCellNumberMap[cellNumberList.first()] ?: return
                val prevCell = cellByCellNumberMap[prevCellNumber] ?: return

                cellNumberList += cell.number

                prevCell.exitLineDirection = exitLineDirection

                cell.apply {
                    symbolId = this@SolutionLine.symbolId
                    filled = true
                    backgroundColor = symbol.bgColor
                    borderColor = symbol.shadowColor
                    symbolFillColor = symbol.mainColor
                    symbolFigureColor = symbol.shadowColor

                    this.entranceLineDirection = entranceLineDirection
                }

                // Reaching the other origin pulses both endpoints and republishes the solved
                // count.
                if (solved) {
                    startCell.animateOriginActivated()
                    cell.animateOriginActivated()

                    val lineCount = solutionLineBySymbolIdMap.values.count { it.solved }
                    solvedLineCountSubject.onNext(lineCount)
                }
                // Once every line is solved the pointer is hidden and success is emitted;
                // onFingerTouch then ignores further input.
                if (allLinesConnected()) {
                    printSolutionToLogs()

                    pointerVisible = false
                    onPuzzleSuccessSubject.onNext(Unit)
                }

                refreshOriginCells()
                triggerBoardRefresh()
            }
        }
    }

    /**
     * Symbol of the line the finger is drawing, or null between gestures; setting it updates the
     * pointer colour and throws if the id has no symbol.
     */
    private var currentSymbolId: Int? = null
        set(value) {
            field = value

            val symbolId = value?.let { symbolByIdMap.getValue(it) }
            pointerColor = symbolId?.mainColor ?: Color.TRANSPARENT
        }
    /**
     * With puzzleIteration this identifies the loaded puzzle, so loadPuzzle can skip a reload of
     * the same pair; -1 means none.
     */
    private var puzzleId: Long = -1L
    private var puzzleIteration: Int = -1
    /**
     * Board width and height in cells, as given to CellUtils for neighbour checks.
     */
    private val boardSize = Point(1, 1)
    /**
     * Full board size in drawing units, passed on in every Board.
     */
    private val boardDimensions = PointF(0F, 0F)
    private val symbolByIdMap = mutableMapOf<Int, SymbolDto>()
    private val cellByCellNumberMap = mutableMapOf<Int, LookupCell>()
    /**
     * Reference path per symbol id; empty unless the layout gave a solution for every line.
     */
    private val referenceSolutionLineBySymbolIdMap = mutableMapOf<Int, List<Int>>()
    private val solutionLineBySymbolIdMap = mutableMapOf<Int, SolutionLine>()
    /**
     * Starts at 0 and replays the latest count to new subscribers; serialized because counts are
     * sent from both the main thread and the refresh thread.
     */
    private val solvedLineCountSubject = BehaviorSubject.createDefault(0).toSerialized() as Subject<Int>
    private val pointer = PointF(0F, 0F)
    private var pointerVisible: Boolean = false
        set(value) {
            field = value
            triggerBoardRefresh()
        }
    private var pointerColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            triggerBoardRefresh()
        }
    /**
     * Replays the last Board, so a view that subscribes late draws at once.
     */
    private val boardSubject = BehaviorSubject.create<Board>().toSerialized() as Subject<Board>
    private val onPuzzleSuccessSubject = PublishSubject.create<Unit>().toSerialized() as Subject<Unit>
    private val onPuzzleFailureSubject = PublishSubject.create<Unit>().toSerialized() as Subject<Unit>
    private val onPuzzleReadyToInteractSubject = PublishSubject.create<Boolean>().toSerialized() as Subject<Boolean>
    /**
     * Changing either neutral colour repaints every unfilled cell.
     */
    var neutralBackgroundColor = Color.parseColor("#1AFFFFFF")
        set(value) {
            field = value
            refreshNeutralColors()
        }
    var neutralBorderColor = Color.parseColor("#8020793B")
        set(value) {
            field = value
            refreshNeutralColors()
        }
    var connectedSymbolFigureColor: Int = Color.WHITE

    /**
     * Redraw requests from animators and state changes; they are throttled before a Board is
     * built.
     */
    private val onBoardRefreshSubject = PublishSubject.create<Unit>().toSerialized() as Subject<Unit>
    private var monitorRefreshBoardDisposable: Disposable? = null
    private var loadPuzzleLayoutDisposable: Disposable? = null
    private val enableNextLineCompositeDisposable = CompositeDisposable()

    /**
     * throttleLast keeps only the latest request in each 8 ms window, so a burst of animation
     * frames builds at most one Board per window; it runs on RxJava's computation scheduler, which
     * is why refreshBoard is synchronized.
     */
    init {
        monitorRefreshBoardDisposable = onBoardRefreshSubject
            .throttleLast(8L, TimeUnit.MILLISECONDS)
            .subscribe { refreshBoard() }
    }

    /**
     * Stops the board refreshes. The view model calls it when it is cleared.
     */
    fun dispose() {
        monitorRefreshBoardDisposable?.dispose()
    }

    /**
     * Loads the layout and symbols for a puzzle and rebuilds the board on the main thread.
     */
    @Synchronized
    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // The same puzzle and iteration is already loaded or loading, so nothing is done.
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) {
            return
        }
        this.puzzleId = puzzleId
        this.puzzleIteration = iteration

        // A previous load still running is dropped, and pending cascaded cell enables from
        // enableNextLine are cancelled so they cannot touch the new board.
        loadPuzzleLayoutDisposable?.dispose()
        enableNextLineCompositeDisposable.clear()
        // One symbol is requested per line; assembleBoard pairs symbols with lines by index, so
        // the list must be at least as long as lineList.
        loadPuzzleLayoutDisposable = Single.fromCallable { boardLayoutLoader.loadBoard(puzzleId) }
            .flatMap { boardLayout ->
                symbolsProvider.getSymbolsSingle(boardLayout.lineList.size).map { symbols ->
                    LoadPuzzleData(boardLayout, symbols)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                onPuzzleReadyToInteractSubject.onNext(true)

                // Builds the board, then refreshes right away instead of waiting on the throttle.
                assembleBoard(data)

                refreshBoard()
            }
    }

    /**
     * Forgets the current id so the next loadPuzzle reloads even the same puzzle, and drops a load
     * in progress.
     */
    @Synchronized
    fun reset() {
        puzzleId = -1L
        loadPuzzleLayoutDisposable?.dispose()
    }

    private class LoadPuzzleData(
        val boardLayout: BoardLayout,
        val symbols: List<SymbolDto>
    )

    val boardObservable: Observable<Board> get() = boardSubject

    fun getSolvedLineCountObservable(): Observable<Int> = solvedLineCountSubject

    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit> get() = onPuzzleFailureSubject

    val onPuzzleReadyToInteractObservable: Observable<Boolean> get() = onPuzzleReadyToInteractSubject

    /**
     * Replaces all board state from a loaded layout: size, symbols, cells, reference paths and
     * lines.
     */
    @Synchronized
    private fun assembleBoard(data: LoadPuzzleData) {
        val boardLayout = data.boardLayout

        // Example: width 5 gives 5 * 65.6 + 4 * 4 = 344 units across.
        boardSize.set(boardLayout.width, boardLayout.height)
        boardDimensions.set(
            boardLayout.width * CELL_SIZE + max(0, boardLayout.width - 1) * CELL_MARGIN,
            boardLayout.height * CELL_SIZE + max(0, boardLayout.height - 1) * CELL_MARGIN
        )

        symbolByIdMap.clear()
        data.symbols.forEach { symbolDto ->
            symbolByIdMap[symbolDto.id] = symbolDto
        }

        cellByCellNumberMap.clear()
        for (y in 0 until boardLayout.height) {
            for (x in 0 until boardLayout.width) {
                // Row-major numbering: on a 5-wide board, x = 2 and y = 3 is cell 17.
                val cellNumber = y * boardLayout.width + x

                // Cell x = 2 spans 139.2 to 204.8 horizontally; the margins between cells belong
                // to no cell.
                val boundsRect = RectF(
                    x * (CELL_SIZE + CELL_MARGIN),
                    y * (CELL_SIZE + CELL_MARGIN),
                    x * (CELL_SIZE + CELL_MARGIN) + CELL_SIZE,
                    y * (CELL_SIZE + CELL_MARGIN) + CELL_SIZE
                )

                val cell = LookupCell(cellNumber, boundsRect).apply {
                    this.backgroundColor = neutralBackgroundColor
                    this.borderColor = neutralBorderColor
                    this.originRadius = ORIGIN_RADIUS
                }
                cellByCellNumberMap[cellNumber] = cell
            }
        }

        // Lines with a null or empty solution are dropped, so a size mismatch shows that at least
        // one line lacks one.
        val referenceSolutionList = boardLayout.lineList
            .filter { it.solution?.isNotEmpty() == true }
            .map { it.solution!!}
            .let {
                if (data.boardLayout.lineList.size != it.size) {
                    listOf()
                } else {
                    it // Only use reference solution when all lines include a solution.
                }
            }

        referenceSolutionLineBySymbolIdMap.clear()
        solutionLineBySymbolIdMap.clear()
        boardLayout.lineList.forEachIndexed { index, lineDefinition ->
            val symbolDto = data.symbols[index]

            referenceSolutionList.getOrNull(index)?.also { referenceSolution ->
                referenceSolutionLineBySymbolIdMap[symbolDto.id] = referenceSolution
            }

            solutionLineBySymbolIdMap[symbolDto.id] = SolutionLine(symbolDto.id, lineDefinition.start, lineDefinition.end)

            // Both endpoints become origins with the symbol's figure; an endpoint number outside
            // the grid is skipped.
            cellByCellNumberMap[lineDefinition.start]?.run {
                symbolId = symbolDto.id
                symbolFigure = symbolDto.figure
                symbolFillColor = symbolDto.mainColor
                // Writing the backing field sets the shown colour without starting a fade.
                _symbolFigureColor = symbolDto.shadowColor
                origin = true
            }

            cellByCellNumberMap[lineDefinition.end]?.run {
                symbolId = symbolDto.id
                symbolFigure = symbolDto.figure
                symbolFillColor = symbolDto.mainColor
                _symbolFigureColor = symbolDto.shadowColor
                origin = true
            }
        }

        // No line is active after a load, which also makes the pointer transparent.
        currentSymbolId = null
    }

    private fun triggerBoardRefresh() {
        onBoardRefreshSubject.onNext(Unit)
    }

    /**
     * Builds an immutable Board from every cell in cell-number order and sends it on boardSubject.
     */
    @Synchronized
    private fun refreshBoard() {
        val cellList = cellByCellNumberMap.entries
            .sortedBy { it.key }
            .map { it.value }
            .map {
                Board.Cell(
                    it.boundsRect, it.enabled, it.enabledAlpha, CELL_CORNER_RADIUS, CELL_BORDER_WIDTH, it.backgroundColor, it.borderColor, it.symbolId, it.originRadius, it.symbolFigure, it.symbolFillColor, it.symbolFigureColor, it.origin, it.filled, it.entranceLineDirection, it.exitLineDirection
                )
            }
        // The pointer is copied so later touches do not change a Board that was already sent.
        val board = Board(
            puzzleId, boardDimensions.x, boardDimensions.y, cellList, PointF(pointer.x, pointer.y), pointerColor, pointerVisible
        )
        boardSubject.onNext(board)
    }

    /**
     * Down and move both draw; up ends the gesture; other actions, such as cancel, are ignored.
     */
    @Synchronized
    fun onPuzzleMotionEvent(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onFingerTouch(e)
            }
            MotionEvent.ACTION_MOVE -> {
                onFingerTouch(e)
            }
            MotionEvent.ACTION_UP -> {
                onFingerUp(e)
            }
        }
    }

    /**
     * Applies one touch position to the lines, then regrows lines that were cut earlier in the
     * gesture.
     */
    private fun onFingerTouch(e: MotionEvent) {
        if (allLinesConnected()) {
            return
        }

        // The pointer follows the finger even over margins or disabled cells, where the step
        // returns early.
        pointer.set(e.x, e.y)
        pointerVisible = true

        val cell = cellByCellNumberMap.values.firstOrNull {
            it.boundsRect.contains(e.x, e.y)
        } ?: return

        if (!cell.enabled) {
            return
        }

        val cellSymbolId = cell.symbolId
        val symbolId = currentSymbolId
        when {
            // No active line: only a cell with a symbol starts one. Touching an origin restarts
            // that line from it; touching a cell on a drawn path resumes the line from there.
            symbolId == null -> {
                if (cellSymbolId == null) {
                    return // Cell isn't an origin.
                }

                currentSymbolId = cellSymbolId

                val solutionLine = solutionLineBySymbolIdMap[currentSymbolId]
                if (solutionLine != null) {
                    if (cell.origin) {
                        solutionLine.clear()
                        solutionLine.append(cell)
                    } else {
                        solutionLine.trim(cell.number) // We are continuing a line from an already drawn path.
                    }
                }
                return
            }
            // Active line over an empty cell: extend it, unless the line is already solved, in
            // which case the finger lets go of it.
            cellSymbolId == null -> {
                val solutionLine = solutionLineBySymbolIdMap[currentSymbolId]
                if (solutionLine != null) {
                    if (solutionLine.solved) {
                        currentSymbolId = null // We can't draw on an already complete line. Release active pointer.
                    } else {
                        solutionLine.append(cell)
                    }
                }
            }
            // Own symbol: a filled cell means moving back along the path, while an unfilled cell
            // is the other origin, whose append can solve the line.
            cellSymbolId == symbolId -> {
                if (cell.filled) {
                    // Retracting our current path.

                    val solutionLine = solutionLineBySymbolIdMap[currentSymbolId]
                    if (solutionLine != null) {
                        solutionLine.trim(cell.number)
                    }
                } else {
                    // Extending on current active solution path.

                    val solutionLine = solutionLineBySymbolIdMap[currentSymbolId]
                    if (solutionLine != null) {
                        solutionLine.append(cell)
                    }
                }
            }
            else -> {
                // Another line's cell: both lines exist because every symbol id on a cell comes
                // from a line.
                val currentActiveSolutionLine = solutionLineBySymbolIdMap[symbolId]!!
                val maybeOtherSolutionLine = solutionLineBySymbolIdMap[cellSymbolId]!!

                when {
                    // From a finished line the finger moves to the touched line and resumes it; a
                    // line with no cells starts at the touched cell.
                    currentActiveSolutionLine.solved -> {
                        maybeOtherSolutionLine.prevCellNumberList.clear()
                        if (maybeOtherSolutionLine.cellNumberList.isEmpty()) {
                            maybeOtherSolutionLine.append(cell)
                        } else {
                            maybeOtherSolutionLine.trim(cell.number)
                        }

                        currentSymbolId = cellSymbolId // Move active to new path.
                    }
                    // Crossing an unfinished line over a non-origin adjacent cell cuts that line
                    // at the cell, saving its old path, and the active line takes the cell.
                    !cell.origin && currentActiveSolutionLine.canAppend(cell) -> {
                        maybeOtherSolutionLine.trim(cell.number, true)

                        currentActiveSolutionLine.append(cell)
                    }
                }
            }
        }

        // Regrows cut lines. Example: saved [10, 11, 12, 13] cut to [10, 11]; once cell 12 is no
        // longer filled, 12 and then 13 are appended again. Cells still held by another line are
        // skipped, and append drops any cell not adjacent to the line's end.
        solutionLineBySymbolIdMap.values
            .filter { it.prevCellNumberList.isNotEmpty() }
            .forEach { solutionLine ->
                solutionLine.prevCellNumberList.subList(solutionLine.cellNumberList.size, solutionLine.prevCellNumberList.size)
                    .map { cellByCellNumberMap[it] }
                    .filterNotNull()
                    .filter { !it.filled }
                    .forEach {
                        solutionLine.append(it)
                    }
            }
    }

    /**
     * Ending a gesture clears lines holding only their origin, makes this gesture's cuts permanent
     * by dropping saved paths, and releases the active line.
     */
    private fun onFingerUp(e: MotionEvent) {
        pointerVisible = false

        solutionLineBySymbolIdMap.values.forEach { solutionLine ->
            if (solutionLine.cellNumberList.size == 1) { // Origin cell is automatically added.
                solutionLine.clear()
            }
        }
        solutionLineBySymbolIdMap.values.forEach { solutionLine ->
            solutionLine.prevCellNumberList.clear()
        }
        currentSymbolId = null
    }

    @Synchronized
    fun showTip() {
        // Pick the unsolved line with the longest reference solution.
        val tipEntry = solutionLineBySymbolIdMap.entries
            .filter { !it.value.solved }
            .sortedWith(Comparator { lineA, lineB ->
                val solutionListA = referenceSolutionLineBySymbolIdMap[lineA.key]?.size ?: 0
                val solutionListB = referenceSolutionLineBySymbolIdMap[lineB.key]?.size ?: 0
                return@Comparator solutionListB.compareTo(solutionListA)
            })
            .firstOrNull()
            ?: return // All solved.
        // The line with no reference path would sort with length 0 and is rejected below.
        val (symbolId, solutionLine) = tipEntry
        val referenceSolution = referenceSolutionLineBySymbolIdMap[symbolId]
        if (referenceSolution == null || referenceSolution.isEmpty()) {
            return
        }

        // Release this solution line from any hold.
        resetCells(solutionLine.cellNumberList)
        // The chosen line is emptied, but its origins keep their symbols through resetCells.
        solutionLine.cellNumberList.clear()

        // Cut other lines back to before the first cell they share with the reference solution.
        solutionLineBySymbolIdMap.entries
            .filter { it.key != symbolId }
            .forEach {
                val currentSolutionLine = it.value

                // Cut position is the earliest index of any cell the other line shares with the
                // reference path. Example: line [20, 21, 22, 23] sharing 21 and 22 keeps [20]. A
                // shared origin at index 0 empties the line.
                var cutIdx = currentSolutionLine.cellNumberList.size
                referenceSolution.forEach { referenceCellNumber ->
                    val cutIdxNeu = currentSolutionLine.cellNumberList.indexOf(referenceCellNumber)
                    if (cutIdxNeu != -1 && cutIdxNeu < cutIdx) {
                        cutIdx = cutIdxNeu
                    }
                }

                val trimmed = mutableListOf<Int>()
                while (currentSolutionLine.cellNumberList.size > cutIdx) {
                    trimmed += currentSolutionLine.cellNumberList.removeLast()
                }
                resetCells(trimmed)

                currentSolutionLine.cellNumberList.lastOrNull()?.let { tipLineEndCellNumber ->
                    // Last cell on remaining line part has no exit.

                    cellByCellNumberMap.getValue(tipLineEndCellNumber).exitLineDirection = null
                }
            }

        val symbol = symbolByIdMap.getValue(symbolId)
        // The reference path is painted cell by cell and linked to the previous cell without any
        // adjacency check, so it must be a contiguous path in order; each tip cell is also
        // re-enabled.
        referenceSolution.forEach { tipCellNumber ->
            val tipCell = cellByCellNumberMap.getValue(tipCellNumber)
            tipCell.enabled = true

            tipCell.apply {
                this.symbolId = symbol.id

                filled = true
                backgroundColor = symbol.bgColor
                borderColor = symbol.shadowColor
                symbolFillColor = symbol.mainColor
                symbolFigureColor = symbol.shadowColor

                solutionLine.cellNumberList.lastOrNull()?.let { tipLineEndCellNumber ->
                    // Last cell on remaining line part. Connect.

                    val exitLineDirection = CellUtils.getNeighborCellDirection(tipLineEndCellNumber, tipCell.number, boardSize)
                    val entranceLineDirection: Direction?  = exitLineDirection?.opposite()

                    // The first tip cell has no previous cell, so it gets no entrance segment.
                    cellByCellNumberMap[tipLineEndCellNumber]!!.exitLineDirection = exitLineDirection
                    this.entranceLineDirection = entranceLineDirection
                }
            }

            solutionLine.cellNumberList += tipCell.number
        }

        // Light up origins.
        solutionLine.cellNumberList.firstOrNull()?.let {
            // Both ends of the tip path are pulsed, like a line solved by hand.
            cellByCellNumberMap[it]?.run { animateOriginActivated() }
        }
        solutionLine.cellNumberList.lastOrNull()?.let {
            cellByCellNumberMap[it]?.run { animateOriginActivated() }
        }

        refreshOriginCells()
        triggerBoardRefresh()

        // A tip can complete the puzzle, so the count and the success check are repeated here.
        val lineCount = solutionLineBySymbolIdMap.values.count { it.solved }
        solvedLineCountSubject.onNext(lineCount)
        if (allLinesConnected()) {
            onPuzzleSuccessSubject.onNext(Unit)
        }
    }

    /**
     * Shows white figures on both origins of solved lines and the symbol's shadow colour on
     * unsolved ones; every line's symbol must be in symbolByIdMap.
     */
    @Synchronized
    private fun refreshOriginCells() {
        solutionLineBySymbolIdMap.entries.forEach { entry ->
            val symbolId = entry.key
            val solutionLine = entry.value

            val symbol = symbolByIdMap[symbolId]!!

            val symbolFigureColor = if (solutionLine.solved) Color.WHITE else symbol.shadowColor

            cellByCellNumberMap[solutionLine.start]?.symbolFigureColor = symbolFigureColor
            cellByCellNumberMap[solutionLine.end]?.symbolFigureColor = symbolFigureColor
        }
    }

    /**
     * True for a board with no lines, since all of an empty collection holds.
     */
    private fun allLinesConnected(): Boolean = solutionLineBySymbolIdMap.values.all { it.solved }

    /**
     * Cells on a line keep their symbol colours; only unfilled cells take the new neutral colours.
     */
    @Synchronized
    private fun refreshNeutralColors() {
        cellByCellNumberMap.values.filter { !it.filled }.forEach { cell ->
            cell.backgroundColor = neutralBackgroundColor
            cell.borderColor = neutralBorderColor
        }
    }

    /**
     * Returns cells to the empty look. Origins keep their symbol, fill and figure colour but lose
     * their line segments; every number must exist on the board.
     */
    private fun resetCells(cellNumberList: List<Int>) {
        cellNumberList.forEach { cellNumber ->
            cellByCellNumberMap[cellNumber]!!.apply {
                symbolId = if (origin) symbolId else null

                filled = false
                backgroundColor = neutralBackgroundColor
                borderColor = neutralBorderColor
                entranceLineDirection = null
                exitLineDirection = null
                symbolFillColor = if (origin) symbolFillColor else Color.TRANSPARENT
                symbolFigureColor = if (origin) symbolFigureColor else Color.TRANSPARENT
            }
        }
    }

    /**
     * Makes every cell dim and ignore touches until enableNextLine or showTip enables them again.
     */
    @Synchronized
    fun disableAllCells() {
        cellByCellNumberMap.values.forEach {
            it.enabled = false
        }
    }

    /**
     * Finds the first reference path, in line order, that still has a disabled cell, and enables
     * its cells in path order. Returns false when no such path exists, including when there are no
     * reference paths.
     */
    @Synchronized
    fun enableNextLine(): Boolean {
        val disabledCellNumberSet = cellByCellNumberMap.entries
            .filter { !it.value.enabled }
            .map { it.key }
            .toSet()

        // Cells are enabled 200 ms apart, so a 4-cell path finishes at 600 ms; loadPuzzle cancels
        // tasks still pending.
        val nextSolutionEntry = referenceSolutionLineBySymbolIdMap.entries
            .firstOrNull { entry ->
                disabledCellNumberSet.any { entry.value.contains(it) }
            }
            ?: return false

        // Cascade cell enables on UI thread.
        nextSolutionEntry.value.forEachIndexed { i, cellNumber ->
            enableNextLineCompositeDisposable.add(AndroidSchedulers.mainThread().scheduleDirect({
                // The delayed task runs outside the synchronized method, so it takes the same lock
                // itself.
                synchronized(this@Lines2PuzzleEngine) {
                    cellByCellNumberMap[cellNumber]!!.apply { enabled = true }
                }
            }, i * 200L, TimeUnit.MILLISECONDS))
        }

        return true
    }

    /**
     * Clears every line; each clear also publishes its own count.
     */
    @Synchronized
    fun clearSolution() {
        solutionLineBySymbolIdMap.values.forEach { it.clear() }
        // Every line is now empty, so 0 is published here.
        solvedLineCountSubject.onNext(0)
    }

    /**
     * Passes lifecycle pause and resume to every cell's animators.
     */
    fun resume() {
        cellByCellNumberMap.values.forEach { it.resume() }
    }

    fun pause() {
        cellByCellNumberMap.values.forEach { it.pause() }
    }

    private fun printSolutionToLogs() {
    }
}
