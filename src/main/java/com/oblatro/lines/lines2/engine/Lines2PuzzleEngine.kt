/*
 * Turns a loaded puzzle layout into a grid of cells, follows the lines the player drags between
 * paired symbols, and publishes each visible state as a new Board snapshot together with a
 * solved-line count and a success signal. loadPuzzle reads the layout and its symbols off the main
 * thread, and assembleBoard then builds one LookupCell per grid position and one SolutionLine per
 * layout line, both keyed by symbol id. Touch events reach onPuzzleMotionEvent, which appends to,
 * trims or clears SolutionLines; those in turn restyle LookupCells. Every visual change calls
 * triggerBoardRefresh, which is throttled into refreshBoard. Cell colors and alpha animate on the
 * main thread, while the engine's own methods synchronize on the engine instance. showTip and
 * enableNextLine both work from the layout's reference solutions.
 */
package com.oblatro.lines.lines2.engine

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.oblatro.lines.game.lines2.catalog.Lines2SymbolsProvider
import com.oblatro.lines.game.lines2.catalog.SymbolDto
import com.oblatro.lines.game.lines2.engine.Board
import com.oblatro.lines.game.lines2.engine.CellUtils
import com.oblatro.lines.game.lines2.engine.Direction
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

/**
 * Holds all puzzle state in mutable maps guarded by the engine's monitor. The only output is the
 * observables below; callers never see LookupCell or SolutionLine directly.
 */
