package com.oblatro.lines.lines3

import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LegacyTutorialsApplication
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.lines3.engine.Lines3PuzzleLoader
import com.oblatro.lines.lines3.engine.Lines3PuzzleView
import com.oblatro.lines.lines3.puzzle.PuzzleFragment
import com.oblatro.lines.lines3.puzzle.PuzzleFragmentViewModel
import com.oblatro.lines.lines3.tutorial.HowToPlayFragment
import com.oblatro.lines.lines3.tutorial.TutorialFragment
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The original Lines 3 tutorial, played by a fresh player, and its how-to-play sheet over a puzzle. */
@RunWith(RobolectricTestRunner::class)
class Lines3TutorialJobTest {

    /**
     * Waits until the coordinator's quick-start mode equals the wanted one before committing,
     * because the game fragment picks its first screen from that mode. It returns the coordinator
     * so tests can watch the mode change later.
     */
    private fun AppDriver.openGame(mode: Lines3QuickStartInfo.Mode): Lines3Coordinator {
        val coordinator = (activity.application as LinesApplication).lines3Coordinator
        waitFor("the game to start on $mode") { coordinator.quickStartInfo.mode == mode }
        // Replacing the container under the tag game and adding it to the back stack lets a later
        // popBackStackImmediate remove the whole game again.
        activity.supportFragmentManager.commit { replace(R.id.container, Lines3Fragment.newInstance(), "game"); addToBackStack("game") }
        return coordinator
    }

    /**
     * Under the legacy-tutorials application a fresh install starts in TUTORIAL mode. The test
     * plays both tutorial steps, then checks the stored result and the next quick start.
     */
    @Test
    @Config(application = LegacyTutorialsApplication::class)
    fun aFreshPlayerDrawsTheTutorialLoopAndTheFirstPuzzleOpens() {
        val app = AppDriver.start()
        val coordinator = app.openGame(Lines3QuickStartInfo.Mode.TUTORIAL)
        val tutorial = app.await<TutorialFragment>()
        val view = app.views(tutorial.requireView()).filterIsInstance<Lines3PuzzleView>().single()
        val info = tutorial.requireView().findViewById<TextView>(R.id.info_text_view)
        // Each connection becomes a two-element set, so a drawn line matches whichever end it
        // starts from: the pair (3, 1) equals (1, 3).
        val loop = Lines3PuzzleLoader(app.activity).loadPuzzle(0).connections.map { setOf(it.first, it.second) }

        // Step 0: the loop is drawn for the player, line by line, then "next" shows.
        app.waitFor("the loop shown") { (view.draw.tutorialPattern?.completedLines?.size ?: 0) >= 5 }
        // Every line drawn so far must be a connection of puzzle 0; five or more lines were
        // awaited just above.
        assertTrue(view.draw.tutorialPattern!!.completedLines.all { setOf(it.first, it.second) in loop })
        assertEquals(app.activity.getString(R.string.lines_3_tutorial_1), info.text.toString())
        val next = tutorial.requireView().findViewById<View>(R.id.next_panel_view)
        // The next panel counts as shown only at full alpha, so tapping earlier could hit a panel
        // still fading in.
        app.waitFor("next") { next.alpha == 1f }
        app.tap(next)
        assertEquals(app.activity.getString(R.string.lines_3_tutorial_2), info.text.toString())

        // Step 1: one line is not the loop, then the loop in one stroke.
        app.stroke(view, listOf(1, 3))
        // The two-dot stroke is only one segment of the closed path drawn below, so it is judged a
        // fail.
        app.waitFor("the fail") { view.draw.failPattern != null }
        assertEquals(View.VISIBLE, tutorial.requireView().findViewById<View>(R.id.feedback_image_view).visibility)
        // The fail pattern clears on its own, and the next stroke must wait for it; otherwise it
        // would land on a board still showing the fail.
        app.waitFor("the board back") { view.draw.failPattern == null }
        // The stroke starts and ends on dot 1, closing six segments in one stroke.
        app.stroke(view, listOf(1, 3, 6, 7, 8, 5, 1))
        app.waitFor("success") { view.draw.successPattern != null }
        assertEquals(app.activity.getString(R.string.lines_3_tutorial_3), info.text.toString())

        // Then the first puzzle of the first level opens, and the tutorial is stored as solved.
        val puzzle = app.await<PuzzleFragment>()
        val board = app.views(puzzle.requireView()).filterIsInstance<Lines3PuzzleView>().single()
        // The first level lists its puzzle ids in order; its first id is the one the puzzle screen
        // must show.
        val first = (app.activity.application as LinesApplication).lines3LevelProvider.getLevelListObservable().blockingFirst().first()
        app.waitFor("the first puzzle") { board.draw.puzzleId == first.puzzleIdList.first() }
        val database = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        // The configuration read runs off the main thread and compares the stored string. orNull()
        // gives null when no entry exists, which fails against true.
        assertEquals("true", offMainThread { database.configurationDao().getConfigurationEntry("lines_3_tutorial_solved").orNull()?.value })
        // Once the tutorial is stored as solved, the coordinator's next start moves to
        // FIRST_PUZZLE.
        app.waitFor("the next start on the first puzzle") { coordinator.quickStartInfo.mode == Lines3QuickStartInfo.Mode.FIRST_PUZZLE }
    }

