/*
 * Draws Classic Lines figures by feeding one touch gesture into ClassicPuzzleView, then checks
 * what ClassicLinesCoordinator records. drawFigure samples each line's path, maps the points into
 * view coordinates with the view's own matrix and dispatches them as a single down-move-up stroke.
 * Both tests wait for the coordinator to report FIRST_PUZZLE as its quick-start mode, host
 * ClassicLinesFragment and then call drawFigure. They then wait on the coordinator's mode, current
 * puzzle id and level-complete state, which move as puzzles are solved.
 */
package com.oblatro.lines.classic

import android.graphics.Matrix
import android.graphics.PathMeasure
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.commit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.openTheFirstPuzzleFromTheSelectors
import com.oblatro.lines.classic.engine.ClassicPuzzleView
import com.oblatro.lines.classic.levelselector.LevelSelectorFragment
import com.oblatro.lines.classic.puzzle.ClassicLinesPuzzleFragment
import com.oblatro.lines.classic.puzzleselector.ClassicLinesPuzzleSelectorFragment
import com.oblatro.lines.game.BoardTouches
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Draws the shown figure's lines (the first [lineCount] of them), in their order, in one stroke through the view's own matrix. */
fun drawFigure(app: AppDriver, lineCount: Int = Int.MAX_VALUE): ClassicPuzzleView {
    val view = app.views().first { it is ClassicPuzzleView } as ClassicPuzzleView
    // The lines arrive asynchronously; the idle then lets the main looper run for 500 ms before
    // any points are taken.
    app.waitFor("figure") { view.puzzleLayout.lines.isNotEmpty() }
    app.idle(500)
    // Read from the view through BoardTouches, so the touches land where the figure is drawn
    // rather than in figure coordinates.
    val matrix = BoardTouches(app, view).field<Matrix>("linesMatrix")
    val measure = PathMeasure()
    val points = view.puzzleLayout.lines.take(lineCount).flatMap { line ->
        measure.setPath(line.path, false)
        (0..20).map { step -> FloatArray(2).also { measure.getPosTan(measure.length * step / 20, it, null); matrix.mapPoints(it) } }
    }
    val time = SystemClock.uptimeMillis()
    // The first point is ACTION_DOWN and the rest are ACTION_MOVE, each 10 ms after the one
    // before, all sharing one down time so that they form one gesture.
    points.forEachIndexed { index, point ->
        val action = if (index == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + index * 10L, action, point[0], point[1], 0))
    }
    // ACTION_UP lifts the finger at the last point; with 63 points it comes 630 ms after the down.
    view.dispatchTouchEvent(MotionEvent.obtain(time, time + points.size * 10L, MotionEvent.ACTION_UP, points.last()[0], points.last()[1], 0))
    return view
}

/** The original Classic Lines screens, shown by their host as a game: the first puzzle drawn is solved; reopened, its selectors open a solved puzzle again and keep a locked level shut. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClassicLinesLegacyJobTest {

    @Test
    fun firstPuzzleDrawnInOneStrokeIsSolved() {
        val app = AppDriver.start()
        val coordinator = (app.activity.application as LinesApplication).classicLinesCoordinator
        // The coordinator loads its state asynchronously; hosting the game before this mode is set
        // could open a different start screen.
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == ClassicLinesQuickStartInfo.Mode.FIRST_PUZZLE }
        // Hosted in the activity's container and put on the back stack, the way the host shows a
        // game.
        app.activity.supportFragmentManager.commit { replace(R.id.container, ClassicLinesFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<ClassicLinesPuzzleFragment>()
        drawFigure(app)
        // A solved puzzle sends the next start to the level list.
        app.waitFor("solved") { coordinator.quickStartInfo.mode == ClassicLinesQuickStartInfo.Mode.LEVEL_LIST }

        // Reopened with progress, it lists its levels; a locked one stays shut, the first opens its
        // puzzle selector, whose solved first puzzle opens again in the puzzle screen.
        app.waitFor("next puzzle") { coordinator.currentPuzzleIdObservable.blockingFirst() == 2L }
        app.openTheFirstPuzzleFromTheSelectors<LevelSelectorFragment, ClassicLinesPuzzleSelectorFragment, ClassicLinesPuzzleFragment>(ClassicLinesFragment.newInstance())
        // singleOrNull keeps the wait going while no puzzle view, or more than one, is shown.
        app.waitFor("puzzle 1 shown") { app.views().filterIsInstance<ClassicPuzzleView>().singleOrNull()?.puzzleLayout?.id == 1L }
    }

    /** With no level listed for sales or game suggestions, solving the tutorial level's two figures shows its level-complete screen. */
    @Test
    fun tutorialLevelCompletesWithNoSalesOrSuggestionLevels() {
        val app = AppDriver.start()
        // Current values are copied back as strings so that every other key keeps its value and
        // only the two level lists are set to empty.
        FirebaseRemoteConfig.getInstance().run {
            setDefaultsAsync(all.mapValues { it.value.asString() } + mapOf("sales_levels" to "", "discover_games_levels" to ""))
        }
        val coordinator = (app.activity.application as LinesApplication).classicLinesCoordinator
        app.waitFor("first puzzle to start on") { coordinator.quickStartInfo.mode == ClassicLinesQuickStartInfo.Mode.FIRST_PUZZLE }
        app.activity.supportFragmentManager.commit { replace(R.id.container, ClassicLinesFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<ClassicLinesPuzzleFragment>()
        drawFigure(app)
        // Solving puzzle 1 moves the screen on to puzzle 2, the tutorial level's second figure.
        app.waitFor("puzzle 2 shown") { app.views().filterIsInstance<ClassicPuzzleView>().singleOrNull()?.puzzleLayout?.id == 2L }
        drawFigure(app)
        app.waitFor("level complete") { coordinator.levelCompleteInfoObservable.blockingFirst().visible }
    }
}
