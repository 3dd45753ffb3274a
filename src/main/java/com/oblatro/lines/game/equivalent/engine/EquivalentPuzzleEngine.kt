/*
 * Runs one matching puzzle: it loads a level from the catalog, builds a grid of cells from a
 * generated board description, and turns touch events into selections of two cells whose fraction
 * values are compared. A match fades in success marks and then fades the pair out. A mismatch
 * shows failure marks and then regenerates the whole board. Mutable cells are shared by the Board
 * snapshot, and every change only requests a refresh; a throttled stream then republishes the
 * current board to observers. Tips, pause and resume, and colour schemes work on the same board
 * and animators.
 */
package com.oblatro.lines.game.equivalent.engine

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import com.oblatro.lines.game.equivalent.R
import com.oblatro.lines.game.equivalent.catalog.EquivalentGameCatalogProvider
import com.oblatro.lines.game.equivalent.catalog.EquivalentLevelColorScheme
import com.oblatro.lines.game.equivalent.catalog.EquivalentLevelDescription
import com.oblatro.lines.utils.android.toIntAlpha
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Its state is reset per puzzle by loadPuzzle and per attempt by restart, and callers must call
 * dispose when finished so the refresh subscription ends.
 */
class EquivalentPuzzleEngine @Inject constructor(
    @ApplicationContext
    private val context: Context,
    private val gameCatalogProvider: EquivalentGameCatalogProvider,
    private val puzzleLoader: BoardDescriptionGenerator
) {
    /**
     * Backed by a BehaviorSubject, so a new subscriber immediately receives the most recently
     * published board.
     */
    val boardObservable: Observable<Board>
        get() = boardSubject

    val onPuzzleSuccessObservable: Observable<Unit>
        get() = onPuzzleSuccessSubject

    val onPuzzleFailureObservable: Observable<Unit>
        get() = onPuzzleFailureSubject

    /**
     * Emits true when a board becomes playable, and false once the last pair is found or a wrong
     * pair is chosen.
     */
    val onPuzzleReadyToInteractObservable: Observable<Boolean>
        get() = onPuzzleReadyToInteractSubject

    /**
     * Touch input is ignored while this is false, which covers the time a success or failure
     * animation is running.
     */
    private var enabled: Boolean = true
    private var levelDescription: EquivalentLevelDescription? = null
    private var puzzlePosition: Int = 0
    /**
     * These start at -1 so the first loadPuzzle call proceeds, unless it is itself called with -1
     * and -1.
     */
    private var puzzleId: Long = (-1)
    private var puzzleIteration: Int = (-1)
    /**
     * The puzzle is solved when openPairCount reaches pairCount; only matches of two cells
     * increase the count.
     */
    private var openPairCount: Int = 0
    private var pairCount: Int = 0
    private var cellSize: Float = 0F
    private var boardDescription: BoardDescription = BoardDescription(3, 3)
    private var board: Board = Board()
    private var initiallyTouchedCell: Cell? = null
    private val cellList: MutableList<Cell> = mutableListOf()
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()
    private val onBoardRefreshSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    private val onPuzzleReadyToInteractSubject: Subject<Boolean> = PublishSubject.create<Boolean>().toSerialized()

    /**
     * Failure sequence: fade the marks in over 400 ms, hold for 500 ms, fade them out over 400 ms,
     * then restart with a new board.
     */
    private val showFailAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = SUCCESS_FAIL_DURATION
        addUpdateListener {
            val alpha = it.animatedValue as Float
            board.cells.forEach {  cell ->
                cell.resultDrawable?.alpha = alpha.toIntAlpha()
            }
            triggerBoardRefresh()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                hideFailAnimator.start()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

    /**
     * Ending this animator is what re-enables input after a wrong pair, and restart then replaces
     * every cell.
     */
    private val hideFailAnimator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
        duration = SUCCESS_FAIL_DURATION
        startDelay = SUCCESS_FAIL_PREVIEW_DURATION
        addUpdateListener {
            val alpha = it.animatedValue as Float
            board.cells.forEach {  cell ->
                cell.resultDrawable?.alpha = alpha.toIntAlpha()
            }
            triggerBoardRefresh()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                enabled = true
                restart()
            }
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

    /**
     * This animator has no fixed update listener; onSuccess replaces it on each use with one bound
     * to the matched cells.
     */
    private val showSuccessWithHideAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).apply {
        duration = SUCCESS_FAIL_DURATION
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) = hideSuccessAnimator.start()
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

    /**
     * Only cells that carry a result mark are faded, so the rest of the board stays fully visible
     * while the matched pair disappears.
     */
    private val hideSuccessAnimator: ValueAnimator = ValueAnimator.ofFloat(1F, 0F).apply {
        startDelay = SUCCESS_FAIL_PREVIEW_DURATION
        duration = SUCCESS_FAIL_DURATION
        addUpdateListener {
            val alpha = it.animatedValue as Float
            board.cells.forEach { cell ->
                if (cell.resultDrawable != null) {
                    cell.resultDrawable?.alpha = alpha.toIntAlpha()
                    cell.fractionDrawable?.alpha = alpha.toIntAlpha()
                    cell.slabAlpha = alpha
                }
            }
            triggerBoardRefresh()
        }
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) = onSuccessEnd()
            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
            override fun onAnimationStart(animator: Animator) {}
        })
    }

    private var monitorRefreshBoardDisposable: Disposable? = null

    /**
     * The subscriber reads the board field when it emits, so it publishes the latest state rather
     * than the state at the time of the request.
     */
    init {
        // Refresh requests are throttled so the board is published at most once per 8 ms
        monitorRefreshBoardDisposable = onBoardRefreshSubject
            .throttleLast(8, TimeUnit.MILLISECONDS)
            .subscribe { refreshBoard(board) }
    }

    /**
     * Stops the board refreshes. The view model calls it when it is cleared.
     */
    fun dispose() {
        monitorRefreshBoardDisposable?.dispose()
    }

    /**
     * Calling again with the same id and iteration keeps the current progress, for example when
     * the screen is recreated.
     */
    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        if (this.puzzleId == puzzleId && this.puzzleIteration == iteration) {
            return
        }
        // Pending animations are cancelled first so that no end callback restarts or completes the
        // board that is being replaced.
        cancelAnimations()
        this.puzzleId = puzzleId
        this.puzzleIteration = iteration
        gameCatalogProvider.gameCatalog.run {
            // first throws if no level lists the id; puzzlePosition is the id's index across the
            // puzzle ids of all levels, in level order.
            levelDescription = levels.first { it.puzzleIdList.contains(puzzleId) }
            val allPuzzleIdList = levels.asSequence().flatMap { it.puzzleIdList.asSequence() }
            puzzlePosition = allPuzzleIdList.indexOfFirst { it == puzzleId }
        }

        pairCount = levelDescription!!.pairCount
        // Cells share the 328-unit width with 8-unit gaps. For a width of 3: (328 - 8 * 2) / 3 =
        // 104 per cell, and a height of 3 gives 3 * (104 + 8) - 8 = 328. The values come from the
        // board description held at this point, before regenerateCells replaces it.
        cellSize = (FIELD_WIDTH - CELL_PADDING * (boardDescription.width - 1)) / boardDescription.width
        val boardHeight = boardDescription.height * (cellSize + CELL_PADDING) - CELL_PADDING
        // This needs cellSize to be set already, because it computes the cell bounds.
        regenerateCells()
        board = board.copy(FIELD_WIDTH, boardHeight, puzzleId = puzzleId, puzzlePosition = puzzlePosition)
        openPairCount = 0
        onPuzzleReadyToInteractSubject.onNext(true)
        triggerBoardRefresh()
    }

    /**
     * Builds a fresh board description and a fresh list of cells, and then swaps the list into the
     * board.
     */
    private fun regenerateCells() {
        cellList.clear()
        boardDescription = levelDescription!!.run { puzzleLoader.generateBoardDescription(this) }
        var nextFractionIndex = 0
        // Filled positions receive fractions in order of cell index, and the bound check stops
        // once the fraction list runs out; other cells get no value and cannot be pressed.
        for (cellIndex in 0 until boardDescription.cellCount) {
            val cellLocation = boardDescription.getCellLocation(cellIndex)
            // With a cell size of 104, a cell at location (1, 0) spans x 112 to 216, and its icon
            // is inset by 8 on each side, to 120 to 208.
            val left = cellLocation.x * (cellSize + CELL_PADDING)
            val top = cellLocation.y * (cellSize + CELL_PADDING)
            val cellBounds = RectF(left, top, left + cellSize, top + cellSize)
            var fractionValue: String? = null
            var fractionDrawable: Drawable? = null
            if (boardDescription.filledCellPositionList.contains(cellIndex) &&
                nextFractionIndex < boardDescription.fractionList.size) {
                val fraction = boardDescription.fractionList[nextFractionIndex++]
                fractionValue = fraction.value
                fractionDrawable = fraction.iconDrawable.apply {
                    this.setBounds(
                        (left + DRAWABLE_PADDING).roundToInt(),
                        (top + DRAWABLE_PADDING).roundToInt(),
                        (left + cellSize - DRAWABLE_PADDING).roundToInt(),
                        (top + cellSize - DRAWABLE_PADDING).roundToInt()
                    )
                }
            }
            cellList.add(Cell(cellBounds, cellLocation, fractionValue, fractionDrawable))
        }
        board = board.copy(cells = cellList.toList())
    }

    /**
     * This is synchronized because it changes cell flags that the animator callbacks and showTip
     * also change.
     */
    @Synchronized
    fun onPuzzleMotionEvent(event: MotionEvent) {
        if (!enabled) {
            return
        }
        val clickedCell = board.cells.find { it.bounds.contains(event.x, event.y) }
        // Inside this block, this refers to the cell pressed at the last ACTION_DOWN, captured
        // before this event changes anything.
        with(initiallyTouchedCell) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    clickedCell?.let {
                        // Empty cells and cells already revealed by a tip cannot be pressed;
                        // returning here also skips the refresh request.
                        if (it.fractionValue == null || it.selectedByTip) {
                            return
                        }
                        it.pressed = true
                        initiallyTouchedCell = it
                    } ?: return
                }
                MotionEvent.ACTION_MOVE -> {
                    if (this == null) return
                    // Moving off the pressed cell cancels the press and also clears any selection
                    // that cell had.
                    if (clickedCell == null || clickedCell.location != this.location) {
                        this.pressed = false
                        this.selectedByUser = false
                        initiallyTouchedCell = null
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (clickedCell == null || this == null || clickedCell.selectedByTip) return
                    this.pressed = false
                    // A tap toggles selection only when the finger lifts on the same cell it went
                    // down on. The pair is judged as soon as exactly two cells are selected.
                    if (clickedCell.location == this.location) {
                        this.selectedByUser = !this.selectedByUser
                        val selectedCells = board.cells.filter { it.selected }
                        if (selectedCells.size == 2) {
                            val first = selectedCells[0]
                            val second = selectedCells[1]
                            if (first.fractionValue == second.fractionValue) {
                                onSuccess(first, second)
                            } else {
                                onFailure(first, second)
                            }
                        }
                    }
                    initiallyTouchedCell = null
                }
                else -> {}
            }
        }
        triggerBoardRefresh()
    }

    /**
     * When cell2 is null, a tip is revealing a single cell; it gets a success mark, input comes
     * back after the fade-in, and the cell stays selected. When animateCell1 is false, only
     * cell2's mark is faded in.
     */
    private fun onSuccess(cell1: Cell, cell2: Cell?, animateCell1: Boolean = true) {
        enabled = false
        cell1.resultDrawable = getResultDrawable(true, cell1.bounds)
        if (cell2 != null) {
            cell2.resultDrawable = getResultDrawable(true, cell2.bounds)
            openPairCount++
        }
        // On the last pair, interaction is turned off at once, while the success event waits until
        // the animations end.
        if (openPairCount == pairCount) {
            onPuzzleReadyToInteractSubject.onNext(false)
        }
        val success = if (cell2 != null) {
            showSuccessWithHideAnimator
        } else {
            ValueAnimator.ofFloat(0F, 1F).apply {
                duration = SUCCESS_FAIL_DURATION
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animator: Animator) {
                        enabled = true
                    }
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                })
            }
        }
        success.apply {
            // The shared animator is reused for each pair, so old listeners are removed; otherwise
            // they would keep fading cells from earlier pairs.
            removeAllUpdateListeners()
            addUpdateListener {
                val alpha = it.animatedValue as Float
                if (animateCell1) {
                    cell1.resultDrawable?.alpha = alpha.toIntAlpha()
                }
                cell2?.resultDrawable?.alpha = alpha.toIntAlpha()
                triggerBoardRefresh()
            }
            start()
        }
    }

    /**
     * This is reached after both success animators finish. It clears every selected cell,
     * including tip-selected ones, so the next pair can be chosen.
     */
    private fun onSuccessEnd() {
        enabled = true
        with(board) {
            cells.forEach {
                if (it.selected) {
                    it.reset()
                }
            }
            if (openPairCount == pairCount) {
                onPuzzleReadyToInteractSubject.onNext(false)
                onPuzzleSuccessSubject.onNext(Unit)
            }
        }
    }

    /**
     * Selection is cleared at once, but the board stays locked until hideFailAnimator ends and
     * restart rebuilds it.
     */
    private fun onFailure(cell1: Cell, cell2: Cell) {
        enabled = false
        onPuzzleReadyToInteractSubject.onNext(false)
        cell1.selectedByUser = false
        cell1.resultDrawable = getResultDrawable(false, cell1.bounds)
        cell2.selectedByUser = false
        cell2.resultDrawable = getResultDrawable(false, cell2.bounds)
        onPuzzleFailureSubject.onNext(Unit)
        showFailAnimator.start()
    }

    /**
     * The drawable is mutated so that setting its alpha affects only this cell. roundOut uses the
     * smallest integer rectangle that encloses the float bounds.
     */
    private fun getResultDrawable(result: Boolean, rectF: RectF): Drawable? {
        return ContextCompat
            .getDrawable(
                context,
                if (result) R.drawable.ic_equivalent_slab_success else R.drawable.ic_equivalent_slab_fail
            )?.mutate()?.apply {
                this.bounds = Rect().apply { rectF.roundOut(this) }
            }
    }

    /**
     * A tip does nothing when two or more cells are already selected; it still clears any pressed
     * state and requests a refresh.
     */
    fun showTip() {
        showSuccessWithHideAnimator.cancel()
        hideSuccessAnimator.cancel()

        board.cells.forEach { it.pressed = false }
        val selectedCells = board.cells.filter { it.selected }
        // For every cell, the first other cell holding an equal fraction value
        val possibleCellPairs: List<Pair<Cell, Cell>> = mutableListOf<Pair<Cell, Cell>>().apply {
            // Each match is listed from both sides. With values x, y, x, y in cells A to D, the
            // list is (A,C), (B,D), (C,A), (D,B).
            board.cells.forEach { cell ->
                board.cells.asSequence()
                    .filter { it.fractionValue != null }
                    .filter { it.fractionValue == cell.fractionValue }
                    .filter { it.location != cell.location }
                    .firstOrNull()?.let {
                        add(Pair(cell, it))
                    }
            }
        }
        when (selectedCells.size) {
            0 -> {
                // With nothing selected, only the first cell of the first pair is revealed, which
                // is A in the example above.
                possibleCellPairs.firstOrNull()?.first?.apply {
                    selectedByTip = true
                    onSuccess(this, null)
                }
            }
            1 -> {
                val selectedCell = selectedCells.first()
                // The first pair containing the selected cell on either side is chosen, so cell C
                // finds (A,C) and both A and C are marked.
                val proposedPair = possibleCellPairs.find {
                    it.first.location == selectedCell.location ||
                            it.second.location == selectedCell.location
                }
                when {
                    proposedPair != null -> {
                        proposedPair.first.selectedByTip = true
                        proposedPair.second.selectedByTip = true
                        onSuccess(proposedPair.first, proposedPair.second, false)
                    }
                    else -> {
                        // The selected cell has no partner, so it is deselected and the first
                        // available cell is revealed instead.
                        selectedCell.selectedByUser = false
                        possibleCellPairs.firstOrNull()?.first?.apply {
                            selectedByTip = true
                            onSuccess(this, null)
                        }
                    }
                }
            }
        }
        triggerBoardRefresh()
    }

    /**
     * Used for retrying after a failure; it generates a new board description, so the layout and
     * fractions can change.
     */
    fun restart() {
        regenerateCells()
        openPairCount = 0
        onPuzzleReadyToInteractSubject.onNext(true)
        triggerBoardRefresh()
    }

    /**
     * Only the four shared animators are paused; the one-off animator made by a single-cell tip
     * keeps running.
     */
    fun pause() {
        showFailAnimator.pause()
        hideFailAnimator.pause()
        showSuccessWithHideAnimator.pause()
        hideSuccessAnimator.pause()
    }

    fun resume() {
        showFailAnimator.resume()
        hideFailAnimator.resume()
        showSuccessWithHideAnimator.resume()
        hideSuccessAnimator.resume()
    }

    private fun cancelAnimations() {
        showFailAnimator.cancel()
        hideFailAnimator.cancel()
        showSuccessWithHideAnimator.cancel()
        hideSuccessAnimator.cancel()
    }

    fun applyColorScheme(colorScheme: EquivalentLevelColorScheme) {
        board = board.copy(paint = PaintManager(colorScheme))
        triggerBoardRefresh()
    }

    /**
     * This only requests a publish; the throttle in init merges rapid requests, such as one per
     * animation frame, into at most one board per 8 ms.
     */
    private fun triggerBoardRefresh() = onBoardRefreshSubject.onNext(Unit)

    private fun refreshBoard(newBoard: Board) {
        boardSubject.onNext(newBoard)
    }

    companion object {
        /**
         * The sizes are in the board's own units; the 328 width and 8 gaps give the cell size
         * computed in loadPuzzle.
         */
        private const val FIELD_WIDTH = 328F
        private const val CELL_PADDING = 8F
        private const val DRAWABLE_PADDING = 8F

        /**
         * Each fade lasts 400 ms, and the 500 ms delay holds the marks fully visible before they
         * fade out.
         */
        private const val SUCCESS_FAIL_DURATION = 400L
        private const val SUCCESS_FAIL_PREVIEW_DURATION = 500L
    }
}
