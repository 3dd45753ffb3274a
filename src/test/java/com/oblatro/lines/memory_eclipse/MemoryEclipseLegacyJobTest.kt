package com.oblatro.lines.memory_eclipse

import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.throttleTicksAfter
import com.oblatro.lines.game.closeTheSheet
import com.oblatro.lines.game.closeTheSheetThenSolveForOneReward
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.memory_eclipse.engine.MemoryEclipsePuzzleView
import com.oblatro.lines.memory_eclipse.levelselector.LevelSelectorFragment
import com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragment
import com.oblatro.lines.memory_eclipse.puzzle.PuzzleFragmentViewModel
import com.oblatro.lines.memory_eclipse.puzzleselector.PuzzleSelectorFragment
import com.oblatro.lines.memory_eclipse.tutorial.HowToPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Memory Eclipse screens, shown by their host as a game: the first puzzle's stars are found; reopened, its selectors open a solved puzzle again and keep a locked level shut. */
@RunWith(RobolectricTestRunner::class)
class MemoryEclipseLegacyJobTest {

    private val app by lazy { AppDriver.start() }
    private val coordinator by lazy { (app.activity.application as LinesApplication).memoryEclipseCoordinator }

    private fun openFirstPuzzle(): PuzzleFragment {
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == MemoryEclipseQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, MemoryEclipseFragment.newInstance(), "game"); addToBackStack("game") }
        return app.await<PuzzleFragment>()
    }

    @Test
    fun firstPuzzleIsSolvedByOpeningItsStarSlabs() {
        openFirstPuzzle()
        solveShownPuzzle()

        // Reopened with progress, it lists its levels; a locked one stays shut, the first opens its
        // puzzle selector, whose solved first puzzle opens again in the puzzle screen.
        app.waitFor("next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, PuzzleSelectorFragment, PuzzleFragment>(MemoryEclipseFragment.newInstance())
        app.waitFor("puzzle 1 shown") { app.views().filterIsInstance<MemoryEclipsePuzzleView>().singleOrNull()?.board?.puzzleId == 1L }
    }

    /** The sheet hides its stars one after another, then shows them all again; "got it" closes it and the puzzle goes on, rewarded once. */
    @Test
    fun howToPlaySheetHidesItsStarsInTurnAndThePuzzleGoesOnWhenClosed() {
        ViewModelProvider(openFirstPuzzle())[PuzzleFragmentViewModel::class.java].showHowToPlay()
        val sheet = app.await<HowToPlayFragment>()
        val demo = app.views(sheet.requireDialog().window!!.decorView).filterIsInstance<MemoryEclipsePuzzleView>().single()
        val hiddenCounts = mutableListOf<Int>()
        repeat(32) {
            app.idle(100)
            hiddenCounts += demo.board.slabs.count { it.isActive && it.alpha < 0.5f }
        }
        assertTrue("stars hidden one by one, then shown: $hiddenCounts", (0..5).all { it in hiddenCounts })
        app.closeTheSheetThenSolveForOneReward(sheet, { coordinator.currentLevelObservable.blockingFirst().get().coinsReward }) { solveShownPuzzle() }
    }

    @Test
    fun closingTheHowToPlaySheetStopsItsBoardRefreshes() {
        val puzzle = openFirstPuzzle()
        val ticks = throttleTicksAfter {
            ViewModelProvider(puzzle)[PuzzleFragmentViewModel::class.java].showHowToPlay()
            app.closeTheSheet(app.await<HowToPlayFragment>())
        }
        assertEquals(0, ticks)
    }

    private fun solveShownPuzzle() {
        val view = app.views().filterIsInstance<MemoryEclipsePuzzleView>().single()
        val touches = BoardTouches(app, view, "boardMatrix")
        // Taps on the star slabs count once the preview has covered them again.
        app.waitFor("solved", 30000) {
            view.board.slabs.firstOrNull { it.isActive && !it.isOpened }?.let { touches.tap(it.rect.centerX(), it.rect.centerY()) }
            app.idle(300)
            coordinator.quickStartInfo.mode == MemoryEclipseQuickStartInfo.Mode.LEVEL_LIST
        }
    }
}
