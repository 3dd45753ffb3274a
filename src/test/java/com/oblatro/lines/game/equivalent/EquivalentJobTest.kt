/*
 * Drives the Equivalent game end to end: coins are added, the game is bought, and tiles on the
 * tutorial board are tapped by simulated touches at the centres of their bounds. Tiles are the
 * cells that carry a fraction value. The first pair tapped mixes two different values to bring up
 * the feedback dialog, and on the new board the one group of two equal values is tapped. The test
 * then waits for puzzle 2 and the new coin balance, and checks that the database stores puzzle 1
 * as solved. A second test checks that leaving the puzzle stops its board refreshes.
 */
package com.oblatro.lines.game.equivalent

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.equivalent.engine.Cell
import com.oblatro.lines.game.equivalent.engine.EquivalentPuzzleView
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.boardTicksAfterLeavingThePuzzle
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › Games › Equivalent, bought with coins: two tiles of equal value are matched. */
@RunWith(RobolectricTestRunner::class)
class EquivalentJobTest {

    @Test
    fun unlockedWithCoinsTheTutorialPairIsMatchedAfterAWrongPair() {
        val app = AppDriver.start()
        val coinsCoordinator = (app.activity.application as LinesApplication).coinsCoordinator
        // The purchase must use up this balance, since zero coins are asserted after the purchase
        // tap.
        coinsCoordinator.addCoins(AddCoinsRequest(2300, showFeedback = false))
        app.tapText("Games")
        app.tapText("Equivalent")
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<PuzzleFragment>()
        assertEquals(0, coinsCoordinator.getCoinCount())
        assertTrue(app.texts().contains("Find the fractions, percentages and charts that are equal."))

        val view = app.views().filterIsInstance<EquivalentPuzzleView>().single()
        app.waitFor("tiles") { view.board.cells.any { it.fractionValue != null } }
        fun tap(cell: Cell) = BoardTouches(app, view, "boardMatrix").tap(cell.bounds.centerX(), cell.bounds.centerY())

        val tiles = view.board.cells.filter { it.fractionValue != null }
        assertEquals(4, tiles.size)
        // Takes one tile whose value differs from the first tile's, taps it, then taps the first
        // tile, so the pair is always unequal.
        tiles.filter { it.fractionValue != tiles[0].fractionValue }.take(1).plus(tiles[0]).forEach { tap(it) }
        app.await<PuzzleFeedbackDialogFragment>()

        // A wrong pair deals a new board of the same puzzle.
        app.waitFor("new board") { view.board.puzzleId == 1L && view.board.cells.none { it.resultDrawable != null } && view.board.cells.none { cell -> tiles.any { it === cell } } }
        // The new board is only accepted once none of its cells is the same object as an old tile,
        // so these tiles were dealt again.
        val newTiles = view.board.cells.filter { it.fractionValue != null }
        // single demands that exactly one value sits on two tiles; with values a, a, b, c only the
        // two a tiles are tapped.
        newTiles.groupBy { it.fractionValue }.values.single { it.size == 2 }.forEach { tap(it) }
        app.waitFor("next puzzle") { view.board.puzzleId == 2L }
        app.waitFor("coins") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }

        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        assertEquals(listOf(1L), offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList("EQUIVALENT") })
        localDatabase.close()
    }

    @Test
    fun leavingThePuzzleStopsItsBoardRefreshes() {
        assertEquals(0, AppDriver.start().boardTicksAfterLeavingThePuzzle("Equivalent", GameType.EQUIVALENT, locked = true))
    }
}
