package com.oblatro.lines.equivalent

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.throttleTicksAfter
import com.oblatro.lines.game.closeTheSheet
import com.oblatro.lines.game.closeTheSheetThenSolveForOneReward
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.equivalent.engine.EquivalentPuzzleView
import com.oblatro.lines.equivalent.puzzle.PuzzleFragment
import com.oblatro.lines.game.BoardTouches
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.equivalent.puzzle.PuzzleFragmentViewModel
import com.oblatro.lines.equivalent.tutorial.HowToPlayFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.oblatro.lines.game.LevelProgressView
import com.oblatro.lines.equivalent.levelselector.LevelSelectorFragment
import com.oblatro.lines.equivalent.puzzleselector.PuzzleSelectorFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Equivalent screens, shown by their host as a game: the first puzzle's equal slabs are paired. */
@RunWith(RobolectricTestRunner::class)
class EquivalentLegacyJobTest {

    private val app by lazy { AppDriver.start() }
    private val coordinator by lazy { (app.activity.application as LinesApplication).equivalentCoordinator }

    private fun openFirstPuzzle(): PuzzleFragment {
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == EquivalentQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, EquivalentFragment.newInstance(), "game"); addToBackStack("game") }
        return app.await<PuzzleFragment>()
    }

    @Test
    fun firstPuzzleIsSolvedByPairingItsEqualSlabs() {
        openFirstPuzzle()
        solveShownPuzzle()
        chooseAPuzzleFromTheSelectors()
    }

    /** The sheet pulses the mark of one pair of equal slabs; "got it" closes it and the puzzle goes on, rewarded once. */
    @Test
    fun howToPlaySheetMarksAnEqualPairAndThePuzzleGoesOnWhenClosed() {
        ViewModelProvider(openFirstPuzzle())[PuzzleFragmentViewModel::class.java].showHowToPlay()
        val sheet = app.await<HowToPlayFragment>()
        val demo = app.views(sheet.requireDialog().window!!.decorView).filterIsInstance<EquivalentPuzzleView>().single()
        val alphas = mutableListOf<Int>()
        repeat(16) {
            app.idle(100)
            val marked = demo.board.slabs.filter { it.resultDrawable != null }
            assertEquals(2, marked.size)
            assertEquals(1, marked.map { it.value }.distinct().size)
            alphas += marked.first().resultDrawable!!.alpha
        }
        assertTrue("mark pulses: $alphas", alphas.minOrNull()!! < 100 && alphas.maxOrNull()!! > 155)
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
        val view = app.views().filterIsInstance<EquivalentPuzzleView>().single()
        app.waitFor("slabs") { view.board.slabs.any { it.drawable != null } }
        val touches = BoardTouches(app, view, "boardMatrix")
        // Each pair of slabs of one value, until the puzzle counts as solved.
        app.waitFor("solved", 30000) {
            view.board.slabs.filter { it.drawable != null && it.resultDrawable == null }.groupBy { it.value }.values
                .firstOrNull { it.size >= 2 }?.take(2)?.forEach { touches.tap(it.rect.centerX(), it.rect.centerY()) }
            app.idle(500)
            coordinator.quickStartInfo.mode == EquivalentQuickStartInfo.Mode.LEVEL_LIST
        }
    }

    /**
     * Reopened with progress, the game lists its levels: a locked one stays shut, the started one lists its puzzles,
     * a locked puzzle stays shut and the chosen one (here the solved first, not the one the game moved on to) opens.
     */
    private fun chooseAPuzzleFromTheSelectors() {
        app.waitFor("the game moves on to the next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        // The third puzzle is the how-to-play sheet's, not unlocked yet.
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, PuzzleSelectorFragment, PuzzleFragment>(EquivalentFragment.newInstance(), lockedPuzzle = 2)
        app.waitFor("first puzzle shown") { app.views().filterIsInstance<LevelProgressView>().single().levelProgress.currentPuzzlePosition == 0 }
        assertEquals(1L, coordinator.currentPuzzleIdObservable.blockingFirst())
    }
}