class Lines2PuzzleEngine @Inject constructor(
    private val boardLayoutLoader: BoardLayoutLoader,
    private val symbolsProvider: Lines2SymbolsProvider,
) {

    /**
     * Cell size and margin fix the geometry: each cell starts at index * (65.6 + 4) = index * 69.6
     * units, so column 3 starts at x = 208.8.
     */
    private val CELL_SIZE: Float = 65.6f

    private val CELL_MARGIN: Float = 4f

    private val CELL_BORDER_WIDTH: Float = 1f

    private val CELL_CORNER_RADIUS: Float = 2f

    private val LINE_WIDTH: Float = 15f

    private val ORIGIN_RADIUS: Float = 26f

    private val LOG_SOLUTIONS: Boolean = false

    private val TAG_SOLUTIONS: String = "ida_lns_sln"

    private var puzzleId: Long = 0L

    /**
     * Grid size in cells, as opposed to boardDimensions, which is in drawing units; CellUtils uses
     * it to decide whether two cell numbers are neighbours.
     */
    private val boardSize: Point = Point(1, 1)

    private val boardDimensions: PointF = PointF(0f, 0f)

    private val symbolByIdMap: MutableMap<Int, SymbolDto> = mutableMapOf()

    /**
     * Cell number is row * width + column. The map is rebuilt on each load, and refreshBoard sorts
     * it by key to keep Board.cellList in grid order.
     */
    private val cellByCellNumberMap: MutableMap<Int, LookupCell> = mutableMapOf()

    /**
     * Filled only when every layout line carries a solution. When it is empty, showTip and
     * enableNextLine do nothing.
     */
    private val referenceSolutionLineBySymbolIdMap: MutableMap<Int, List<Int>> = mutableMapOf()

    /**
     * One line per symbol, keyed by symbol id. Its cell list holds what the player has drawn, and
     * the line counts as solved once it runs from one endpoint to the other.
     */
    private val solutionLineBySymbolIdMap: MutableMap<Int, SolutionLine> = mutableMapOf()

    /**
     * BehaviorSubject with a default of 0, so a new subscriber gets the latest count at once. The
     * serialized wrapper allows onNext from the computation, touch and main threads.
     */
    private val solvedLineCountSubject: Subject<Int> = BehaviorSubject.createDefault(0).toSerialized()

    /**
     * Last touch position. It is reused in place and copied into each Board.
     */
    private val pointer: PointF = PointF(0f, 0f)

    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()

    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    /**
     * Changing either neutral color restyles every cell that is not filled, through
     * refreshNeutralColors.
     */
    public var neutralBackgroundColor: Int = Color.parseColor("#1AFFFFFF")
        set(value) {
            field = value
            refreshNeutralColors()
        }

    public var neutralBorderColor: Int = Color.parseColor("#8020793B")
        set(value) {
            field = value
            refreshNeutralColors()
        }

    public var connectedSymbolFigureColor: Int = Color.parseColor("#FFFFFFFF")

    private var _currentSymbolId: Int? = null

    /**
     * The symbol whose line the finger is drawing, or null while no line is being drawn. Setting
     * it also sets the pointer color to that symbol's main color, or to transparent for null,
     * which in turn schedules a refresh. getValue throws if the id is not among the loaded
     * symbols.
     */
    private var currentSymbolId: Int?
        get() = _currentSymbolId
        set(value) {
            _currentSymbolId = value
            currentPointerColor = value?.let { symbolByIdMap.getValue(it) }?.mainColor ?: Color.TRANSPARENT
        }

    private var _pointerColor: Int = Color.TRANSPARENT

    private var currentPointerColor: Int
        get() = _pointerColor
        set(value) {
            _pointerColor = value
            triggerBoardRefresh()
        }

    private var _pointerVisible: Boolean = false

    /**
     * Visibility of the pointer in the next Board. It is set to true by a touch and to false by
     * finger-up or by completing the puzzle.
     */
    private var currentPointerVisible: Boolean
        get() = _pointerVisible
        set(value) {
            _pointerVisible = value
            triggerBoardRefresh()
        }

    /**
     * Every state change pushes here instead of building a Board directly, so bursts from
     * animators and setters collapse into one rebuild.
     */
    private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()

    private var monitorRefreshBoardDisposable: Disposable? = null

    private var loadPuzzleLayoutDisposable: Disposable? = null

    /**
     * Collects the delayed cell-enable tasks that enableNextLine schedules.
     */
    private val enableNextLineCompositeDisposable = CompositeDisposable()

    init {
        // throttleLast emits at most once per 8 ms window, keeping only the latest request. A drag
        // that changes a dozen cells in one frame therefore yields one Board, built on RxJava's
        // computation scheduler.
        monitorRefreshBoardDisposable = onBoardRefreshSubject.throttleLast(8, TimeUnit.MILLISECONDS).subscribe {
            refreshBoard()
        }
    }

    /**
     * Stops the board refreshes. The view model calls it when it is cleared.
     */
    fun dispose() {
        monitorRefreshBoardDisposable?.dispose()
    }

    @Synchronized
    fun loadPuzzle(puzzleId: Long) {
        // Repeating a load of the current id is ignored. reset sets the id to -1 so that a later
        // call with the same id reloads.
        if (this.puzzleId == puzzleId) {
            return
        }
        this.puzzleId = puzzleId
        // Any load still in flight is dropped, so an older puzzle's data cannot overwrite the
        // newer one.
        loadPuzzleLayoutDisposable?.dispose()
        loadPuzzleLayoutDisposable = Single
            .fromCallable {
                // Reading the layout runs on the io scheduler. Symbols are then requested, one per
                // layout line, and the board is assembled on the computation scheduler.
                boardLayoutLoader.loadBoard(puzzleId)
            }
            .flatMap { board ->
                symbolsProvider.getSymbolsSingle(board.lineList.size)
                    .map { symbols -> LoadPuzzleData(boardLayout = board, symbols = symbols) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .subscribe { data ->
                assembleBoard(data)
                // refreshBoard is called directly rather than throttled, so the new puzzle appears
                // without waiting for a refresh request.
                refreshBoard()
            }
    }

    @Synchronized
    fun reset() {
        // -1 marks that no puzzle is loaded, so the next loadPuzzle always passes the equality
        // check.
        puzzleId = -1
        loadPuzzleLayoutDisposable?.dispose()
    }

    val boardObservable: Observable<Board> get() = boardSubject

    val solvedLineCountObservable: Observable<Int> get() = solvedLineCountSubject

    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit> get() = onPuzzleFailureSubject

    @Synchronized
    private fun assembleBoard(data: LoadPuzzleData) {
        // Worked example for a 5 × 4 layout: width = 5 * 65.6 + 4 * 4 = 344, height = 4 * 65.6 + 3
        // * 4 = 274.4. maxOf keeps a zero-sized side from subtracting a margin.
        boardSize.set(data.boardLayout.width, data.boardLayout.height)
        boardDimensions.set(
            data.boardLayout.width * CELL_SIZE + maxOf(0, data.boardLayout.width - 1) * CELL_MARGIN,
            data.boardLayout.height * CELL_SIZE + maxOf(0, data.boardLayout.height - 1) * CELL_MARGIN,
        )
        symbolByIdMap.clear()
        data.symbols.forEach { symbol -> symbolByIdMap[symbol.id] = symbol }
        cellByCellNumberMap.clear()
        for (row in 0 until data.boardLayout.height) {
            for (column in 0 until data.boardLayout.width) {
                // For example, on a width-5 board, row 2 and column 3 give number 13, with bounds
                // from (208.8, 139.2) to (274.4, 204.8).
                val number = data.boardLayout.width * row + column
                val left: Float = column * (CELL_SIZE + CELL_MARGIN)
                val top: Float = row * (CELL_SIZE + CELL_MARGIN)
                val boundsRect = RectF(
                    left,
                    top,
                    left + CELL_SIZE,
                    top + CELL_SIZE,
                )
                cellByCellNumberMap[number] = LookupCell(number, boundsRect).apply {
                    backgroundColor = neutralBackgroundColor
                    borderColor = neutralBorderColor
                    originRadius = ORIGIN_RADIUS
                }
            }
        }
        // All-or-nothing: if even one line lacks a solution, the list is emptied so that indexes
        // still match lines. With 3 lines and only 2 solutions, no tips are available.
        val referenceSolutions = data.boardLayout
            .lineList
            .filterNot { it.solution.isNullOrEmpty() }
            .mapNotNull { it.solution }
            .let { maybeSolutions -> if (data.boardLayout.lineList.size == maybeSolutions.size) maybeSolutions else emptyList() }
        referenceSolutionLineBySymbolIdMap.clear()
        solutionLineBySymbolIdMap.clear()
        // Each line takes the symbol at the same index in the symbol list. Its start and end cells
        // become origins that carry that symbol's id, figure and colors.
        data.boardLayout.lineList.forEachIndexed { index, line ->
            val symbol = data.symbols[index]
            referenceSolutions.getOrNull(index)?.let { solution ->
                referenceSolutionLineBySymbolIdMap[symbol.id] = solution
            }
            solutionLineBySymbolIdMap[symbol.id] = SolutionLine(symbolId = symbol.id, start = line.start, end = line.end)
            cellByCellNumberMap[line.start]?.apply {
                symbolId = symbol.id
                symbolFigure = symbol.figure
                symbolFillColor = symbol.mainColor
                // The backing field is written directly, so origins show the shadow color at once
                // instead of animating toward it.
                _symbolFigureColor = symbol.shadowColor
                origin = true
            }
            cellByCellNumberMap[line.end]?.apply {
                symbolId = symbol.id
                symbolFigure = symbol.figure
                symbolFillColor = symbol.mainColor
                _symbolFigureColor = symbol.shadowColor
                origin = true
            }
        }
        // Clears any in-progress drawing. Through the setter this also makes the pointer
        // transparent and requests a refresh.
        currentSymbolId = null
    }

    private fun triggerBoardRefresh() {
        onBoardRefreshSubject.onNext(Unit)
    }

    /**
     * Builds an immutable snapshot. Cell colors and alpha are the currently shown animated values,
     * not their targets.
     */
    @Synchronized
    private fun refreshBoard() {
        val board = Board(
            puzzleId = puzzleId,
            width = boardDimensions.x,
            height = boardDimensions.y,
            cellList = cellByCellNumberMap
                .entries
                .sortedBy { it.key }
                .map { it.value }
                .map { cell ->
                    Board.Cell(
                        boundsRect = cell.boundsRect,
                        enabled = cell.enabled,
                        enabledAlpha = cell.enabledAlpha,
                        cornerRadius = CELL_CORNER_RADIUS,
                        borderWidth = CELL_BORDER_WIDTH,
                        backgroundColor = cell.backgroundColor,
                        borderColor = cell.borderColor,
                        symbol = cell.symbolId,
                        originRadius = cell.originRadius,
                        symbolFigure = cell.symbolFigure,
                        symbolFillColor = cell.symbolFillColor,
                        symbolFigureColor = cell.symbolFigureColor,
                        origin = cell.origin,
                        filled = cell.filled,
                        entranceLineDirection = cell.entranceLineDirection,
                        exitLineDirection = cell.exitLineDirection,
                    )
                },
            pointer = PointF(pointer.x, pointer.y),
            pointerColor = currentPointerColor,
            pointerVisible = currentPointerVisible,
        )
        boardSubject.onNext(board)
    }

    @Synchronized
    fun onPuzzleMotionEvent(e: MotionEvent) {
        // Down and move are handled alike: each one hit-tests the finger and advances the drawing.
        // Only up ends it; other actions are ignored.
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> onFingerTouch(e)
            MotionEvent.ACTION_UP -> onFingerUp(e)
        }
    }

    private fun onFingerTouch(motionEvent: MotionEvent) {
        // Once every line is connected, further touches do nothing and the pointer stays hidden.
        if (allLinesConnected()) {
            return
        }
        pointer.set(motionEvent.x, motionEvent.y)
        currentPointerVisible = true
        // Linear hit test over all cells. A touch in the margin between cells only moves the
        // pointer.
        val cell: LookupCell = cellByCellNumberMap.values.firstOrNull { it.boundsRect.contains(motionEvent.x, motionEvent.y) } ?: return
        if (!cell.enabled) {
            return
        }
        // Starting a stroke: on an origin, the line restarts from that origin; on a cell inside an
        // existing path, the line is cut back so that cell becomes its end.
        if (currentSymbolId == null) {
            val symbolId: Int = cell.symbolId ?: return
            currentSymbolId = symbolId
            val line = solutionLineBySymbolIdMap[symbolId] ?: return
            if (cell.origin) {
                line.clear()
                line.append(cell)
            } else {
                line.trim(cell.number)
            }
            return
        }
        // Entering an empty cell extends the current line. If that line is already solved, drawing
        // stops instead, so a finished line is not overrun. append ignores cells that are not
        // adjacent to the line's last cell.
        if (cell.symbolId == null) {
            solutionLineBySymbolIdMap[currentSymbolId]?.let { line ->
                if (line.solved) {
                    currentSymbolId = null
                } else {
                    line.append(cell)
                }
            }
            return
        }
        // Moving back onto the current line's own filled cell backtracks to it. An unfilled cell
        // with the same symbol is the far origin, and appending it closes the line.
        if (cell.symbolId == currentSymbolId) {
            if (cell.filled) {
                solutionLineBySymbolIdMap[currentSymbolId]?.trim(cell.number)
            } else {
                solutionLineBySymbolIdMap[currentSymbolId]?.append(cell)
            }
            return
        }
        val currentLine = solutionLineBySymbolIdMap[currentSymbolId]
        val cellLine = solutionLineBySymbolIdMap[cell.symbolId]
        // A cell of another symbol: an origin switches drawing to that symbol's line and restarts
        // it, dropping a current line that had only its first cell. If the current line is solved,
        // the other line is cut just after the cell and drawing switches to it. Otherwise the
        // other line is cut at the cell, inclusive, and the current line takes the cell over.
        when {
            cell.origin -> {
                if (currentLine != null && currentLine.cellNumberList.size == 1) {
                    currentLine.clear()
                }
                currentSymbolId = cell.symbolId
                cellLine?.clear()
                cellLine?.append(cell)
            }
            currentLine?.solved == true -> {
                cellLine?.trim(cell.number)
                currentSymbolId = cell.symbolId
            }
            else -> {
                cellLine?.trim(cell.number, true)
                currentLine?.append(cell)
            }
        }
    }

    private fun onFingerUp(motionEvent: MotionEvent) {
        currentPointerVisible = false
        // A line left with only its first cell is discarded on release, so a tap on an origin
        // leaves no trace.
        currentSymbolId?.let { currentSymbolId -> solutionLineBySymbolIdMap[currentSymbolId] }?.let { line ->
            if (line.cellNumberList.size == 1) {
                line.clear()
            }
        }
        currentSymbolId = null
    }

    @Synchronized
    fun showTip() {
        // Picks the unsolved line with the longest reference solution; lines without a reference
        // count as length 0. Returns when every line is solved.
        val (tipSymbolId, lineHintInterrupted) = solutionLineBySymbolIdMap
            .asIterable()
            .filter { !it.value.solved }
            .sortedByDescending { referenceSolutionLineBySymbolIdMap[it.key]?.size ?: 0 }
            .firstOrNull()
            .let { entry -> entry ?: return }
        val tipReferenceSolution = referenceSolutionLineBySymbolIdMap[tipSymbolId] ?: return
        if (tipReferenceSolution.isEmpty()) {
            return
        }
        // The hinted line's current drawing is wiped before the reference path replaces it.
        resetCells(lineHintInterrupted.cellNumberList)
        lineHintInterrupted.cellNumberList.clear()
        //  Trim intersecting solutions
        solutionLineBySymbolIdMap
            .asIterable()
            .filter { entry -> entry.key != tipSymbolId }
            .forEach { entry ->
                val currentLine = entry.value
                // Cuts each other line at the earliest cell it shares with the tip path. For
                // example, the line [4, 5, 6, 7] against a tip containing 6 and 7 gets index 2 and
                // keeps [4, 5]. A line with no shared cell keeps its full length.
                val trimToIndex = tipReferenceSolution
                    .fold(currentLine.cellNumberList.size) { mostRestrictiveIndex, cellNumber ->
                        val intersectionIndex = currentLine.cellNumberList.indexOf(cellNumber)
                        if (intersectionIndex != -1 && intersectionIndex < mostRestrictiveIndex) intersectionIndex else mostRestrictiveIndex
                    }
                mutableListOf<Int>().also { trimmedCellNumberList ->
                    while (currentLine.cellNumberList.size > trimToIndex) {
                        trimmedCellNumberList.add(currentLine.cellNumberList.removeLast())
                    }
                    resetCells(trimmedCellNumberList)
                }
                // The cut line's new last cell loses its outgoing connector, since the following
                // cell is gone.
                currentLine.cellNumberList.lastOrNull()?.let { lastCellNumber ->
                    cellByCellNumberMap.getValue(lastCellNumber).exitLineDirection = null
                }
            }
        val hintedSymbol: SymbolDto = symbolByIdMap.getValue(tipSymbolId)
        tipReferenceSolution.forEach { cellNumber ->
            val cell = cellByCellNumberMap.getValue(cellNumber)
            // Tip cells are enabled as well as painted, so the hint stays usable after
            // disableAllCells.
            cell.enabled = true
            cell.symbolId = hintedSymbol.id
            cell.filled = true
            cell.backgroundColor = hintedSymbol.bgColor
            cell.borderColor = hintedSymbol.shadowColor
            cell.symbolFillColor = hintedSymbol.mainColor
            cell.symbolFigureColor = hintedSymbol.shadowColor
            // From the second cell on, each step links the previous cell's exit to this cell's
            // entrance, as append does.
            lineHintInterrupted.cellNumberList.lastOrNull()?.let { lastCellNumber ->
                val exitDirection = CellUtils.getNeighborCellDirection(lastCellNumber, cell.number, boardSize)
                val entranceDirection = exitDirection?.opposite()
                cellByCellNumberMap.getValue(lastCellNumber).exitLineDirection = exitDirection
                cell.entranceLineDirection = entranceDirection
            }
            lineHintInterrupted.cellNumberList.add(cellNumber)
        }
        // Pulses both endpoints of the hinted path.
        lineHintInterrupted.cellNumberList.firstOrNull()?.let { cellByCellNumberMap[it] }?.animateOriginActivated()
        lineHintInterrupted.cellNumberList.lastOrNull()?.let { cellByCellNumberMap[it] }?.animateOriginActivated()
        refreshOriginCells()
        triggerBoardRefresh()
        // The count is recomputed because the tip both solves one line and may have broken others.
        solvedLineCountSubject.onNext(solutionLineBySymbolIdMap.values.count { it.solved })
        if (allLinesConnected()) {
            onPuzzleSuccessSubject.onNext(Unit)
        }
    }

    @Synchronized
    private fun refreshOriginCells() {
        // Endpoints of solved lines get a white figure, and unsolved ones the symbol's shadow
        // color. The setter skips colors already targeted, so repeated calls do not restart
        // animations.
        solutionLineBySymbolIdMap.forEach { (symbolId, line) ->
            val symbol = symbolByIdMap.getValue(symbolId)
            val symbolFigureColor = if (line.solved) Color.WHITE else symbol.shadowColor
            cellByCellNumberMap[line.start]?.symbolFigureColor = symbolFigureColor
            cellByCellNumberMap[line.end]?.symbolFigureColor = symbolFigureColor
        }
    }

    private fun allLinesConnected(): Boolean {
        return solutionLineBySymbolIdMap
            .values
            .all { it.solved }
    }

    @Synchronized
    private fun refreshNeutralColors() {
        // Cells that belong to a drawn line keep their symbol colors.
        cellByCellNumberMap
            .values
            .filterNot { it.filled }
            .forEach { cell ->
                cell.backgroundColor = neutralBackgroundColor
                cell.borderColor = neutralBorderColor
            }
    }

    private fun resetCells(cellNumberList: List<Int>) {
        cellNumberList.forEach { cellNumber ->
            cellByCellNumberMap.getValue(cellNumber).apply {
                // Origin cells keep their symbol id and fill and figure colors, so endpoints still
                // show after a line is cleared; every other cell becomes blank.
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

    @Synchronized
    fun disableAllCells() {
        // Fades every cell to low alpha and blocks touch on it until enableNextLine or showTip
        // re-enables it.
        cellByCellNumberMap.values.forEach { cell -> cell.enabled = false }
    }

    @Synchronized
    fun enableNextLine(): Boolean {
        // Keys of all cells currently disabled.
        val disabledCellNumberLookup = cellByCellNumberMap.filterValues { !it.enabled }.keys
        // Map iteration follows insertion order, which is the layout's line order. The first
        // reference path with any disabled cell is chosen.
        val tipReferenceSolution = referenceSolutionLineBySymbolIdMap
            .asIterable()
            .firstOrNull { it.value.any { cellNumber -> disabledCellNumberLookup.contains(cellNumber) } }
        if (tipReferenceSolution != null) {
            // Cells enable along the path at 200 ms steps; a 4-cell path enables at 0, 200, 400
            // and 600 ms.
            tipReferenceSolution.value.forEachIndexed { index, cellNumber ->
                //  Enable the cells one after another
                val disposable = AndroidSchedulers.mainThread().scheduleDirect({
                    // These tasks run on the main thread, so they take the engine lock like the
                    // synchronized methods.
                    synchronized(this@Lines2PuzzleEngine) {
                        cellByCellNumberMap.getValue(cellNumber).enabled = true
                    }
                }, 200L * index, TimeUnit.MILLISECONDS)
                enableNextLineCompositeDisposable.add(disposable)
            }
            // true means a line was scheduled, and false means no disabled cells remain on any
            // reference path.
            return true
        }
        return false
    }

    @Synchronized
    fun clearSolution() {
        // Each clear also resets its cells and publishes a count. The explicit 0 afterwards gives
        // one final value even when there are no lines.
        solutionLineBySymbolIdMap.forEach { (_, line) -> line.clear() }
        solvedLineCountSubject.onNext(0)
    }

    private fun printSolutionToLogs() {
    }

    /**
     * Pairs a loaded layout with its symbols so that both reach assembleBoard together.
     */
    class LoadPuzzleData(
        val boardLayout: BoardLayout,
        val symbols: List<SymbolDto>,
    )

    /**
     * Mutable state of one grid cell. Color and alpha properties animate, and each animation frame
     * requests a board refresh through the outer engine, which is why the class is inner.
     */
    inner class LookupCell(
        val number: Int,
        val boundsRect: RectF,
    ) {

        /**
         * Only an actual change starts an animation: toward alpha 1 when enabled, 0.2 when
         * disabled, over 100 ms. The posted task reads the property after the field is set, so it
         * uses the new value.
         */
        var enabled: Boolean = true
            set(value) {
                if (field != value) {
                    //  Animate the alpha change on the main thread
                    AndroidSchedulers.mainThread().scheduleDirect {
                        enabledAlphaAnimator.cancel()
                        enabledAlphaAnimator.setFloatValues(enabledAlpha, if (enabled) 1f else 0.2f)
                        enabledAlphaAnimator.start()
                    }
                }
                field = value
            }

        /**
         * Alpha as currently shown, written by the animator; refreshBoard reads it.
         */
        var enabledAlpha: Float = 1f

        private val enabledAlphaAnimator: ValueAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                enabledAlpha = valueAnimator.animatedValue as Float
                triggerBoardRefresh()
            }
        }

        private var shownBackgroundColor = Color.parseColor("#1AFFFFFF")

        private val backgroundColorAnimator: ValueAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
        }

        /**
         * Reads return the color currently shown, not the last one set. Right after a set, the
         * getter still returns the old color until the animation starts on the main thread.
         */
        var backgroundColor: Int
            get() = shownBackgroundColor
            set(value) {
                AndroidSchedulers.mainThread().scheduleDirect {
                    backgroundColorAnimator.cancel()
                    // The animation starts from whatever color is shown, so a change made
                    // mid-animation continues smoothly from there.
                    backgroundColorAnimator.setIntValues(shownBackgroundColor, value)
                    backgroundColorAnimator.setEvaluator(ArgbEvaluator())
                    // Listeners are replaced on each set so that only one of them writes the shown
                    // color.
                    backgroundColorAnimator.removeAllUpdateListeners()
                    backgroundColorAnimator.addUpdateListener { valueAnimator ->
                        shownBackgroundColor = valueAnimator.animatedValue as Int
                        triggerBoardRefresh()
                    }
                    backgroundColorAnimator.start()
                }
            }

        private var shownBorderColor = Color.parseColor("#8020793B")

        private val borderColorAnimator: ValueAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = AccelerateDecelerateInterpolator()
        }

        /**
         * Works the same way as backgroundColor: the getter returns the shown color, and each set
         * animates toward the new one over 100 ms.
         */
        var borderColor: Int
            get() = shownBorderColor
            set(value) {
                AndroidSchedulers.mainThread().scheduleDirect {
                    borderColorAnimator.cancel()
                    borderColorAnimator.setIntValues(shownBorderColor, value)
                    borderColorAnimator.setEvaluator(ArgbEvaluator())
                    borderColorAnimator.removeAllUpdateListeners()
                    borderColorAnimator.addUpdateListener { valueAnimator ->
                        shownBorderColor = valueAnimator.animatedValue as Int
                        triggerBoardRefresh()
                    }
                    borderColorAnimator.start()
                }
            }

        var symbolId: Int? = null

        /**
         * Drawn radius of the origin marker. assembleBoard sets it to 26, and the pulse animator
         * changes it for a moment.
         */
        var originRadius: Float = 0f

        private val originAnimatedAnimator: ValueAnimator = ValueAnimator().apply {
            duration = 300L
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { valueAnimator ->
                originRadius = valueAnimator.animatedValue as Float
                triggerBoardRefresh()
            }
        }

        var symbolFigure: SymbolDto.Figure? = null

        var symbolFillColor: Int = Color.parseColor("#39A153")

        /**
         * Shown figure color. assembleBoard writes it directly to skip animation; the setter below
         * animates it.
         */
        var _symbolFigureColor: Int = Color.parseColor("#085A1C")

        /**
         * The last color the setter animated toward, used to skip repeat sets.
         */
        private var targetSymbolFigureColor: Int = Color.parseColor("#085A1C")

        private val symbolFigureColorAnimator: ValueAnimator = ValueAnimator().apply {
            duration = 100L
            interpolator = LinearInterpolator()
        }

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
                    symbolFigureColorAnimator.addUpdateListener { valueAnimator ->
                        _symbolFigureColor = valueAnimator.animatedValue as Int
                        triggerBoardRefresh()
                    }
                    symbolFigureColorAnimator.start()
                }
            }

        var origin: Boolean = false

        var filled: Boolean = false

        var entranceLineDirection: Direction? = null

        var exitLineDirection: Direction? = null

        /**
         * Pulses the radius r to 1.25r and back over 300 ms; 26 goes to 32.5 and back to 26. A
         * pulse already running is not restarted, so the end value stays the base radius and does
         * not grow.
         */
        fun animateOriginActivated() {
            if (originAnimatedAnimator.isRunning) {
                return
            }
            originAnimatedAnimator.setFloatValues(originRadius, originRadius * 1.25f, originRadius)
            originAnimatedAnimator.start()
        }
    }

    /**
     * Ordered cell numbers the player drew for one symbol. The first element is where drawing
     * began, which can be either endpoint.
     */
    inner class SolutionLine(
        val symbolId: Int,
        val start: Int,
        val end: Int,
    ) {

        val cellNumberList: MutableList<Int> = mutableListOf()

        /**
         * Either direction counts as solved. With start 3 and end 8, both [3, 4, 8] and [8, 4, 3]
         * are solved, but [3] is not.
         */
        val solved: Boolean
            get() {
                return cellNumberList.size >= 2 &&
                    ((cellNumberList.first() == start && cellNumberList.last() == end) ||
                        (cellNumberList.first() == end && cellNumberList.last() == start))
            }

        /**
         * Resets the line's cells, empties the line, and updates endpoint colors, the count and
         * the board.
         */
        fun clear() {
            resetCells(cellNumberList)
            cellNumberList.clear()
            refreshOriginCells()
            solvedLineCountSubject.onNext(solutionLineBySymbolIdMap.values.count { it.solved })
            triggerBoardRefresh()
        }

        /**
         * Keeps the path up to and including cellNumber, or up to just before it when inclusive is
         * set. For [1, 2, 3, 4], trim(2) keeps [1, 2], trim(2, true) keeps [1], and a number not
         * in the path changes nothing.
         */
        fun trim(cellNumber: Int, inclusive: Boolean = false) {
            val trimIndex = cellNumberList
                .indexOf(cellNumber)
                .let { index ->
                    if (index == -1) {
                        return
                    }
                    if (inclusive) {
                        index
                    } else {
                        index + 1
                    }
                }
            mutableListOf<Int>().also { trimmedCellNumberList ->
                while (cellNumberList.size > trimIndex) {
                    // Removing from the tail collects the dropped cells so that resetCells can
                    // blank them.
                    trimmedCellNumberList.add(cellNumberList.removeLast())
                }
                resetCells(trimmedCellNumberList)
            }
            cellNumberList.lastOrNull()?.let { lastCellNumber ->
                cellByCellNumberMap.getValue(lastCellNumber).exitLineDirection = null
            }
            refreshOriginCells()
            solvedLineCountSubject.onNext(solutionLineBySymbolIdMap.values.count { it.solved })
            triggerBoardRefresh()
        }

        /**
         * Adds a cell to the path. The first cell only gets fill colors, while later cells must be
         * adjacent to the last one and get connector directions. Reaching the far endpoint pulses
         * both ends and may complete the puzzle.
         */
        fun append(cell: LookupCell) {
            val symbol = symbolByIdMap[symbolId] ?: return
            val lastCellNumber = cellNumberList.lastOrNull()
            if (lastCellNumber == null) {
                cellNumberList.add(cell.number)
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
            val exitDirection = CellUtils.getNeighborCellDirection(lastCellNumber, cell.number, boardSize)
            val entranceDirection = exitDirection?.opposite()
            // A cell that CellUtils gives no direction for, from the last cell, is ignored and the
            // path stays as it was.
            if (exitDirection == null || entranceDirection == null) {
                return
            }
            val startCell = cellByCellNumberMap[cellNumberList.first()] ?: return
            val last = cellByCellNumberMap[lastCellNumber] ?: return
            cellNumberList.add(cell.number)
            last.exitLineDirection = exitDirection
            cell.apply {
                // The cell takes the engine's current symbol, which is the one being drawn, so it
                // is treated as part of this line on later touches.
                symbolId = currentSymbolId
                filled = true
                backgroundColor = symbol.bgColor
                borderColor = symbol.shadowColor
                symbolFillColor = symbol.mainColor
                symbolFigureColor = symbol.shadowColor
                entranceLineDirection = entranceDirection
            }
            if (solved) {
                startCell.animateOriginActivated()
                cell.animateOriginActivated()
                solvedLineCountSubject.onNext(solutionLineBySymbolIdMap.values.count { it.solved })
            }
            if (allLinesConnected()) {
                printSolutionToLogs()
                // On completion the pointer is hidden and success is signalled once from here;
                // onFingerTouch then ignores further moves.
                currentPointerVisible = false
                onPuzzleSuccessSubject.onNext(Unit)
            }
            refreshOriginCells()
            triggerBoardRefresh()
        }
    }
}
