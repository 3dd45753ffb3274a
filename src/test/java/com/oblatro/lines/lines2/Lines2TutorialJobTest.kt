package com.oblatro.lines.lines2

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LegacyTutorialsApplication
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.throttleTicksAfter
import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.lines2.drag
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView
import com.oblatro.lines.lines2.engine.BoardLayoutLoader
import com.oblatro.lines.lines2.puzzle.PuzzleFragment
import com.oblatro.lines.lines2.puzzle.PuzzleFragmentViewModel
import com.oblatro.lines.lines2.tutorial.HowToPlayFragment
import com.oblatro.lines.lines2.tutorial.TutorialFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The original Lines 2 tutorial from its host, and the how-to-play sheet over a puzzle. */
@RunWith(RobolectricTestRunner::class)
class Lines2TutorialJobTest {

    /**
     * Waits for the given quick-start mode before the game fragment is added, so each test starts
     * from a known mode; the back-stack entry lets back navigation leave the game.
     */
    private fun AppDriver.openGame(mode: Lines2QuickStartInfo.Mode): Lines2Coordinator {
        val coordinator = (activity.application as LinesApplication).lines2Coordinator
        waitFor("quick start $mode") { coordinator.quickStartInfo.mode == mode }
        activity.supportFragmentManager.commit { replace(R.id.container, Lines2Fragment.newInstance(), "game"); addToBackStack("game") }
        return coordinator
    }

    @Test
    @Config(application = LegacyTutorialsApplication::class)
    fun tutorialShowsOneLineAtATimeThenOpensTheFirstPuzzle() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).lines2Coordinator
        val ticks = throttleTicksAfter {
            app.openGame(Lines2QuickStartInfo.Mode.TUTORIAL)
            app.await<TutorialFragment>()
            val view = app.views().filterIsInstance<Lines2PuzzleView>().single()
            // Each solution lists the cell indices its line covers; lines[0] and lines[1] drive
            // the checks below.
            val lines = BoardLayoutLoader(app.activity, GsonModule.provideGson()).loadBoard(0).lineList.map { it.solution!! }
            // The board's cells are disabled off the main thread, then the first line is enabled alone.
            app.waitFor("the first line shown") { view.board.cellList.size == 9 && lines[0].all { view.board.cellList[it].enabled } && lines[1].none { view.board.cellList[it].enabled } }
            // The second line is not shown yet: its cells take no drawing.
            app.drag(view, lines[1], settleMs = 300)
            assertTrue(view.board.cellList.none { it.filled })
            app.drag(view, lines[0], settleMs = 300)
            // Idles 1.5 s after the first line is drawn, before the second line is dragged again.
            app.idle(1500)
            app.drag(view, lines[1], settleMs = 300)
            // filterIndexed keeps the cells whose index appears in any solution, and every one of
            // them must be filled after both drags.
            assertTrue(view.board.cellList.filterIndexed { cell, _ -> cell in lines.flatten() }.all { it.filled })
            app.await<PuzzleFragment>()
        }
        // The tutorial left, its board refreshes stop.
        assertEquals(0, ticks)
        // blockingFirst reads the coordinator's current puzzle id, which must be puzzle 1 once the
        // tutorial is done.
        assertEquals(1L, coordinator.currentPuzzleIdObservable.blockingFirst())
        // The tutorial counts as stored once the mode becomes FIRST_PUZZLE; this is waited for
        // rather than asserted at once.
        app.waitFor("tutorial stored as solved") { coordinator.quickStartInfo.mode == Lines2QuickStartInfo.Mode.FIRST_PUZZLE }
    }

    @Test
    fun howToPlaySheetShowsATipOverThePuzzleAndCloses() {
        val app = AppDriver.start()
        app.openGame(Lines2QuickStartInfo.Mode.FIRST_PUZZLE)
        val puzzle = app.await<PuzzleFragment>()
        val ticks = throttleTicksAfter {
            // ViewModelProvider on the puzzle fragment returns the view model instance scoped to
            // that fragment, so the sheet is opened from the puzzle's own state.
            ViewModelProvider(puzzle)[PuzzleFragmentViewModel::class.java].showHowToPlay()
            val sheet = app.await<HowToPlayFragment>()
            val view = sheet.requireView().findViewById<Lines2PuzzleView>(R.id.puzzle_view)
            // Puzzle id 0 on the sheet's board and at least one filled cell show that the tip has
            // been drawn.
            app.waitFor("a tip drawn on the how-to-play board") { view.board.puzzleId == 0L && view.board.cellList.any { it.filled } }
            app.tapId(R.id.got_it_color_press_panel_view)
            // === requires the same puzzle fragment instance to come back, not a newly created
            // one.
            app.waitFor("the puzzle again") { app.fragment<HowToPlayFragment>() == null && app.fragment<PuzzleFragment>() === puzzle }
        }
        // The sheet closed, its board refreshes stop.
        assertEquals(0, ticks)
    }
}
