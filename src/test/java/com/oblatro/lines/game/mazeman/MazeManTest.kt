/*
 * Checks the maze engine against its own solver on puzzles 0 to 5, with no activity or view. For
 * each puzzle, the engine loads it and one swipe goes into a wall of the start room. The solver's
 * route from start to exit is then replayed as one swipe per step. The success stream must stay
 * empty until the last step and hold exactly one value after it. Touches go straight into the
 * engine as MotionEvents, and the main looper is advanced after each gesture.
 */
package com.oblatro.lines.game.mazeman

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.oblatro.lines.di.GsonModule
import com.oblatro.lines.game.mazeman.catalog.MazeLayoutLoader
import com.oblatro.lines.game.mazeman.engine.MazeManPuzzleEngine
import com.oblatro.lines.game.mazeman.engine.MazeSolver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MazeManTest {

    /**
     * Builds one gesture from the fixed point (500, 500): a down, a half-way move, the full move
     * and an up, stamped 0, 20, 40 and 50 ms after the down time. For example, swipe(300f, 0f)
     * ends at (800, 500).
     */
    private fun MazeManPuzzleEngine.swipe(dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        onPuzzleMotionEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500f, 500f, 0))
        onPuzzleMotionEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500f + dx / 2, 500f + dy / 2, 0))
        onPuzzleMotionEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 500f + dx, 500f + dy, 0))
        onPuzzleMotionEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 500f + dx, 500f + dy, 0))
        // Idles 500 ms of main-looper time so queued frames and the walk animation finish before
        // the next gesture is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun wallsStopTheManAndTheSolverRouteReachesTheExit() {
        // The engine runs without a window here: its walk animation ends within each swipe's idle, as
        // with Robolectric's unpaused frames.
        ShadowChoreographer.setPaused(false)
        val context = RuntimeEnvironment.getApplication()
        val loader = MazeLayoutLoader(context, GsonModule.provideGson())
        for (puzzleId in 0L..5L) {
            val engine = MazeManPuzzleEngine(context, loader, MazeSolver())
            val successes = engine.onPuzzleSuccessObservable.test()
            engine.loadPuzzle(puzzleId, 0)
            val layout = loader.loadMazeLayout(puzzleId)
            // Rooms are indexed row first, then column.
            val start = layout.rooms[layout.startLocation.row][layout.startLocation.column]
            // A swipe into a wall leaves the man where he is, so the route below still fits.
            when {
                start.hasLeftWall -> engine.swipe(-300f, 0f)
                start.hasTopWall -> engine.swipe(0f, -300f)
                start.hasRightWall -> engine.swipe(300f, 0f)
                start.hasBottomWall -> engine.swipe(0f, 300f)
            }
            val route = MazeSolver().findOptimalPath(layout, layout.startLocation, layout.endLocation)
            // zipWithNext pairs each location with the next one. The row and column differences
            // times 300 give the swipe: from row 2 column 3 to row 2 column 4 it is swipe(300f,
            // 0f). A route of a single location makes no swipes.
            route.zipWithNext { from, to ->
                assertEquals("$puzzleId", 0, successes.valueCount())
                engine.swipe((to.column - from.column) * 300f, (to.row - from.row) * 300f)
            }
            // Exactly one success after the last step, so the exit is reached once and not
            // earlier.
            assertEquals("$puzzleId", 1, successes.valueCount())
        }
    }
}
