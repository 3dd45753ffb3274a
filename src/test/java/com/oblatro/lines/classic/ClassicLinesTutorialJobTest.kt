/*
 * Checks the Classic Lines tutorial and the how-to-play sheet through the same host fragment,
 * reading the results from ClassicPuzzleView's colours and solution lines, from
 * ClassicLinesCoordinator and from the configuration table. Each test starts the app, waits for
 * the coordinator's quick-start mode and only then commits ClassicLinesFragment through openGame.
 * The first test runs under LegacyTutorialsApplication, where a fresh start begins on the
 * tutorial. The second starts on the first puzzle and opens the sheet through the puzzle's view
 * model.
 */
package com.oblatro.lines.classic

import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LegacyTutorialsApplication
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.classic.ClassicLinesQuickStartInfo.Mode
import com.oblatro.lines.classic.engine.ClassicPuzzleView
import com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragment
import com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragmentViewModel
import com.oblatro.lines.classic.tutorial.HowToPlayFragment
import com.oblatro.lines.classic.tutorial.TutorialFragment
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The original Classic Lines tutorial and its how-to-play sheet, shown by their host. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassicLinesTutorialJobTest {

    /**
     * Replaces the container's content and pushes it on the back stack under the tag "game".
     */
    private fun openGame(app: AppDriver) =
        app.activity.supportFragmentManager.commit { replace(R.id.container, ClassicLinesFragment.newInstance(), "game"); addToBackStack("game") }

    @Test
    @Config(application = LegacyTutorialsApplication::class)
    fun freshPlayerFailsThenPassesTheTutorialAndGetsTheFirstPuzzle() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).classicLinesCoordinator
        app.waitFor("tutorial to start on") { coordinator.quickStartInfo.mode == Mode.TUTORIAL }
        // Read before the tutorial runs, to compare with the puzzle that opens once it is passed.
        val firstPuzzleId = coordinator.quickStartInfo.puzzleId
        openGame(app)
        app.await<TutorialFragment>()
        // One line of the triangle, then the finger lifts: the tutorial shows the failure and clears the stroke.
        val view = drawFigure(app, lineCount = 1)
        app.waitFor("failure") { view.solutionLineColor == ClassicPuzzleView.FAILURE_COLOR }
        app.waitFor("stroke cleared") { view.puzzleSolution.lines.isEmpty() }
        // The same view is reused, and this time the whole figure is drawn in one stroke.
        drawFigure(app)
        app.waitFor("success") { view.solutionLineColor == ClassicPuzzleView.SUCCESS_COLOR }
        // Passed: the first puzzle opens, and the tutorial is stored as shown, so the next start is the first puzzle.
        app.await<ClassicLinesPuzzleFragment>()
        assertEquals(firstPuzzleId, coordinator.currentPuzzleIdObservable.blockingFirst())
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        // The entry comes back as an Optional, so a missing entry gives null and fails the check.
        assertEquals("true", offMainThread { localDatabase.configurationDao().getConfigurationEntry("classic_lines_tutorial_shown").orNull()?.value })
        assertEquals(Mode.FIRST_PUZZLE, coordinator.quickStartInfo.mode)
    }

    @Test
    fun howToPlaySheetReplaysTheTutorialFigureInLevelColoursAndGotItReturnsToThePuzzle() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).classicLinesCoordinator
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == Mode.FIRST_PUZZLE }
        openGame(app)
        val puzzle = app.await<ClassicLinesPuzzleFragment>()
        val puzzleView = puzzle.requireView().findViewById<ClassicPuzzleView>(R.id.puzzle_view)
        app.waitFor("figure") { puzzleView.puzzleLayout.lines.isNotEmpty() }
        // Kept so that identity can be checked later, showing that closing the sheet did not
        // replace the puzzle's figure.
        val figure = puzzleView.puzzleLayout
        // Asked through the view model rather than a tap; ViewModelProvider on the fragment
        // returns the fragment's existing instance.
        ViewModelProvider(puzzle)[ClassicLinesPuzzleFragmentViewModel::class.java].showHowToPlay()
        val sheet = app.await<HowToPlayFragment>()
        // The dialog's material bottom-sheet container carries the behaviour whose state shows how
        // far the sheet has opened.
        val behavior = BottomSheetBehavior.from(sheet.requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet))
        app.waitFor("sheet opened fully") { behavior.state == BottomSheetBehavior.STATE_EXPANDED }
        val sheetView = sheet.requireView().findViewById<ClassicPuzzleView>(R.id.puzzle_view)
        // The tutorial triangle, in the current level's colours, drawn again and again as a tip.
        app.waitFor("tutorial figure") { sheetView.puzzleLayout.lines.size == 3 }
        // currentLevelObservable yields an Optional; get() throws if no level is current.
        val colours = coordinator.currentLevelObservable.blockingFirst().get().colorScheme
        assertEquals(colours.figureColor, sheetView.layoutLineColor)
        // Solution lines appearing show that the tip is being drawn over the figure.
        app.waitFor("tip drawn") { sheetView.puzzleSolution.lines.isNotEmpty() }
        app.tapId(R.id.got_it_color_press_panel_view)
        app.waitFor("sheet closed") { app.fragments().none { it is HowToPlayFragment } }
        // The same fragment and the same layout instance mean dismissing the sheet neither
        // recreated the puzzle screen nor reloaded its figure.
        assertSame(puzzle, app.fragment<ClassicLinesPuzzleFragment>())
        assertSame(figure, puzzleView.puzzleLayout)
    }
}
