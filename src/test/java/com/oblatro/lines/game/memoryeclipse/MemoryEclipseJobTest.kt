/*
 * Drives Memory Eclipse from the Games list without buying it. watchStars waits for the preview,
 * when active cells turn partly transparent, then waits for every cell to turn opaque again, and
 * returns the indices of the active cells. Taps are touches through the view's fitMatrix. One tap
 * on a cell that is not a star fails the round. The test then waits for a fresh cell list and taps
 * its stars, before checking the next puzzle, the balance and the solved id stored in the
 * database. A second test checks that leaving the puzzle stops its board refreshes.
 */
package com.oblatro.lines.game.memoryeclipse

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.memoryeclipse.engine.MemoryEclipsePuzzleView
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.boardTicksAfterLeavingThePuzzle
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › Games › Memory Eclipse: the first play opens the tutorial puzzle; the stars shown are tapped after they go dark. */
@RunWith(RobolectricTestRunner::class)
class MemoryEclipseJobTest {

    @Test
    fun firstPlaySolvesTheTutorialPuzzleAfterAWrongTap() {
        val app = AppDriver.start()
        app.tapText("Games")
        app.tapText("Memory Eclipse")
        app.await<PuzzleFragment>()
        // The list of texts is the failure message, so a missing hint shows what was on screen
        // instead.
        assertTrue(app.texts().toString(), app.texts().contains("Remember the highlighted cells and tap them after they go dark."))
        val view = app.views().filterIsInstance<MemoryEclipsePuzzleView>().single()
        // The star slabs open for the preview, then cover their stars again until tapped.
        fun watchStars(): List<Int> {
            app.waitFor("stars shown") { view.board.cellList.any { it.isActive && it.alpha < 1f } }
            // isNotEmpty is needed because all() is true on an empty list, which would pass before
            // the board is laid out.
            app.waitFor("stars covered") { view.board.cellList.isNotEmpty() && view.board.cellList.all { it.alpha == 1f } }
            return view.board.cellList.indices.filter { view.board.cellList[it].isActive }
        }
        fun tap(index: Int) {
            val bounds = view.board.cellList[index].bounds
            BoardTouches(app, view, "fitMatrix").tap(bounds.centerX(), bounds.centerY())
        }

        val firstStars = watchStars()
        assertEquals(3, firstStars.size)
        // The first index that is not a star makes a tap that is always wrong.
        tap(view.board.cellList.indices.first { it !in firstStars })
        app.await<PuzzleFeedbackDialogFragment>()

        // A wrong tap fails the round: the slabs close and new stars show on the same puzzle.
        val failedCells = view.board.cellList
        // Compares by identity: the retry only counts once the board holds a new cell list object,
        // not just changed cells.
        app.waitFor("new stars") { view.board.cellList !== failedCells }
        watchStars().forEach { tap(it) }
        app.waitFor("next puzzle") { view.board.puzzleId == 2L }
        app.waitFor("coins") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }

        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        assertEquals(listOf(1L), offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList("MEMORY_ECLIPSE") })
        localDatabase.close()
    }

    @Test
    fun leavingThePuzzleStopsItsBoardRefreshes() {
        assertEquals(0, AppDriver.start().boardTicksAfterLeavingThePuzzle("Memory Eclipse", GameType.MEMORY_ECLIPSE))
    }
}
