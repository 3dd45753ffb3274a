/*
 * Opens the Drawing Calculation host, picks the Tutorial level and plays its first puzzle twice.
 * First a stroke the recogniser reads as nothing is checked and must fail. Then hints write the
 * answer, and a second check must succeed. Test observers on the coordinator count failures,
 * successes and new problems. The failure and success observers subscribe before the screens open,
 * so no event is missed. The final coin count ties the hint price and the tutorial's reward
 * together.
 */
package com.oblatro.lines.drawingcalculation

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.commit
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.drawingcalculation.levelselector.LevelSelectorFragment
import com.oblatro.lines.drawingcalculation.puzzle.PuzzleFragment
import com.oblatro.lines.purchase.CoinShopDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The original Drawing Calculation screens, shown by their host as a game: a drawn answer fails, the hinted one succeeds. */
@RunWith(RobolectricTestRunner::class)
class DrawingCalculationLegacyJobTest {

    @Test
    fun anUnrecognisedDrawingFailsAndTheHintedAnswerSucceeds() {
        val app = AppDriver.start()
        val application = app.activity.application as LinesApplication
        val coordinator = application.drawingCalculationCoordinator
        // test() records each emission from subscription on, so valueCount can be polled.
        val failures = coordinator.onPuzzleFailureObservable.test()
        val successes = coordinator.onPuzzleSuccessObservable.test()
        app.activity.supportFragmentManager.commit { replace(R.id.container, DrawingCalculationFragment.newInstance(), "game"); addToBackStack("game") }
        app.await<LevelSelectorFragment>()
        app.waitFor("levels") { app.findText("Tutorial") != null }
        var item: View = app.findText("Tutorial")!!
        // Climbs from the label up through its parents until it reaches a view that holds the
        // press panel, which is the item's row.
        while (item.findViewById<View>(R.id.color_press_panel_view) == null) item = item.parent as View
        app.tap(item.findViewById(R.id.color_press_panel_view))
        app.await<PuzzleFragment>()
        val problem = app.activity.findViewById<TextView>(R.id.problem_text_view)
        val solution = app.activity.findViewById<TextView>(R.id.solution_text_view)
        // The problem reads like "3 + 4 = ?" once loaded; its words are split below to compute the
        // answer.
        app.waitFor("problem") { problem.text.endsWith("= ?") }

        // A stroke on the ink view goes to the recogniser, which recognises nothing here.
        val ink = app.activity.findViewById<View>(R.id.ink_drawing_view)
        // Three events at 0, 20 and 40 ms, down the view's middle at a quarter, half and three
        // quarters of its height: a short vertical stroke.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
            ink.dispatchTouchEvent(MotionEvent.obtain(0, 20L * i, action, ink.width / 2f, ink.height * (i + 1) / 4f, 0))
        }
        app.tapText("Check")
        app.waitFor("failure") { failures.valueCount() == 1 }

        // The puzzle starts over; each hint (100 coins) writes the answer up to its first missing digit.
        val problems = coordinator.problemObservable.test()
        // The test takes any emission after the first as the restarted puzzle.
        app.waitFor("puzzle restarted") { problems.valueCount() > 1 }
        // The button's image takes the taps. With too few coins a hint opens the earn-coins popup.
        val tip = app.activity.findViewById<View>(R.id.tip_button).findViewById<View>(R.id.button_image_view)
        app.tap(tip)
        // The final count shows the player held no coins here, so this first tap opens the coin
        // shop instead of giving a hint; the test waits until the shop has left.
        app.await<CoinShopDialogFragment>().dismiss()
        app.waitFor("popup closed") { app.fragment<CoinShopDialogFragment>() == null }
        // 200 coins pay for two hints; a two-digit answer such as 19 spends all 200, and the
        // tutorial's 10 leaves 10.
        application.legacyCoinsCoordinator.addCoins(200)
        // Splitting "12 + 7 = ?" on spaces gives 12, +, 7, ... and destructuring keeps 12 and 7,
        // so the answer is "19"; the operator word is dropped and addition is assumed.
        val (left, _, right) = problem.text.split(" ")
        val answer = (left.toInt() + right.toInt()).toString()
        // Each hint writes one more digit, so one tap per digit completes the answer.
        repeat(answer.length) { app.tap(tip) }
        app.waitFor("hinted answer") { solution.text.toString() == answer }
        app.tapText("Check")
        app.waitFor("success") { successes.valueCount() == 1 }
        // The hints' coins are spent and the tutorial's 10 are added.
        assertEquals(210 - 100 * answer.length, application.legacyCoinsCoordinator.getCoinCount())
    }
}
