/*
 * Buys Drawing Calculation with coins through the Home and Games screens and plays its first
 * tutorial puzzle. An ink stroke that is not recognised fails the check. Hint taps then fill in
 * the answer, which passes. The test finally checks the coin balance and the solved puzzle stored
 * in the local database. The small helpers read text views and the feedback dialog's type from the
 * views the AppDriver currently holds.
 */
package com.oblatro.lines.game.drawingcalculation

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.base.PuzzleFeedback
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.offMainThread
import com.oblatro.lines.ui.NavigationPriceButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › Games › Drawing Calculation, bought with coins: a drawn answer, then the hinted one, is checked. */
@RunWith(RobolectricTestRunner::class)
class DrawingCalculationJobTest {

    /**
     * Takes the first TextView with this id among the driver's views; it throws if no such view is
     * shown.
     */
    private fun AppDriver.text(id: Int) = views().filterIsInstance<TextView>().first { it.id == id }.text.toString()

    /**
     * Gives the type stored in the feedback dialog's "feedback_type" argument, or null while no
     * feedback dialog is shown.
     */
    private fun AppDriver.feedback() =
        fragment<PuzzleFeedbackDialogFragment>()?.arguments?.getSerializable("feedback_type") as PuzzleFeedback.Type?

    @Test
    fun anUnrecognisedDrawingFailsAndTheHintedAnswerSucceeds() {
        val app = AppDriver.start()
        val coins = (app.activity.application as LinesApplication).coinsCoordinator
        // The game's price, and two hints at 100 coins each.
        coins.addCoins(AddCoinsRequest(coins.getGamePrice(GameType.DRAWING_CALCULATION) + 200, showFeedback = false))
        app.tapText("Games")
        app.tapText("Drawing Calculation")
        app.tapId(R.id.purchase_game_constraint_layout)
        // A first play opens the tutorial's first puzzle at once, with its timer running.
        app.await<DrawingCalculationGameplayFragment>()
        // The problem reads as "a + b = ?" once a puzzle is loaded.
        app.waitFor("problem") { app.text(R.id.problem_text_view).endsWith("= ?") }
        val timeout = app.activity.findViewById<Guideline>(R.id.timeout_progress_guideline)
        // The guideline begins at 1, so any lower percent means the countdown has started to move.
        app.waitFor("timer running") { (timeout.layoutParams as ConstraintLayout.LayoutParams).guidePercent < 1f }

        // A "1" drawn on the ink view goes to the recogniser, which recognises nothing here.
        val ink = app.views().first { it.id == R.id.ink_drawing_view }
        // Three events at 0, 20 and 40 ms at the ink view's horizontal middle, going down from a
        // quarter to three quarters of its height, make one vertical stroke.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            ink.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, ink.width / 2f, ink.height * (i + 1) / 4f, 0))
        }
        app.idle()
        assertEquals("", app.text(R.id.solution_text_view))
        app.tapText("Check")
        app.waitFor("failure feedback") { app.feedback() == PuzzleFeedback.Type.FAILURE }

        // The puzzle starts over, and the hint button turns active again.
        val tipButton = app.activity.findViewById<NavigationPriceButton>(R.id.tip_button)
        app.waitFor("puzzle restarted") { app.feedback() == null && tipButton.state == NavigationPriceButton.State.ACTIVE }

        // Each hint writes the answer up to its first wrong digit; the button's image takes the taps.
        val (left, _, right) = app.text(R.id.problem_text_view).split(" ")
        val answer = (left.toInt() + right.toInt()).toString()
        // One hint tap is made for each digit, so "19" takes two taps.
        repeat(answer.length) { app.tap(tipButton.findViewById<View>(R.id.button_image_view)) }
        assertEquals(answer, app.text(R.id.solution_text_view))
        app.tapText("Check")
        app.waitFor("success feedback") { app.feedback() == PuzzleFeedback.Type.SUCCESS }

        // The tutorial's 10 coins are added, and the next puzzle opens with the way back to the first.
        app.tapText("Continue")
        val previousButton = app.activity.findViewById<NavigationPriceButton>(R.id.previous_puzzle_button)
        app.waitFor("next puzzle") { previousButton.state == NavigationPriceButton.State.ACTIVE }
        assertEquals("", app.text(R.id.solution_text_view))
        // The purchase leaves 200 coins, each hint costs 100 and solving adds 10, so a two-digit
        // answer leaves 210 - 200 = 10.
        assertEquals(210 - 100 * answer.length, coins.getCoinCount())

        // The database keeps the first puzzle solved.
        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        // The DAO is queried off the main thread, and only puzzle 1 should be recorded as solved.
        assertEquals(listOf(1L), offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList("DRAWING_CALCULATION") })
        localDatabase.close()
    }
}
