package com.oblatro.lines.game

import android.graphics.Matrix
import android.graphics.PathMeasure
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.SettingsFragment
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.di.LocalDatabaseModule
import com.oblatro.lines.game.base.GameFragment
import com.oblatro.lines.game.base.LevelSelectorFragment
import com.oblatro.lines.game.base.LocalDatabaseGameDao
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.base.PuzzleSelectorFragment
import com.oblatro.lines.game.lines1.engine.Lines1PuzzleView
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView
import com.oblatro.lines.game.lines2.solveLines2Puzzle
import com.oblatro.lines.game.lines3.engine.PuzzleView
import com.oblatro.lines.game.onelinedots.engine.OneLineDotsPuzzleView
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Lines 1, 2, 3 and One Line Dots played from the app's start: Home › Games, the game's card (bought
 * with coins where it is locked), which a first play opens at its tutorial puzzle; a wrong move, the
 * game's own moves on its puzzle view until the puzzle is solved and the next one opens with the
 * level's coins paid; then the level list, the level and a puzzle picked there. Progress is read back
 * from local.db, opened anew as after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinesGamesJobTest {

    private fun coins(app: AppDriver) = (app.activity.application as LinesApplication).coinsCoordinator


    /** Back to the level list; the level, now begun, opens its puzzle list, where puzzle [number] is picked. */
    private fun pickPuzzle(app: AppDriver, level: String, number: Int) {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await<PuzzleSelectorFragment>()
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await<LevelSelectorFragment>()
        app.waitFor("level $level") { app.findText(level) != null }
        val row = app.findText(level)!!.parent as View
        // The tutorial shows no percentage.
        if (level == "Tutorial") assertFalse(row.findViewById<View>(R.id.progress_text_view).isShown)
        app.tap(row.findViewById(R.id.color_press_panel_view))
        app.await<PuzzleSelectorFragment>()
        val item = app.views().filterIsInstance<TextView>().first { it.id == R.id.number_text_view && it.text == "$number" }
        app.tap((item.parent as View).findViewById(R.id.background_color_press_panel_view))
        app.await<PuzzleFragment>()
    }

    /** Touches the view as a finger would, at points given in its puzzle's own coordinates. */
    private fun View.stroke(matrixField: String, points: List<PointF>) {
        check(width > 0 && height > 0) { "The puzzle view has no room on screen: ${width}x$height" }
        val matrix = javaClass.getDeclaredField(matrixField).apply { isAccessible = true }.get(this) as Matrix
        val onView = points.map { floatArrayOf(it.x, it.y).also(matrix::mapPoints) }
        onView.forEachIndexed { index, (x, y) ->
            val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        onView.last().let { (x, y) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)) }
    }

    /** Solved and unlocked puzzle ids, read through a database opened anew, as after a restart. */
    private fun progress(app: AppDriver, type: GameType): Pair<List<Long>, List<Long>> = offMainThread {
        val database = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        val dao = LocalDatabaseGameDao(type, database)
        (dao.getSolvedPuzzleIdList() to dao.getUnlockedPuzzleIdList().sorted()).also { database.close() }
    }

    /** The feedback shown from now on, by type: a feedback dialog may come and go within one wait. */
    private fun feedbackShown(app: AppDriver): List<Any?> = mutableListOf<Any?>().also { shown ->
        app.activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f is PuzzleFeedbackDialogFragment) shown.addAll(f.requireArguments().keySet().map(f.requireArguments()::get))
            }
        }, false)
    }

    private inline fun <reified V : View> view(app: AppDriver) = app.views().filterIsInstance<V>().first()

    @Test
    fun lines1() {
        val app = AppDriver.start()
        app.openGame("Lines", GameType.CLASSIC_LINES, locked = true)
        val view = view<Lines1PuzzleView>(app)
        app.waitFor("tutorial figure 1") { view.puzzleLayout.id == 1L }
        app.idle()
        val measure = PathMeasure()
        val lineStrokes = view.puzzleLayout.lines.map { line ->
            measure.setPath(line.path, false)
            (0..20).map { step -> FloatArray(2).also { measure.getPosTan(measure.length * step / 20, it, null) }.let { PointF(it[0], it[1]) } }
        }
        // Lifting the finger before every line is drawn is a failure: it is shown and the figure starts over.
        val failedLayout = view.puzzleLayout
        val feedback = feedbackShown(app)
        view.stroke("linesMatrix", lineStrokes.dropLast(1).flatten())
        app.waitFor("failure feedback") { PuzzleFeedback.Type.FAILURE in feedback }
        app.waitFor("figure 1 again") { view.puzzleLayout !== failedLayout && view.puzzleSolution.lines.isEmpty() }

        view.stroke("linesMatrix", lineStrokes.flatten())
        app.waitFor("figure 2") { view.puzzleLayout.id == 2L }
        assertEquals(10, coins(app).getCoinCount())
        assertEquals(listOf(1L) to listOf(1L, 2L), progress(app, GameType.CLASSIC_LINES))
        pickPuzzle(app, "Tutorial", 1)
        app.waitFor("figure 1 picked") { view<Lines1PuzzleView>(app).puzzleLayout.id == 1L }
    }

    @Test
    fun lines2() {
        val app = AppDriver.start()
        val coinsBefore = coins(app).getCoinCount()
        app.openGame("Lines 2", GameType.LINES_2)
        val view = view<Lines2PuzzleView>(app)
        app.waitFor("tutorial board 1") { view.board.puzzleId == 1L }
        app.idle(1000)
        // A line that stops short of its pair's symbol joins nothing: the board stays unsolved.
        val cell = { n: Int -> view.board.cellList[n].boundsRect.let { PointF(it.centerX(), it.centerY()) } }
        view.stroke("boardMatrix", listOf(cell(0), cell(1)))
        app.idle(1000)
        assertEquals(1L, view.board.puzzleId)
        app.solveLines2Puzzle()
        app.waitFor("board 2") { view.board.puzzleId == 2L }
        assertEquals(coinsBefore + 10, coins(app).getCoinCount())
        assertEquals(listOf(1L) to listOf(1L, 2L), progress(app, GameType.LINES_2))
        pickPuzzle(app, "Tutorial", 1)
        app.waitFor("board 1 picked") { view<Lines2PuzzleView>(app).board.puzzleId == 1L }
    }

    @Test
    fun puzzleListStaysOnReturnFromAnotherScreen() {
        val app = AppDriver.start()
        // The puzzle left, its board refreshes stop.
        assertEquals(0, app.boardTicksAfterLeavingThePuzzle("Lines 2", GameType.LINES_2))
        // Another screen over the game, then back: the game shows the puzzle list it was left on.
        app.activity.openSettings()
        app.await<SettingsFragment>()
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.await<GameFragment>()
        app.await<PuzzleSelectorFragment>()
    }

    @Test
    fun lines3() {
        val app = AppDriver.start()
        app.openGame("Lines 3", GameType.LINES_3, locked = true)
        val view = view<PuzzleView>(app)
        // The pattern is shown for a while; the dots take touches once it is hidden.
        app.waitFor("pattern 1 shown and hidden") { view.board.puzzleId == 1L && view.board.dotList.isNotEmpty() && view.board.previewPattern == null }
        // Dots 140 apart from (24, 24), 3 a row (lines3/levels/1.txt): the rectangle 0-1-2-5-4-3-0.
        fun dots(vararg dots: Int) = dots.map { PointF(24f + (it % 3) * 140f, 24f + (it / 3) * 140f) }
        // One side of the rectangle only is a wrong pattern: a failure, and the puzzle starts over with its preview.
        val failedDots = view.board.dotList
        val feedback = feedbackShown(app)
        view.stroke("fitMatrix", dots(0, 1))
        app.waitFor("failure feedback") { PuzzleFeedback.Type.FAILURE in feedback }
        app.waitFor("pattern 1 again") { view.board.dotList !== failedDots && view.board.previewPattern == null }
        view.stroke("fitMatrix", dots(0, 1, 2, 5, 4, 3, 0))
        app.waitFor("pattern 2") { view.board.puzzleId == 2L }
        assertEquals(10, coins(app).getCoinCount())
        assertEquals(listOf(1L) to listOf(1L, 2L), progress(app, GameType.LINES_3))
        pickPuzzle(app, "Tutorial", 1)
        app.waitFor("pattern 1 picked") { view<PuzzleView>(app).board.puzzleId == 1L }
    }

    @Test
    fun oneLineDotsListedByRemoteConfig() {
        FirebaseRemoteConfig.getInstance().run {
            setDefaultsAsync(all.mapValues { it.value.asString() } + (RemoteConfig.Entries.ALL_GAMES_ORDER to RemoteConfig.Games.ONE_LINE_DOTS))
        }
        val app = AppDriver.start()
        val coinsBefore = coins(app).getCoinCount()
        app.openGame("One Line Dots", GameType.ONE_LINE_DOTS)
        val view = view<OneLineDotsPuzzleView>(app)
        app.waitFor("figure 0") { view.puzzleModel != null }
        val model = view.puzzleModel!!
        val path = model.tipDirectedLineList
        val nodes = (listOf(path.first().vStart) + path.map { it.vEnd }).map { model.nodeList[it] }
        // The first line; then a stroke from another dot than its end draws nothing.
        view.stroke("fitMatrix", nodes.take(2))
        view.stroke("fitMatrix", listOf(nodes[0]) + (model.adjacentNodeMap.getValue(path.first().vStart) - path.first().vEnd).map { model.nodeList[it] })
        assertEquals(1, model.solutionDrawnLineList.size)
        view.stroke("fitMatrix", nodes.drop(1))
        app.waitFor("figure 1") { view.puzzleModel !== model }
        assertEquals(coinsBefore + 10, coins(app).getCoinCount())
        assertEquals(listOf(0L) to listOf(0L, 1L), progress(app, GameType.ONE_LINE_DOTS))
        pickPuzzle(app, "Beginner", 1)
        app.waitFor("figure 0 picked") { view<OneLineDotsPuzzleView>(app).puzzleModel?.nodeList == model.nodeList }
    }
}
