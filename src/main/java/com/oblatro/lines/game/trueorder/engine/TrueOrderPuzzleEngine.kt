/*
 * Sets up and judges one ordering puzzle at a time. loadPuzzle reads a layout, picks a random
 * direction, shuffles until the items are out of that order, fills the single shared Board and
 * emits it through boardObservable. onNewOrder writes each rearrangement back into that same
 * Board, and checkResult compares it with the chosen direction to emit success or failure events.
 */
package com.oblatro.lines.game.trueorder.engine

import com.oblatro.lines.game.trueorder.catalog.OrderItem
import com.oblatro.lines.game.trueorder.catalog.TrueOrderLayoutLoader
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class TrueOrderPuzzleEngine @Inject constructor(
    private val layoutLoader: TrueOrderLayoutLoader
) {
    /**
     * A value of -1 means nothing is loaded yet, so the first loadPuzzle call proceeds unless it
     * passes -1 for both values.
     */
    private var puzzleId: Long = -1
    private var puzzleIteration = -1

    /**
     * This one Board is changed in place and emitted again, so every subscriber receives the same
     * object.
     */
    private val board = Board()
    /**
     * BehaviorSubject replays the latest board to anyone who subscribes after loading.
     */
    private val boardSubject: Subject<Board> = BehaviorSubject.create<Board>().toSerialized()

    val boardObservable: Observable<Board>
        get() = boardSubject

    private val onPuzzleSuccessSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleSuccessObservable: Observable<Unit> get() = onPuzzleSuccessSubject

    private val onPuzzleFailureSubject: Subject<Unit> = PublishSubject.create<Unit>().toSerialized()
    val onPuzzleFailureObservable: Observable<Unit> get() = onPuzzleFailureSubject

    fun loadPuzzle(puzzleId: Long, iteration: Int) {
        // The same id and iteration keep the current shuffle, while a new iteration reshuffles the
        // same puzzle.
        if (this.puzzleId == puzzleId && puzzleIteration == iteration)
            return
        this.puzzleId = puzzleId
        this.puzzleIteration = iteration

        val puzzleLayout = layoutLoader.loadPuzzleLayout(puzzleId)

        val shuffledOrderItemsList = puzzleLayout.orderItems.toMutableList()
        val boardSortOrder = SortOrder.values().random()
        // Shuffling happens only while the list already matches the chosen direction, so a loaded
        // board never starts solved.
        while (true) {
            val isShuffled = !itemsSorted(shuffledOrderItemsList, boardSortOrder)
            if (isShuffled) break
            shuffledOrderItemsList.shuffle()
        }
        board.puzzleId = puzzleId
        board.puzzlePosition = puzzleId.toInt()
        board.orderItems = shuffledOrderItemsList
        board.sortOrder = boardSortOrder
        board.movedByTip = mutableListOf()

        boardSubject.onNext(board)
    }

    fun checkResult(afterTip: Boolean) {
        if (itemsSorted(board.orderItems, board.sortOrder))
            onPuzzleSuccessSubject.onNext(Unit)
        else {
            // After a tip, an unsorted board stays silent; only a call without a tip reports
            // failure.
            if (!afterTip)
                onPuzzleFailureSubject.onNext(Unit)
        }
    }

    /**
     * Sorts a copy by value and compares it element by element. For descending, the reversed copy
     * is used: values 3,2,1 sort to 1,2,3, reverse to 3,2,1 and match.
     */
    private fun itemsSorted(items: List<OrderItem>, sortOrder: SortOrder): Boolean {
        val sortedBy = items.sortedBy { it.value }
        return when (sortOrder) {
            SortOrder.ASCENDING -> sortedBy == items
            SortOrder.DESCENDING -> sortedBy.asReversed() == items
        }
    }

    fun onNewOrder(newOrder: NewOrder) {
        board.orderItems = newOrder.orderItems
        board.movedByTip = newOrder.movedByTip.toMutableList()

        // Only orders made by a tip are checked here.
        if (newOrder.afterTip)
            checkResult(true)
    }
}
