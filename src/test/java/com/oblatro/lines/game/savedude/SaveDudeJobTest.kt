/*
 * Plays Save the Dude through its libGDX fragment, with GdxSurface drawing frames by hand.
 * openFirstPuzzle goes from the home screen to the game and waits until the screen reports puzzle
 * 1. Each test then drags a line in tile coordinates. An arch over the dude must solve the puzzle,
 * add 10 coins and store puzzle 1 as solved. A short line off to the side must end in failure
 * feedback.
 */
package com.oblatro.lines.game.savedude

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.R
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.savedude.engine.SaveDudeScreen
import com.oblatro.lines.game.savedude.gdx.GdxSurface
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › Games › Save the Dude: the line the user draws decides, through Box2D, whether the rock hits the dude. */
@RunWith(RobolectricTestRunner::class)
class SaveDudeJobTest {

    /** The puzzle on the game's screen, after a few frames. */
    private fun GdxSurface.puzzleId(): Long? = (screen() as? SaveDudeScreen)?.puzzleId

    /** The first play opens the tutorial's first puzzle. */
    private fun AppDriver.openFirstPuzzle(): GdxSurface {
        tapText("Games")
        tapText("Save the Dude")
        await<PuzzleFragment>()
        // The surface is built once the gameplay fragment exists, and the constructor takes the
        // view's current size.
        val surface = GdxSurface(await<SaveDudeGameplayFragment>())
        // Each check calls screen(), which draws frames, so the game advances while the test
        // waits.
        waitFor("puzzle 1") { surface.puzzleId() == 1L }
        return surface
    }

    /** Draws frames until the puzzle's feedback shows, and tells which it is. */
    private fun AppDriver.feedback(surface: GdxSurface): PuzzleFeedback.Type {
        // Each check draws frames first, because the game only moves when frames are drawn here.
        waitFor("puzzle feedback") { surface.frames(); fragment<PuzzleFeedbackDialogFragment>() != null }
        // The !! holds because the wait has just seen the dialog.
        return fragment<PuzzleFeedbackDialogFragment>()!!.requireArguments().getSerializable("feedback_type") as PuzzleFeedback.Type
    }

    @Test
    fun anArchOverTheDudeHoldsTheRockAndSolvesThePuzzle() {
        val app = AppDriver.start()
        val surface = app.openFirstPuzzle()

        // The dude stands at x 4.5..5.5 on the ground (y 2); the rock falls from above him.
        surface.draw(listOf(3f to 2.3f, 3.5f to 3.4f, 4f to 4.2f, 4.5f to 4.7f, 5f to 4.9f, 5.5f to 4.7f, 6f to 4.2f, 6.5f to 3.4f, 7f to 2.3f))

        // The arch runs from x 3 to 7 and peaks at y 4.9, spanning the dude's x 4.5 to 5.5.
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
        // Three points at y 6, x 1 to 2, well to the left of the dude.
        surface.draw(listOf(1f to 6f, 1.5f to 6f, 2f to 6f))

        assertEquals(PuzzleFeedback.Type.FAILURE, app.feedback(surface))
    }
}
