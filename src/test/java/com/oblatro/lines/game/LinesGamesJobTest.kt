package com.oblatro.lines.game

import android.graphics.Matrix
import android.graphics.PathMeasure
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.config.remote.RemoteConfig
import com.oblatro.lines.di.LocalDatabaseModule
import com.oblatro.lines.game.base.LevelSelectorFragment
import com.oblatro.lines.game.base.LocalDatabaseGameDao
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.lines1.engine.Lines1PuzzleView
import com.oblatro.lines.game.lines2.engine.Lines2PuzzleView
import com.oblatro.lines.game.lines3.engine.PuzzleView
import com.oblatro.lines.game.onelinedots.engine.OneLineDotsPuzzleView
import com.oblatro.lines.game.purchase.PurchaseGameDialogFragment
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Lines 1, 2, 3 and One Line Dots played from the app's start: Home › Games, the game's card (bought
 * with coins where it is locked), its first level, which a first play opens straight at its first,
 * tutorial puzzle, and the game's own moves on its puzzle view until the puzzle is solved and the
 * next one opens. Progress is read back from local.db, opened anew.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinesGamesJobTest {

    private fun openTutorialPuzzle(app: AppDriver, game: String, firstLevel: String): PuzzleFragment {
        app.tapText("Games")
        app.tapText(game)
        app.await<LevelSelectorFragment>()
        tapLevel(app, firstLevel)
        return app.await<PuzzleFragment>()
    }

    /** A level opens from the coloured panel of its card, above its name. */
    private fun tapLevel(app: AppDriver, name: String) {
        app.waitFor("level $name") { app.findText(name) != null }
        app.tap((app.findText(name)!!.parent as View).findViewById(R.id.color_press_panel_view))
    }

    /** Touches the view as a finger would, at points given in its puzzle's own coordinates. */
    private fun View.stroke(matrixField: String, points: List<PointF>) {
        val matrix = javaClass.getDeclaredField(matrixField).apply { isAccessible = true }.get(this) as Matrix
        val onView = points.map { floatArrayOf(it.x, it.y).also(matrix::mapPoints) }
        onView.forEachIndexed { index, (x, y) ->
            val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        onView.last().let { (x, y) -> dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0)) }
    }

    private fun progress(app: AppDriver, type: GameType): Pair<List<Long>, List<Long>> = offMainThread {
        val database = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        val dao = LocalDatabaseGameDao(type, database)
        (dao.getSolvedPuzzleIdList() to dao.getUnlockedPuzzleIdList()).also { database.close() }
    }

    private fun failureShown(app: AppDriver) = app.fragments().filterIsInstance<PuzzleFeedbackDialogFragment>()
        .any { it.isResumed && PuzzleFeedback.Type.FAILURE in it.requireArguments().keySet().map(it.requireArguments()::get) }

    @Test
    fun lines1IsBoughtWithCoinsAndItsTutorialFigureDrawnInOneStroke() {
        val app = AppDriver.start()
        // Coins come the way the code gives them; the game costs what CoinsCoordinator prices it at.
        val coins = (app.activity.application as LinesApplication).coinsCoordinator
        coins.addCoins(coins.getGamePrice(GameType.CLASSIC_LINES))
        app.tapText("Games")
        app.tapText("Lines")
        app.await<PurchaseGameDialogFragment>()
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<LevelSelectorFragment>()
        tapLevel(app, "Tutorial")
        app.await<PuzzleFragment>()
        assertEquals(0, coins.getCoinCount())

        val view = app.views().filterIsInstance<Lines1PuzzleView>().first()
        app.waitFor("figure 1") { view.puzzleLayout.id == 1L }
        app.idle()
        val measure = PathMeasure()
        val lineStrokes = view.puzzleLayout.lines.map { line ->
            measure.setPath(line.path, false)
            (0..20).map { step -> FloatArray(2).also { measure.getPosTan(measure.length * step / 20, it, null) }.let { PointF(it[0], it[1]) } }
        }
        // Lifting the finger before every line is drawn is a failure: it is shown and the figure starts over.
        val failedLayout = view.puzzleLayout
        view.stroke("linesMatrix", lineStrokes.dropLast(1).flatten())
        app.waitFor("failure feedback") { failureShown(app) }
        app.waitFor("figure 1 again") { view.puzzleLayout !== failedLayout && view.puzzleSolution.lines.isEmpty() && !failureShown(app) }
        assertTrue(progress(app, GameType.CLASSIC_LINES).first.isEmpty())

        view.stroke("linesMatrix", lineStrokes.flatten())
        app.waitFor("next figure") { view.puzzleLayout.id == 2L }
        assertEquals(listOf(1L), progress(app, GameType.CLASSIC_LINES).first)
        assertTrue(2L in progress(app, GameType.CLASSIC_LINES).second)
    }

    @Test
    fun lines2TutorialBoardIsSolvedByJoiningEachPairOfSymbols() {
        val app = AppDriver.start()
        openTutorialPuzzle(app, "Lines 2", "Tutorial")
        val view = app.views().filterIsInstance<Lines2PuzzleView>().first()
        app.waitFor("board 1") { view.board.puzzleId == 1L }
        // Tutorial board 1 (lines2/boards/1.json), 3 cells wide: one line through cells 0, 1, 2, one through 6, 7, 8.
        fun cells(vararg cells: Int) = cells.map { PointF((it % 3) * 69.6f + 32.8f, (it / 3) * 69.6f + 32.8f) }
        view.stroke("boardMatrix", cells(0, 1, 2))
        view.stroke("boardMatrix", cells(6, 7, 8))
        app.waitFor("board 2") { view.board.puzzleId == 2L }
        assertEquals(listOf(1L), progress(app, GameType.LINES_2).first)
    }

    @Test
    fun lines3IsBoughtWithCoinsAndItsTutorialPatternRedrawnAfterThePreview() {
        val app = AppDriver.start()
        (app.activity.application as LinesApplication).coinsCoordinator.let { it.addCoins(it.getGamePrice(GameType.LINES_3)) }
        app.tapText("Games")
        app.tapText("Lines 3")
        app.await<PurchaseGameDialogFragment>()
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<LevelSelectorFragment>()
        tapLevel(app, "Tutorial")
        app.await<PuzzleFragment>()

        val view = app.views().filterIsInstance<PuzzleView>().first()
        // The pattern is shown for a while; the dots take touches once it is hidden.
        fun awaitPreview() {
            app.waitFor("pattern shown") { view.board.previewPattern != null }
            app.waitFor("pattern hidden") { view.board.previewPattern == null }
        }
        awaitPreview()
        assertEquals(1L, view.board.puzzleId)
        // Dots 140 apart from (24, 24), 3 a row (lines3/levels/1.txt): the rectangle 0-1-2-5-4-3-0.
        fun dots(vararg dots: Int) = dots.map { PointF(24f + (it % 3) * 140f, 24f + (it / 3) * 140f) }
        // One side of the rectangle only is a wrong pattern: a failure, and the pattern shows again.
        view.stroke("fitMatrix", dots(0, 1))
        app.waitFor("failure feedback") { failureShown(app) }
        awaitPreview()
        view.stroke("fitMatrix", dots(0, 1, 2, 5, 4, 3, 0))
        app.waitFor("pattern 2") { view.board.puzzleId == 2L }
        assertEquals(listOf(1L), progress(app, GameType.LINES_3).first)
    }

    @Test
    fun oneLineDotsListedByRemoteConfigIsPlayedOnItsTipPath() {
        FirebaseRemoteConfig.getInstance().run {
            setDefaultsAsync(all.mapValues { it.value.asString() } + (RemoteConfig.Entries.ALL_GAMES_ORDER to RemoteConfig.Games.ONE_LINE_DOTS))
        }
        val app = AppDriver.start()
        openTutorialPuzzle(app, "One Line Dots", "Beginner")
        val view = app.views().filterIsInstance<OneLineDotsPuzzleView>().first()
        app.waitFor("figure 0") { view.puzzleModel != null }
        val model = view.puzzleModel!!
        val path = model.tipDirectedLineList
        view.stroke("fitMatrix", (listOf(path.first().vStart) + path.map { it.vEnd }).map { model.nodeList[it] })
        app.waitFor("figure 1") { view.puzzleModel !== model }
        assertEquals(listOf(0L), progress(app, GameType.ONE_LINE_DOTS).first)
    }
}
