/*
 * Runs the True Order engine with no view over puzzles 0 to 5 and counts the success and failure
 * events it emits. For each puzzle, the board is the last value of the board stream. It is checked
 * unsorted, then given an unsorted tip move, then given its items in sorted order and checked
 * again. The counts then grow by one failure and one success per puzzle.
 */
package com.oblatro.lines.game.trueorder

import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.trueorder.catalog.TrueOrderLayoutLoader
import com.oblatro.lines.game.trueorder.engine.Board
import com.oblatro.lines.game.trueorder.engine.NewOrder
import com.oblatro.lines.game.trueorder.engine.SortOrder
import com.oblatro.lines.game.trueorder.engine.TrueOrderPuzzleEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrueOrderTest {

    @Test
    fun checkFailsOnTheShuffledBoardAndSucceedsOnceSorted() {
        val engine = TrueOrderPuzzleEngine(TrueOrderLayoutLoader(RuntimeEnvironment.getApplication(), GsonModule.provideGson()))
        val successes = engine.onPuzzleSuccessObservable.test()
        val failures = engine.onPuzzleFailureObservable.test()
        // Subscribed before any load, so every board the engine emits is recorded.
        val boards = engine.boardObservable.test()
        for (puzzleId in 0L..5L) {
            engine.loadPuzzle(puzzleId, 0)
            // The last recorded board belongs to the puzzle just loaded.
            val board: Board = boards.values().last()
            engine.checkResult(false)
            // Failures count every puzzle checked so far: at puzzle 2 this is its third failure,
            // while successes are still 2, from puzzles 0 and 1.
            assertEquals(puzzleId + 1, failures.valueCount().toLong())
            assertEquals(puzzleId, successes.valueCount().toLong())

            // A tip move that leaves the board unsorted is answered by nothing.
            engine.onNewOrder(NewOrder(board.orderItems, emptyList(), afterTip = true))
            assertEquals(puzzleId + 1, failures.valueCount().toLong())

            val ascending = board.orderItems.sortedBy { it.value }
            // Descending boards take the ascending list reversed, so the order always follows the
            // board's sort order.
            val sorted = if (board.sortOrder == SortOrder.ASCENDING) ascending else ascending.reversed()
            engine.onNewOrder(NewOrder(sorted, emptyList(), afterTip = false))
            engine.checkResult(false)
            assertEquals(puzzleId + 1, successes.valueCount().toLong())
        }
    }
}
