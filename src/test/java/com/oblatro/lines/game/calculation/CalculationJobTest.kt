/*
 * Drives the Calculation game end to end under Robolectric: coins are added, the game is bought
 * from the Games list, and the tutorial puzzle's problems are answered with simulated touches on
 * the puzzle view. The problem helper waits for each problem to settle, works out the answer by
 * parsing the equation on screen, and returns it with the answer buttons, so a tap can pick the
 * right button or a wrong one by its expression. After one wrong answer and three right ones, the
 * test checks the next puzzle id, the coin balance and the solved list stored in the local
 * database. A second test checks that leaving the puzzle leaves no board refreshes running.
 */
package com.oblatro.lines.game.calculation

import android.widget.TextView
import com.oblatro.lines.AppDriver
import com.oblatro.lines.LinesApplication
import com.oblatro.lines.R
import com.oblatro.lines.game.BoardTouches
import com.oblatro.lines.coins.AddCoinsRequest
import com.oblatro.lines.database.LocalDatabaseModule
import com.oblatro.lines.game.base.PuzzleFeedbackDialogFragment
import com.oblatro.lines.game.base.PuzzleFragment
import com.oblatro.lines.game.calculation.engine.AnswerButton
import com.oblatro.lines.game.calculation.engine.CalculationPuzzleView
import com.oblatro.lines.game.GameType
import com.oblatro.lines.game.boardTicksAfterLeavingThePuzzle
import com.oblatro.lines.offMainThread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Home › Games › Calculation, bought with coins: each math problem of the tutorial puzzle is answered. */
@RunWith(RobolectricTestRunner::class)
class CalculationJobTest {

    @Test
    fun unlockedWithCoinsTheTutorialProblemsAreSolvedAfterAWrongAnswer() {
        val app = AppDriver.start()
        val coinsCoordinator = (app.activity.application as LinesApplication).coinsCoordinator
        // The purchase must spend this whole balance, since the check after the purchase tap
        // expects zero coins.
        coinsCoordinator.addCoins(AddCoinsRequest(2900, showFeedback = false))
        app.tapText("Games")
        app.tapText("Calculation")
        app.tapId(R.id.purchase_game_constraint_layout)
        app.await<PuzzleFragment>()
        assertEquals(0, coinsCoordinator.getCoinCount())
        assertTrue(app.texts().contains("Solve the arithmetic tasks before the time runs out."))

        val view = app.views().filterIsInstance<CalculationPuzzleView>().single()
        fun problem(number: Int): Pair<String, List<AnswerButton>> {
            app.waitFor("math problem $number") {
                // Waits until the title names this problem, the equation is fully visible, and
                // every button is opaque with no result mark, so no tap lands while an earlier
                // answer's feedback is still showing.
                view.board.title == "Math problem $number/3" && view.board.equationAlpha == 1f &&
                    view.board.answerButtonList.all { it.alpha == 1f && it.resultDrawable == null }
            }
            // Example: "7+5" splits into 7, "+" and 5, giving 12; any operator other than the
            // three listed falls to integer division.
            val (left, operator, right) = Regex("""(\d+)([-+*/])(\d+)""").matchEntire(view.board.equation!!)!!.destructured
            val answer = when (operator) {
                "+" -> left.toInt() + right.toInt()
                "-" -> left.toInt() - right.toInt()
                "*" -> left.toInt() * right.toInt()
                else -> left.toInt() / right.toInt()
            }
            return answer.toString() to view.board.answerButtonList
        }
        fun tap(button: AnswerButton) = BoardTouches(app, view, "boardMatrix").tap(button.bounds.centerX(), button.bounds.centerY())

        val (firstAnswer, firstButtons) = problem(1)
        tap(firstButtons.first { it.expression != firstAnswer })
        app.await<PuzzleFeedbackDialogFragment>()

        // A wrong answer starts the puzzle over with a new problem.
        for (number in 1..3) {
            val (answer, buttons) = problem(number)
            tap(buttons.single { it.expression == answer })
        }
        app.waitFor("next puzzle") { view.board.puzzleId == 2L }
        // The balance was zero after the purchase, so reading 10 here means solving added 10
        // coins.
        app.waitFor("coins") { app.activity.findViewById<TextView>(R.id.coin_balance_text_view).text == "10" }

        val localDatabase = LocalDatabaseModule.provideLocalDatabase(app.activity.application)
        assertEquals(listOf(1L), offMainThread { localDatabase.puzzleDao().getSolvedPuzzleIdList("CALCULATION") })
        localDatabase.close()
    }

    @Test
    fun leavingThePuzzleStopsItsBoardRefreshes() {
        assertEquals(0, AppDriver.start().boardTicksAfterLeavingThePuzzle("Calculation", GameType.CALCULATION, locked = true))
    }
}
