package com.oblatro.lines.lines2

import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView
import com.oblatro.lines.game.lines2.solveLines2Puzzle
import com.oblatro.lines.lines2.levelselector.LevelSelectorFragment
import com.oblatro.lines.lines2.puzzle.PuzzleFragment
import com.oblatro.lines.lines2.puzzleselector.PuzzleSelectorFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Lines 2 screens, shown by their host as a game: the first puzzle's lines are drawn; reopened, its selectors open a solved puzzle again and keep a locked level shut. */
@RunWith(RobolectricTestRunner::class)
class Lines2LegacyJobTest {

    @Test
    fun firstPuzzleIsSolvedByDrawingItsLines() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).lines2Coordinator
        // The host is shown only after the coordinator reports the first-puzzle mode, so it opens
        // on the puzzle screen.
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == Lines2QuickStartInfo.Mode.FIRST_PUZZLE }
        // Replaces the container under the tag game and adds it to the back stack.
        app.activity.supportFragmentManager.commit { replace(R.id.container, Lines2Fragment.newInstance(), "game"); addToBackStack("game") }
        app.await<PuzzleFragment>()
        app.solveLines2Puzzle()
        app.waitFor("solved") { coordinator.quickStartInfo.mode == Lines2QuickStartInfo.Mode.LEVEL_LIST }

        // Reopened with progress, it lists its levels; a locked one stays shut, the first opens its
        // puzzle selector, whose solved first puzzle opens again in the puzzle screen.
        app.waitFor("next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, PuzzleSelectorFragment, PuzzleFragment>(Lines2Fragment.newInstance())
        app.waitFor("puzzle 1 shown") { app.views().filterIsInstance<Lines2PuzzleView>().singleOrNull()?.board?.puzzleId == 1L }
    }
}
