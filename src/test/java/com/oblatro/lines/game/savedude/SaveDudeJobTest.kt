package com.oblatro.lines.game.savedude

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import com.badlogic.gdx.backends.android.AndroidGraphics
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.savedude.engine.SaveDudeGame
import com.oblatro.lines.game.savedude.engine.SaveDudeScreen
import com.oblatro.lines.game.savedude.gdx.NoGpuGL
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › Games › Save the Dude: the line the user draws decides, through Box2D, whether the rock hits the dude. */
@RunWith(RobolectricTestRunner::class)
class SaveDudeJobTest {

    /** Plays the GL thread that this host lacks: the surface gets the view's size, then each call draws frames. */
    private class Surface(private val fragment: SaveDudeGameplayFragment) {
        private val graphics = fragment.graphics as AndroidGraphics
        val view = graphics.view

        init {
            graphics.setGL20(NoGpuGL.gl20)
            graphics.onSurfaceChanged(NoGpuGL.gl10, view.width, view.height)
        }

        fun frames(count: Int = 4) = repeat(count) { graphics.onDrawFrame(NoGpuGL.gl10) }

        /** The puzzle on the game's screen, after a few frames. */
        fun puzzleId(): Long? {
            frames()
            return ((fragment.applicationListener as SaveDudeGame).screen as? SaveDudeScreen)?.puzzleId
        }

        /** Drags a finger through these points of the 10 x 14 tile map (y up), one touch event a frame, and lifts it at the last. */
        fun draw(points: List<Pair<Float, Float>>) {
            val scale = view.width / 10f
            val bottom = (view.height - Math.round(14 * scale)) / 2
            val time = SystemClock.uptimeMillis()
            (points + points.last()).forEachIndexed { i, (x, y) ->
                val action = when (i) {
                    0 -> MotionEvent.ACTION_DOWN
                    points.size -> MotionEvent.ACTION_UP
                    else -> MotionEvent.ACTION_MOVE
                }
                view.dispatchTouchEvent(MotionEvent.obtain(time, time + 16L * i, action, x * scale, view.height - 1 - (bottom + y * scale), 0))
                frames(1)
            }
        }
    }

    /** The first play opens the tutorial's first puzzle. */
    private fun AppDriver.openFirstPuzzle(): Surface {
        tapText("Games")
        tapText("Save the Dude")
        await<PuzzleFragment>()
        val surface = Surface(await<SaveDudeGameplayFragment>())
        waitFor("puzzle 1") { surface.puzzleId() == 1L }
        return surface
    }

    /** Draws frames until the puzzle's feedback shows, and tells which it is. */
    private fun AppDriver.feedback(surface: Surface): PuzzleFeedback.Type {
        waitFor("puzzle feedback") { surface.frames(); fragment<PuzzleFeedbackDialogFragment>() != null }
        return fragment<PuzzleFeedbackDialogFragment>()!!.requireArguments().getSerializable("feedback_type") as PuzzleFeedback.Type
    }

    @Test
    fun anArchOverTheDudeHoldsTheRockAndSolvesThePuzzle() {
        val app = AppDriver.start()
        val surface = app.openFirstPuzzle()

        // The dude stands at x 4.5..5.5 on the ground (y 2); the rock falls from above him.
        surface.draw(listOf(3f to 2.3f, 3.5f to 3.4f, 4f to 4.2f, 4.5f to 4.7f, 5f to 4.9f, 5.5f to 4.7f, 6f to 4.2f, 6.5f to 3.4f, 7f to 2.3f))

        app.waitFor("next puzzle") { surface.puzzleId() == 2L }
        app.waitFor("coins") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        assertEquals(listOf(1L), offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList("SAVE_DUDE") })
        localDatabase.close()
    }

    @Test
    fun aLineBesideTheDudeLetsTheRockKillHim() {
        val app = AppDriver.start()
        val surface = app.openFirstPuzzle()
        surface.draw(listOf(1f to 6f, 1.5f to 6f, 2f to 6f))

        assertEquals(PuzzleFeedback.Type.FAILURE, app.feedback(surface))
    }
}