    /**
     * Leaves the tutorial right after a failed stroke, while its feedback image is still up.
     */
    @Test
    @Config(application = LegacyTutorialsApplication::class)
    fun leavingTheTutorialWhileItsFeedbackShowsClosesItCleanly() {
        val app = AppDriver.start()
        app.openGame(Lines3QuickStartInfo.Mode.TUTORIAL)
        val tutorial = app.await<TutorialFragment>()
        val view = app.views(tutorial.requireView()).filterIsInstance<Lines3PuzzleView>().single()
        val next = tutorial.requireView().findViewById<View>(R.id.next_panel_view)
        app.waitFor("next") { next.alpha == 1f }
        app.tap(next)
        app.stroke(view, listOf(1, 3))
        app.waitFor("the fail") { view.draw.failPattern != null }

        // The player leaves while the feedback image fades; its fade-out ends after the view is gone.
        app.activity.supportFragmentManager.popBackStackImmediate()
        // 3000 ms of idle lets the pending fade-out run to its end after the pop.
        app.idle(3000)
        // A null view shows that the pop destroyed the fragment's view.
        assertTrue(tutorial.view == null)
    }

    /**
     * Runs under the default application, where the quick start is FIRST_PUZZLE. It opens the
     * sheet over the puzzle, then solves the puzzle once the sheet is closed.
     */
    @Test
    fun theHowToPlaySheetShowsTheLoopAndGivesThePuzzleBack() {
        val app = AppDriver.start()
        val coordinator = app.openGame(Lines3QuickStartInfo.Mode.FIRST_PUZZLE)
        val puzzle = app.await<PuzzleFragment>()
        val board = app.views(puzzle.requireView()).filterIsInstance<Lines3PuzzleView>().single()
        app.waitFor("the preview") { board.draw.previewPattern != null }

        // The sheet is opened through the puzzle fragment's own view model, the instance
        // ViewModelProvider keeps for that fragment.
        ViewModelProvider(puzzle)[PuzzleFragmentViewModel::class.java].showHowToPlay()
        val sheet = app.await<HowToPlayFragment>()
        val shown = app.views(sheet.requireView()).filterIsInstance<Lines3PuzzleView>().single()
        val loop = Lines3PuzzleLoader(app.activity).loadPuzzle(0).connections.map { setOf(it.first, it.second) }
        // Three lines are enough to show the demo is drawing, and each must again be a connection
        // of puzzle 0.
        app.waitFor("the loop drawn line by line") { (shown.draw.tutorialPattern?.completedLines?.size ?: 0) >= 3 }
        assertTrue(shown.draw.tutorialPattern!!.completedLines.all { setOf(it.first, it.second) in loop })
        // The puzzle's timer waits under the sheet: its preview (3.5 s) outlasts it, then runs out.
        app.idle(6000)
        // After six seconds under the sheet the preview is still up, so its timer did not run
        // while the sheet was shown.
        assertNotNull(board.draw.previewPattern)

        app.tap(sheet.requireView().findViewById(R.id.got_it_color_press_panel_view))
        app.waitFor("the sheet closed") { app.fragment<HowToPlayFragment>() == null }
        assertTrue(puzzle.isResumed)
        // Only now does the preview end, so the stroke below lands on the playable board.
        app.waitFor("the preview to end") { board.draw.previewPattern == null }

        // The puzzle plays on: its pattern solves it, for the level's reward once.
        val coins = (app.activity.application as LinesApplication).legacyCoinsCoordinator
        val before = coins.getCoinCount()
        // The stroke is built from the connections of the puzzle actually shown, loaded by the id
        // the board draws.
        app.stroke(board, oneStroke(Lines3PuzzleLoader(app.activity).loadPuzzle(board.draw.puzzleId).connections))
        // Solving moves the quick start to LEVEL_LIST.
        app.waitFor("solved") { coordinator.quickStartInfo.mode == Lines3QuickStartInfo.Mode.LEVEL_LIST }
        // Two more seconds give any second payout time to land, so a double reward would break the
        // equality below.
        app.idle(2000)
        val reward = (app.activity.application as LinesApplication).lines3LevelProvider.getLevelListObservable().blockingFirst().first().coinsReward
        // Coins must grow by exactly the first level's reward, once.
        assertEquals(before + reward, coins.getCoinCount())
    }
}
